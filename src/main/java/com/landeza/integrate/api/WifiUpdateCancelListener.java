package com.landeza.integrate.api;

import android.content.DialogInterface;

final class WifiUpdateCancelListener implements DialogInterface.OnClickListener {
    private WifiUpdateDialogTask dialogTask;

    WifiUpdateCancelListener(WifiUpdateDialogTask wifiupdatedialogtask) {
        this.dialogTask = wifiupdatedialogtask;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialogTask.versionCheck.sdk.continueInit(dialogTask.versionCheck.activity,
                dialogTask.versionCheck.initCallBack);
    }
}
