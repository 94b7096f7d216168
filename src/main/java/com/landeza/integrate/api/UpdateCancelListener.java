/*
 * Negative-button handler for the update dialog that skips the update. It resumes SDK
 * initialization with the activity and callback held by the VersionCheckCallback.
 */
package com.landeza.integrate.api;

import android.content.DialogInterface;

final class UpdateCancelListener implements DialogInterface.OnClickListener {
    private UpdateDialogTask dialogTask;

    UpdateCancelListener(UpdateDialogTask dialogTask) {
        this.dialogTask = dialogTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialogTask.versionCheck.sdk.continueInit(dialogTask.versionCheck.activity, dialogTask.versionCheck.initCallBack);
    }
}
