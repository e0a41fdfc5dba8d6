/*
 * Holds an offer's full JSON, which the download click sends along.
 */
package me.cyterix.offerwall.ui;

import org.json.JSONObject;

final class OfferTarget {
    final JSONObject json;

    OfferTarget(JSONObject json) {
        this.json = json;
    }
}
