/*
 * Base for a screen drawn into an Activity: subclasses build the layout, and the base converts
 * sizes to pixels and opens an offer's o_url in a viewer.
 */
package me.cyterix.offerwall.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;

import org.json.JSONObject;

import java.math.BigDecimal;

abstract class BaseScreen {
    Activity activity;

    abstract void buildLayout();

    void onHide() {
    }

    final int dpToPx(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics()));
    }

    final int toPixels(BigDecimal value) {
        // Server sizes are divided by 1.5 before the dp conversion, so 300 becomes 200 dp.
        return dpToPx(value.floatValue() / 1.5f);
    }

    void handleOfferResult(JSONObject offer) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(offer.optString("o_url"))));
    }
}
