/*
 * Robolectric tests for the setup screens between the start screen and the game: name, rating
 * dialog, flower, background and info. Each test starts a screen with a config built by
 * Screens.config, taps a view and reads the started intent. From that intent it checks both the
 * target screen and the config carried along. Screens opened from the game get the game's extras
 * (finalMargas or finalFondo, mequiere and solution) and must hand them back unchanged.
 */
package com.dalvevik.lovesmenot.daisy;

import static com.dalvevik.lovesmenot.daisy.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.dalvevik.lovesmenot.daisy.Utils.MargaConfig;
import com.dalvevik.lovesmenot.daisy.pbl.activito.ActivitoDialogStars;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The name, rating, flower, background and info screens. */
@RunWith(RobolectricTestRunner.class)
public class SetupStepsTest {

    /**
     * The flower views in order, so index i selects flower type i + 1.
     */
    private static final int[] FLOWERS = { R.id.iv_marga1, R.id.iv_marga2, R.id.iv_marga3, R.id.iv_marga4 };
    /**
     * Only the five fixed choices; the sixth, a picked picture, goes through the system picker and
     * is tested separately.
     */
    private static final int[] BACKGROUNDS = { R.id.iv_fondo1, R.id.iv_fondo2, R.id.iv_fondo3, R.id.iv_fondo4, R.id.iv_fondo5 };

    @Test
    public void nameIsRequiredCutToTenAndPassedOn() {
        // An empty name must block the next step with a toast and start nothing.
        Name_Activity name = start(Name_Activity.class, with(config("", 0, 0)));
        tap(name, R.id.iv_next);
        assertEquals("You must enter the name", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(name).getNextStartedActivity());

        EditText field = name.findViewById(R.id.et_name);
        // Eleven letters go in and ten remain, because the field itself cuts the text to 10
        // characters.
        field.setText("Alexandrina");
        assertEquals("Alexandrin", field.getText().toString());
        tap(name, R.id.iv_next);
        assertEquals("Alexandrin", configOf(next(name, Flores_Activity.class)).getName());

        // A config that already has a name fills the field, as when the flower screen sends the
        // user back.
        Name_Activity back = start(Name_Activity.class, with(config("Ana", 0, 0)));
        assertEquals("Ana", ((EditText) back.findViewById(R.id.et_name)).getText().toString());
        // Back from the name screen goes to the start screen.
        back.onBackPressed();
        next(back, Principal_Activity.class);
    }

    @Test
    public void playStoreInstallAsksForARatingOnce() {
        Name_Activity name = start(Name_Activity.class, with(config("Ana", 0, 0)));
        // Marks the app as installed from the Play Store, which makes the name screen ask for a
        // rating first.
        name.getPackageManager().setInstallerPackageName(name.getPackageName(), "com.android.vending");
        tap(name, R.id.iv_next);
        // The first Next opens the rating dialog instead of the flower screen and stores primeraV
        // as false; the name screen stays open.
        next(name, ActivitoDialogStars.class);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(name).getBoolean("primeraV", true));
        assertFalse(name.isFinishing());
        // The second Next, with primeraV now false, goes on to the flower screen.
        tap(name, R.id.iv_next);
        next(name, Flores_Activity.class);

