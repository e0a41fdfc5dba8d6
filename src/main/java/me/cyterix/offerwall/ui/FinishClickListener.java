package me.cyterix.offerwall.ui;

import android.view.View;

final class FinishClickListener
  implements View.OnClickListener
{
  final OfferwallScreen owner;
  
  FinishClickListener(OfferwallScreen paramOfferwallScreen)
  {
    owner = paramOfferwallScreen;
  }
  
  public final void onClick(View paramView)
  {
    owner.activity.finish();
  }
}
