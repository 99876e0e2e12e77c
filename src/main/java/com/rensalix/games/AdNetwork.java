/*
 * Two ad network constants, matched by identity, whose names feed GameConfig sort keys.
 */
package com.rensalix.games;

final class AdNetwork {
	final String name;

	private AdNetwork(final String name) {
		this.name = name;
	}

	static final AdNetwork GOOGLE = new AdNetwork("Google");
	static final AdNetwork AMAZON = new AdNetwork("Amazon");
}
