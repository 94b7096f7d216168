/*
 * Click handler for a NoNetworkUpdateDialogRunnable; whichever button fires it, it takes the sdk,
 * activity and callback from that runnable's callback field and calls checkVersionNoUpdate.
 */
package com.landeza.integrate.api;

import android.content.DialogInterface;

final class UpdateDialogPositiveListener
  implements DialogInterface.OnClickListener
{
  private NoNetworkUpdateDialogRunnable updateRunnable;
  
  UpdateDialogPositiveListener(NoNetworkUpdateDialogRunnable updateRunnable)
  {
    this.updateRunnable = updateRunnable;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    this.updateRunnable.callback.sdk.checkVersionNoUpdate(this.updateRunnable.callback.activity, this.updateRunnable.callback.callBack);
  }
}
