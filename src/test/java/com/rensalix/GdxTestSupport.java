package com.rensalix;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.rensalix.device.GraphicsStandIn;

/**
 * Boots libGDX once for plain JVM tests: the headless backend, with the GPU stand-in as GL.
 */
public final class GdxTestSupport {
    private static boolean started;

    public static synchronized void start() {
        if (started) {
            return;
        }
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // A negative rate makes the headless loop never call render, so tests drive frames
        // themselves.
        config.updatesPerSecond = -1;
        new HeadlessApplication(new ApplicationAdapter() {
        }, config);
        // Set after the application is built, replacing whatever GL the headless backend
        // installed.
        Gdx.gl = Gdx.gl20 = GraphicsStandIn.create(GL20.class);
        started = true;
    }

    private GdxTestSupport() {
    }
}
