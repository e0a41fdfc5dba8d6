/*
 * Check-in request for one offer: puts act=ocheckin and the offer's o_id into params, ignores
 * offer lists and passes a check-in answer on to onOfferResult.
 */
package me.cyterix.offerwall.ui;

import org.json.JSONObject;

abstract class OfferRequest extends BaseOfferCallback {
    OfferRequest(BaseScreen screen, JSONObject offer) {
        super(screen);
        params.put("act", "ocheckin");
        params.put("id", offer.optString("o_id"));
    }

    protected final void onOfferList(JSONObject olist) {
    }

    protected final void onCheckin(JSONObject offer) {
        onOfferResult(offer);
    }

    protected abstract void onOfferResult(JSONObject offer);
}
