/*
 * Robolectric tests that drive the game screen and the result screen through the helpers in
 * Screens. They check views, drawables by the resource id they came from, and the intents each tap
 * starts. Time moves only when Screens.wait idles the main looper, so petal animations and the
 * delayed switch to the result screen happen inside those waits. Petals are found through the ids
 * f_petalo1 to f_petalo32 and counted by their visibility.
 */
package com.dalvevik.lovesmenot.daisy;

import static com.dalvevik.lovesmenot.daisy.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.dalvevik.lovesmenot.daisy.Utils.MargaConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The game, its buttons and the result. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Test
    public void pluckingEveryPetalAlternatesTheLabelAndEndsInTheResult() {
        // Flower 2 and background 3 decide the drawables asserted below: petalo2_2, petalo2 and
        // fondo3.
        Informacion_Activity info = start(Informacion_Activity.class, with(config("Ana", 2, 3)));
        // The game is opened through the info screen's OK tap, so it gets whatever extras that
        // screen adds, such as primeraVez.
        tap(info, R.id.iv_ok);
        Simulador_Activity game = start(Simulador_Activity.class, next(info, Simulador_Activity.class));

        List<ImageView> left = visiblePetals(game);
        // The test does not fix the count; it only has to lie between 20 and all 32 ids.
        assertTrue(left.size() >= 20 && left.size() <= 32);
        assertEquals(R.mipmap.petalo2_2, resourceOf(petal(game, 1).getDrawable()));
        assertEquals(R.mipmap.petalo2, resourceOf(petal(game, 17).getDrawable()));
        assertEquals(R.mipmap.fondo3, shadowOf(backgroundOf(game)).getCreatedFromResId());

        // The first pluck must show the me quiere label, and the label then alternates with each
        // pluck; meQuiere holds the label expected next.
        boolean meQuiere = true;
        for (ImageView petal : left) {
            float x = petal.getX();
            float y = petal.getY();
            petal.performClick();
            assertEquals(View.VISIBLE, game.iv_txt.getVisibility());
            assertEquals(meQuiere ? R.mipmap.txt_me_quiere : R.mipmap.txt_no_me_quiere,
                    resourceOf(game.iv_txt.getDrawable()));
            meQuiere = !meQuiere;
            // 1100 ms of looper time lets the pluck animation finish. After it, the petal has
            // moved, faded to alpha 0 and become INVISIBLE.
            Screens.wait(1100);
            // A change in either coordinate counts as moved.
            assertTrue(petal.getX() != x || petal.getY() != y);
            assertEquals(0f, petal.getAlpha(), 0f);
            assertEquals(View.INVISIBLE, petal.getVisibility());
        }
        // Just after the last petal's animation, no screen has been started yet.
        assertNull(shadowOf(game).getNextStartedActivity());
        // A further 1500 ms lets the game start the result screen.
        Screens.wait(1500);
        Intent result = next(game, Resultado_Activity.class);
        // Once the loop ends, meQuiere has flipped once more than the last label shown, so
        // !meQuiere is that label. With 21 petals the labels end on me quiere, so mequiere must be
        // true. The default passed is meQuiere, the opposite value, so a missing extra fails.
        assertEquals(!meQuiere, result.getBooleanExtra("mequiere", meQuiere));
    }

    @Test
    public void backgroundAndFlowerChangesKeepThePluckedPetalsAndTheLabel() {
        // primeraVez is added by hand because the game is started directly, not from the info
        // screen.
        Simulador_Activity game = start(Simulador_Activity.class, with(config("Ana", 1, 1)).putExtra("primeraVez", true));
        int petals = visiblePetals(game).size();
        ImageView plucked = visiblePetals(game).get(0);
        plucked.performClick();
        // Lets the pluck finish so that the petal is already INVISIBLE before the game is left.
        Screens.wait(1100);

        tap(game, R.id.iv_fondo);
        Intent toBackground = next(game, Fondo_Activity.class);
        // finalFondo marks the background screen as opened from the game, so that screen returns
        // to the game instead of going on to info.
        assertTrue(toBackground.getBooleanExtra("finalFondo", false));
        Fondo_Activity background = start(Fondo_Activity.class, toBackground);
        tap(background, R.id.iv_fondo4);
        // The game's state must survive the trip through the background screen and back.
        game = start(Simulador_Activity.class, next(background, Simulador_Activity.class));
        assertEquals(R.mipmap.fondo4, shadowOf(backgroundOf(game)).getCreatedFromResId());
        assertKept(game, plucked.getId(), petals - 1);

        tap(game, R.id.iv_marga);
        Intent toFlower = next(game, Flores_Activity.class);
        assertTrue(toFlower.getBooleanExtra("finalMargas", false));
        Flores_Activity flower = start(Flores_Activity.class, toFlower);
        tap(flower, R.id.iv_marga4);
        game = start(Simulador_Activity.class, next(flower, Simulador_Activity.class));
        // With flower 4, petal 32 uses petalo4.
        assertEquals(R.mipmap.petalo4, resourceOf(petal(game, 32).getDrawable()));
        assertKept(game, plucked.getId(), petals - 1);

        // Cancel leads to the start screen.
        tap(game, R.id.iv_cancelar);
        next(game, Principal_Activity.class);
    }

    @Test
    public void cameraOrPickedPictureIsTheBackgroundAndBackReleasesTheCamera() throws Exception {
        // Background 5 is the camera: the picture view is GONE and the SurfaceView shows the
        // preview instead.
        Simulador_Activity game = start(Simulador_Activity.class, with(config("Ana", 1, 5)).putExtra("primeraVez", true));
        assertEquals(View.GONE, game.iv_back.getVisibility());
        // Reads the game's private field by the name camera; renaming that field breaks this test.
        Camera camera = ReflectionHelpers.getField(game, "camera");
        assertTrue(shadowOf(camera).isPreviewing());
        assertSame(((SurfaceView) game.findViewById(R.id.surfaceView)).getHolder(),
                shadowOf(camera).getPreviewDisplay());
        // Back from the game leads to the info screen and must release the camera.
        game.onBackPressed();
        next(game, Informacion_Activity.class);
        assertTrue(shadowOf(camera).isReleased());

        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The content resolver serves the bundled fondo2 picture as the stream behind the Uri, so
        // background 6 has a real image to decode.
        shadowOf(game.getContentResolver()).registerInputStream(picture,
                game.getResources().openRawResource(R.mipmap.fondo2));
        MargaConfig own = config("Ana", 1, 6);
        own.setBackgroundUri(picture.toString());
        game = start(Simulador_Activity.class, with(own).putExtra("primeraVez", true));
        // Only that some bitmap was set is checked.
        assertNotNull(backgroundOf(game));
    }

    @Test
    public void resultShowsTheNameAndTheVerdictThenGoesBackToTheStart() {
        Resultado_Activity loves = start(Resultado_Activity.class, with(config("Ana", 1, 1)).putExtra("mequiere", true));
        assertEquals("Ana", loves.tv_name.getText().toString());
        assertEquals("LOVES YOU", loves.tv_message.getText().toString());
        assertEquals(R.drawable.anim_love, resourceOf(loves.iv_anim.getDrawable()));
        // Both the finish button here and Back below lead to the start screen.
        tap(loves, R.id.iv_finish);
        next(loves, Principal_Activity.class);

        Resultado_Activity lovesNot = start(Resultado_Activity.class, with(config("Ana", 1, 1)).putExtra("mequiere", false));
        assertEquals("NOT LOVES YOU", lovesNot.tv_message.getText().toString());
        assertEquals(R.drawable.anim_notlove, resourceOf(lovesNot.iv_anim.getDrawable()));
        lovesNot.onBackPressed();
        next(lovesNot, Principal_Activity.class);
    }

    /**
     * Checks the state after a round trip: the plucked petal is still INVISIBLE, one fewer petal
     * is visible than at the start, and the label still shows me quiere from the single pluck.
     */
    private static void assertKept(Simulador_Activity game, int pluckedId, int visible) {
        assertEquals(View.INVISIBLE, game.findViewById(pluckedId).getVisibility());
        assertEquals(visible, visiblePetals(game).size());
        assertEquals(R.mipmap.txt_me_quiere, resourceOf(game.iv_txt.getDrawable()));
    }

    /**
     * Resolves f_petaloN by name at run time, so no generated constant is needed for each petal.
     */
    private static ImageView petal(Simulador_Activity game, int number) {
        return game.findViewById(game.getResources().getIdentifier("f_petalo" + number, "id", game.getPackageName()));
    }

    /**
     * Walks the ids from 1 to 32 in order, so the first test plucks from petal 1 upwards and skips
     * hidden petals.
     */
    private static List<ImageView> visiblePetals(Simulador_Activity game) {
        List<ImageView> visible = new ArrayList<>();
        for (int i = 1; i <= 32; i++) {
            ImageView petal = petal(game, i);
            if (petal.getVisibility() == View.VISIBLE) {
                visible.add(petal);
            }
        }
        return visible;
    }

    /**
     * Fails with a ClassCastException if the picture view holds anything but a BitmapDrawable.
     */
    private static Bitmap backgroundOf(Simulador_Activity game) {
        return ((BitmapDrawable) game.iv_back.getDrawable()).getBitmap();
    }

    /**
     * Robolectric records which resource id a drawable was made from; all pictures in these tests
     * are compared this way.
     */
    private static int resourceOf(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }
}
