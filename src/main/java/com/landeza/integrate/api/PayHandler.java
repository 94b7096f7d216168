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

final class PayHandler extends Handler {
    private SDKZY sdk;

    PayHandler(SDKZY sdkzy, Looper looper1) {
        super(looper1);
        this.sdk = sdkzy;
    }

    @Override
    public final void handleMessage(Message message) {
        ArrayList arraylist = new ArrayList();
        arraylist.add("6009");
        arraylist.add("6006");
        arraylist.add("6008");
        switch (message.what) {
            case 0:
                if (message.arg1 == 1) {
                    JSONObject jsonobject = (JSONObject) message.obj;
                    try {
                        boolean flag = jsonobject.getJSONObject("data").getBoolean("confineChannelPay");
                        boolean flag1 = jsonobject.getJSONObject("data").getBoolean("isWapPay");
                        if (!flag) {
                            if (flag1) {
                                String s = jsonobject.getJSONObject("data").getString("exInfo");
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setData(Uri.parse(s));
                                sdk.getActivity().startActivity(intent);
                            } else {
                                PayComponent.getInstance().pay(sdk.getActivity(), sdk.getPayParams());
                            }
                        }
                        return;
                    } catch (JSONException jsonexception) {
                        jsonexception.printStackTrace();
                    }
                }
                break;
            case 2:
                Toast.makeText(sdk.getActivity(), "\u8BF7\u68C0\u67E5\u60A8\u7684\u7F51\u7EDC\u8FDE\u63A5\u72B6\u6001\u540E\u91CD\u8BD5", Toast.LENGTH_SHORT).show();
                return;
            default:
                PayComponent.getInstance().pay(sdk.getActivity(), sdk.getPayParams());
                break;
            case 1:
                PayComponent.getInstance().pay(sdk.getActivity(), sdk.getPayParams());
                return;

        }
    }
}
