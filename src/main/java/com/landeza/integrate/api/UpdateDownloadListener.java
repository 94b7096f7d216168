package com.landeza.integrate.api;

import android.content.DialogInterface;

import com.landeza.integrate.network.DownloadUtil;

final class UpdateDownloadListener implements DialogInterface.OnClickListener {
    private UpdateDialogTask dialogTask;

    UpdateDownloadListener(UpdateDialogTask updatedialogtask) {
        this.dialogTask = updatedialogtask;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        DownloadUtil downloadUtil = new DownloadUtil();
        downloadUtil.download(dialogTask.versionCheck.activity, dialogTask.downloadUrl, (new StringBuilder()).append(dialogTask.gameVersion)
                .append(".apk").toString());
    }
}
