package com.rensalix.e;

import android.content.Context;

/**
 * Gives the component the Android context it is built in.
 */
public final class ContextModule {
    private final Context context;

    /**
     * Must be a non-null Activity: the component casts it to one.
     */
    public ContextModule(Context context) {
        this.context = context;
    }

    Context provideContext() {
        return context;
    }
}
