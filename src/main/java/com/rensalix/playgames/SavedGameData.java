/*
 * Holds a saved game's title, raw bytes and optional screenshot; the byte array is stored as
 * passed, without copying.
 */
package com.rensalix.playgames;

public final class SavedGameData {
  final String title;
  public final byte[] data;
  final Screenshot screenshot;

  public SavedGameData(String title, byte[] data, Screenshot screenshot) {
    this.title = title;
    this.data = data;
    this.screenshot = screenshot;
  }
}
