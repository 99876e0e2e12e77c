package com.rensalix.playgames;

/**
 * Test-only, until the Play Games client (issue 5) is merged: the members AndroidLauncher names,
 * so that the launcher compiles with the tests. Delete this folder at the merge.
 */
public final class GooglePlayGamesClient {
    public final Helper gameHelper = new Helper();
    public final Runner taskRunner = new Runner();

    public static final class Helper {
        public Object apiClient;
    }

    public static final class Runner {
        public void run(String name, Runnable task) {
            task.run();
        }
    }
}
