/*
 * Empty marker type; SnapshotHelper turns only ScaledScreenshot instances into an image.
 */
package com.rensalix.playgames;

public interface Screenshot {
}
