/*
 * Runs the anti-addiction check for the given activity: on run it first stores the game's callback
 * in the sdk's listener manager, then asks the shared UserComponent to start the check.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.callback.GameAntiAddictionCallBack;
import com.landeza.integrate.manager.UserComponent;

final class AntiAddictionRunnable
  implements Runnable
{
  private Activity activity;
  private GameAntiAddictionCallBack callBack;
  private SDKZY sdk;
  
  AntiAddictionRunnable(SDKZY sdk, GameAntiAddictionCallBack callBack, Activity activity)
  {
    this.sdk = sdk;
    this.callBack = callBack;
    this.activity = activity;
  }
  
  public final void run()
  {
    this.sdk.listenerManager.setAntiAddictionCallBack(this.callBack);
    UserComponent.getInstance().doAntiAddiction(this.activity);
  }
}
