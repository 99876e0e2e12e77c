package com.rensalix.gameplay;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.rensalix.logic.AiController;

/**
 * Blocks the board's guarded actions while the computer thinks about its move, and shows a
 * notice over the screen when one is tried.
 */
public final class Overlays {
    private final AiController<?, ?, ?, ?> aiController;
    private final Label.LabelStyle style;

    public Overlays(AiController<?, ?, ?, ?> aiController, Label.LabelStyle style) {
        this.aiController = aiController;
        this.style = style;
    }

    /**
     * Follows the side to move: blocked only while that side's player is thinking.
     */
    public boolean isBlocked() {
        return aiController.current().isThinking();
    }

    /**
     * The notice stays a second, then fades out and is removed.
     */
    public void showBlocked(GameScreen<?, ?, ?, ?> screen) {
        Label notice = new Label("Please wait", style);
        // Centered horizontally by preferred width; its bottom edge sits at mid-height.
        notice.setPosition((screen.getWidth() - notice.getPrefWidth()) / 2,
                screen.getHeight() / 2);
        // A 1 s wait and a 0.3 s fade, then the label removes itself, so none outlives 1.3 s.
        notice.addAction(Actions.sequence(Actions.delay(1f), Actions.fadeOut(0.3f),
                Actions.removeActor()));
        screen.addActor(notice);
    }
}
