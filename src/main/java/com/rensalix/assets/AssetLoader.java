package com.rensalix.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.logging.Logger;

public final class AssetLoader {
    /**
     * Loads the asset now, waiting until it is ready, and returns it.
     */
    public static <T> T load(Logger logger, AssetManager assetManager, String fileName,
            Class<T> type) {
        assetManager.load(fileName, type);
        // Blocks until this one file is loaded, so the get below finds it in the manager.
        assetManager.finishLoadingAsset(fileName);
        logger.log("Loaded %s", fileName);
        return assetManager.get(fileName, type);
    }

    private AssetLoader() {
    }
}
