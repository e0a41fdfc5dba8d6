/*
 * On click, sends a ParentCallback built from the host's cover screen, the list controller and the
 * clicked offer's JSON; each click starts a new request.
 */
package me.cyterix.offerwall.ui;

import android.view.View;

final class DownloadClickListener implements View.OnClickListener {
    final ProgressScreen controller;
    final OfferListActivity host;
    final OfferTarget target;

    DownloadClickListener(ProgressScreen controller, OfferListActivity host, OfferTarget target) {
        this.controller = controller;
        this.host = host;
        this.target = target;
    }

    public final void onClick(View view) {
        new ParentCallback(host.cover, controller, target.json).send();
    }
}
