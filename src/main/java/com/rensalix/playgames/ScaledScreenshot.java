/*
 * Scales a Pixmap to a 320 by 480 RGBA image and encodes it to PNG bytes the first time they are
 * asked for, keeping the result for later calls.
 */
package com.rensalix.playgames;

import com.badlogic.gdx.graphics.Pixmap;
import com.rensalix.image.PixmapEncoder;

public final class ScaledScreenshot implements Screenshot {
    private final Pixmap source;
    private byte[] pngBytes;

    public ScaledScreenshot(Pixmap source) {
        this.source = source;
    }

    public final byte[] getBytes() {
        if (pngBytes != null) {
            return pngBytes;
        }

        // The whole source is stretched to 320 by 480 whatever its aspect ratio.
        Pixmap destination = new Pixmap(320, 480, Pixmap.Format.RGBA8888);
        destination.drawPixmap(source, 0, 0, source.getWidth(), source.getHeight(), 0, 0, 320, 480);

        pngBytes = PixmapEncoder.encode(destination);

        // The source is disposed after the first encode, so later calls must be served from
        // pngBytes.
        source.dispose();
        destination.dispose();

        return pngBytes;
    }
}
