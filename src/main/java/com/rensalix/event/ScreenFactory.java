package com.rensalix.event;

/**
 * Makes the subscriptions that are posted to an {@link EventBus}.
 */
public final class ScreenFactory {

    /**
     * Pairs an event class with its handler; the fields are package-private, so only this package
     * reads them.
     */
    public static final class Subscription {
        final Class<?> type;
        final Runnable handler;

        Subscription(Class<?> type, Runnable handler) {
            this.type = type;
            this.handler = handler;
        }
    }

    /**
     * Once posted, the handler runs for every later event of the given class on that bus.
     */
    public static Subscription create(Class<?> type, Runnable handler) {
        return new Subscription(type, handler);
    }

    private ScreenFactory() {
    }
}
