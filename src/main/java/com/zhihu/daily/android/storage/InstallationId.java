/*
 * Gives the app a stable per-install identifier: on first use a random UUID is written to a file
 * named INSTALLATION in the app's files directory. Later calls read that file back, and the value
 * is cached in a static field. The method is synchronized, so concurrent first calls cannot both
 * create the file.
 */
package com.zhihu.daily.android.storage;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class InstallationId {
    private static String _id;

    public static synchronized String getInstallationId(Context ctx) {
        // Only the first successful call touches the disk; after that the cached string is
        // returned without I/O.
        if (_id == null) {
            File installation = new File(ctx.getFilesDir(), "INSTALLATION");
            try {
                if (!installation.exists()) {
                    writeIdFile(installation);
                }
                // The id is read back even right after writing, so the returned value is always
                // exactly what the file holds.
                _id = readIdFile(installation);
            } catch (Exception e) {
                // Any I/O failure is rethrown unchecked and _id stays null, so the next call tries
                // the file again.
                throw new RuntimeException(e);
            }
        }
        return _id;
    }

    private static String readIdFile(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        // The buffer is sized to the whole file; a UUID string is 36 bytes, e.g. 8-4-4-4-12 hex
        // digits joined by four hyphens.
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        // Decoded with the platform default charset, which matches how writeIdFile encoded it.
        return new String(bytes);
    }

    private static void writeIdFile(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        out.write(UUID.randomUUID().toString().getBytes());
        out.close();
    }
}
