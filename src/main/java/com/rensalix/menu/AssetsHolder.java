/*
 * Bundles a logger-factory provider and an asset-manager provider into one holder; neither is
 * resolved here, each instance is obtained only when get() is called.
 */
package com.rensalix.menu;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.logging.LoggerFactory;

import javax.inject.Provider;

/**
 * What the splash screen is built from.
 */
public final class AssetsHolder {
    public final Provider<LoggerFactory> loggerFactory;
    public final Provider<AssetManager> assetManager;

    /**
     * Both providers are stored as given, without null checks.
     */
    public AssetsHolder(Provider<LoggerFactory> loggerFactory, Provider<AssetManager> assetManager) {
        this.loggerFactory = loggerFactory;
        this.assetManager = assetManager;
    }
}
