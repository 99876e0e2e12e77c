/*
 * Defines shared game constants, each built through Builder from a display name and Engine
 * variant; CHESS, CONNECT_FOUR and XIANGQI are assigned in the static block because builder fields
 * are adjusted before build.
 */
package com.rensalix.games;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class Game {
	public static final Game CHESS;
	public static final Game CHECKERS = builder("Checkers", Engine.CHECKERS_INTL).build();
	public static final Game REVERSI = builder("Reversi", Engine.REVERSI_8).build();
	public static final Game MINESWEEPER = builder("Minesweeper", Engine.MINESWEEPER).build();
	public static final Game CONNECT_FOUR;
	public static final Game SUDOKU = builder("Sudoku", Engine.SUDOKU).build();
	public static final Game GOMOKU = builder("Gomoku", Engine.GOMOKU).build();
	public static final Game XIANGQI;
	public static final Game LINES = builder("Lines", Engine.LINES).build();
	public static final Game TZFE = builder("Tzfe", Engine.TZFE).build();
	public static final Game SOLITAIRE = builder("Solitaire", Engine.SOLITAIRE).build();

	static {
		final Builder chess = builder("Chess", Engine.CHESS);
		// Builder.key becomes altKey; key itself comes from slug, here the lowercase name "chess".
		chess.key = "chess";
		CHESS = chess.build();

		final Builder connectFour = builder("ConnectFour", Engine.CONNECT_FOUR);
		// Overrides the default lowercase slug "connectfour", giving key "connectFour".
		connectFour.slug = "connectFour";
		CONNECT_FOUR = connectFour.build();

		final Builder xiangqi = builder("Xiangqi", Engine.XIANGQI);
		xiangqi.key = "xiangqi";
		XIANGQI = xiangqi.build();
	}

	public final String name;
	final String key;
	final Engine variant;
	final List<String> tags;

	final String altKey;

	Game(final Builder builder) {
		this.name = builder.name;
		// Builder.slug feeds key and Builder.key feeds altKey, which stays null unless set.
		this.key = builder.slug;
		this.altKey = builder.key;
		this.variant = builder.variant;
		// Copied because the builder's default tags list is immutable; the added tag is key plus
		// "Common", e.g. "chessCommon".
		this.tags = new ArrayList<>(builder.tags);

		this.tags.add(this.key + "Common");
	}

	private static Builder builder(final String name, final Engine variant) {
		return new Builder(name, variant);
	}

	public static final class Builder {

		final String name;
		final Engine variant;

		String slug;
		String key;
		List<String> tags = ImmutableList.of();

		public Builder(final String name, final Engine variant) {
			this.name = name;
			// Default slug; "ConnectFour" would become "connectfour" unless overridden.
			this.slug = name.toLowerCase();
			this.variant = variant;
		}

		public final Game build() {
			return new Game(this);
		}
	}
}
