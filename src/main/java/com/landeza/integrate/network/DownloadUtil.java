/*
 * Works in two stages that must stay in order: fetch writes the complete file on a worker thread,
 * and install is posted to the activity's UI thread only after fetch returns without error. Any
 * IOException, including a non-200 status, ends the thread after logging it, so nothing is
 * installed and the caller is not told.
 */
package com.landeza.integrate.network;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;

import com.landeza.integrate.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadUtil {

    /**
     * Fetches the file into the app's download folder on a background thread, then starts the
     * package installer on it.
     */
    public void download(final Activity activity, final String url, final String fileName) {
        new Thread(new Runnable() {
            public void run() {
                // An existing file with the same name is overwritten, because FileOutputStream
                // truncates it.
                final File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
                try {
                    fetch(url, file);
                } catch (IOException e) {
                    LogUtil.e("download " + url + " failed: " + e);
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        install(activity, file);
                    }
                });
            }
        }, "DownloadUtil").start();
    }

    private static void fetch(String url, File file) throws IOException {
        // Creates the Downloads folder if it is missing, so the output stream below has somewhere
        // to open.
        file.getParentFile().mkdirs();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                // readAll reads the whole body into memory before the first byte is written to the
                // file.
                out.write(HttpConnectionUtil.readAll(in));
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void install(Activity activity, File file) {
        // A file: address is refused by the VM policy from Android 7 on; this lifts that check.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
