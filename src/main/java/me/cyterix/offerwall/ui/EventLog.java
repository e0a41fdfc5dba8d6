/*
 * Writes an event and its data to the Android info log under the EventLog tag.
 */
package me.cyterix.offerwall.ui;

import android.util.Log;

import org.json.JSONObject;

final class EventLog {
    static void record(OfferEvent event, JSONObject data) {
        Log.i("EventLog", event + " " + data);
    }
}
