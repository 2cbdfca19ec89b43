package com.zhihu.matisse.internal.display;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * File sizes in megabytes.
 */
public final class FileSizeFormatter {
    private FileSizeFormatter() {
    }

    /**
     * Bytes to megabytes, to one decimal: 1572864 bytes give 1.5.
     */
    public static float toMegabytes(long sizeInBytes) {
        DecimalFormat format = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        return Float.parseFloat(format.format((float) sizeInBytes / 1024 / 1024));
    }
}
