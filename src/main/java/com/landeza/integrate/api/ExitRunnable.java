/*
 * Starts the exit flow when run: the game's exit callback is stored in the sdk's listener manager
 * before the shared UserComponent is asked to exit for the activity.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.callback.GameExitCallBack;
import com.landeza.integrate.manager.UserComponent;

final class ExitRunnable
  implements Runnable
{
  private Activity activity;
  private GameExitCallBack callBack;
  private SDKZY sdk;
  
  ExitRunnable(SDKZY sdk, GameExitCallBack callBack, Activity activity)
  {
    this.sdk = sdk;
    this.callBack = callBack;
    this.activity = activity;
  }
  
  public final void run()
  {
    this.sdk.listenerManager.setExitCallBack(this.callBack);
    UserComponent.getInstance().exit(this.activity);
  }
}
