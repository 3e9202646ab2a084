package tv.melsadex.sdk.utils.reporter.core.file

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

import tv.melsadex.sdk.utils.logger.MelsadexLog
import tv.melsadex.sdk.utils.reporter.core.data.crash.MelsadexCrashReport

/**
 * Writes crash reports to disk on a background dispatcher, bounded by a 3-second timeout.
 */
object AsyncCrashWriter {
    /**
     * Attempts to write a crash report to the target file with a 3-second timeout.
     *
     * @param crashFile The destination file for the serialized `MelsadexCrashReport`.
     * @param crashReport The `MelsadexCrashReport` to serialize as UTF-8.
     * @return `true` if the file was successfully written, `false` if the timeout was reached or an error occurred.
     */
    fun writeSync(crashFile: File, crashReport: MelsadexCrashReport): Boolean {
        return try {
            // Blocks the calling thread until the write finishes, fails or times out. The IO
            // dispatcher runs the file work.
            runBlocking {
                withContext(Dispatchers.IO) {
                    // Timeout throws TimeoutCancellationException, caught below, so false is
                    // returned. Cancellation is cooperative, so a blocking write already in
                    // progress is not interrupted.
                    withTimeout(3000L) {
                        val jsonBytes = MelsadexCrashReport.toJson(crashReport).toByteArray(Charsets.UTF_8)
                        // If the directory cannot be created, FileOutputStream throws and the
                        // result is false.
                        crashFile.parentFile?.mkdirs()
                        // Replaces any existing file content. use closes the stream even when
                        // writing throws.
                        BufferedOutputStream(FileOutputStream(crashFile), 8192).use { output ->
                            output.write(jsonBytes)
                            output.flush()
                        }
                    }
                }
            }
            true
        } catch (e: Exception) {
            MelsadexLog.e("AsyncCrashWriter", "Failed to write crash report: ${crashFile.name}", e)
            false
        }
    }
}
