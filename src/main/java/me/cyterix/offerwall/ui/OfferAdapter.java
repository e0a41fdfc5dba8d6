package me.cyterix.offerwall.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

final class OfferAdapter extends BaseAdapter
{
  final OfferListActivity host;
  
  OfferAdapter(OfferListActivity paramActivity)
  {
    host = paramActivity;
  }
  
  public final int getCount()
  {
    return host.controller.offerList.offers.size();
  }
  
  public final Object getItem(int paramInt)
  {
    return host.controller.offerList.offers.get(paramInt);
  }
  
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    Offer offer = (Offer)host.controller.offerList.offers.get(paramInt);
    Object localObject = offer.target;
    if (paramView == null) {
      paramView = host.getLayoutInflater().inflate(ResourceLookup.getId("layout", "y__offerwall_line"), null);
    }
    ViewHelper.setText(paramView, "y__tv_name", offer.name);
    ViewHelper.setText(paramView, "y__tv_coolword", offer.slogan);
    ViewHelper.setText(paramView, "y__tv_action", offer.actionText);
    ((ImageView)ViewHelper.find(paramView, "y__btn_down")).setOnClickListener(new DownloadClickListener(host.controller, host, (OfferTarget)localObject));
    paramView.setTag(Integer.valueOf(paramInt));
    ImageView iconView = (ImageView)ViewHelper.find(paramView, "y__img_icon");
    if (offer.icon != null) {
      new ImageLoader(iconView).load(offer.icon.getUrl());
    } else {
      iconView.setImageResource(ResourceLookup.getId("drawable", "y__icon_lack"));
    }
    return paramView;
  }
}
