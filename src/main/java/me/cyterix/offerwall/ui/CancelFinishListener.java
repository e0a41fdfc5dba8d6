package me.cyterix.offerwall.ui;

import android.content.DialogInterface;

final class CancelFinishListener
  implements DialogInterface.OnCancelListener
{
  final ProgressScreen host;
  
  CancelFinishListener(ProgressScreen paramScreen)
  {
    host = paramScreen;
  }
  
  public final void onCancel(DialogInterface paramDialogInterface)
  {
    host.activity.finish();
  }
}
