/*
 * Negative-button handler for the non-Wi-Fi update dialog. It skips the download and resumes SDK
 * initialization with the activity and callback held by the VersionCheckCallback.
 */
package com.landeza.integrate.api;

import android.content.DialogInterface;

final class WifiUpdateCancelListener implements DialogInterface.OnClickListener {
    private WifiUpdateDialogTask dialogTask;

    WifiUpdateCancelListener(WifiUpdateDialogTask dialogTask) {
        this.dialogTask = dialogTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialogTask.versionCheck.sdk.continueInit(dialogTask.versionCheck.activity,
                dialogTask.versionCheck.initCallBack);
    }
}
