/*
 * Positive-button handler that downloads from downloadUrl into a file named after the version; for
 * example, gameVersion "2.1" gives "2.1.apk". It does not resume initialization.
 */
package com.landeza.integrate.api;

import android.content.DialogInterface;

import com.landeza.integrate.network.DownloadUtil;

final class UpdateDownloadListener implements DialogInterface.OnClickListener {
    private UpdateDialogTask dialogTask;

    UpdateDownloadListener(UpdateDialogTask dialogTask) {
        this.dialogTask = dialogTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new DownloadUtil().download(dialogTask.versionCheck.activity, dialogTask.downloadUrl, dialogTask.gameVersion + ".apk");
    }
}
