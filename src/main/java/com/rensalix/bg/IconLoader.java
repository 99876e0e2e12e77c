package com.rensalix.bg;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class IconLoader {

    /**
     * Reads the image from the app's private files, or else from the APK's assets; null when
     * neither has it.
     */
    public static Drawable load(Context context, String name) {
        // A file in private storage takes precedence over the copy shipped in the assets.
        File file = context.getFileStreamPath(name);
        try (InputStream in = file.exists() ? new FileInputStream(file) : context.getAssets().open(name)) {
            return Drawable.createFromStream(in, name);
        } catch (IOException e) {
            // Reached when neither source has the file, since opening a missing asset throws
            // IOException.
            return null;
        }
    }

    private IconLoader() {
    }
}
