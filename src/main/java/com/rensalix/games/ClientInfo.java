/*
 * Pairs a build code with a version string; DEFAULT is its only instance.
 */
package com.rensalix.games;

final class ClientInfo {
	static final ClientInfo DEFAULT = new ClientInfo("44", "3.8.9818");

	final String buildCode;
	final String version;

	private ClientInfo(final String buildCode, final String version) {
		this.buildCode = buildCode;
		this.version = version;
	}
}
