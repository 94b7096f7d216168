/*
 * Positive-button handler for the non-Wi-Fi dialog that downloads from downloadUrl into
 * gameVersion plus ".apk"; for example, "3.0" gives "3.0.apk". It does not resume initialization.
 */
package com.landeza.integrate.api;

import android.content.DialogInterface;

import com.landeza.integrate.network.DownloadUtil;

final class WifiUpdateDownloadListener implements DialogInterface.OnClickListener {
    private WifiUpdateDialogTask dialogTask;

    WifiUpdateDownloadListener(WifiUpdateDialogTask dialogTask) {
        this.dialogTask = dialogTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new DownloadUtil().download(dialogTask.versionCheck.activity, dialogTask.downloadUrl, dialogTask.gameVersion + ".apk");
    }
}
