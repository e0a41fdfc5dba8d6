/*
 * Cancellation state shared between the main thread and a request's worker thread; both fields are
 * volatile so each thread sees the other's writes.
 */
package me.cyterix.offerwall.ui;

import java.net.HttpURLConnection;

final class RequestHandle {
    volatile boolean cancelled;
    volatile HttpURLConnection connection;

    void cancel() {
        cancelled = true;
        if (connection != null) {
            connection.disconnect();
        }
    }
}
