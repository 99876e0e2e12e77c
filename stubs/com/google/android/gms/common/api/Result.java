package com.google.android.gms.common.api;

/**
 * Stand-in for a Play Games call's result: its status (b(), whose c() is the status code, 0 for
 * success) and its value (c()).
 */
public class Result<T> {
    public static final class Status {
        private final int code;

        Status(int code) {
            this.code = code;
        }

        public int c() {
            return code;
        }
    }

    private final Status status;
    private final T value;

    public Result(int statusCode, T value) {
        this.status = new Status(statusCode);
        this.value = value;
    }

    public final Status b() {
        return status;
    }

    public final T c() {
        return value;
    }
}
