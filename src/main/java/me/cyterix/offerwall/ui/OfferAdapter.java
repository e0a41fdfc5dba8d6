/*
 * Shows the controller's offer list in a list view, one row per offer, built from an inflated line
 * layout. Count and items are read from host.controller.offerList.offers on each call. Rows
 * therefore show whatever that list holds when the view asks.
 */
package me.cyterix.offerwall.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

final class OfferAdapter extends BaseAdapter
{
  final OfferListActivity host;
  
  OfferAdapter(OfferListActivity activity)
  {
    host = activity;
  }
  
  public final int getCount()
  {
    return host.controller.offerList.offers.size();
  }
  
  public final Object getItem(int position)
  {
    return host.controller.offerList.offers.get(position);
  }
  
  public final long getItemId(int position)
  {
    // The position doubles as the id, so an id changes when the list order changes.
    return position;
  }
  
  public final View getView(int position, View view, ViewGroup parent)
  {
    Offer offer = host.controller.offerList.offers.get(position);
    // Only a null view inflates a new row. A recycled row is reused, so every field below is reset
    // for each position.
    if (view == null) {
      view = host.getLayoutInflater().inflate(ResourceLookup.getId("layout", "y__offerwall_line"), null);
    }
    ViewHelper.setText(view, "y__tv_name", offer.name);
    ViewHelper.setText(view, "y__tv_coolword", offer.slogan);
    ViewHelper.setText(view, "y__tv_action", offer.actionText);
    // A fresh listener is set on each bind, so a recycled button acts on this row's target.
    ViewHelper.find(view, "y__btn_down").setOnClickListener(new DownloadClickListener(host.controller, host, offer.target));
    view.setTag(position);
    ImageView iconView = (ImageView)ViewHelper.find(view, "y__img_icon");
    // Offers without an icon get the placeholder drawable, which also replaces an icon left in a
    // recycled row.
    if (offer.icon != null) {
      new ImageLoader(iconView).load(offer.icon.getUrl());
    } else {
      iconView.setImageResource(ResourceLookup.getId("drawable", "y__icon_lack"));
    }
    return view;
  }
}
