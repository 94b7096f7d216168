/*
 * Handler that turns pay messages into actions on the looper it was built with; every pay it
 * starts uses the sdk's context and tempParams, so those must be set before a message arrives.
 */
package com.landeza.integrate.api;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.landeza.integrate.manager.PayComponent;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class PayMessageHandler
  extends Handler
{
  private SDKZY sdk;
  
  PayMessageHandler(SDKZY sdk, Looper looper)
  {
    super(looper);
    this.sdk = sdk;
  }
  
  public final void handleMessage(Message msg)
  {
    ArrayList failCodes = new ArrayList();
    failCodes.add("6009");
    failCodes.add("6006");
    failCodes.add("6008");
    switch (msg.what)
    {
    case 0: 
      // For what 0, obj holds a JSON reply only when arg1 is 1; any other arg1 does nothing.
      if (msg.arg1 == 1)
      {
        JSONObject jsonObject = (JSONObject)msg.obj;
        try
        {
          boolean isConfineChannelPay = jsonObject.getJSONObject("data").getBoolean("confineChannelPay");
          boolean isWapPay = jsonObject.getJSONObject("data").getBoolean("isWapPay");
          // With confineChannelPay true nothing happens; otherwise isWapPay chooses between
          // opening the exInfo URL in a viewer activity and the normal pay.
          if (!isConfineChannelPay) {
            if (isWapPay)
            {
              String url = jsonObject.getJSONObject("data").getString("exInfo");
              Intent intent = new Intent(Intent.ACTION_VIEW);
              intent.setData(Uri.parse(url));
              this.sdk.context.startActivity(intent);
            }
            else
            {
              PayComponent.getInstance().pay(this.sdk.context, this.sdk.tempParams);
            }
          }
        }
        catch (JSONException e)
        {
          // A missing data object or key ends this case here, without paying.
          e.printStackTrace();
        }
      }
      break;
    case 1: 
      PayComponent.getInstance().pay(this.sdk.context, this.sdk.tempParams);
      break;
    // What 2 only shows the network-check toast, while what 1 and any unknown what pay at once.
    case 2: 
      Toast.makeText(this.sdk.context, "请检查您的网络连接状态后重试", Toast.LENGTH_SHORT).show();
      break;
    default: 
      PayComponent.getInstance().pay(this.sdk.context, this.sdk.tempParams);
    }
  }
}
