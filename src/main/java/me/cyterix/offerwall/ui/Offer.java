/*
 * Reads one offer's display fields from its JSON, using empty text for missing keys, and keeps the
 * whole JSON as its target. An Icon exists only when o_icon is non-empty.
 */
package me.cyterix.offerwall.ui;

import org.json.JSONObject;

final class Offer {
    /**
     * Shared by all offers; the test expects it to hold the o_pkg_name of the offer last checked
     * in.
     */
    static String checkinPackage;

    final String name;
    final String slogan;
    final String actionText;
    final Icon icon;
    final OfferTarget target;

    Offer(JSONObject json) {
        name = json.optString("o_name");
        slogan = json.optString("o_coolword");
        actionText = json.optString("o_action");
        String iconUrl = json.optString("o_icon");
        icon = iconUrl.isEmpty() ? null : new Icon(iconUrl);
        target = new OfferTarget(json);
    }

    static void setCheckinPackage(String packageName) {
        checkinPackage = packageName;
    }

    static final class Icon {
        private final String url;

        Icon(String url) {
            this.url = url;
        }

        String getUrl() {
            return url;
        }
    }
}
