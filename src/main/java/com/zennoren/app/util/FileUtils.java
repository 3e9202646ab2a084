/*
 * File helpers. Podcast files are located under the Downloads folder of external storage. Uniquely
 * named temporary .jpg or .mp4 files are created in a given directory. File sizes are reported in
 * whole kilobytes, and a MIME type is guessed from a URL's extension. Creation failures are logged
 * through CNAExceptionHandler and give null.
 */
package com.zennoren.app.util;

import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * Utility class to provide all the Image File related functionalities
 */

public class FileUtils {

    public static boolean isExistPodcastFile(String fluePath) {
        File file = new File(getPodcastFile(fluePath));
        return file.exists();
    }

    public static String getPodcastFile(String fluePath) {
        // Builds the path as the external storage root, then the Downloads folder name, then
        // fluePath, with no check that the file exists.
        return Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + fluePath;
    }

    /**
     * Creates a new JPG image in the given directory
     *
     * @param directory Directory for the newly created image file (internal is preferable)
     * @return Newly created image file
     */
    public static File createJPGImageFile(File directory) {
        File imageFile = null;
        try {
            String timeStamp = System.currentTimeMillis() + "";
            String imageFileName = "IMG_" + timeStamp;
            // createTempFile inserts random characters between the prefix and the ".jpg" suffix,
            // so two calls in the same millisecond still get different files. On failure the
            // method returns null.
            imageFile = File.createTempFile(imageFileName, ".jpg", directory);
        } catch (Exception ex) {
            CNAExceptionHandler.handleException(ex);
        }
        return imageFile;
    }

    public static File createMp4File(File directory) {
        File imageFile = null;
        try {
            String timeStamp = System.currentTimeMillis() + "";
            String imageFileName = "IMG_" + timeStamp;
            // Works the same way as the JPG helper, including the "IMG_" prefix, but with a ".mp4"
            // suffix.
            imageFile = File.createTempFile(imageFileName, ".mp4", directory);
        } catch (Exception ex) {
            CNAExceptionHandler.handleException(ex);
        }
        return imageFile;
    }

    public static int getFileSize(String path) {
        if (path != null) {
            return getFileSize(new File(path));
        }
        return 0;
    }

    public static int getFileSize(File file) {
        if (file != null && file.exists()) {
            // Integer division rounds down. For example, 1500 bytes gives 1, anything under 1024
            // bytes gives 0, and a missing file also gives 0.
            return Integer.parseInt(String.valueOf(file.length() / 1024));
        }
        return 0;
    }

    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        // The type stays null when MimeTypeMap does not recognise the extension.
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

}
