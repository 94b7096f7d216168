/*
 * Login payload built from the sdk's configuration: both constructors copy app id, channel name,
 * sdk version and the advChannel value from SDKZY's config, setters fill the account fields, and
 * toJsonString writes a chosen subset into the login JSON.
 */
package com.landeza.integrate.bean;

import android.content.Context;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.helper.DeviceInfo;
import com.landeza.integrate.util.JsonUtil;

public class LoginResult
{
  /**
   * Parsed from the "advChannel" config value, while subChannel keeps the same value as a string;
   * for example "12" gives channel 12 and subChannel "12".
   */
  public int channel;
  private String channelName;
  /**
   * The empty-string defaults here and below mean unset fields read as "" rather than null.
   */
  public String channelUserId = "";
  private String channelAppId = "";
  private String token = "";
  private String exInfo = "";
  private DeviceInfo deviceInfo;
  private String subChannel;
  private String userId = "";
  private String sdkVersion;
  private String appId;
  private int errcode;
  private String msg = "";
  
  public LoginResult()
  {
    this.deviceInfo = new DeviceInfo();
    SDKConfigData sdkParams = SDKZY.getInstance().getSDKParams();
    // Integer.parseInt throws NumberFormatException for a value that is not a decimal integer, so
    // construction fails instead of storing a default.
    this.channel = Integer.parseInt(sdkParams.getValue("advChannel"));
    this.channelName = sdkParams.getValue("channelName");
    this.subChannel = sdkParams.getValue("advChannel");
    this.appId = sdkParams.getValue("appId");
    this.sdkVersion = sdkParams.getValue("sdkVersion");
  }
  
  public LoginResult(Context context)
  {
    // Same as the no-argument constructor, except that DeviceInfo is built with the context.
    this.deviceInfo = new DeviceInfo(context);
    SDKConfigData sdkParams = SDKZY.getInstance().getSDKParams();
    this.channel = Integer.parseInt(sdkParams.getValue("advChannel"));
    this.channelName = sdkParams.getValue("channelName");
    this.subChannel = sdkParams.getValue("advChannel");
    this.appId = sdkParams.getValue("appId");
    this.sdkVersion = sdkParams.getValue("sdkVersion");
  }
  
  public String toJsonString()
  {
    // Writes appId, advChannel, channelName, userId, token, sdkVersion, exInfo and thirdAppId,
    // plus device JSON from JsonUtil.getDeviceSimpleJson; subChannel, the account id, errcode and
    // msg are left out.
    return JsonUtil.getLoginJson().setValue("appId", this.appId).setValue("advChannel", this.channel).setValue("channelName", this.channelName).setValue("userId", this.userId).setValue("token", this.token).setValue("sdkVersion", this.sdkVersion).setValue("exInfo", this.exInfo).setValue("deviceInfo", JsonUtil.getDeviceSimpleJson()).setValue("thirdAppId", this.channelAppId).toString();
  }
  
  public int getAdvChannel()
  {
    return this.channel;
  }
  
  public String getChannelName()
  {
    return this.channelName;
  }
  
  public String getToken()
  {
    return this.token;
  }
  
  public void setToken(String token)
  {
    this.token = token;
  }
  
  public String getUserId()
  {
    return this.userId;
  }
  
  public void setUserId(String userId)
  {
    this.userId = userId;
  }
  
  public String getSdkVersion()
  {
    return this.sdkVersion;
  }
  
  public String getExInfo()
  {
    return this.exInfo;
  }
  
  public void setExInfo(String exInfo)
  {
    this.exInfo = exInfo;
  }
  
  public DeviceInfo getDeviceInfo()
  {
    return this.deviceInfo;
  }
  
  public String getThirdAppId()
  {
    return this.channelAppId;
  }
  
  /**
   * Stored in channelAppId and sent as thirdAppId.
   */
  public void setThirdAppId(String appId)
  {
    this.channelAppId = appId;
  }
  
  public String getAppId()
  {
    return this.appId;
  }
  
  public void setAppId(String appId)
  {
    this.appId = appId;
  }
  
  /**
   * Reads the public channelUserId field, which setThirdAccoutId writes.
   */
  public String getThirdAccoutId()
  {
    return this.channelUserId;
  }
  
  public void setThirdAccoutId(String accountId)
  {
    this.channelUserId = accountId;
  }
  
  public String getSubChannel()
  {
    return this.subChannel;
  }
  
  public void setSubChannel(String subChannel)
  {
    this.subChannel = subChannel;
  }
  
  public int getErrcode()
  {
    return this.errcode;
  }
  
  public void setErrcode(int errcode)
  {
    this.errcode = errcode;
  }
  
  public String getMsg()
  {
    return this.msg;
  }
  
  public void setMsg(String msg)
  {
    this.msg = msg;
  }
}
