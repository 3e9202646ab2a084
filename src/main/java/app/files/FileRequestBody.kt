/*
 * Streams a file as an OkHttp request body in 2048-byte chunks and posts a percentage to the main
 * looper after each chunk. The listener gets onStart as soon as the body is constructed, then
 * onProgress for partial values, then onFinish once a post carries 100.
 */
package app.files

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class FileRequestBody(
    private val file: File,
    private val mediaType: MediaType?,
    private val listener: ProgressListener
) : RequestBody() {

    init {
        listener.onStart()
    }

    interface ProgressListener {
        fun onStart()
        fun onProgress(progress: Int)
        fun onFinish()
    }

    override fun contentLength(): Long {
        return file.length()
    }

    override fun contentType(): MediaType? {
        return mediaType ?: "image/*".toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        val length = file.length()
        val buffer = ByteArray(BUFFER_SIZE)
        val handler = Handler(Looper.getMainLooper())

        FileInputStream(file).use { input ->
            var uploaded = 0L
            while (true) {
                val read = input.read(buffer)
                if (read == -1) break

                uploaded += read
                sink.write(buffer, 0, read)

                // Integer percent written so far. A 5000-byte file is read as 2048, 2048 and 904
                // bytes, which posts 40, 81, then 100.
                val progress = (uploaded * 100 / length).toInt()
                handler.post(ProgressRunnable(progress))
            }
        }
    }

    /**
     * Runs on the main thread. A value of 100 calls onFinish instead of onProgress.
     */
    inner class ProgressRunnable(private val progress: Int) : Runnable {
        override fun run() {
            when (progress) {
                100 -> listener.onFinish()
                else -> listener.onProgress(progress)
            }
        }
    }

    companion object {
        private const val BUFFER_SIZE = 2048
    }
}
