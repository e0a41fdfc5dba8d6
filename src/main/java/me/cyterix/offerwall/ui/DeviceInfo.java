/*
 * Builds a JSON string describing the device: model, SDK level, app package and default locale.
 * When withDisplay is set, it also adds screen width, height and density.
 */
package me.cyterix.offerwall.ui;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

final class DeviceInfo {
    private final Activity activity;
    private final boolean withDisplay;

    DeviceInfo(Activity activity, boolean withDisplay) {
        this.activity = activity;
        this.withDisplay = withDisplay;
    }

    String collect() {
        JSONObject info = new JSONObject();
        try {
            info.put("model", Build.MODEL).put("sdk", SdkLevel.SDK_VERSION)
                .put("package", activity.getPackageName()).put("locale", Locale.getDefault().toString());
            if (withDisplay) {
                DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                // Width and height are in physical pixels; density is the dp scale, so 2.0 means 1
                // dp is 2 px.
                info.put("width", metrics.widthPixels).put("height", metrics.heightPixels).put("density", metrics.density);
            }
        } catch (JSONException e) {
            // only non-finite numbers are refused, and none is put
        }
        return info.toString();
    }
}
