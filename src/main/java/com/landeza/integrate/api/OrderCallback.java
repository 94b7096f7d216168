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

    OrderCallback(SDKZY sdkzy, GameNewPayCallBack gamenewpaycallback, PayParams payparams) {
        this.sdk = sdkzy;
        this.payCallBack = gamenewpaycallback;
        this.payParams = payparams;
    }

    @Override
    public final void onComplete(String s, Object obj) {
        Log.i("sdk", s);
        String s1 = "";
        int i = 0;
        try {
            JSONObject jsonobject = new JSONObject(s);
            i = jsonobject.getInt("code");
            s1 = jsonobject.getString("error_msg");
            if (i == 200) {
                String s2 = jsonobject.getJSONObject("data").getString("transactionId");
                String s3 = jsonobject.getJSONObject("data").getString("oExInfo");
                String s4 = jsonobject.getJSONObject("data").getString("channelProduct");
                payParams.setOrderId(s2);
                payParams.setoExInfo(s3);
                payParams.setChannelProductId(s4);
                payCallBack.payTransactionId(s2);
                sdk.pay(sdk.getActivity(), payParams, payCallBack);
                return;
            }
        }catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
        Log.e("sdk", (new StringBuilder("error order-->code:")).append(i).
                append(" message:").append(s1).toString());
        payCallBack.payFail();
    }

    @Override
    public final void onFault() {
        Log.e("sdk", "order in client error");
        payCallBack.payFail();
    }
}
