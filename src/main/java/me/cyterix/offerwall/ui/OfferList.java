/*
 * Turns a JSON object of offers keyed by id into a list of Offer in key iteration order, skipping
 * values that aren't objects.
 */
package me.cyterix.offerwall.ui;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class OfferList {
    final List<Offer> offers = new ArrayList<>();

    OfferList(JSONObject olist) {
        for (Iterator<String> ids = olist.keys(); ids.hasNext(); ) {
            JSONObject offer = olist.optJSONObject(ids.next());
            if (offer != null) {
                offers.add(new Offer(offer));
            }
        }
    }
}
