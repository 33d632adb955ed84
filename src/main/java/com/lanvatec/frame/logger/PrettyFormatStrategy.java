/*
 * Writes a message to logcat (android.util.Log) inside a box: optionally the thread name, then
 * methodCount lines of the caller's stack (skipping the logger's own frames and methodOffset more),
 * then the message lines.
 */
package com.lanvatec.frame.logger;

import android.util.Log;

public class PrettyFormatStrategy {

    private static final String TOP_BORDER = "┌────────────────────────────────────────────────────────";
    private static final String MIDDLE_BORDER = "├┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄";
    private static final String BOTTOM_BORDER = "└────────────────────────────────────────────────────────";
    private static final String LEFT_BORDER = "│ ";

    private final boolean showThreadInfo;
    private final int methodCount;
    private final int methodOffset;
    private final String tag;

    private PrettyFormatStrategy(Builder builder) {
        showThreadInfo = builder.showThreadInfo;
        methodCount = builder.methodCount;
        methodOffset = builder.methodOffset;
        tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Each Log.println is one logcat line; with the builder defaults a box reads top border,
     * thread line, separator, two stack lines, separator, message lines, bottom border.
     */
    public void log(int priority, String message) {
        Log.println(priority, tag, TOP_BORDER);
        if (showThreadInfo) {
            Log.println(priority, tag, LEFT_BORDER + "Thread: " + Thread.currentThread().getName());
        }
        if (methodCount > 0) {
            if (showThreadInfo) {
                // This separator appears only when a thread line sits above the stack lines.
                Log.println(priority, tag, MIDDLE_BORDER);
            }
            StackTraceElement[] trace = Thread.currentThread().getStackTrace();
            // Frames up to the last logger frame are skipped, then methodOffset more: if
            // callerIndex returns 5 and the offset is 1, printing starts at frame 6; the
            // trace.length bound just prints fewer lines when the count runs past the stack.
            int start = callerIndex(trace) + methodOffset;
            for (int i = start; i < start + methodCount && i < trace.length; i++) {
                StackTraceElement element = trace[i];
                // getFileName may be null and getLineNumber negative when the location is unknown;
                // they print as "null" and a negative number.
                Log.println(priority, tag, LEFT_BORDER + element.getClassName() + "." + element.getMethodName()
                        + " (" + element.getFileName() + ":" + element.getLineNumber() + ")");
            }
        }
        if (showThreadInfo || methodCount > 0) {
            Log.println(priority, tag, MIDDLE_BORDER);
        }
        // String.valueOf prints a null message as "null"; split drops trailing empty pieces, so
        // "a\n\n" gives one line, while "" still gives one empty line.
        for (String line : String.valueOf(message).split("\n")) {
            Log.println(priority, tag, LEFT_BORDER + line);
        }
        Log.println(priority, tag, BOTTOM_BORDER);
    }

    /**
     * Index of the first frame after the last one inside this package.
     */
    private int callerIndex(StackTraceElement[] trace) {
        // The trailing dot keeps a package with a longer name, such as ...loggerx, from matching;
        // any class in this package counts. The last match wins, so the result is the frame after
        // the outermost logger frame, or 0 when none matches.
        String loggerPackage = PrettyFormatStrategy.class.getPackage().getName() + ".";
        int index = 0;
        for (int i = 0; i < trace.length; i++) {
            if (trace[i].getClassName().startsWith(loggerPackage)) {
                index = i + 1;
            }
        }
        return index;
    }

    public static class Builder {
        private boolean showThreadInfo = true;
        private int methodCount = 2;
        private int methodOffset = 0;
        private String tag = "PRETTY_LOGGER";

        private Builder() {
        }

        public Builder showThreadInfo(boolean showThreadInfo) {
            this.showThreadInfo = showThreadInfo;
            return this;
        }

        /**
         * Zero or less prints no stack lines, and with thread info also off no separator either.
         */
        public Builder methodCount(int methodCount) {
            this.methodCount = methodCount;
            return this;
        }

        public Builder methodOffset(int methodOffset) {
            this.methodOffset = methodOffset;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public PrettyFormatStrategy build() {
            return new PrettyFormatStrategy(this);
        }
    }
}
