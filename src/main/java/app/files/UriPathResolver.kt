/*
 * Turns a content, document or file Uri into a filesystem path string. Where a provider exposes a
 * _data column it reads that; otherwise it copies the stream into the cache's save_temp directory
 * and returns the copy's path. resolvePath chooses a branch by document authority or scheme.
 * queryFilePath runs the provider query and falls back to copyToTempFile on an empty result or any
 * exception. prepareTempDir removes save_temp, so paths to copies returned before it runs stop
 * pointing at files.
 */
package app.files

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.MimeTypeMap
import app.util.reportException
import com.google.common.io.ByteStreams
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

@Suppress("MemberVisibilityCanBePrivate")
class UriPathResolver(
    val context: Context
) {
    /**
     * Ends with no save_temp directory, dropping the copies in it; copyToTempFile makes it again.
     * Failures are reported, not thrown.
     */
    fun prepareTempDir() {
        try {
            val tempDir = File(
                context.cacheDir,
                "save_temp"
            )
            tempDir.mkdirs()
            tempDir.deleteRecursively()
        } catch (ex: Exception) {
            reportException(ex)
        }
    }

    /**
     * Returns the _data value of the first row, which may itself be null, or else a temp copy of
     * originUri. A null uri throws at the query, and that exception is reported and handled like
     * any other failure, ending in a copy.
     */
    private fun queryFilePath(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?,
        originUri: Uri?
    ): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)
        try {
            cursor = context.contentResolver.query(
                uri!!,
                projection,
                selection,
                selectionArgs,
                null
            )
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(columnIndex)
            }
            // A null cursor or one with no rows means the provider has no path, so the original
            // content is copied instead.
            return copyToTempFile(originUri)
        } catch (ex: Exception) {
            reportException(ex)
        } finally {
            if (cursor != null) {
                cursor.close()
            }
        }
        // Reached only after an exception was caught and reported, because every path through the
        // try block returns.
        return copyToTempFile(originUri)
    }

    /**
     * Returns a path or null. Document Uris from the external storage, downloads and media
     * providers are handled by authority; other content Uris go through the _data query; file Uris
     * give their own path. Every other scheme gives null.
     */
    @SuppressLint("NewApi")
    fun resolvePath(uri: Uri): String? {
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                // A document id like primary:DCIM/a.jpg splits into type primary and relative path
                // DCIM/a.jpg, which is appended to the external storage directory. Any other
                // volume type leaves this branch without a result.
                val docId = DocumentsContract.getDocumentId(uri)
                val split =
                    docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                val type = split[0]

                if ("primary".equals(type, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().path + "/" + split[1]
                }
            } else if (isDownloadsDocument(uri)) {
                // First looks for a file with the document's display name directly in the public
                // Downloads directory, and returns that path only if such a file exists.
                val cursor = context.contentResolver.query(
                    uri,
                    arrayOf(MediaStore.MediaColumns.DISPLAY_NAME),
                    null,
                    null,
                    null
                )

                // use closes the cursor on every exit, including the early return.
                cursor.use {
                    if (cursor != null && cursor.moveToNext()) {
                        val fileName = cursor.getString(0)
                        val path =
                            Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS
                            ).path + "/" + fileName

                        if (!TextUtils.isEmpty(fileName) && File(path).exists())
                            return path
                    }
                }

                var id = DocumentsContract.getDocumentId(uri)

                // Ids with the raw: prefix carry a path after it, so
                // raw:/storage/emulated/0/Download/a.pdf returns
                // /storage/emulated/0/Download/a.pdf.
                if (id.startsWith("raw:"))
                    return id.replaceFirst("raw:".toRegex(), "")

                // Any other download ID must be numeric; another (e.g. "msf:12") is copied instead.
                var contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads"), id.toLongOrNull() ?: return copyToTempFile(uri)
                )

                return queryFilePath(
                    context,
                    contentUri,
                    null,
                    null,
                    uri
                )
            } else if (isMediaDocument(uri)) {
                // An id such as image:42 gives type image and row id 42, which is then queried as
                // _id=? against the matching MediaStore table.
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]

                // Types other than image, video and audio leave contentUri null, and queryFilePath
                // then ends in a copy of the document.
                val contentUri: Uri? = when (type) {
                    "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> null
                }

                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])

                return queryFilePath(
                    context,
                    contentUri, selection,
                    selectionArgs, uri
                )
            }

            // MediaStore (and general)
        } else if ("content".equals(uri.scheme!!, ignoreCase = true)) {

            // Google Photos: return the last path segment
            if (isGooglePhotosUri(uri))
                return uri.lastPathSegment

            // Other content Uris are asked for _data directly, and their content is copied when
            // that query yields no row.
            return queryFilePath(
                context,
                uri,
                null,
                null,
                uri
            )

            // File
        } else if ("file".equals(uri.scheme!!, ignoreCase = true)) {
            return uri.path
        }

        // Reached for schemes other than content and file, and for document Uris that no branch
        // returns from, such as a non-primary volume or an unknown authority.
        return null
    }

    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    private fun isGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.content" == uri.authority
    }

    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    /**
     * Copies the Uri's content into a new file under cacheDir/save_temp and returns its absolute
     * path. A null Uri gives null, and so does an IOException, after it is reported.
     */
    private fun copyToTempFile(uri: Uri?): String? {
        var tempFilePath: String? = null
        if (uri != null) {
            var fos: FileOutputStream? = null
            try {
                val mimeTypeMap = MimeTypeMap.getSingleton()

                // The extension follows the MIME type reported by the provider, so image/jpeg
                // yields a .jpg suffix.
                val extension = mimeTypeMap.getExtensionFromMimeType(
                    context.contentResolver.getType(uri)
                )

                val tempDirectory = File(context.cacheDir, "save_temp")
                // mkdir returns false when the directory already exists, so isDirectory is what
                // accepts an existing directory.
                val makeDir = tempDirectory.mkdir() || tempDirectory.isDirectory

                // When the directory can't be made, nothing is copied and null is returned. Copies
                // made at the same time each get their own file.
                if (makeDir) {
                    val file = File.createTempFile("${System.currentTimeMillis()}", ".$extension", tempDirectory)
                    fos = FileOutputStream(file)
                    // When the resolver gives no stream, the file is left empty but its path is
                    // still returned.
                    val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
                    if (inputStream != null) {
                        try {
                            ByteStreams.copy(
                                inputStream,
                                fos
                            )
                        } finally {
                            inputStream.close()
                        }
                    }
                    fos.flush()
                    fos.close()

                    tempFilePath = file.absolutePath
                }
            } catch (ex: IOException) {
                // Closes the output stream only if it was opened before the failure.
                fos?.close()
                reportException(ex)
            }
        }

        return tempFilePath
    }
}
