/*
 * Runnable run on the UI thread when an update is offered and NetWorkUtil reports no Wi-Fi. It
 * shows a dialog whose positive button downloads the update and whose negative button resumes
 * initialization.
 */
package com.landeza.integrate.api;

import android.app.AlertDialog;

final class WifiUpdateDialogTask implements Runnable {
    /**
     * These fields are package-visible so the two button listeners can read them through this
     * task.
     */
    final String downloadUrl;
    final String gameVersion;
    final VersionCheckCallback versionCheck;

    WifiUpdateDialogTask(VersionCheckCallback versionCheck, String downloadUrl, String gameVersion) {
        this.versionCheck = versionCheck;
        this.downloadUrl = downloadUrl;
        this.gameVersion = gameVersion;
    }

    @Override
    public final void run() {
        // setCancelable(false) leaves the two buttons as the only way to close the dialog.
        new AlertDialog.Builder(versionCheck.activity)
                .setMessage("\u6E38\u620F\u7248\u672C\u6709\u66F4\u65B0\uFF0C\u4F60\u4F7F\u7528\u7684\u4E0D\u662FWiFi\u73AF\u5883\uFF0C\u8981\u7EE7\u7EED\u4E0B\u8F7D\u5417\uFF1F")
                .setCancelable(false)
                .setPositiveButton("\u7EE7\u7EED\u4E0B\u8F7D", new WifiUpdateDownloadListener(this))
                .setNegativeButton("\u505C\u6B62\u66F4\u65B0", new WifiUpdateCancelListener(this)).show();
    }
}