        // The dialog's only content view is the RatingBar, so it is child 0 of
        // android.R.id.content.
        ActivitoDialogStars stars = start(ActivitoDialogStars.class, new Intent());
        ((RatingBar) ((ViewGroup) stars.findViewById(android.R.id.content)).getChildAt(0)).setRating(4);
        Intent store = shadowOf(stars).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.dalvevik.lovesmenot.daisy"), store.getData());
        assertTrue(stars.isFinishing());
    }

    @Test
    public void flowerGoesOnToTheBackgroundsOrBackToTheGame() {
        // Each of the four flowers is tapped on a fresh screen, and the chosen type must reach the
        // background screen.
        for (int i = 0; i < FLOWERS.length; i++) {
            Flores_Activity flower = start(Flores_Activity.class, with(config("Ana", 0, 0)));
            tap(flower, FLOWERS[i]);
            assertEquals(i + 1, configOf(next(flower, Fondo_Activity.class)).getFlowerType());
        }

        // When opened from the game, a flower tap returns to the game with the new flower and the
        // game's extras.
        Flores_Activity fromGame = start(Flores_Activity.class, fromGame("finalMargas"));
        tap(fromGame, R.id.iv_marga3);
        Intent game = next(fromGame, Simulador_Activity.class);
        assertEquals(3, configOf(game).getFlowerType());
        assertGameState(game);

        fromGame = start(Flores_Activity.class, with(config("Ana", 0, 0)));
        // Back goes to the name screen and keeps the name in the config.
        fromGame.onBackPressed();
        assertEquals("Ana", configOf(next(fromGame, Name_Activity.class)).getName());
    }

    @Test
    public void backgroundIsAPictureTheCameraOrAPickedImage() {
        // Backgrounds 1 to 5 all go on to the info screen with their type; 5 is the camera.
        for (int i = 0; i < BACKGROUNDS.length; i++) {
            Fondo_Activity background = start(Fondo_Activity.class, with(config("Ana", 1, 0)));
            tap(background, BACKGROUNDS[i]);
            assertEquals(i + 1, configOf(next(background, Informacion_Activity.class)).getBackgroundType());
        }

        Fondo_Activity own = start(Fondo_Activity.class, with(config("Ana", 1, 0)));
        // Background 6 starts the system image picker with request code 13 instead of a screen.
        tap(own, R.id.iv_fondo6);
        ShadowActivity.IntentForResult pick = shadowOf(own).getNextStartedActivityForResult();
        assertEquals(13, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // Cleared so that getNextStartedActivity below sees only what the results start.
        shadowOf(own).clearNextStartedActivities();
        // A cancelled pick must start nothing.
        shadowOf(own).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(own).getNextStartedActivity());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // An accepted pick goes on to info with type 6 and the picture's Uri as a string.
        shadowOf(own).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        MargaConfig picked = configOf(next(own, Informacion_Activity.class));
        assertEquals(6, picked.getBackgroundType());
        assertEquals(picture.toString(), picked.getBackgroundUri());

        // From the game, background 2 returns to the game with the game's extras, and Back there
        // goes to the flower screen.
        Fondo_Activity fromGame = start(Fondo_Activity.class, fromGame("finalFondo"));
        tap(fromGame, R.id.iv_fondo2);
        Intent game = next(fromGame, Simulador_Activity.class);
        assertEquals(2, configOf(game).getBackgroundType());
        assertGameState(game);
        fromGame.onBackPressed();
        next(fromGame, Flores_Activity.class);
    }

    @Test
    public void infoAnimatesThenOpensTheGame() {
        Informacion_Activity info = start(Informacion_Activity.class, with(config("Ana", 1, 1)));
        // The info screen's animation is already running once setup has finished.
        assertTrue(((AnimationDrawable) ((ImageView) info.findViewById(R.id.iv_anim)).getDrawable()).isRunning());
        tap(info, R.id.iv_ok);
        Intent game = next(info, Simulador_Activity.class);
        // Opening the game from info sets primeraVez, which the game tests add by hand when they
        // start the game directly.
        assertTrue(game.getBooleanExtra("primeraVez", false));
        assertEquals("Ana", configOf(game).getName());

        info = start(Informacion_Activity.class, with(config("Ana", 1, 1)));
        // Back from info returns to the background screen.
        info.onBackPressed();
        next(info, Fondo_Activity.class);
    }

    /**
     * The tests only compare these values and never interpret them.
     */
    private static final ArrayList<Integer> SOLUTION = new ArrayList<>(Arrays.asList(1, 0, 1, 1));

    /**
     * Extras for a screen opened with the given flag set, plus mequiere false and the SOLUTION
     * list; the screen must pass both back to the game.
     */
    private static Intent fromGame(String flag) {
        return with(config("Ana", 1, 1)).putExtra(flag, true).putExtra("mequiere", false)
                .putIntegerArrayListExtra("solution", SOLUTION);
    }

    private static void assertGameState(Intent game) {
        assertEquals(SOLUTION, game.getIntegerArrayListExtra("solution"));
        // mequiere is read with the default true, so a lost extra fails instead of passing.
        assertFalse(game.getBooleanExtra("mequiere", true));
    }
}
