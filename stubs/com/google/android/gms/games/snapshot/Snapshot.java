package com.google.android.gms.games.snapshot;

import android.graphics.Bitmap;

/**
 * Stand-in for Play Games' Snapshot: a saved game's name, description, cover image and contents.
 */
public final class Snapshot {
    public final String name;
    public String description;
    public Bitmap coverImage;
    private byte[] contents = new byte[0];

    public Snapshot(String name) {
        this.name = name;
    }

    public byte[] readFully() {
        return contents.clone();
    }

    public void writeBytes(byte[] data) {
        contents = data.clone();
    }
}
