package com.rensalix.common.provider;

/**
 * Hands out a value that is registered after the provider is given to its users.
 */
public final class Provider<T> {
    private T value;

    public void register(T value) {
        this.value = value;
    }

    /**
     * Returns null until register is called; a later register replaces the value for every holder.
     */
    public T get() {
        return value;
    }
}
