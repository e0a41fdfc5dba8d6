/*
 * Runs an offer request for the child screen, but the result goes to the parent screen's
 * handleOfferResult.
 */
package me.cyterix.offerwall.ui;

import org.json.JSONObject;

final class ParentCallback extends OfferRequest
{
  final BaseScreen owner;
  
  ParentCallback(BaseScreen parentScreen, BaseScreen childScreen, JSONObject offerJson)
  {
    super(childScreen, offerJson);
    owner = parentScreen;
  }
  
  protected final void onOfferResult(JSONObject offer)
  {
    owner.handleOfferResult(offer);
  }
}
