/*
 * Stand-in for the maker's logging library (org.log), which no registry serves. Only the members
 * the project calls: messages with "{}" placeholders go to android.util.Log.
 */
package org.log;

import android.util.Log;

public final class Logger {
    private final String module;
    private final String tag;

    Logger(String module, String tag) {
        this.module = module;
        this.tag = tag;
    }

    public Logger withTag(String tag) {
        return new Logger(module, tag);
    }

    public void log(String format, Object... arguments) {
        Log.d(tag, "[" + module + "] " + format(format, arguments));
    }

    public void debug(String format, Object... arguments) {
        Log.d(tag, "[" + module + "] " + format(format, arguments));
    }

    public void error(String format, Object... arguments) {
        Log.e(tag, "[" + module + "] " + format(format, arguments));
    }

    /**
     * Each "{}" takes the next argument in turn; placeholders without an argument stay as they are.
     */
    private static String format(String format, Object... arguments) {
        StringBuilder builder = new StringBuilder();
        int start = 0;
        int argument = 0;
        int index;
        while (argument < arguments.length && (index = format.indexOf("{}", start)) >= 0) {
            builder.append(format, start, index).append(arguments[argument++]);
            start = index + 2;
        }
        builder.append(format.substring(start));
        return builder.toString();
    }
}
