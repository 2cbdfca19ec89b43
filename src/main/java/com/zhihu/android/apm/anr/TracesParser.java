/*
 * Extracts this process's section from the system ANR traces file and picks a culprit method from
 * the main thread's frames. parse() copies the lines from the "----- pid <own pid>" marker through
 * the "----- end <own pid>" marker, and each line after the begin marker goes through parseLine.
 * parseLine takes the first frame of the main thread, then replaces it with the first frame that
 * no ignored prefix matches. The scan state is static and is cleared at the end of each parse, so
 * parse calls must not overlap.
 */
package com.zhihu.android.apm.anr;

import android.text.TextUtils;

import com.zhihu.android.apm.log.AppLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

class TracesParser {

    /**
     * Each prefix includes the two-space indent and "at " that frame lines start with.
     */
    private static final String[] IGNORED_PREFIXES = {
            "  at android",
            "  at java",
            "  at com.android",
            "  at dalvik",
            "  at junit",
            "  at org.apache",
            "  at org.json",
            "  at org.w3c",
            "  at org.xml",
            "  at com.google",
            "  at sun.misc",
    };

    private static boolean mainThreadFound = false;
    private static boolean traceComplete = false;
    private static boolean firstFrame = true;
    private static String culprit = null;

    static AnrTraceSource parse() {
        AnrTraceSource traces = new AnrTraceSource();
        StringBuilder sb = new StringBuilder();
        File traceFile = new File("/data/anr/traces.txt");
        String beginFlag = "----- pid " + android.os.Process.myPid();
        String endFlag = "----- end " + android.os.Process.myPid();
        boolean copying = false;
        // On a read error the lines copied so far remain the report; if no begin marker was
        // reached, the report is empty.
        try (BufferedReader reader = new BufferedReader(new FileReader(traceFile))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (copying) {
                    parseLine(line);
                    sb.append(line).append("\n");
                    // The end marker line is appended before the loop stops, so the report is
                    // bracketed by both markers.
                    if (line.startsWith(endFlag)) {
                        break;
                    }
                } else if (line.startsWith(beginFlag)) {
                    copying = true;
                    sb.append(line).append("\n");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            AppLog.logError("Can't read /data/anr/traces.txt file!!");
        }
        traces.setReport(sb.toString());
        if (!TextUtils.isEmpty(culprit)) {
            traces.setCulprit(culprit);
        }

        // Without this reset, the next parse would begin with traceComplete true and never find a
        // culprit.
        reset();
        return traces;
    }

    private static void parseLine(String traceLine) {
        if (TextUtils.isEmpty(traceLine)) {
            return;
        }

        if (traceComplete) {
            return;
        } else if (mainThreadFound) {
            // A line starting with a quote is the next thread's header, so the main thread's
            // frames are over.
            if (traceLine.startsWith("\"")) {
                traceComplete = true;
                return;
            } else if (traceLine.startsWith("  at ")) {
                if (firstFrame) {
                    culprit = extractMethod(traceLine);
                    firstFrame = false;
                }
            } else {
                // Lines such as lock notes, which are neither frames nor headers, are skipped.
                return;
            }

            // Example: after "  at android.os.MessageQueue.next(MessageQueue.java:1)", the culprit
            // is "android.os.MessageQueue.next" as the fallback. A following "  at
            // my.app.Foo.bar(Foo.java:10)" matches no prefix and sets the culprit to
            // "my.app.Foo.bar", which ends the scan.
            if (isAppFrame(traceLine)) {
                culprit = extractMethod(traceLine);
                traceComplete = true;
            }
        } else if (traceLine.startsWith("\"main\"") || traceLine.contains("tid=1 ")) {
            mainThreadFound = true;
            return;
        }
    }

    private static boolean isAppFrame(String frame) {
        for (String prefix : IGNORED_PREFIXES) {
            if (frame.startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Drops the five-character "  at " indent and everything from the first "(". A line with no
     * "(" keeps the rest of the line, and a "(" at index 5 or earlier returns the line unchanged.
     */
    private static String extractMethod(String traceLine) {
        int end = traceLine.indexOf("(");
        if (end < 0) {
            end = traceLine.length();
        }
        final int start = 5; // "  at "
        if (start < end) {
            return traceLine.substring(start, end);
        } else {
            return traceLine;
        }
    }

    // 重置状态
    private static void reset() {
        traceComplete = false;
        mainThreadFound = false;
        firstFrame = true;
        culprit = null;
    }
}
