/*
 * Switches account when run, reusing the login callback slot: the game's GameLoginCallBack is set
 * through setLoginCallBack, as a login does, before UserComponent's switchAccount is called for
 * the activity.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.manager.UserComponent;

final class SwitchAccountRunnable
  implements Runnable
{
  private Activity activity;
  private GameLoginCallBack callBack;
  private SDKZY sdk;
  
  SwitchAccountRunnable(SDKZY sdk, GameLoginCallBack callBack, Activity activity)
  {
    this.sdk = sdk;
    this.callBack = callBack;
    this.activity = activity;
  }
  
  public final void run()
  {
    this.sdk.listenerManager.setLoginCallBack(this.callBack);
    UserComponent.getInstance().switchAccount(this.activity);
  }
}
