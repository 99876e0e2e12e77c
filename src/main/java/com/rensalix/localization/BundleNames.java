package com.rensalix.localization;

import com.google.common.collect.ImmutableList;

/**
 * Names of the bundles a localizer reads.
 */
public final class BundleNames {
    /**
     * A repeated name only loads the same bundle again into the map.
     */
    final ImmutableList<String> names;

    public BundleNames(ImmutableList<String> names) {
        this.names = names;
    }
}
