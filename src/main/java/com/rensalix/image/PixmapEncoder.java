/*
 * Writes a pixmap as PNG into an in-memory byte array with a fresh writer on each call, rethrowing
 * any IOException as a GdxRuntimeException.
 */
package com.rensalix.image;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Encodes pixmaps as PNG bytes.
 */
public final class PixmapEncoder {
    public static byte[] encode(Pixmap pixmap) {
        PixmapIO.PNG png = new PixmapIO.PNG();
        // Rows are written in the pixmap's own order, without flipping.
        png.setFlipY(false);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            png.write(out, pixmap);
            return out.toByteArray();
        } catch (IOException e) {
            throw new GdxRuntimeException("Cannot encode pixmap as PNG", e);
        } finally {
            // The writer is disposed whether the write succeeded or failed.
            png.dispose();
        }
    }

    private PixmapEncoder() {
    }
}
