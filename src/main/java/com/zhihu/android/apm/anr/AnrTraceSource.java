package com.zhihu.android.apm.anr;

/**
 * The text of an ANR trace and the frame blamed for it.
 */
public class AnrTraceSource {
    private String report;
    private String culprit;

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public String getCulprit() {
        return culprit;
    }

    public void setCulprit(String culprit) {
        this.culprit = culprit;
    }
}
