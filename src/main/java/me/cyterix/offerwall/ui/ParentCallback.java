package me.cyterix.offerwall.ui;

import org.json.JSONObject;

final class ParentCallback extends OfferRequest
{
  final BaseScreen owner;
  
  ParentCallback(BaseScreen parentActivity, BaseScreen childActivity, JSONObject offerJson)
  {
    super(childActivity, offerJson);
    owner = parentActivity;
  }
  
  protected final void onOfferResult(JSONObject jsonObject)
  {
    owner.handleOfferResult(jsonObject);
  }
}
