package com.landeza.integrate.api;

import android.util.Log;

import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.callback.GameNewPayCallBack;
import com.landeza.integrate.network.HttpConnectionUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the server reply to an order request. On code 200 it copies the returned ids into
 * payParams, then starts the real pay; any other code fails the pay.
 */
final class PayOrderCallback
  implements HttpConnectionUtil.HttpConnectionCallback
{
  private PayParams payParams;
  private GameNewPayCallBack callBack;
  private SDKZY sdk;
  
  PayOrderCallback(SDKZY sdk, GameNewPayCallBack callBack, PayParams payParams)
  {
    this.sdk = sdk;
    this.callBack = callBack;
    this.payParams = payParams;
  }
  
  public final void onComplete(String responseMsg, Object object)
  {
    Log.i("sdk", responseMsg);
    int code = 0;
    String message = "";
    try
    {
      JSONObject jsonObject = new JSONObject(responseMsg);
      code = jsonObject.getInt("code");
      message = jsonObject.getString("error_msg");
      // A code other than 200 calls payFail, as a parse error or a connection fault does.
      if (code == 200)
      {
        String transactionId = jsonObject.getJSONObject("data").getString("transactionId");
        String oExInfo = jsonObject.getJSONObject("data").getString("oExInfo");
        String channelProduct = jsonObject.getJSONObject("data").getString("channelProduct");
        
        // These must be set before sdk.pay so the pay step uses the server's order id.
        this.payParams.setOrderId(transactionId);
        this.payParams.setoExInfo(oExInfo);
        this.payParams.setChannelProductId(channelProduct);
        
        this.callBack.payTransactionId(transactionId);
        
        this.sdk.pay(this.sdk.context, this.payParams, this.callBack);
      }
      else
      {
        Log.e("sdk", "error order-->code:" + code + " message:" + message);
        this.callBack.payFail();
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      // code and message keep 0 and "" if parsing failed before they were read.
      Log.e("sdk", "error order-->code:" + code + " message:" + message);
      this.callBack.payFail();
    }
  }
  
  public final void onFault()
  {
    Log.e("sdk", "order in client error");
    this.callBack.payFail();
  }
}
