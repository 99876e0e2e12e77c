package com.rensalix.config;

import com.rensalix.serializable.settings.AIDifficulty;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The difficulties a one-player game is offered at, weakest first.
 */
public final class DifficultyLevels {
    /**
     * Order is AIDifficulty's declaration order, which the AI indexes by ordinal; the list rejects
     * changes.
     */
    public final List<AIDifficulty> difficulties =
            Collections.unmodifiableList(Arrays.asList(AIDifficulty.values()));
}
