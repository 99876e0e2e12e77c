package com.rensalix.gameplay;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.rensalix.common.provider.Provider;
import com.rensalix.online.MatchTurnSink;
import com.rensalix.rules.GameRules;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

/**
 * The game as libGDX runs it: builds the game screen once the graphics are up, hands it the
 * touches, and acts and draws it every frame, after the game's dispatcher has run what is due.
 */
public final class GameApplication extends ApplicationAdapter {
    /**
     * A fixed 9:16 world; FitViewport scales it to fit and leaves bars on the rest of the screen.
     */
    static final float WORLD_WIDTH = 720f;
    static final float WORLD_HEIGHT = 1280f;

    private final javax.inject.Provider<GameScreen.Dependencies<GameRules, Cell, Dimension, PieceMove>> dependencies;
    private final Provider<MatchTurnSink> matchTurnSink;
    private Viewport viewport;
    GameScreen<GameRules, Cell, Dimension, PieceMove> screen;

    public GameApplication(
            javax.inject.Provider<GameScreen.Dependencies<GameRules, Cell, Dimension, PieceMove>> dependencies,
            Provider<MatchTurnSink> matchTurnSink) {
        this.dependencies = dependencies;
        this.matchTurnSink = matchTurnSink;
    }

    @Override
    public void create() {
        viewport = new FitViewport(WORLD_WIDTH, WORLD_HEIGHT);
        // Built in create(), not the constructor: libGDX calls create() once the graphics context
        // exists.
        GameScreen.Dependencies<GameRules, Cell, Dimension, PieceMove> deps = dependencies.get();
        screen = new GameScreen<>(deps, viewport, deps.dimensionProvider.get());
        matchTurnSink.register(screen);
        // The multiplexer gives each event to the screen first; only events the screen leaves
        // unhandled reach the gesture detector.
        Gdx.input.setInputProcessor(new InputMultiplexer(screen, new GestureDetector(screen)));
        // The game handles the BACK key itself (pop a menu, or the back-press handler).
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        screen.start();
    }

    @Override
    public void render() {
        float delta = Gdx.graphics.getDeltaTime();
        // Due dispatcher tasks, such as clock ticks and computer moves, run before the frame acts
        // and draws, so it shows their result.
        screen.context.gameDispatcher.update(delta);
        // Opaque black; the bars FitViewport leaves show this colour.
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        screen.act(delta);
        screen.draw();
    }

    @Override
    public void resize(int width, int height) {
        // true centers the camera, keeping the world in the middle between the bars.
        viewport.update(width, height, true);
    }

    @Override
    public void dispose() {
        screen.dispose();
    }
}
