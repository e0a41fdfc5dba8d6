/*
 * On create, builds the OfferwallScreen cover; the cover's continue click later stores a
 * ProgressScreen in controller.
 */
package me.cyterix.offerwall.ui;

import android.app.Activity;
import android.os.Bundle;

public final class OfferListActivity extends Activity {
    OfferwallScreen cover;
    ProgressScreen controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cover = new OfferwallScreen();
        cover.activity = this;
        cover.buildLayout();
    }
}
