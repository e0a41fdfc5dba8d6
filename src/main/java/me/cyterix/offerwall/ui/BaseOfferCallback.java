/*
 * Sends an offer request and routes its JSON answer. The constructor sets the server URL, the
 * "act" and "device" parameters and a progress dialog that cancels the request. onResponse
 * refreshes the server config, then passes an "olist" or "ocheckin" object to the subclass hooks.
 * Any other answer ends in a long toast.
 */
package me.cyterix.offerwall.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import org.json.JSONObject;

abstract class BaseOfferCallback
  extends ApiRequest
  implements DialogInterface.OnCancelListener
{
  ProgressDialog progressDialog;
  
  BaseOfferCallback(BaseScreen screen)
  {
    setUrl(ServerConfig.current.urlFor(""));
    params.put("act", "olist");
    params.put("device", new DeviceInfo(screen.activity, true).collect());
    progressDialog = new ProgressDialog(screen.activity);
    progressDialog.setCancelable(true);
    // The back key can cancel the dialog, but a touch outside it cannot.
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.setOnCancelListener(this);
    progressDialog.setTitle("");
    setProgressDialog(progressDialog);
  }
  
  public void onCancel(DialogInterface dialog)
  {
    // Cancels the request first, then closes the dialog.
    cancel();
    dialog.dismiss();
  }
  
  protected abstract void onCheckin(JSONObject checkin);
  
  public final void onResponse(String url, Object response, RequestHandle handle)
  {
    JSONObject answer = (JSONObject)response;
    if (answer != null)
    {
      // The config is updated for every non-null answer, even one that failed.
      ServerConfig.update(answer);
      if (answer.optInt("success") > 0)
      {
        JSONObject olist = answer.optJSONObject("olist");
        if (olist != null)
        {
          // An offer list wins, so a check-in in the same answer is ignored.
          onOfferList(olist);
          return;
        }
        JSONObject checkin = answer.optJSONObject("ocheckin");
        if (checkin != null)
        {
          // The check-in is logged and its package name stored before the subclass hook runs.
          EventLog.record(OfferEvent.checkined, checkin);
          Offer.setCheckinPackage(checkin.optString("o_pkg_name"));
          onCheckin(checkin);
          return;
        }
      }
    }
    // Reached on a null answer, on a missing or non-positive success value, or on a success with
    // neither object.
    Toast.makeText(OfferwallApp.instance(), "", Toast.LENGTH_LONG).show();
  }
  
  protected abstract void onOfferList(JSONObject olist);
}
