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
  
  BaseOfferCallback(BaseScreen paramActivity)
  {
    setUrl(ServerConfig.current.urlFor(""));
    params.put("act", "olist");
    params.put("device", new DeviceInfo(paramActivity.activity, true).collect());
    progressDialog = new ProgressDialog(paramActivity.activity);
    progressDialog.setCancelable(true);
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.setOnCancelListener(this);
    progressDialog.setTitle("");
    setProgressDialog(progressDialog);
  }
  
  public void onCancel(DialogInterface paramDialogInterface)
  {
    cancel();
    paramDialogInterface.dismiss();
  }
  
  protected abstract void onCheckin(JSONObject paramJSONObject);
  
  public final void onResponse(String paramString, Object paramObject, RequestHandle paramHandle)
  {
    JSONObject localResponse = (JSONObject)paramObject;
    if (localResponse != null)
    {
      ServerConfig.update(localResponse);
      if (localResponse.optInt("success") > 0)
      {
        JSONObject localJSONObject = localResponse.optJSONObject("olist");
        if (localJSONObject != null)
        {
          onOfferList(localJSONObject);
          return;
        }
        JSONObject localCheckin = localResponse.optJSONObject("ocheckin");
        if (localCheckin != null)
        {
          EventLog.record(OfferEvent.checkined, localCheckin);
          Offer.setCheckinPackage(localCheckin.optString("o_pkg_name"));
          onCheckin(localCheckin);
          return;
        }
      }
    }
    Toast.makeText(OfferwallApp.instance(), "", 1).show();
  }
  
  protected abstract void onOfferList(JSONObject paramJSONObject);
}
