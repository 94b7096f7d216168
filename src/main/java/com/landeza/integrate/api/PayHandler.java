/*
 * Handler on the given looper that acts on pay-way results by message.what. When 0 comes with arg1
 * 1, it carries a JSON reply that chooses between a payment web page and the in-app pay. A 2 shows
 * a short toast, and 1 or any other value goes straight to PayComponent.pay with the params stored
 * on SDKZY.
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

final class PayHandler extends Handler {
    private SDKZY sdk;

    PayHandler(SDKZY sdk, Looper looper) {
        super(looper);
        this.sdk = sdk;
    }

    @Override
    public final void handleMessage(Message message) {
        ArrayList failCodes = new ArrayList();
        failCodes.add("6009");
        failCodes.add("6006");
        failCodes.add("6008");
        switch (message.what) {
            case 0:
                if (message.arg1 == 1) {
                    JSONObject jsonObject = (JSONObject) message.obj;
                    try {
                        boolean confineChannelPay = jsonObject.getJSONObject("data").getBoolean("confineChannelPay");
                        boolean isWapPay = jsonObject.getJSONObject("data").getBoolean("isWapPay");
                        // When confineChannelPay is true, nothing is launched and the method just
                        // returns.
                        if (!confineChannelPay) {
                            if (isWapPay) {
                                // exInfo is used as a URL and opened with ACTION_VIEW by whichever
                                // app handles it.
                                String payUrl = jsonObject.getJSONObject("data").getString("exInfo");
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(payUrl));
                                sdk.getActivity().startActivity(intent);
                            } else {
                                PayComponent.getInstance().pay(sdk.getActivity(), sdk.getPayParams());
                            }
                        }
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Reached when arg1 is not 1 or parsing failed; in that case nothing is paid or
                // shown.
                break;
            case 2:
                Toast.makeText(sdk.getActivity(), "\u8BF7\u68C0\u67E5\u60A8\u7684\u7F51\u7EDC\u8FDE\u63A5\u72B6\u6001\u540E\u91CD\u8BD5", Toast.LENGTH_SHORT).show();
                return;
            // default sits before case 1 in the source but only catches values other than 0, 1 and
            // 2, and it acts like case 1.
            default:
                PayComponent.getInstance().pay(sdk.getActivity(), sdk.getPayParams());
                break;
            case 1:
                PayComponent.getInstance().pay(sdk.getActivity(), sdk.getPayParams());
                return;

        }
    }
}
