// Stand-in for PdfViewPager's FileUtil (es.voghdev.pdfviewpager, not served).
package es.voghdev.pdfviewpager.library.util;

public final class FileUtil {
    private FileUtil() {
    }

    /** The last path segment of the address, without its query. */
    public static String extractFileNameFromURL(String url) {
        String path = url.split("\\?")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
