/*
 * Each call builds a new Logger tagged with the class's simple name.
 */
package com.rensalix.logging;

public final class LoggerFactory {
    public Logger getLogger(Class<?> type) {
        return new Logger(type.getSimpleName());
    }
}
