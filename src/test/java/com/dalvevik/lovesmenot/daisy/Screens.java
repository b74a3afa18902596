/*
 * Static helpers that the Robolectric tests share. start builds a screen from an intent and sets
 * it up fully. config and with build the MargaConfig extra under the key the app reads. tap and
 * wait drive the main looper, and next and configOf read back the intent a screen started. Nothing
 * runs on the main thread between calls except inside wait, so every delayed step needs a wait
 * long enough for it.
 */
package com.dalvevik.lovesmenot.daisy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dalvevik.lovesmenot.daisy.Utils.MargaConfig;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Moves through the screens as a person would: taps, waits, and follows the started intents. */
final class Screens {

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs the lifecycle until the screen is resumed and visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static MargaConfig config(String name, int flower, int background) {
        MargaConfig config = new MargaConfig();
        config.setName(name);
        config.setFlower(flower);
        config.setBackground(background);
        return config;
    }

    static Intent with(MargaConfig config) {
        return new Intent().putExtra("margaritaConfig", config);
    }

    /** Taps the view and lets the main thread run, which also lets ButterKnife take the next tap. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        wait(0);
    }

    static void wait(int millis) {
        // Moves the paused main looper's clock forward by millis and runs every task due by then;
        // with 0 it runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next intent the activity started, checked to go to the given screen. */
    static Intent next(Activity activity, Class<? extends Activity> screen) {
        // Each call takes the intent off the queue, so each started screen can be read only once.
        // If the screen started nothing, the next line throws a NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static MargaConfig configOf(Intent intent) {
        // Null when the intent carries no config under that key.
        return intent.getParcelableExtra("margaritaConfig");
    }

    private Screens() {
    }
}
