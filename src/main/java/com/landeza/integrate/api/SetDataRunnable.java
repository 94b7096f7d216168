/*
 * Submits game data when run: the set-data callback is stored in the sdk's listener manager, then
 * UserComponent's setData gets the activity and params, so the callback is registered before that
 * call starts.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.callback.GameSetDataBack;
import com.landeza.integrate.manager.UserComponent;

final class SetDataRunnable
  implements Runnable
{
  private Activity activity;
  private GameSetDataBack callBack;
  private SubmitExtraDataParams params;
  private SDKZY sdk;
  
  SetDataRunnable(SDKZY sdk, GameSetDataBack callBack, Activity activity, SubmitExtraDataParams params)
  {
    this.sdk = sdk;
    this.callBack = callBack;
    this.activity = activity;
    this.params = params;
  }
  
  public final void run()
  {
    this.sdk.listenerManager.setSetDataBack(this.callBack);
    UserComponent.getInstance().setData(this.activity, this.params);
  }
}
