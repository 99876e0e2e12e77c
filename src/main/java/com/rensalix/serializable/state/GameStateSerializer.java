/*
 * Writes a game state as a fixed sequence of fields and reads the same sequence back: the format
 * tag, rows and columns, four one-byte settings ordinals, the move list, the extra move list and
 * two time floats. Reading any step wrong, a wrong tag, truncated bytes or a value out of range
 * yields null instead of an exception.
 */
package com.rensalix.serializable.state;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.serializable.tile.DimensionType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a game state to bytes and reads it back. The game is Connect Four: the board is a
 * {@link Dimension} and the moves are {@link PieceMove}s, whatever type names the caller uses.
 */
public final class GameStateSerializer {
    /**
     * The first int of every serialized game; deserialize stops at any other value.
     */
    private static final int FORMAT = 0x43340001;

    /**
     * Size is 28 bytes plus 2 per move, e.g. 2 moves and no extra moves give 4+4+4+4+(4+4)+4+8 =
     * 36 bytes.
     */
    public byte[] serialize(TwoPlayerBoardGameState<?, ?, ? extends PieceMove> state) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Try-with-resources closes the stream, flushing it before toByteArray reads the buffer.
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(FORMAT);
            out.writeInt(state.getDimension().getNumberOfRows());
            out.writeInt(state.getDimension().getNumberOfColumns());
            TwoPlayerBoardGameSettings settings = state.getGameSettings();
            // Each enum is stored by ordinal in one byte, so reordering constants changes what
            // saved data means.
            out.writeByte(settings.getType().ordinal());
            out.writeByte(settings.getHumanSide().ordinal());
            out.writeByte(settings.getDifficulty().ordinal());
            out.writeByte(settings.getTimeConstraints().ordinal());
            writeMoves(out, state.getMoves());
            writeMoves(out, state.getExtraMovesInfo());
            out.writeFloat(state.getTimeProfile()[0]);
            out.writeFloat(state.getTimeProfile()[1]);
        } catch (IOException e) {
            // The checked IOException of the stream API is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /**
     * @return The state, or null when the bytes are not a game of this format.
     */
    @SuppressWarnings("unchecked")
    public <COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove>
            TwoPlayerBoardGameState<COORD, DIM, MOVE> deserialize(byte[] data) {
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(data))) {
            if (in.readInt() != FORMAT) {
                return null;
            }
            // Java evaluates arguments left to right, so rows are read before columns, matching
            // the write order.
            Dimension dimension = new Dimension(in.readInt(), in.readInt());
            // Ordinals are read in write order; a value outside an enum's range throws
            // IndexOutOfBoundsException, caught below as null.
            TwoPlayerBoardGameSettings settings = new TwoPlayerBoardGameSettings(
                    GameSettingsType.values()[in.readByte()], GameSide.values()[in.readByte()],
                    AIDifficulty.values()[in.readByte()], TimeConstraints.values()[in.readByte()]);
            // Unchecked cast; the lists hold plain PieceMove objects whatever MOVE the caller
            // names.
            List<MOVE> moves = (List<MOVE>) readMoves(in, dimension);
            List<MOVE> extra = (List<MOVE>) readMoves(in, dimension);
            float[] profile = {in.readFloat(), in.readFloat()};
            return new TwoPlayerBoardGameState<>((DIM) dimension, moves, extra, profile, settings);
        } catch (IOException | IndexOutOfBoundsException e) {
            return null;
        }
    }

    private static void writeMoves(DataOutputStream out, List<? extends PieceMove> moves)
            throws IOException {
        out.writeInt(moves.size());
        for (PieceMove move : moves) {
            // readByte is signed, so a column reads back only if it lies in 0..127.
            out.writeByte(move.getColumn());
            out.writeByte(move.getSide().ordinal());
        }
    }

    private static List<PieceMove> readMoves(DataInputStream in, Dimension dimension)
            throws IOException {
        int count = in.readInt();
        // The count is capped by the board's cell count, e.g. at most 42 moves on 6 by 7, and must
        // not be negative.
        if (count < 0 || count > dimension.getNumberOfRows() * dimension.getNumberOfColumns()) {
            throw new IOException("Bad move count " + count);
        }
        List<PieceMove> moves = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            int column = in.readByte();
            // Columns must lie in 0..columns-1; others abort the whole read.
            if (column < 0 || column >= dimension.getNumberOfColumns()) {
                throw new IOException("Bad column " + column);
            }
            // A side byte beyond GameSide's range throws, which the caller turns into null.
            moves.add(new PieceMove(column, GameSide.values()[in.readByte()]));
        }
        return moves;
    }
}
