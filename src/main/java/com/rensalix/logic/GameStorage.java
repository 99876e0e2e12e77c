package com.rensalix.logic;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.state.GameStateSerializer;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Keeps games by name as files in a directory (on the device: the app's private files).
 */
public final class GameStorage {
    private final File directory;
    private final GameStateSerializer serializer;

    public GameStorage(File directory, GameStateSerializer serializer) {
        this.directory = directory;
        this.serializer = serializer;
    }

    /**
     * @return The game saved under the name, or null when there is none or it cannot be read.
     */
    public TwoPlayerBoardGameState<Cell, Dimension, PieceMove> load(String name) {
        // Each game is kept in the file "<name>.game" inside the directory.
        File file = new File(directory, name + ".game");
        try {
            // A missing file gives null without any read, and an I/O error while reading also
            // gives null.
            return file.exists() ? serializer.deserialize(Files.readAllBytes(file.toPath())) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Overwrites any game saved under the name. A failed write throws instead of being ignored.
     */
    public void save(String name, TwoPlayerBoardGameState<?, ?, ? extends PieceMove> state) {
        try {
            // The result is not checked because mkdirs returns false when the directory already
            // exists. A real failure surfaces as the write's IOException.
            directory.mkdirs();
            Files.write(new File(directory, name + ".game").toPath(), serializer.serialize(state));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot save " + name, e);
        }
    }
}
