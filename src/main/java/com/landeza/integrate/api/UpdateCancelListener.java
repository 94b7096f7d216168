package com.landeza.integrate.api;

import android.content.DialogInterface;

final class UpdateCancelListener implements DialogInterface.OnClickListener {
    private UpdateDialogTask dialogTask;

    UpdateCancelListener(UpdateDialogTask updatedialogtask) {
        this.dialogTask = updatedialogtask;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialogTask.versionCheck.sdk.continueInit(dialogTask.versionCheck.activity, dialogTask.versionCheck.initCallBack);
    }
}
