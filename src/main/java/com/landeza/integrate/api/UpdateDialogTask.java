/*
 * Runnable run on the UI thread when an update is offered on Wi-Fi. It shows a dialog whose
 * positive button downloads the update and whose negative button resumes initialization.
 */
package com.landeza.integrate.api;

import android.app.AlertDialog;

final class UpdateDialogTask implements Runnable {
    /**
     * These fields are package-visible so the two button listeners can read them through this
     * task.
     */
    final String downloadUrl;
    final String gameVersion;
    final VersionCheckCallback versionCheck;

    UpdateDialogTask(VersionCheckCallback versionCheck, String downloadUrl, String gameVersion) {
        this.versionCheck = versionCheck;
        this.downloadUrl = downloadUrl;
        this.gameVersion = gameVersion;
    }

    @Override
    public final void run() {
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it and the user
        // must pick a button.
        new AlertDialog.Builder(versionCheck.activity)
                .setMessage("\u6E38\u620F\u7248\u672C\u6709\u66F4\u65B0\uFF0C\u60A8\u9700\u8981\u8981\u4E0B\u8F7D\u5417\uFF1F").setCancelable(false)
                .setPositiveButton("\u66F4\u65B0\u6E38\u620F", new UpdateDownloadListener(this))
                .setNegativeButton("\u505C\u6B62\u66F4\u65B0", new UpdateCancelListener(this)).show();
    }
}
