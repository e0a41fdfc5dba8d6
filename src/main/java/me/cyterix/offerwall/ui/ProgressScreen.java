/*
 * Builds a request whose offer-list answer becomes an OfferList, shown in a ListView that replaces
 * the activity's content.
 */
package me.cyterix.offerwall.ui;

import android.app.Activity;
import android.widget.ListView;

import org.json.JSONObject;

// The list's screen and its controller: loads the offer list, then shows it
final class ProgressScreen extends BaseScreen {
    OfferList offerList;

    ProgressScreen(Activity activity) {
        this.activity = activity;
    }

    final void buildLayout() {
        BaseOfferCallback request = new BaseOfferCallback(this) {
            protected void onOfferList(JSONObject olist) {
                offerList = new OfferList(olist);
                ListView listView = new ListView(activity);
                listView.setAdapter(new OfferAdapter((OfferListActivity) activity));
                activity.setContentView(listView);
            }

            // Check-in answers are ignored on this screen.
            protected void onCheckin(JSONObject offer) {
            }
        };
        // Set before send so that cancelling the dialog while loading reaches
        // CancelFinishListener.
        request.progressDialog.setOnCancelListener(new CancelFinishListener(this));
        request.send();
    }
}
