/*
 * Starts a login when run: it stores the game's login callback in the sdk's listener manager, then
 * passes the activity and the extra info string unchanged to UserComponent's login.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.manager.UserComponent;

final class LoginRunnable
  implements Runnable
{
  private Activity activity;
  private GameLoginCallBack callBack;
  private String extraInfo;
  private SDKZY sdk;
  
  LoginRunnable(SDKZY sdk, GameLoginCallBack callBack, Activity activity, String extraInfo)
  {
    this.sdk = sdk;
    this.callBack = callBack;
    this.activity = activity;
    this.extraInfo = extraInfo;
  }
  
  public final void run()
  {
    this.sdk.listenerManager.setLoginCallBack(this.callBack);
    UserComponent.getInstance().login(this.activity, this.extraInfo);
  }
}
