package com.rensalix.scheduling;

/**
 * Runs tasks later, on the game's thread.
 */
public interface Scheduler {
    /**
     * The task runs once, after the given number of seconds.
     */
    void postDelayed(Runnable task, float seconds);
}
