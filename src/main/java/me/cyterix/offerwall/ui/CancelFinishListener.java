/*
 * Finishes the host screen's activity when the dialog it listens to is cancelled.
 */
package me.cyterix.offerwall.ui;

import android.content.DialogInterface;

final class CancelFinishListener
  implements DialogInterface.OnCancelListener
{
  final ProgressScreen host;
  
  CancelFinishListener(ProgressScreen screen)
  {
    host = screen;
  }
  
  public final void onCancel(DialogInterface dialog)
  {
    host.activity.finish();
  }
}
