package com.rensalix.assets.provider;

import com.badlogic.gdx.assets.AssetManager;

import javax.inject.Provider;

/**
 * Gives its own asset manager, made on first use, so that libGDX is running by then.
 */
public final class AssetProvider implements Provider<AssetManager> {
    private AssetManager assetManager;

    @Override
    public AssetManager get() {
        // Later calls return the same manager, so everything loaded through it is shared.
        if (assetManager == null) {
            assetManager = new AssetManager();
        }
        return assetManager;
    }
}
