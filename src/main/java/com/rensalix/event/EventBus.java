package com.rensalix.event;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers each posted event to the handlers subscribed for its class. A subscription from
 * {@link ScreenFactory} is itself posted, and registers its handler.
 *
 * @param <E> The kind of events this bus carries.
 */
public final class EventBus<E> {
    /**
     * Keyed by the exact event class: a handler registered for a superclass never runs for
     * subclass events.
     */
    private final Map<Class<?>, List<Runnable>> handlers = new ConcurrentHashMap<>();

    public void post(Object event) {
        if (event instanceof ScreenFactory.Subscription) {
            ScreenFactory.Subscription subscription = (ScreenFactory.Subscription) event;
            handlers.computeIfAbsent(subscription.type, type -> new CopyOnWriteArrayList<>())
                    .add(subscription.handler);
            return;
        }
        // A null event throws NullPointerException here. An event with no handlers is dropped.
        List<Runnable> subscribed = handlers.get(event.getClass());
        if (subscribed != null) {
            // The list is copied on write, so a handler added during delivery first runs for the
            // next event.
            for (Runnable handler : subscribed) {
                handler.run();
            }
        }
    }
}
