package storage;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Provides helper methods for dealing with storage.
 */
public final class StorageUtils {

    /**
     * Formats a byte count as whole megabytes, e.g. {@code "12 MB"}.
     */
    public static String formatMegabytes(long bytes) {
        // Integer division drops the remainder, so 1,572,864 bytes (1.5 × 1,048,576) formats as "1
        // MB".
        return "" + bytes / 1048576L + " MB";
    }

    public static float getAvailableMegabytes() {
        // Float division keeps the fraction, so 1.5 MiB of free space returns 1.5.
        return getAvailableBytes() / 1048576f;
    }

    /**
     * Returns the available space, in bytes, on the partition holding {@code Environment.getDataDirectory()}.
     */
    public static float getAvailableBytes() {
        File dataDirectory = Environment.getDataDirectory();
        StatFs dataDirectoryStats = new StatFs(dataDirectory.getAbsolutePath());
        // The float cast makes the whole product a float, so the result is approximate rather than
        // exact for large partitions.
        return dataDirectoryStats.getAvailableBlocksLong() * (float) dataDirectoryStats.getBlockSizeLong();
    }
}
