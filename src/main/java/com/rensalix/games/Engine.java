package com.rensalix.games;

/**
 * The rules engine a game config runs; checkers has one variant per national rule set.
 */
public enum Engine {
	/**
	 * Reversi has the one 8 size; checkers has one constant per rule set.
	 */
	CHESS,
	CHECKERS_INTL,
	CHECKERS_RUSSIAN,
	CHECKERS_THAI,
	CHECKERS_SPANISH,
	CHECKERS_AMERICAN,
	CHECKERS_BRAZILIAN,
	CHECKERS_ITALIAN,
	CHECKERS_GERMAN,
	REVERSI_8,
	MINESWEEPER,
	CONNECT_FOUR,
	SUDOKU,
	GOMOKU,
	XIANGQI,
	LINES,
	TZFE,
	SOLITAIRE
}
