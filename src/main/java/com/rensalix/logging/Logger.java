package com.rensalix.logging;

/**
 * Writes formatted lines under the name of the class that logs them.
 */
public final class Logger {
    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    /**
     * The message is a {@link String#format} pattern when arguments follow it.
     */
    public void log(String message, Object... args) {
        // With no arguments the message prints as is, so a lone percent sign needs no escaping.
        System.out.println(tag + ": " + (args.length == 0 ? message : String.format(message, args)));
    }
}
