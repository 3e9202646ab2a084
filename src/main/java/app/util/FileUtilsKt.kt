/*
 * Provides file helpers: a MIME type from a path's extension, a resolved path or an empty string,
 * a size in whole KB, an mp4 check, and uniquely named temp files.
 */
package app.util

import android.net.Uri
import android.webkit.MimeTypeMap
import app.files.UriPathResolver
import com.zennoren.model.FileType
import java.io.File

fun String.getMimeType(): String? {
    val url: String = this
    var type: String? = null
    val extension = MimeTypeMap.getFileExtensionFromUrl(url)
    if (extension != null) {
        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }
    return type
}

fun getRealPathOrEmpty(uri: Uri?, realPathHelper: UriPathResolver): String {
    return if (uri != null) {
        realPathHelper.resolvePath(uri).orEmpty()
    } else {
        ""
    }
}

/**
 * Uses integer division, so 1500 bytes gives 1 and a missing file gives 0.
 */
fun String.getFileSizeKb() = File(this).length() / 1024

/**
 * The check is case-sensitive, so "a.MP4" is false, and a name with no dot compares an empty
 * string.
 */
fun String.isMp4File() = "mp4" == this
    .substringAfterLast('.', "")

/**
 * createTempFile inserts random characters after the prefix, so names stay unique within this
 * directory.
 */
fun File.createCacheFile(fileType: FileType): File {
    return File.createTempFile(
        "cna_${System.currentTimeMillis()}_",
        fileType.type,
        this
    )
}

fun File.createTempJpgFile(): File {
    return createCacheFile(FileType.JPG)
}
