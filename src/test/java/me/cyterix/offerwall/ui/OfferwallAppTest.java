/*
 * Runs the app under Robolectric against a Python stub server, started once for the class. The
 * stub's port is read from the first line it prints, and each test points ServerConfig.current at
 * it. Tests start OfferListActivity, click through the cover and the list, then poll with await.
 * await idles the main looper so that results posted by worker threads get delivered. Expected
 * offers come from the same data file the server serves, chosen by the stub.data property.
 */
package me.cyterix.offerwall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

// The app as a user runs it: OfferListActivity from the manifest, against the stub offer server (stubs/)
@RunWith(RobolectricTestRunner.class)
public class OfferwallAppTest {
    /**
     * The server and the list test read the same file, so the expected counts and texts match what
     * is served.
     */
    static final String DATA = System.getProperty("stub.data", "stubs/offers.json");
    static Process server;
    static String serverUrl;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the stub pick a free port, which it reports on stdout.
        server = new ProcessBuilder("python3", "stubs/offer_server.py", "0", DATA)
            .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        serverUrl = "http://localhost:" + new BufferedReader(new InputStreamReader(server.getInputStream())).readLine() + "/";
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void pointAtServer() {
        // Reset before each test, since some tests point it at a closed port or expect server
        // settings to change.
        ServerConfig.current = new ServerConfig(serverUrl);
    }

    @Test
    public void startShowsCoverWithDefaults() {
        OfferListActivity activity = start();
        FrameLayout frame = (FrameLayout) content(activity);
        assertTrue(frame.getChildAt(0) instanceof ImageView);
        LinearLayout buttons = (LinearLayout) frame.getChildAt(1);
        assertEquals(2, buttons.getChildCount());
        // Without server settings, the first button is 120 dp wide and the second has black text.
        assertEquals(activity.cover.dpToPx(120), button(activity, 0).getLayoutParams().width);
        assertEquals(Color.BLACK, button(activity, 1).getCurrentTextColor());
    }

    @Test
    public void secondButtonFinishes() {
        OfferListActivity activity = start();
        button(activity, 1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void continueShowsOffersOfTheServer() throws Exception {
        OfferListActivity activity = start();
        ListView list = showList(activity);
        JSONArray offers = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA)), "UTF-8")).getJSONArray("offers");
        // One row per entry of the offers array.
        assertEquals(offers.length(), list.getAdapter().getCount());
        for (int i = 0; i < offers.length(); i++) {
            JSONObject offer = offers.getJSONObject(i);
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(offer.getString("o_name"), text(row, "y__tv_name"));
            assertEquals(offer.getString("o_coolword"), text(row, "y__tv_coolword"));
            assertEquals(offer.getString("o_action"), text(row, "y__tv_action"));
            ImageView icon = (ImageView) ViewHelper.find(row, "y__img_icon");
            // An offer with an icon gets it loaded asynchronously; others show the y__icon_lack
            // drawable.
            if (offer.has("o_icon")) {
                await(() -> icon.getDrawable() != null);
            } else {
                assertEquals(ResourceLookup.getId("drawable", "y__icon_lack"), shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void listFailureToastsAndCancelFinishes() throws Exception {
        // Binding and then closing a socket yields a port nobody listens on, so the list request
        // fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            ServerConfig.current = new ServerConfig("http://localhost:" + closed.getLocalPort() + "/");
        }
        OfferListActivity failed = start();
        button(failed, 0).performClick();
        // The failure shows exactly one toast and leaves the activity open.
        await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("", ShadowToast.getTextOfLatestToast());
        assertFalse(failed.isFinishing());

        OfferListActivity cancelled = start();
        button(cancelled, 0).performClick();
        // Cancelling the progress dialog finishes the activity once the main looper runs the
        // cancel listener.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void serverConfigRestylesTheNextCover() throws Exception {
        // Loading the list once is expected to change the shared settings that the next cover is
        // styled from.
        showList(start());
        OfferListActivity next = start();
        TextView button = button(next, 0);
        // Server sizes go through toPixels: 300 and 90 become 200 dp and 60 dp.
        assertEquals(next.cover.toPixels(new BigDecimal("300")), button.getLayoutParams().width);
        assertEquals(next.cover.toPixels(new BigDecimal("90")), button.getLayoutParams().height);
        assertEquals(next.cover.dpToPx(20), ((LinearLayout.LayoutParams) button.getLayoutParams()).topMargin);
        assertEquals(Color.parseColor("#1565C0"), ((ColorDrawable) ((LayerDrawable) button.getBackground()).getDrawable(0)).getColor());
        assertEquals(Color.WHITE, button.getCurrentTextColor());
        // Text size is kept in scaled pixels; dividing by scaledDensity recovers 22 sp.
        assertEquals(22f, button.getTextSize() / next.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL, button.getGravity());
    }

    @Test
    public void downloadChecksInAndOpensTheOffer() throws Exception {
        OfferListActivity activity = start();
        ListView list = showList(activity);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row's offer JSON gives the URL the opened intent must carry and the package
            // recorded as checked in.
            JSONObject offer = ((Offer) list.getAdapter().getItem(i)).target.json;
            ViewHelper.find(list.getAdapter().getView(i, null, list), "y__btn_down").performClick();
            // The check-in answer arrives from a worker thread, so wait until the viewer intent
            // has been started.
            await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(offer.getString("o_url"), intent.getDataString());
            assertEquals(offer.getString("o_pkg_name"), Offer.checkinPackage);
        }
    }

    @Test
    public void unknownOrCancelledCheckinOpensNothing() throws Exception {
        OfferListActivity activity = start();
        ListView list = showList(activity);
        ((Offer) list.getAdapter().getItem(0)).target.json.put("o_id", "unknown");
        // An id the stub doesn't know makes the check-in show a toast and start no intent.
        ViewHelper.find(list.getAdapter().getView(0, null, list), "y__btn_down").performClick();
        await(() -> ShadowToast.shownToastCount() == 1);
        assertNull(shadowOf(activity).getNextStartedActivity());

        ViewHelper.find(list.getAdapter().getView(1, null, list), "y__btn_down").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling the second check-in must suppress its answer: no intent, no new toast, and
        // the list stays shown.
        dialog.cancel();
        // The sleep gives the request time to finish, so a late answer would already be posted
        // before the idle.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(list, content(activity));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    private static OfferListActivity start() {
        // setup drives the activity through creation to a visible state, so the cover is already
        // built.
        return Robolectric.buildActivity(OfferListActivity.class).setup().get();
    }

    private static View content(OfferListActivity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static TextView button(OfferListActivity activity, int index) {
        // The cover's FrameLayout holds an image first and the button row second.
        return (TextView) ((LinearLayout) ((FrameLayout) content(activity)).getChildAt(1)).getChildAt(index);
    }

    private static ListView showList(OfferListActivity activity) throws InterruptedException {
        button(activity, 0).performClick();
        await(() -> content(activity) instanceof ListView);
        return (ListView) content(activity);
    }

    private static String text(View row, String idName) {
        return ((TextView) ViewHelper.find(row, idName)).getText().toString();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 25 ms for up to 200 rounds, about 5 seconds, idling the main looper each
        // round so posted callbacks run; it fails if the condition never holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
