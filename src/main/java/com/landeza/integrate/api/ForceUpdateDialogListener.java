/*
 * Click handler that ignores which button was pressed, reads the sdk, activity and callback
 * through the UpdateDialogRunnable's callback field, and calls checkVersionNoUpdate with them.
 */
package com.landeza.integrate.api;

import android.content.DialogInterface;

final class ForceUpdateDialogListener
  implements DialogInterface.OnClickListener
{
  private UpdateDialogRunnable updateRunnable;
  
  ForceUpdateDialogListener(UpdateDialogRunnable updateRunnable)
  {
    this.updateRunnable = updateRunnable;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    this.updateRunnable.callback.sdk.checkVersionNoUpdate(this.updateRunnable.callback.activity, this.updateRunnable.callback.callBack);
  }
}
