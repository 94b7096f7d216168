/*
 * Makes form-encoded GET or POST requests with HttpURLConnection and returns the reply body as
 * UTF-8 text. asyncConnect runs connect on a daemon thread and reports through the callback on
 * that same thread, so a caller that touches UI must switch threads itself. connect builds one
 * form string from the params, then appends it to the URL for GET or writes it as the body for
 * POST. Any status other than 200 counts as an IOException. DownloadUtil also uses readAll.
 */
package com.landeza.integrate.network;

import com.landeza.integrate.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class HttpConnectionUtil {

    public enum HttpMethod {
        GET, POST
    }

    public interface HttpConnectionCallback {
        void onComplete(String result, Object tag);

        void onFault();
    }

    /**
     * Sends the params form-encoded on a new background thread and hands the reply to the callback
     * on that thread. An I/O error or a status other than 200 calls onFault.
     */
    public static void asyncConnect(final String url, final Map<String, Object> params, final HttpMethod method,
                                    final Object tag, final HttpConnectionCallback callback) {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                String result;
                try {
                    result = connect(url, params, method);
                } catch (IOException e) {
                    LogUtil.e("http " + url + " failed: " + e);
                    // Only an IOException, which includes a non-200 status, leads here, and
                    // onComplete is then not called.
                    callback.onFault();
                    return;
                }
                callback.onComplete(result, tag);
            }
        }, "HttpConnectionUtil");
        // A daemon thread does not keep the process alive, so a request still running is dropped
        // when the process ends.
        thread.setDaemon(true);
        thread.start();
    }

    private static String connect(String url, Map<String, Object> params, HttpMethod method) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Keys and values are URL-encoded as UTF-8 and joined with & in the map's iteration
            // order. String.valueOf turns a null value into the text null. For example, {a=1, b=x
            // y} gives a=1&b=x+y.
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        String target = url;
        if (method == HttpMethod.GET && form.length() > 0) {
            // A URL that already holds a query gets the form after &, and any other URL gets it
            // after ?. An empty map leaves the URL as it is.
            target = url + (url.contains("?") ? "&" : "?") + form;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        try {
            // Waits 10 seconds to connect and 15 seconds between reads before an IOException ends
            // the attempt.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod(method.name());
            if (method == HttpMethod.POST) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // The status is checked before reading, so the body of an error reply is never read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Reads to the end of the stream in 8 KB chunks and returns the whole body as one array.
     */
    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
