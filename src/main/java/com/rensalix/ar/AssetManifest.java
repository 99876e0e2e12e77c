package com.rensalix.ar;

import java.util.List;

/**
 * The files shipped in the APK's assets that the app reads from its private storage.
 */
public final class AssetManifest {
    public final List<String> fileNames;

    public AssetManifest(List<String> fileNames) {
        this.fileNames = fileNames;
    }
}
