package com.rensalix.engine;

import com.rensalix.scheduling.Scheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the game's actions on the render thread: the render loop calls {@link #update(float)} with
 * each frame's delta. A posted action runs on the next update, a delayed one once its seconds
 * have passed. Actions may be posted from any thread.
 */
public final class GameDispatcher implements Scheduler {
    private static final class Entry {
        final float time;
        final Runnable action;

        Entry(float time, Runnable action) {
            this.time = time;
            this.action = action;
        }
    }

    private final List<Entry> entries = new ArrayList<>();
    /**
     * The sum of all update deltas, in seconds; entry times are measured on this clock.
     */
    private float time;

    public void post(Runnable action) {
        postDelayed(action, 0f);
    }

    @Override
    public synchronized void postDelayed(Runnable action, float seconds) {
        // The clock only moves in update, so a delay counts from the last update, not from now.
        postAt(action, time + seconds);
    }

    /**
     * Runs the action once the dispatcher's time reaches the given time.
     */
    public synchronized void postAt(Runnable action, float at) {
        // A time that has already passed runs on the next update.
        entries.add(new Entry(at, action));
    }

    /**
     * Runs the actions due, earliest first; those they post wait for a later update.
     */
    public void update(float delta) {
        List<Entry> due = new ArrayList<>();
        // Due actions are collected under the lock and run outside it. That lets an action post
        // without blocking, and what it posts waits for a later update.
        synchronized (this) {
            time += delta;
            for (Entry entry : entries) {
                if (entry.time <= time) {
                    due.add(entry);
                }
            }
            entries.removeAll(due);
        }
        // The sort is stable, so actions due at the same time run in the order they were posted.
        due.sort((a, b) -> Float.compare(a.time, b.time));
        for (Entry entry : due) {
            entry.action.run();
        }
    }
}
