/*
 * Robolectric tests for Principal_Activity and for how the screens share ads. They cover the
 * launcher intent, the full-screen window and banner, and the loading dialog that closes once the
 * ad answers. They also cover the exit question behind Back and the interstitial shown on
 * alternating screens through the static flag Principal_Activity.adPending. Interstitials are
 * counted by the entries logged under the tag Ads, so ShadowLog is cleared before each count.
 */
package com.dalvevik.lovesmenot.daisy;

import static com.dalvevik.lovesmenot.daisy.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.EditText;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The start screen and the ads. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /** The README's start command: the launcher that the manifest names, started as Android would. */
    @Test
    public void launcherStartsFullScreenWithBannerAndWaitsForTheAd() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher class is taken from the manifest's launch intent instead of being named, so
        // the test also checks the manifest.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<Principal_Activity> launcher =
                (Class<Principal_Activity>) Class.forName(launch.getComponent().getClassName());
        Principal_Activity start = start(launcher, launch);

        assertTrue((start.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(1, start.banner.getChildCount());
        assertTrue(start.banner.getChildAt(0) instanceof AdView);

        ProgressDialog loading = start.progressDialog;
        assertEquals("Loading...", shadowOf(loading).getMessage());
        // The dialog closes only after the ad request answers on another thread. The test
        // therefore sleeps in real time and idles the looper, for at most 700 × 10 ms = 7 s.
        for (int i = 0; i < 700 && loading.isShowing(); i++) {
            Thread.sleep(10);
            Screens.wait(0);
        }
        assertFalse(loading.isShowing());
    }

    @Test
    public void startOpensTheNameScreenWithAFreshConfig() {
        Principal_Activity start = start(Principal_Activity.class, new Intent());
        tap(start, R.id.iv_start);

        // The start screen sends a config with an empty name, not a null one, and finishes itself.
        assertEquals("", configOf(next(start, Name_Activity.class)).getName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void backShowsTheInterstitialThenAsksBeforeLeaving() {
        Principal_Activity stays = start(Principal_Activity.class, new Intent());
        ShadowLog.clear();
        stays.onBackPressed();
        // Back shows one interstitial before it asks.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Exit?", shadowOf(ask).getMessage());
        // The negative button closes the dialog and keeps the screen open.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.wait(0);
        assertFalse(ask.isShowing());
        assertFalse(stays.isFinishing());

        Principal_Activity leaves = start(Principal_Activity.class, new Intent());
        leaves.onBackPressed();
        // The positive button finishes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.wait(0);
        assertTrue(leaves.isFinishing());
    }

    /** The start screen sets adPending, so the interstitial shows on the name and background screens. */
    @Test
    public void interstitialShowsOnEveryOtherScreen() {
        Principal_Activity start = start(Principal_Activity.class, new Intent());
        ShadowLog.clear();
        tap(start, R.id.iv_start);

        Name_Activity name = start(Name_Activity.class, next(start, Name_Activity.class));
        // The name screen shows one interstitial and clears adPending; its banner slot holds one
        // view.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        assertFalse(Principal_Activity.adPending);
        assertEquals(1, name.banner.getChildCount());

        ((EditText) name.findViewById(R.id.et_name)).setText("Ana");
        tap(name, R.id.iv_next);
        Flores_Activity flower = start(Flores_Activity.class, next(name, Flores_Activity.class));
        // The flower screen shows none and sets adPending again.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        assertTrue(Principal_Activity.adPending);

        tap(flower, R.id.iv_marga1);
        start(Fondo_Activity.class, next(flower, Fondo_Activity.class));
        // So the background screen shows the second interstitial.
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
    }
}
