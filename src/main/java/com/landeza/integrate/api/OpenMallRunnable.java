/*
 * Opens the game mall when run: the mall-open callback goes into the sdk's listener manager first,
 * then the shared UserComponent's openMall gets the activity and the SubmitExtraDataParams, which
 * this class only holds and passes on.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.callback.GameMallOpenCallBack;
import com.landeza.integrate.manager.UserComponent;

final class OpenMallRunnable
  implements Runnable
{
  private Activity activity;
  private GameMallOpenCallBack callBack;
  private SubmitExtraDataParams params;
  private SDKZY sdk;
  
  OpenMallRunnable(SDKZY sdk, GameMallOpenCallBack callBack, Activity activity, SubmitExtraDataParams params)
  {
    this.sdk = sdk;
    this.callBack = callBack;
    this.activity = activity;
    this.params = params;
  }
  
  public final void run()
  {
    this.sdk.listenerManager.setGameMallOpenCallBack(this.callBack);
    UserComponent.getInstance().openMall(this.activity, this.params);
  }
}
