/*
 * Fetches the payment options and places wap orders against the configured log server, and hands
 * each outcome back to the caller through an Android Handler. Each method joins a path onto the
 * configured base URL and fills a form map with the user id, app key and an MD5 sign. It then
 * posts the map asynchronously and turns the reply into a Message: what 0 marks success, 1 a
 * non-200 server code, and 2 (an empty message) a transport fault. Configuration is read into
 * static fields when the class loads, and the user id comes from the stored login result, so both
 * must exist before any call.
 */
package com.landeza.integrate.helper;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SDKConfigData;
import com.landeza.integrate.network.HttpConnectionUtil;
import com.landeza.integrate.util.CryptogramUtil;
import com.landeza.integrate.zylog.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayManager {

	static final String TAG = PayManager.class.getName();
	private static PayManager payManager;
	/**
	 * Read once when the class is first used; the static fields below are derived from it at that
	 * moment, so later changes to the SDK parameters are not seen here.
	 */
	private static SDKConfigData params = SDKZY.getInstance().getSDKParams();
	private static final String advChannel = params.getValue("advChannel");

	/**
	 * Request paths such as api/payway are appended straight onto this base, so it must end with a
	 * slash for the joined URL to be well formed.
	 */
	private static final String logUrl = params.getValue("logUrl");
	private static final String appKey = params.getValue("logKey");
	/**
	 * The secret never goes into a request map; it only enters the string that is hashed into the
	 * sign.
	 */
	private static final String appSecret = params.getValue("logSecret");

	public String paymentUrl;

	/**
	 * Lazily created on the first call and reused afterwards.
	 */
	public static PayManager getInstance() {
		if (payManager == null)
			payManager = new PayManager();
		return payManager;
	}

	private PayManager() {
	}

	/**
	 * 请求支付方式
	 */
	public void getPayWays(final Handler handler, PayParams pay) {
		StringBuffer url = new StringBuffer(logUrl);
		url.append("api/payway");
		// The order id travels in the query string, while the user and channel fields below go in
		// the POST body.
		url.append("?transactionId=" + pay.getOrderId() + "&exInfo=URL");
		Log.e(TAG, url.toString());
		Map<String, Object> map = new HashMap<String, Object>();
		String advChannel=SDKZY.getInstance().getSDKParams().getValue("advChannel");
		String userId;
		// For the two listed channel values the third-party account id stands in for the user id;
		// every other channel sends the SDK user id.
		if (!advChannel.equals("900127")&&!advChannel.equals("900129")){
			userId = SDKZY.getInstance().getLoginResult().getUserId();
		}else {
			userId = SDKZY.getInstance().getLoginResult().getThirdAccoutId();
		}
		map.put("userId", userId);
		map.put("appKey", appKey);
		// The channel is sent as a number, so a non-numeric advChannel throws
		// NumberFormatException here, before any request is made.
		map.put("advChannel", Integer.parseInt(advChannel));
		map.put("advSubChannel", SDKZY.getInstance().getLoginResult().getSubChannel());
		StringBuffer sb = new StringBuffer();
		// Sign is MD5 of userId + appKey + appSecret; for example user "u1", key "k" and secret
		// "s" hash the string "u1ks".
		sb.append(userId).append(appKey).append(appSecret);
		map.put("sign", CryptogramUtil.encryptMD5(sb.toString()));
		HttpConnectionUtil.asyncConnect(url.toString(), map, HttpConnectionUtil.HttpMethod.POST,
				null, new HttpConnectionUtil.HttpConnectionCallback() {
					@Override
					public void onComplete(String result, Object extra) {
						Log.e(TAG, result.toString());
						// The message is sent even when the reply fails to parse, and in that case
						// it carries obtainMessage's default fields.
						Message msg = handler.obtainMessage();
						try {
							JSONObject object;
							object = new JSONObject(result);
							int code = object.getInt("code");
							// On code 200 the whole parsed reply goes out as obj with arg1 fixed
							// to 1; any other code is passed in arg1, with arg2 set to 1.
							if (code == 200) {
								msg.what = 0;
								msg.arg1 = 1;// 成功写死支付方式为1
								msg.obj = object;
							} else {
								msg.what = 1;
								msg.arg1 = code;
								msg.arg2 = 1;
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						handler.sendMessage(msg);
					}

					@Override
					public void onFault() {
						System.out.println("fail...");
						// A network failure yields an empty message with what 2, so the handler
						// gets no order or code details.
						handler.sendEmptyMessage(2);
					}
				});
	}

	/**
	 * wap支付
	 * 
	 * @param pay
	 * @param payType
	 * @param handler
	 */
	public void payByWapMode(PayParams pay, final String payType, final Handler handler) {

		StringBuffer url = new StringBuffer(logUrl);
		url.append("api/wapOrder");
		Log.e(TAG, url.toString());
		Map<String, Object> map = new HashMap<String, Object>();

		String advChannel=SDKZY.getInstance().getSDKParams().getValue("advChannel");
		String userId;
		if (!advChannel.equals("900127")&&!advChannel.equals("900129")){
			userId = SDKZY.getInstance().getLoginResult().getUserId();
		}else {
			userId = SDKZY.getInstance().getLoginResult().getThirdAccoutId();
		}
		map.put("userId", userId);
		map.put("transactionId", pay.getOrderId());
		map.put("appKey", appKey);// 游戏配置id
		map.put("productId", pay.getProductId());
		map.put("payType", payType);

		StringBuffer sb = new StringBuffer();
		// Unlike getPayWays, this sign hashes the order id rather than the user id: orderId +
		// appKey + appSecret.
		sb.append(pay.getOrderId()).append(appKey).append(appSecret);
		map.put("sign", CryptogramUtil.encryptMD5(sb.toString()));
		HttpConnectionUtil.asyncConnect(url.toString(), map, HttpConnectionUtil.HttpMethod.POST,
				null, new HttpConnectionUtil.HttpConnectionCallback() {
					@Override
					public void onComplete(String result, Object extra) {
						Log.e(TAG, result.toString());
						Message msg = handler.obtainMessage();
						// The reply is not parsed here: success is reported whatever the server
						// returned, with the raw text in obj and arg1 set to payType, which must
						// be a numeric string or parseInt throws on the callback.
						msg.what = 0;
						msg.arg1 = Integer.parseInt(payType);
						msg.obj = result;
						handler.sendMessage(msg);
					}

					@Override
					public void onFault() {
						System.out.println("fail...");
						handler.sendEmptyMessage(2);
					}
				});
	}

	/**
	 * 微信wap支付
	 * 
	 * @param pay
	 * @param payType
	 * @param handler
	 */
	public void payByWXWapMode(final Activity activity, PayParams pay, final String payType, final Handler handler) {
		StringBuffer url = new StringBuffer(logUrl).append("api/wapPayOrder");

		Map<String, Object> map = new HashMap<>();
		String advChannel=SDKZY.getInstance().getSDKParams().getValue("advChannel");
		String userId;
		if (!advChannel.equals("900127")&&!advChannel.equals("900129")){
			userId = SDKZY.getInstance().getLoginResult().getUserId();
		}else {
			userId = SDKZY.getInstance().getLoginResult().getThirdAccoutId();
		}
		map.put("userId",userId);
		map.put("transactionId", pay.getOrderId());
		map.put("appKey", appKey);// 游戏配置id
		map.put("productId", pay.getProductId());
		map.put("payType", payType);
		// Sends the OS version with a prefix, e.g. release "11" becomes "android11".
		map.put("operatorOs", "android" + Build.VERSION.RELEASE);
		// 需要传递 应用包名和应用名称
		JSONObject jsonObject = new JSONObject();
		try {
			// exInfo carries the app label and package name as a JSON string; if building it
			// throws, exInfo is left out and the order is still posted.
			jsonObject.put("appName", (String) activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()));
			jsonObject.put("packageName", activity.getPackageName());
			map.put("exInfo", jsonObject.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		StringBuffer sb = new StringBuffer();
		sb.append(pay.getOrderId()).append(appKey).append(appSecret);
		map.put("sign", CryptogramUtil.encryptMD5(sb.toString()));
		HttpConnectionUtil.asyncConnect(url.toString(), map, HttpConnectionUtil.HttpMethod.POST,
				null, new HttpConnectionUtil.HttpConnectionCallback() {
					@Override
					public void onComplete(String result, Object extra) {
						Log.e(TAG, result.toString());
						Message msg = handler.obtainMessage();
						try {
							JSONObject jsonObject = new JSONObject(result);
							int code = jsonObject.getInt("code");
							if (code == 200) {
								// On success only data.oExInfo is forwarded as obj, so a 200 reply
								// without that field throws JSONException and the message goes out
								// with default fields.
								String oExInfo  = jsonObject.getJSONObject("data").getString("oExInfo");
								msg.what = 0;
								msg.arg1 = Integer.parseInt(payType);
								msg.obj =oExInfo;
							} else {
								msg.what = 1;
								msg.arg1 = code;// 错误码
								// arg2 6008 tags the failure as coming from order placement, while
								// arg1 holds the server code.
								msg.arg2 = 6008; // 下订单,错误
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						handler.sendMessage(msg);
					}

					@Override
					public void onFault() {
						System.out.println("fail...");
						handler.sendEmptyMessage(2);
					}
				});
	}
}
