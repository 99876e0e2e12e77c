package com.appbrain;

/**
 * Stand-in for AppBrain's ad placement ids.
 */
public final class a_2 {
    public static final a_2 e = new a_2("e");

    final String name;

    private a_2(String name) {
        this.name = name;
    }
}
