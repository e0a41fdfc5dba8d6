/*
 * Finishes the owning screen's activity when the listened-to view is clicked.
 */
package me.cyterix.offerwall.ui;

import android.view.View;

final class FinishClickListener
  implements View.OnClickListener
{
  final OfferwallScreen owner;
  
  FinishClickListener(OfferwallScreen screen)
  {
    owner = screen;
  }
  
  public final void onClick(View view)
  {
    owner.activity.finish();
  }
}
