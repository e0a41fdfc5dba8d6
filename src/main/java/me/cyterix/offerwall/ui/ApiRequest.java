/*
 * Sends params as a form-encoded POST to url on a worker thread and delivers the parsed JSON
 * answer, or null, to onResponse on the main thread. send shows the dialog and starts the thread;
 * run posts the result back, where the dialog is dismissed and onResponse called unless cancel
 * came first. The RequestHandle is shared: the worker stores its connection there, and cancel
 * disconnects it.
 */
package me.cyterix.offerwall.ui;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

abstract class ApiRequest implements Runnable {
    /**
     * Insertion order is kept, so the body lists fields in the order they were put.
     */
    final Map<String, String> params = new LinkedHashMap<>();
    private final RequestHandle handle = new RequestHandle();
    private String url;
    private ProgressDialog dialog;

    final void setUrl(String url) {
        this.url = url;
    }

    final void setProgressDialog(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    final void cancel() {
        handle.cancel();
    }

    public abstract void onResponse(String url, Object response, RequestHandle handle);

    // Shows the dialog and posts the params off the main thread; the answer comes back on it
    final void send() {
        dialog.show();
        new Thread(this).start();
    }

    public final void run() {
        Object response = post();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!handle.cancelled) {
                dialog.dismiss();
                onResponse(url, response, handle);
            }
        });
    }

    private JSONObject post() {
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                // The separator goes only before later pairs: act=ocheckin then id=7 give
                // act=ocheckin&id=7.
                body.append(body.length() > 0 ? "&" : "").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Stored before the upload so that a cancel from the main thread can disconnect a
            // request in flight.
            handle.connection = connection;
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StringUtils.UTF8));
            }
            try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StringUtils.UTF8))) {
                return new JSONObject(in.lines().collect(Collectors.joining("\n")));
            }
        } catch (IOException | JSONException e) {
            // Any network or parse failure reaches onResponse as a null response.
            return null;
        }
    }
}
