/*
 * Handles the server reply to an order request. A code of 200 fills the pay params with the order
 * data under "data" and continues into SDKZY.pay. Any other code, malformed JSON or a transport
 * fault ends in payFail on the game's callback.
 */
package com.landeza.integrate.api;

import android.util.Log;

import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.callback.GameNewPayCallBack;
import com.landeza.integrate.network.HttpConnectionUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class OrderCallback implements HttpConnectionUtil.HttpConnectionCallback {
    private GameNewPayCallBack payCallBack;
    private PayParams payParams;
    private SDKZY sdk;

    OrderCallback(SDKZY sdk, GameNewPayCallBack payCallBack, PayParams payParams) {
        this.sdk = sdk;
        this.payCallBack = payCallBack;
        this.payParams = payParams;
    }

    @Override
    public final void onComplete(String result, Object tag) {
        Log.i("sdk", result);
        String message = "";
        int code = 0;
        try {
            JSONObject jsonObject = new JSONObject(result);
            code = jsonObject.getInt("code");
            message = jsonObject.getString("error_msg");
            if (code == 200) {
                // All three fields are read before any setter runs, so a missing one throws and
                // leaves payParams unchanged.
                String transactionId = jsonObject.getJSONObject("data").getString("transactionId");
                String oExInfo = jsonObject.getJSONObject("data").getString("oExInfo");
                String channelProduct = jsonObject.getJSONObject("data").getString("channelProduct");
                payParams.setOrderId(transactionId);
                payParams.setoExInfo(oExInfo);
                payParams.setChannelProductId(channelProduct);
                // The game receives the transaction id before the payment itself starts.
                payCallBack.payTransactionId(transactionId);
                sdk.pay(sdk.getActivity(), payParams, payCallBack);
                return;
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached for non-200 codes and JSON errors. For example, {"code":500,"error_msg":"x"}
        // logs code:500 message:x. A 200 reply that lacks "data" logs code:200, because code and
        // message were read first.
        Log.e("sdk", "error order-->code:" + code + " message:" + message);
        payCallBack.payFail();
    }

    @Override
    public final void onFault() {
        Log.e("sdk", "order in client error");
        payCallBack.payFail();
    }
}
