/*
 * Reports SDK lifecycle events (init, login, entering a game, role info and payments) to a logging
 * server. Each public method returns at once when logOpen is "0". Otherwise it builds a map of
 * event fields, which must include source and advChannel, and passes it to mergeMap. mergeMap adds
 * device and client fields plus an MD5 sign and posts the map asynchronously, only logging the
 * reply. login keeps its LoginResult in a static field that enterGame, uploadUser and pay read for
 * the user id, so a logged login has to come before them. Configuration is read into static fields
 * when the class loads.
 */
package com.landeza.integrate.helper;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SDKConfigData;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.network.HttpConnectionUtil;
import com.landeza.integrate.util.ChannelUtil;
import com.landeza.integrate.util.CryptogramUtil;
import com.landeza.integrate.util.DateUtil;
import com.landeza.integrate.util.DeviceUtil;
import com.landeza.integrate.util.NetWorkUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UploadServer {
	
	private static SDKConfigData params = SDKZY.getInstance().getSDKParams();
	/**
	 * Set only by login; enterGame, uploadUser and pay dereference it, so they need a prior login
	 * with logging turned on.
	 */
	private static LoginResult result;
	private static String appId = params.getValue("appId").toString();
	private static String logOpen = params.getValue("logOpen");
	private static String logUrl = params.getValue("logUrl");
	private static String logKey = params.getValue("logKey");
	private static String sdkVersion = params.getValue("sdkVersion");
	private static String advChannel = params.getValue("advChannel");
	
	static String TAG = UploadServer.class.getName();
	
	
	/**
	 * Shared by every upload method: it mutates the caller's map, so the map must not be reused
	 * after the call.
	 */
	private static void mergeMap(Context context, String url, Map<String, Object> map){
			// network is 0 on Wi-Fi and 1 for any other connection state.
			int networkFlag = (NetWorkUtil.isWifiConnect(context) ? 0 : 1);
			String phoneModelString = Build.MODEL;
			String deviceNo;
			// OAID采集
			if (advChannel.equals("900005")){
				deviceNo = DeviceUtil.getOAIDBySharedPreferences(context);
			} else
				deviceNo = DeviceUtil.getDeviceId(context);
			map.put("network", networkFlag);
			map.put("model", phoneModelString);
			map.put("operatorOs", "android" + Build.VERSION.RELEASE);
			map.put("deviceNo", deviceNo);
			map.put("version", DeviceUtil.getVersion(context));
			map.put("sdkVersion", sdkVersion);
			map.put("ipAddress", DeviceUtil.getOutIP());
			//OAID采集
			map.put("oaid", SDKZY.getInstance().getMyoaid());
			//获取当前客户端的UA，及userAgent
			map.put("userAgent", DeviceUtil.getUserAgent(context));
			//获取当前客户端的android_id，及device
			map.put("device", DeviceUtil.getAndroidId(context));
			//调用接口的当前时间，及clientTime
			map.put("clientTime", DateUtil.getTimeStringFormat(new Date(),"yyyy-MM-dd HH:mm:ss"));

			StringBuffer sb = new StringBuffer();
			// The sign reads source and advChannel back out of the map, so callers must put them
			// in first. With appId "A", source 1, advChannel "C" and logKey "K", the hashed string
			// is "A1CK".
			sb.append(appId).append(map.get("source")).append(map.get("advChannel")).append(logKey);
			map.put("sign", CryptogramUtil.encryptMD5(sb.toString()));
		// Fire-and-forget: the outcome is only logged, and callers get no success or failure
		// signal.
		HttpConnectionUtil.asyncConnect(url.toString(), map, HttpConnectionUtil.HttpMethod.POST, null, new HttpConnectionUtil.HttpConnectionCallback() {
			@Override
			public void onFault() {
				Log.e(TAG, "onFault...");
			}
			@Override
			public void onComplete(String result, Object type) {
				Log.w(TAG, result);
			}
		});
	}

	public static String getSubChannel(Context context)
	{
		String channelId;
		// For this channel value the sub-channel is read from manifest meta-data. Others use
		// ChannelUtil and fall back to advChannel when it returns null, so with no packaged
		// channel, advChannel "C" gives sub-channel "C".
		if(advChannel.equals("900018")) {
			//直接从manifest中取参数
			channelId = DeviceUtil.getMetaData(context, "com.snowfish.channelid");
		}else {
			channelId = ChannelUtil.getChannel(context);
			if (channelId == null) {
				channelId = advChannel;
			}
		}
		return channelId;
	}

	/**
	 * 初始化上传
	 * @param context
	 */
	public static void init(Context context) {	
		Log.e(TAG, "upload init ===> " + logOpen);
		// A logOpen of "0" turns off all reporting, including the caching of the login result
		// below.
		if (logOpen.equals("0")) {
			return;
		}
		StringBuffer url = new StringBuffer(logUrl).append("api/submitInit");

		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appKey", logKey);
		map.put("source", 1);
		map.put("advChannel", advChannel);
		map.put("advSubChannel",getSubChannel(context));
		mergeMap(context, url.toString(), map);
	}
	
	/**
	 * 用户登录上传
	 * @param context
	 * @param result
	 */
	public static void login(Context context, LoginResult result) {
		Log.e(TAG, "upload login ===> " + logOpen);
		if (logOpen.equals("0")) {
			return;
		}
		// Cached before anything else so later role and payment uploads can resolve the user id.
		UploadServer.result = result;

		String usrId;
		// Same channel rule as PayManager: the two listed channel values report the third-party
		// account id instead of the user id.
		if (!(advChannel.equals("900127")||advChannel.equals("900129"))) {
			usrId = result.getUserId();
		}else {
			usrId = result.getThirdAccoutId();
		}

		StringBuffer url = new StringBuffer(logUrl).append("api/submitLogin");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appKey", logKey);
		map.put("source", 1);
		map.put("userId", usrId);
		map.put("advChannel", advChannel);
		map.put("advSubChannel",getSubChannel(context));
		mergeMap(context, url.toString(), map);
	}
	
	/**
	 * 角色上传
	 * @param context
	 * @param game
	 */
	public static void enterGame(Context context, SubmitExtraDataParams game) {
		Log.e(TAG, "upload enterGame ===> " + logOpen);
		if (logOpen.equals("0")) {
			return;
		}
		String gameZoneId = game.getServerId();
		String roleId = game.getRoleId();
		String level = game.getRoleLevel();
		String usrId;
		if (!(advChannel.equals("900127")||advChannel.equals("900129"))) {
			usrId = result.getUserId();
		}else {
			usrId = result.getThirdAccoutId();
		}
		String roleName = game.getRoleName();
		String vipLevel = game.getRoleVIPLevel();
		String guildName = game.getSociety();
		String thirdGameZoneName = game.getServerName();
		StringBuffer url = new StringBuffer(logUrl).append("api/submitEntergame");
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appKey", logKey);
		map.put("source", 1);
		map.put("advChannel", advChannel);
		map.put("advSubChannel",getSubChannel(context));
		map.put("userId", usrId);
		map.put("gameZoneId", gameZoneId);
		map.put("roleId", roleId);
		map.put("roleName", roleName);
		map.put("vipLevel", vipLevel);
		map.put("guildName", guildName);
		map.put("thirdGameZoneName", thirdGameZoneName);
		map.put("level", level);
		// submitType is sent as a string here, while uploadUser puts the raw value in the map.
		map.put("submitType", String.valueOf(game.getSubmitType()));
		mergeMap(context, url.toString(), map);
	}
	
	/**
	 * 角色上传
	 * @param context
	 * @param game
	 */
	public static void uploadUser(Context context, SubmitExtraDataParams game) {
		Log.e(TAG, "upload User ===> " + logOpen);
		if (logOpen.equals("0")) {
			return;
		}
		String gameZoneId = game.getServerId();
		String roleId = game.getRoleId();
		String level = game.getRoleLevel();
		String usrId;
		if (!(advChannel.equals("900127")||advChannel.equals("900129"))) {
			usrId = result.getUserId();
		}else {
			usrId = result.getThirdAccoutId();
		}
		String roleName = game.getRoleName();
		String vipLevel = game.getRoleVIPLevel();
		String guildName = game.getSociety();
		String thirdGameZoneName = game.getServerName();
		StringBuffer url = new StringBuffer(logUrl).append("api/submitGameUserInfo");
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appKey", logKey);
		map.put("source", 1);
		map.put("advChannel", advChannel);
		map.put("advSubChannel",getSubChannel(context));
		map.put("userId", usrId);
		map.put("roleId", roleId);
		map.put("roleName", roleName);
		map.put("level", level);
		map.put("vipLevel", vipLevel);
		map.put("guildName", guildName);
		// The server id goes under thirdGameZoneId in this event, not gameZoneId as in enterGame
		// and pay.
		map.put("thirdGameZoneId", gameZoneId);
		map.put("thirdGameZoneName", thirdGameZoneName);
		map.put("submitType", game.getSubmitType());
		map.put("appId", appId);
		mergeMap(context, url.toString(), map);
	}
	
	/**
	 * 充值上传
	 * @param context
	 * @param pay
	 */
	public static void pay(Context context, PayParams pay) {
		Log.e(TAG, "upload pay ===> " + logOpen);
		if (logOpen.equals("0")) {
			return;
		}
		String gameZoneId = pay.getServerId();
		String roleId = pay.getRoleId();
		// Concatenating with an empty string turns the role level into text, whatever its type.
		String level = "" + pay.getRoleLevel();
		String productId = pay.getProductId();
		String gameOrderId = pay.getOrderId();
		
		String usrId;
		if (!(advChannel.equals("900127")||advChannel.equals("900129"))) {
			usrId = result.getUserId();
		}else {
			usrId = result.getThirdAccoutId();
		}
		StringBuffer url = new StringBuffer(logUrl);
		// This channel value posts payments to a separate api/payment endpoint; all others use
		// client/log/payment.
		if(advChannel.equals("900018")) {
			//该渠道走单独充值回调上传接口
			url.append("api/payment");
		}else {
			url.append("client/log/payment");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// Payments send appId instead of the appKey that the other events send.
		map.put("appId", appId);
		map.put("source", 1);
		map.put("advChannel", advChannel);
		map.put("advSubChannel",getSubChannel(context));
		map.put("userId", usrId);
		map.put("gameOrderId", gameOrderId);
		map.put("gameZoneId", gameZoneId);
		map.put("roleId", roleId);
		map.put("level", level);
		map.put("productId", productId);
		mergeMap(context, url.toString(), map);
	}

	

}
