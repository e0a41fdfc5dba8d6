/*
 * On click, hides the cover screen and replaces the host activity's controller with a new
 * ProgressScreen, whose buildLayout starts loading the list; the owner's activity must be an
 * OfferListActivity.
 */
package me.cyterix.offerwall.ui;

import android.view.View;

final class ContinueClickListener implements View.OnClickListener {
    final OfferwallScreen owner;

    ContinueClickListener(OfferwallScreen owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        owner.onHide();
        OfferListActivity host = (OfferListActivity) owner.activity;
        host.controller = new ProgressScreen(host);
        host.controller.buildLayout();
    }
}
