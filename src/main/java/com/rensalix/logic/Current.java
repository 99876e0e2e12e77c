package com.rensalix.logic;

/**
 * Holds the one of its kind that is in use now, e.g. the setup of the game being played.
 */
public final class Current<T> {
    /**
     * volatile, so a set on one thread is seen at once by readers on other threads.
     */
    private volatile T value;

    public Current(T value) {
        this.value = value;
    }

    public T current() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
