package com.rensalix.event;

/**
 * An event of the screens, posted on the screen bus.
 */
public abstract class ScreenEvent {
}
