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

// The app as a user runs it: OfferListActivity from the manifest
@RunWith(RobolectricTestRunner.class)
public class OfferwallAppTest {
    @Test
    public void startShowsCoverWithDefaults() {
        OfferListActivity activity = start();
        FrameLayout frame = (FrameLayout) content(activity);
        assertTrue(frame.getChildAt(0) instanceof ImageView);
        LinearLayout buttons = (LinearLayout) frame.getChildAt(1);
        assertEquals(2, buttons.getChildCount());
        assertEquals(activity.cover.dpToPx(120), button(activity, 0).getLayoutParams().width);
        assertEquals(Color.BLACK, button(activity, 1).getCurrentTextColor());
    }

    @Test
    public void secondButtonFinishes() {
        OfferListActivity activity = start();
        button(activity, 1).performClick();
        assertTrue(activity.isFinishing());
    }

    private static OfferListActivity start() {
        return Robolectric.buildActivity(OfferListActivity.class).setup().get();
    }

    private static View content(OfferListActivity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static TextView button(OfferListActivity activity, int index) {
        return (TextView) ((LinearLayout) ((FrameLayout) content(activity)).getChildAt(1)).getChildAt(index);
    }
}
