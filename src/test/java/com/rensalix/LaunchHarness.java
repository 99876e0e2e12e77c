package com.rensalix;

import android.app.Activity;
import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.google.android.gms.games.b_2;
import com.rensalix.device.GraphicsStandIn;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import javax.microedition.khronos.opengles.GL10;

/**
 * Runs the app under Robolectric: launches AndroidLauncher, then brings its GL surface up on the
 * GPU stand-in and renders frames. Test classes using it name AndroidGraphicsShadow among their
 * shadows and com.badlogic.gdx.backends.android among the instrumented packages.
 */
public final class LaunchHarness {

    /**
     * Creates, starts, resumes and shows the activity.
     */
    public static ActivityController<AndroidLauncher> launch(Intent intent) {
        // The steps follow the activity lifecycle in order; visible() attaches the window that the
        // GL surface belongs to.
        return Robolectric.buildActivity(AndroidLauncher.class, intent).create().start().resume().visible();
    }

    /**
     * As the GL thread would, but for the surface's creation (an EGL context, which the host
     * lacks): the surface is sized, which creates the application, then draws the frames.
     */
    public static void render(AndroidLauncher activity, int frames) {
        // The cast holds only while the activity runs on the Android backend.
        AndroidGraphics graphics = (AndroidGraphics) activity.getGraphics();
        GL20 gl = GraphicsStandIn.create(GL20.class);
        graphics.setGL20(gl);
        Gdx.gl = Gdx.gl20 = gl;
        GL10 surface = GraphicsStandIn.create(GL10.class);
        // The surface is sized 480 by 800 before any frame is drawn, because sizing creates the
        // application that the frames need.
        graphics.onSurfaceChanged(surface, 480, 800);
        // With zero frames the surface is sized but nothing is drawn.
        for (int i = 0; i < frames; i++) {
            graphics.onDrawFrame(surface);
        }
    }

    /**
     * Answers the Play Games screen that the app started last, as the host's screen would: the
     * saved games with a new save where one may be made, else with the first save listed; the
     * leaderboards with OK.
     * @return The screen that was answered.
     */
    public static Intent answerPlayGames(AndroidLauncher activity) {
        // Taken off Robolectric's queue of started screens; it is null if none was started, and
        // the next line then throws.
        ShadowActivity.IntentForResult screen =
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult();
        Intent result = new Intent();
        // A screen that both allows a new save and lists saves gets the new save.
        if (screen.intent.getBooleanExtra("allowCreate", false)) {
            result.putExtra(b_2.s.EXTRA_SNAPSHOT_NEW, true);
        } else if (screen.intent.hasExtra(b_2.s.EXTRA_SNAPSHOTS)) {
            // Picking the first save requires a non-empty list.
            result.putExtra(b_2.s.EXTRA_SNAPSHOT_NAME,
                    screen.intent.getStringArrayListExtra(b_2.s.EXTRA_SNAPSHOTS).get(0));
        }
        System.out.println("Host answers " + screen.intent.getAction());
        // OK is sent even when the intent carries no extras, which is how the leaderboards are
        // answered.
        activity.onActivityResult(screen.requestCode, Activity.RESULT_OK, result);
        return screen.intent;
    }

    private LaunchHarness() {
    }
}
