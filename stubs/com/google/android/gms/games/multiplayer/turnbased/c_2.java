/*
 * An unset variant stays 0 here, whereas the real builder defaults to
 * TurnBasedMatch.MATCH_VARIANT_DEFAULT.
 */
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for Play Games' TurnBasedMatchConfig; e() gives its builder a_2 (a(variant),
 * a(auto-match criteria), a(invitees), a() builds).
 */
public final class c_2 {
    public final int variant;
    public final Bundle autoMatchCriteria;
    public final ArrayList<String> invitees;

    c_2(int variant, Bundle autoMatchCriteria, ArrayList<String> invitees) {
        this.variant = variant;
        this.autoMatchCriteria = autoMatchCriteria;
        this.invitees = invitees;
    }

    public static a_2 e() {
        return new a_2();
    }

    public static final class a_2 {
        private int variant;
        private Bundle autoMatchCriteria;
        private final ArrayList<String> invitees = new ArrayList<>();

        public a_2 a(int variant) {
            this.variant = variant;
            return this;
        }

        public a_2 a(Bundle autoMatchCriteria) {
            this.autoMatchCriteria = autoMatchCriteria;
            return this;
        }

        public a_2 a(ArrayList<String> invitees) {
            this.invitees.addAll(invitees);
            return this;
        }

        public c_2 a() {
            return new c_2(variant, autoMatchCriteria, new ArrayList<>(invitees));
        }
    }
}
