/*
 * SDKZY is the process-wide entry point a game calls for initialization, version and package
 * checks, login and account switching, role data, mall, payment, sharing and anti-addiction, and
 * it forwards Activity lifecycle events to a registered listener. initSDK must run first: it
 * stores the Activity, loads the channel configuration into channelInfo, creates the
 * SDKListenerManager, and initializes the user, pay and share components. Most entry points record
 * the game's callback in that manager and then hand the work to a component, usually on the UI
 * thread. The components read the callbacks back through the getters below. Server calls post form
 * parameters through HttpConnectionUtil.asyncConnect and branch on a JSON "code" field, where 200
 * means success. Payment first places an order in startPay, then calls pay, which asks PayManager
 * for pay ways and passes it mHandler, whose messages decide how payment starts.
 */
package com.landeza.integrate.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.flayone.oaid.MyOAID;
import com.flayone.oaid.ResultCallBack;
import com.landeza.integrate.ComponentFactory;
import com.landeza.integrate.adapter.ActivityListenerAdapter;
import com.landeza.integrate.bean.InviteParams;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.bean.PariseParams;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SDKConfigData;
import com.landeza.integrate.bean.ShareParams;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.callback.GameAntiAddictionCallBack;
import com.landeza.integrate.callback.GameExitCallBack;
import com.landeza.integrate.callback.GameInitCallBack;
import com.landeza.integrate.callback.GameInviteCallBack;
import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.callback.GameMallCallBack;
import com.landeza.integrate.callback.GameMallOpenCallBack;
import com.landeza.integrate.callback.GameNewPayCallBack;
import com.landeza.integrate.callback.GamePariseCallBack;
import com.landeza.integrate.callback.GamePayCallBack;
import com.landeza.integrate.callback.GameSetDataBack;
import com.landeza.integrate.callback.GameShareCallBack;
import com.landeza.integrate.callback.GameSubmitDataCallBack;
import com.landeza.integrate.callback.IActivityListener;
import com.landeza.integrate.callback.SDKChangeAccCallBack;
import com.landeza.integrate.helper.PayManager;
import com.landeza.integrate.helper.UploadServer;
import com.landeza.integrate.manager.PayComponent;
import com.landeza.integrate.manager.SDKListenerManager;
import com.landeza.integrate.manager.ShareComponent;
import com.landeza.integrate.manager.UserComponent;
import com.landeza.integrate.network.DownloadUtil;
import com.landeza.integrate.network.HttpConnectionUtil;
import com.landeza.integrate.util.ChannelUtil;
import com.landeza.integrate.util.CryptogramUtil;
import com.landeza.integrate.util.DateUtil;
import com.landeza.integrate.util.DeviceUtil;
import com.landeza.integrate.util.LogUtil;
import com.landeza.integrate.util.NetWorkUtil;
import com.landeza.integrate.util.RSAUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKZY {

    private final String TAG = "sdk";

    /**
     * Created lazily by getInstance without locking; the constructor is public as well, so
     * instances made with new do not share this one's state.
     */
    private static SDKZY instance;
    private Application mApplication;
    private IActivityListener activityCallback;

    /**
     * Holds "moren" until the OAID callback registered in initSDK supplies a value, so requests
     * built before that callback fires send "moren" as the oaid.
     */
    private String myoaid = "moren";

    public String getMyoaid() {
        return myoaid;
    }

    public void setMyoaid(String myoaid) {
        this.myoaid = myoaid;
    }

    public LoginResult getLoginResult() {
        return loginResult;
    }

    public void setLoginResult(LoginResult loginResult) {
        this.loginResult = loginResult;
    }

    /**
     * Filled in through setLoginResult; startPay reads the platform and third-party account ids
     * from it, so it has to be set before an order is placed.
     */
    private LoginResult loginResult;

    public static SDKZY getInstance(){

        if(instance == null){
            instance = new SDKZY();
        }

        return instance;
    }

    public SDKZY(){

    }

    public void setApplication(Application application) {
        this.mApplication = application;
    }

    /**
     * The Activity saved by initSDK or setContext; mHandler, setFloatVisible and startPay use it
     * instead of a caller's Activity, so these need one of those calls first.
     */
    Activity context;
    /**
     * Channel configuration loaded by initSDK and returned by getSDKParams; startPay reads logUrl,
     * logKey, logSecret and advChannel from it.
     */
    private SDKConfigData channelInfo;
    /**
     * Created in initSDK; every callback setter and getter dereferences it, so calling them before
     * initSDK throws a NullPointerException.
     */
    SDKListenerManager listenerManager;
    /**
     * The PayParams of the latest pay call; mHandler passes it to PayComponent.pay, so a second
     * pay call before the message is handled replaces the first order's parameters.
     */
    PayParams tempParams;

    public void initSDK(final Activity context,String gameChannel,GameInitCallBack callBack){

        this.context = context;

        DeviceUtil.getOutIP();

        // Whenever the OAID lookup answers, the result replaces the default in myoaid;
        // checkVersion and startPay read it later through getMyoaid.
        MyOAID.getOAID(context, new ResultCallBack() {
            @Override
            public void onResult(String oaid) {
                myoaid = oaid;
                Log.e("TAG", oaid);
                setMyoaid(myoaid);
            }
        });

        // A new manager per initSDK call, so initializing again drops every callback registered
        // before.
        listenerManager = new SDKListenerManager();
        listenerManager.setInitCallBack(callBack);
        // The config is read before ComponentFactory.init and the component inits, and it is kept
        // in channelInfo for getCurrChannel and getSDKParams.
        channelInfo = ComponentFactory.getInstance().getSDKConfigData(context);
        ComponentFactory.getInstance().init(context);

        UserComponent.getInstance().init();
        PayComponent.getInstance().init();
        ShareComponent.getInstance().init();

        // The package check and the user component's Activity init are posted to the UI thread
        // together; the user init does not wait for the check's answer.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkApk(context);
                UserComponent.getInstance().init(context);
            }
        });

    }

    /*
    * 获取当前渠道号
    * */
    public String getCurrChannel(){
        // Before initSDK has loaded the config, "0" is returned instead of a configured channel.
        if(channelInfo == null){
            return "0";
        }
        return  channelInfo.getValue("SDK_Channel");
    }

    /**
     * 向服务器校验包的 sh1Code，校验不通过则结束进程
     *
     */
    public void checkApk(final Activity context){
        // Builds the check URL by appending "api/checkCode" to logUrl, so logUrl must end with a
        // slash: a base of "base/" gives "base/api/checkCode".
        SDKConfigData sdkParams = ComponentFactory.getInstance().getSDKConfigData(context);
        String logUrl = sdkParams.getValue("logUrl");
        StringBuffer urlParams = new StringBuffer(logUrl).append("api/checkCode");
        String advChannel = sdkParams.getValue("advChannel");
        String appKey = sdkParams.getValue("logKey");
        Map<String,Object> params = new HashMap<>();
        // The request carries the package code from DeviceUtil.getCode, the client time as
        // yyyy-MM-dd HH:mm:ss, the app key and the adv channel.
        params.put("sh1Code",DeviceUtil.getCode(context));
        params.put("clientTime", DateUtil.getTimeStringFormat(new Date(),"yyyy-MM-dd HH:mm:ss"));
        params.put("appKey",appKey);
        params.put("advChannel",advChannel);
        Log.e("sdk",params.toString());
        HttpConnectionUtil.asyncConnect(urlParams.toString(), params, HttpConnectionUtil.HttpMethod.POST, null, new HttpConnectionUtil.HttpConnectionCallback() {
            public void onComplete(String result, Object tag) {

                try {

                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    // A code of 200 lets the app continue; any other code shows the "no
                    // sub-package permission" toast, finishes the Activity and kills the process.
                    if(code == 200){
                        LogUtil.e("继续，没有更换");
                    }else{
                        LogUtil.e("更换了证书");
                        // Looper.prepare gives the callback's thread a Looper, which
                        // Toast.makeText needs when it is called off the main thread.
                        Looper.prepare();
                        Toast.makeText(context,"没有分子包权限",Toast.LENGTH_LONG).show();
                        context.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        Looper.loop();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }

            public void onFault() {
                LogUtil.e("更换了证书onFault");
            }
        });
    }

    /**
     * 检查版本号
     *
     * @param activity
     * @param gameId
     * @param gameInitCallBack
     */
    public void checkVersion(final Activity activity, String gameId, final GameInitCallBack gameInitCallBack) {

        // With a null or empty gameId the server check is skipped and startup goes straight to
        // UserComponent.init; otherwise gameId is sent as gameVersion and used in the sign.
        if(gameId == null || "".equals(gameId)){
            UserComponent.getInstance().init(activity);
            return;
        }

        SDKConfigData sdkParams = ComponentFactory.getInstance().getSDKConfigData(activity);

        //检查您的apk版本号是否最新？
        String logUrl = sdkParams.getValue("logUrl");
        StringBuffer urlParams = new StringBuffer(logUrl).append("api/versionVerify");
        String advChannel = sdkParams.getValue("advChannel");
        String appKey = sdkParams.getValue("logKey");
        String sdkVersion = sdkParams.getValue("sdkVersion");

        Map<String,Object> params = new HashMap<>();

        // Sends 1 when the device is not on WiFi and 0 when it is.
        params.put("network", ! NetWorkUtil.isWifiConnect(activity)  ? 1 : 0);
        params.put("model", android.os.Build.MODEL);
        params.put("source", 1);
        params.put("operatorOs", "android" + Build.VERSION.RELEASE);
        params.put("deviceNo",DeviceUtil.getDeviceId(activity));
        params.put("apkVersion",DeviceUtil.getVersion(activity));
        params.put("sdkVersion",sdkVersion);
        params.put("gameVersion",gameId);
        //device 在安卓中由mac#andoridId组成
        params.put("device",DeviceUtil.getMacAddress() + "#" + DeviceUtil.getAndroidId(activity));
        params.put("oaid", SDKZY.getInstance().getMyoaid());
        params.put("userAgent",DeviceUtil.getUserAgent(activity));
        params.put("ipAddress",DeviceUtil.getOutIP());
        params.put("clientTime", DateUtil.getTimeStringFormat(new Date(),"yyyy-MM-dd HH:mm:ss"));
        params.put("appKey",appKey);
        params.put("advChannel",advChannel);
         String channelStr = ChannelUtil.getChannel(activity);
        params.put("advSubChannel",channelStr);
        /*sign 为 gameVersion + advChannel + appKey 拼接后的 MD5*/
        StringBuffer signParams = new StringBuffer();
        signParams.append(gameId)
                .append(advChannel)
                .append(appKey);
        // For gameId "12", advChannel "7" and appKey "k", the string hashed is "127k".
        String sign = CryptogramUtil.encryptMD5(signParams.toString());
        params.put("sign",sign);
        Log.e("sdk",params.toString());
        HttpConnectionUtil.asyncConnect(urlParams.toString(), params, HttpConnectionUtil.HttpMethod.POST, null, new HttpConnectionUtil.HttpConnectionCallback() {
            public void onComplete(String result, Object tag) {
                Log.e("sdk",result.toString());
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    int code = object.getInt("code");
                    // A non-200 code, a reply without an update and a JSON parse failure all
                    // continue normal startup through goToInit; only onFault and the user
                    // declining an update report initFail.
                    if (code != 200) {
                        goToInit(activity, gameInitCallBack);
                    }else{
                        boolean needUpdate = object.getJSONObject("data").getBoolean("needUpdate");
                        if (needUpdate) {
                            final String gameVersion = object.getJSONObject("data").getString("gameVersion");
                            final String downUrl = object.getJSONObject("data").getString("downloadUrl");
                            // The two dialogs differ only in their message: off WiFi the user is
                            // warned before downloading. Neither can be cancelled, so the user has
                            // to pick download or stop.
                            if(! NetWorkUtil.isWifiConnect(activity) ){
                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        new AlertDialog.Builder(activity)
                                                .setMessage("游戏版本有更新，你使用的不是WiFi环境，要继续下载吗？")
                                                .setCancelable(false)
                                                .setPositiveButton("继续下载", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // The downloaded file is named from the server's
                                                        // gameVersion through apkFileName.
                                                        new DownloadUtil().download(activity,downUrl, apkFileName(gameVersion));
                                                    }
                                                }).setNegativeButton("停止更新", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Declining the update fails initialization rather
                                                // than continuing with the installed version.
                                                checkVersionNoUpdate(activity, gameInitCallBack);
                                            }
                                        }).show();
                                    }
                                });
                            }else {
                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        new AlertDialog.Builder(activity)
                                                .setMessage("游戏版本有更新，您需要要下载吗？")
                                                .setCancelable(false)
                                                .setPositiveButton("更新游戏", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        new DownloadUtil().download(activity,downUrl, apkFileName(gameVersion));
                                                    }
                                                }).setNegativeButton("停止更新", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                checkVersionNoUpdate(activity, gameInitCallBack);
                                            }
                                        }).show();
                                    }
                                });
                            }

                        }else{
                            goToInit(activity, gameInitCallBack);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    goToInit(activity, gameInitCallBack);
                }
            }
            // A transport failure reports initFail, unlike a bad reply, which continues startup.
            public void onFault() {
                checkVersionNoUpdate(activity, gameInitCallBack);
            }
        });

    }

    /**
     * File.getName keeps only the last path segment, so "dir/2.1" becomes "2.1.apk" and "3.0"
     * becomes "3.0.apk".
     */
    private static String apkFileName(String gameVersion) {
        return new File(gameVersion).getName() + ".apk";
    }

    /**
     * Posts initFail to the UI thread, so the game's init callback runs there and must not be
     * null.
     */
    final void checkVersionNoUpdate(Activity activity, final GameInitCallBack gameInitCallBack) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                gameInitCallBack.initFail();
            }
        });

    }

    /**
     * Continues normal startup by running the user component's Activity init on the UI thread.
     */
    private void goToInit(final Activity activity, GameInitCallBack gameInitCallBack) {

        activity.runOnUiThread(new Runnable() {
            public void run() {
                UserComponent.getInstance().init(activity);
            }
        });

    }

    /**
     * The login callback is stored on the UI thread right before the component's login starts, in
     * the same posted task.
     */
    public void login(final Activity context,String gameId,final GameLoginCallBack loginCallBack){

        context.runOnUiThread(new Runnable() {
            public void run() {
                listenerManager.setLoginCallBack(loginCallBack);
                UserComponent.getInstance().login(context,gameId);
            }
        });

    }

    /**
     * Registers the login callback again, so the game gets the result of an account switch through
     * the same login interface.
     */
    public void switchAccount(final Activity context,final GameLoginCallBack loginCallBack){

        context.runOnUiThread(new Runnable() {
            public void run() {
                listenerManager.setLoginCallBack(loginCallBack);
                UserComponent.getInstance().switchAccount(context);
            }
        });

    }

    /**
     * Only stores the callback; the user component reports account changes through
     * getChangeAcountCallBack.
     */
    public void changeAccListener(Activity context,SDKChangeAccCallBack callBack ){
        listenerManager.setChangeAcountCallBack(callBack);
    }

    /**
     * Sends role data straight to UploadServer.enterGame on the caller's thread without
     * registering any callback.
     */
    public void submitExtraData(Activity context,SubmitExtraDataParams params){

        UploadServer.enterGame(context,params);

    }

    /**
     * The set-data callback is stored on the UI thread just before the component receives the role
     * data.
     */
    public void setData(final Activity context,final SubmitExtraDataParams params, final GameSetDataBack callBack){

        context.runOnUiThread(new Runnable() {
            public void run() {
                listenerManager.setSetDataBack(callBack);
                UserComponent.getInstance().setData(context,params);
            }
        });

    }

    /**
     * Stores the mall-open callback and asks the user component to open the mall for the given
     * role data, both on the UI thread.
     */
    public void openMall(final Activity context,final SubmitExtraDataParams params, final GameMallOpenCallBack callBack){

        context.runOnUiThread(new Runnable() {
            public void run() {
                listenerManager.setGameMallOpenCallBack(callBack);
                UserComponent.getInstance().openMall(context,params);
            }
        });

    }

    /**
     * Only stores the mall callback; nothing else starts here.
     */
    public void setGameMallCallBack(Activity context,GameMallCallBack mallCallBack){
        listenerManager.setGameMallCallBack(mallCallBack);
    }

    /**
     * Stores the exit callback and starts the component's exit flow on the UI thread.
     */
    public void exit(final Activity context,final GameExitCallBack exitCallBack){

        context.runOnUiThread(new Runnable() {
            public void run() {
                listenerManager.setExitCallBack(exitCallBack);
                UserComponent.getInstance().exit(context);
            }
        });

    }

    /**
     * Saves the order in tempParams and stores the pay callback before PayManager is asked for pay
     * ways, because mHandler reads tempParams when it starts the payment.
     */
    public void pay(final Activity context, final PayParams param, final GamePayCallBack payCallBack){

        context.runOnUiThread(new Runnable() {
            public void run() {
                tempParams = param;
                listenerManager.setPayCallBack(payCallBack);

                PayManager.getInstance().getPayWays(mHandler,param);

            }
        });



    }

    /**
     * Places the server order; on success it updates param with the server's ids and continues
     * through pay. The lock on the singleton covers building and sending the request; the reply is
     * handled in the callback.
     */
    public synchronized void startPay(final Activity activity, final PayParams param, final GameNewPayCallBack callback){

        LogUtil.d(param.toString());

        try { //下单接口
            SDKConfigData sdkParams = getInstance().getSDKParams();

            String logUrl = sdkParams.getValue("logUrl");
            StringBuffer urlParams = new StringBuffer(logUrl).append("api/order");

            String appKey = sdkParams.getValue("logKey");
            String secret = sdkParams.getValue("logSecret");
            String advChannel = sdkParams.getValue("advChannel");

            Map<String, Object> params = new HashMap<>();
            // For channels 900127 and 900129 the third-party account id goes out as userId, for
            // all others the platform user id; the sign below makes the same choice, so the two
            // must stay in step.
            params.put("userId", (advChannel.equals("900127") || advChannel.equals("900129")) ? loginResult.getThirdAccoutId() : loginResult.getUserId());//游戏平台用户id
            params.put("thirdPartyId",loginResult.getThirdAccoutId());//第三方账号id
            params.put("productId", param.getProductId());//产品id
            params.put("gameZoneId", param.getServerId());//游戏角色所在区服id
            params.put("roleId",param.getRoleId());//游戏角色id
            params.put("roleName",param.getRoleName());//游戏角色名
            params.put("roleLevel",param.getRoleLevel());//游戏角色等级
            params.put("money", param.getMoney());//金额
            params.put("appKey",appKey);//appKey
            params.put("channel",advChannel);//平台渠道
            params.put("device", DeviceUtil.getMacAddress() + "#" + DeviceUtil.getAndroidId(context));//设备标识#分隔,android存mac地址#安卓id
            //渠道 900005 传 oaid 作为设备号
            if(advChannel.equals("900005")) {
                // Channel 900005 takes deviceNo from DeviceUtil.getOAIDBySharedPreferences, all
                // others from DeviceUtil.getDeviceId, while the oaid field carries myoaid in both
                // cases.
                params.put("deviceNo", DeviceUtil.getOAIDBySharedPreferences(context));
            }else {
                params.put("deviceNo", DeviceUtil.getDeviceId(context));
            }
            params.put("oaid",SDKZY.getInstance().getMyoaid());
            params.put("userAgent",DeviceUtil.getUserAgent(context));
            params.put("ipAddress",DeviceUtil.getOutIP());
            params.put("gameOrderId", param.getOrderId()); //厂商订单ID
            // rExInfo is preferred when it is non-empty; otherwise CpProviteInfo is sent as the
            // developer's own data.
            params.put("cpPrivateInfo",TextUtils.isEmpty(param.getrExInfo()) ? param.getCpProviteInfo() : param.getrExInfo()); //开发商自定义参数
            // The goods, role and server details are sent as one JSON string in exInfo.
            params.put("exInfo",new JSONObject()
                    .put("goods_name",param.getProductName())
                    .put("role_name",param.getRoleName())
                    .put("roleId",param.getRoleId())
                    .put("roleLevel",param.getRoleLevel())
                    .put("serverId",param.getServerId())
                    .toString()); //自定义信息
            params.put("notifyUrl", RSAUtils.rsaEncode(param.getNotifyUrl()));//RSA加密的回调地址
            // A count of 0 is sent as 1; a count of 3 is sent as 3.
            params.put("moneyAmount",param.getCount() == 0 ? 1:param.getCount());//支付数量
            StringBuffer signParams = new StringBuffer();
            // The order of the appended fields has to match what the server hashes. For example,
            // user "u1", product "p", channel "c", server "s", role "r", order "o" and money 6
            // give "u1pcsro6", followed by the app key and the secret.
            signParams
                    .append((advChannel.equals("900127") || advChannel.equals("900129")) ? loginResult.getThirdAccoutId() : loginResult.getUserId())
                    .append(param.getProductId())
                    .append(advChannel)
                    .append(param.getServerId())
                    .append(param.getRoleId())
                    .append(param.getOrderId())
                    .append(param.getMoney())
                    .append(appKey)
                    .append(secret);

            String sign = CryptogramUtil.encryptMD5(signParams.toString());
            params.put("sign", sign);//MD5(userId+productId+channel+gameZoneId+roleId+gameOrderId+money+appKey+secret)

            HttpConnectionUtil.asyncConnect(urlParams.toString(), params, HttpConnectionUtil.HttpMethod.POST, null, new HttpConnectionUtil.HttpConnectionCallback() {
                public void onComplete(String result, Object tag) {
                    Log.i("sdk",result);
                    int code = 0;
                    String message = "";
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        code = jsonObject.getInt("code");
                        // error_msg is read before code is checked, so a reply without it goes to
                        // the JSONException branch and reports payFail, even when its code is 200.
                        message = jsonObject.getString("error_msg");
                        if (code == 200) { //订单成功

                            String tradeNo = jsonObject.getJSONObject("data").getString("transactionId"); //支付订单号
                            String oExInfo = jsonObject.getJSONObject("data").getString("oExInfo"); //第三方参数信息
                            String channelProduct = jsonObject.getJSONObject("data").getString("channelProduct"); //渠道商品ID

                            // The game's order id in param is replaced by the server's
                            // transactionId, and the third-party data and channel product id are
                            // added before the payment starts.
                            param.setOrderId(tradeNo);
                            param.setoExInfo(oExInfo);
                            param.setChannelProductId(channelProduct);
                            callback.payTransactionId(tradeNo); //通知游戏已下单

                            // Uses the stored context field rather than the activity argument to
                            // continue the payment.
                            pay(context,param,callback);  //业务处理

                        } else {
                            Log.e("sdk", "error order-->code:" + code + " message:" + message);
                            callback.payFail();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("sdk", "error order-->code:" + code + " message:" + message);
                        callback.payFail();
                    }
                }

                // A transport failure reports payFail, just like a refused or unreadable order.
                public void onFault() {
                    Log.e("sdk","order in client error");
                    callback.payFail();

                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on the main looper and decides how payment starts from the message's what and arg1
     * values, always paying with tempParams.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper()){
        public void handleMessage(Message msg) {
            ArrayList<String> list = new ArrayList();
            list.add("6009");
            list.add("6006");
            list.add("6008");
            switch (msg.what) {
                // For what 0, only arg1 == 1 is acted on, and obj must then be a JSONObject with a
                // data object; any other arg1 does nothing.
                case 0:
                    if(msg.arg1 == 1){
                        JSONObject object = (JSONObject) msg.obj;

                        try {
                            boolean confineChannelPay = object.getJSONObject("data").getBoolean("confineChannelPay");
                            boolean isWapPay = object.getJSONObject("data").getBoolean("isWapPay");

                            // When confineChannelPay is true, neither a web payment nor a
                            // component payment starts.
                            if (!confineChannelPay) { //未限制渠道支付时才继续
                                if (isWapPay) { //wap 支付时打开 exInfo 中的地址
                                    // For a wap payment, the exInfo string is opened as a URL with
                                    // an ACTION_VIEW intent from the stored Activity.
                                    String payUrl = object.getJSONObject("data").getString("exInfo");
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(payUrl));
                                    context.startActivity(intent);

                                } else {

                                    PayComponent.getInstance().pay(context, tempParams);

                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                // what 1, and any what other than 0 or 2, start the component payment directly.
                case 1:
                    PayComponent.getInstance().pay(context, tempParams);
                    break;
                case 2:
                    Toast.makeText(context,"请检查您的网络连接状态后重试",Toast.LENGTH_SHORT).show();
                    break;
                default:
                    PayComponent.getInstance().pay(context, tempParams);
                    break;
            }
        }
    };

    /**
     * Stores the anti-addiction callback and starts the component's check, both on the UI thread.
     */
    public void antiAddiction(final Activity context ,final GameAntiAddictionCallBack antiAddictionCallBack){

        context.runOnUiThread(new Runnable() {
            public void run() {
                listenerManager.setAntiAddictionCallBack(antiAddictionCallBack);
                UserComponent.getInstance().doAntiAddiction(context);
            }
        });


    }

    /**
     * Posts through the context saved by initSDK or setContext, so calling this before either one
     * throws a NullPointerException.
     */
    public void setFloatVisible(final boolean isVisible){
        context.runOnUiThread(new Runnable() {
            public void run() {
                UserComponent.getInstance().setFloatVisible(isVisible);
            }
        });
    }

    /**
     * Share, parise and invite store their callback and call ShareComponent on the caller's
     * thread, without switching to the UI thread.
     */
    public void share(Activity context,ShareParams params,GameShareCallBack shareCallBack){

        listenerManager.setShareCallBack(shareCallBack);
        ShareComponent.getInstance().share(context,params);

    }

    public void parise(Activity context,PariseParams params,GamePariseCallBack pariseCallBack){
        listenerManager.setPariseCallBack(pariseCallBack);
        ShareComponent.getInstance().parise(context,params);
    }

    public void invite(Activity context,InviteParams params,GameInviteCallBack inviteCallBack){

        listenerManager.setInviteCallBack(inviteCallBack);
        ShareComponent.getInstance().invite(context,params);

    }
    /**
     * The getters return whatever the matching setter last stored in listenerManager, which is
     * null for callbacks never registered.
     */
    public GameInitCallBack getInitCallBack(){
        return listenerManager.getInitCallBack();
    }
    public GameLoginCallBack getLoginCallBack(){
        return listenerManager.getLoginCallBack();
    }

    public GameExitCallBack getExitCallBack(){
        return listenerManager.getExitCallBack();
    }

    public GameInviteCallBack getInviteCallBack(){
        return listenerManager.getInviteCallBack();
    }

    public GameShareCallBack getShareCallBack(){
        return listenerManager.getShareCallBack();
    }

    public GameSubmitDataCallBack getSubmitDataCallBack(){
        return listenerManager.getSubmitDataCallBack();
    }

    public GameSetDataBack getSetDataCallBack(){
        return listenerManager.getSetDataBack();
    }

    public GameAntiAddictionCallBack getAntiAddictionCallBack(){
        return listenerManager.getAntiAddictionCallBack();
    }

    public GamePariseCallBack getPariseCallBack(){
        return listenerManager.getPariseCallBack();
    }

    public GamePayCallBack getPayCallBack(){
        return listenerManager.getPayCallBack();
    }

    public SDKChangeAccCallBack getChangeAcountCallBack(){
        return listenerManager.getChangeAcountCallBack();
    }

    public GameMallCallBack getGameMallCallBack(){
        return listenerManager.getGameMallCallBack();
    }

    public GameMallOpenCallBack getGameMallOpenCallBack(){
        return listenerManager.getGameMallOpenCallBack();
    }

    /**
     * A resultCode of 1001 reports payCancel to the stored pay callback, which must have been set
     * by pay; all results are then forwarded to the activity listener, if there is one.
     */
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        if(resultCode == 1000){

        }else if(resultCode == 1001){
            listenerManager.getPayCallBack().payCancel();
        }
        if(activityCallback != null){
            activityCallback.onActivityResult(requestCode,resultCode,data);
        }

    }

    /**
     * This and the lifecycle methods below do nothing until setActivityCallback has registered a
     * listener.
     */
    public void onBackPressed(){
        if(activityCallback != null){
            activityCallback.onBackPressed();
        }
    }

    public void onCreate(Bundle savedInstanceState){
        if(activityCallback != null){
            activityCallback.onCreate(savedInstanceState);
        }
    }

    public void onPause(){
        if(activityCallback != null){
            activityCallback.onPause();
        }
    }

    public void onSaveInstanceState(Bundle saveInstancaState){
        if(activityCallback != null){
            activityCallback.onSaveInstanceState(saveInstancaState);
        }
    }

    public void onConfigurationChanged(Configuration newConfig){
        if(activityCallback != null){
            activityCallback.onConfigurationChanged(newConfig);
        }
    }

    public void onResume(){
        if(activityCallback != null){
            activityCallback.onResume();
        }
    }

    public void onStart(){
        if(activityCallback != null){
            activityCallback.onStart();
        }
    }

    public void onRestart(){
        if(activityCallback != null){
            activityCallback.onRestart();
        }
    }

    public void onNewIntent(Intent intent){
        if(activityCallback != null){
            activityCallback.onNewIntent(intent);
        }
    }

    public void onStop(){
        if(activityCallback != null){
            activityCallback.onStop();
        }
    }

    public void onDestroy(){
        if(activityCallback != null){
            activityCallback.onDestroy();
        }
    }

    public final Activity getContext() {
        return this.context;
    }

    /**
     * Replaces the Activity that mHandler, setFloatVisible and startPay use.
     */
    public final void setContext(Activity activity) {
        this.context = activity;
    }
    public final SDKConfigData getSDKParams() {
        return this.channelInfo;
    }

    /**
     * Registers the listener that receives the forwarded lifecycle, back-press, intent, result and
     * permission calls.
     */
    public final void setActivityCallback(ActivityListenerAdapter activityListenerAdapter) {
        this.activityCallback = activityListenerAdapter;
    }

    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(activityCallback != null){
            activityCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
