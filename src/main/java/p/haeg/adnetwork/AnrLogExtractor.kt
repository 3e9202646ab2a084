/*
 * Finds an ANR record among the app's historical process exit reasons, reads its trace, cuts out
 * the block for the "main" thread, and passes it to the callback tagged "ANR", with the process id
 * appended. collectAnr only resolves the ActivityManager. dispatchAnrQuery runs the query in a
 * coroutine on the shared scope with the given dispatcher, and handleExitInfo does the parsing. A
 * shared AtomicBoolean limits successful delivery to one per process lifetime.
 */
package p.haeg.adnetwork

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.atomic.AtomicBoolean
import java.util.stream.Collectors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

object AnrLogExtractor {

    /**
     * This is set only after a trimmed main-thread trace reaches the callback. The
     * "ANR_TRACE_TOTAL" fallback leaves it false, so a later query may deliver again.
     */
    private val handled = AtomicBoolean(false)

    fun collectAnr(
        context: Context,
        taskDispatcher: CoroutineDispatcher,
        anrLogExtractorCallback: (String, String) -> Unit
    ) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        dispatchAnrQuery(activityManager, taskDispatcher, anrLogExtractorCallback)
    }

    fun dispatchAnrQuery(
        activityService: ActivityManager,
        taskDispatcher: CoroutineDispatcher,
        callback: (String, String) -> Unit
    ) {
        // This early check only avoids launching a coroutine. Two queries can still race past it,
        // which is why handleExitInfo checks again under its lock.
        if (handled.get()) return
        ScopeProvider.getSharedScope().launch(taskDispatcher) {
            // The query and the trace reading are cancelled if they take longer than 60,000 ms.
            withTimeout(60 * 1000L) {
                try {
                    // A null package means the caller's own package, and 0 for both pid and maxNum
                    // asks for all records. first throws NoSuchElementException when no record has
                    // REASON_ANR, and that case is silently ignored.
                    activityService.getHistoricalProcessExitReasons(null, 0, 0).first {
                        it.reason == ApplicationExitInfo.REASON_ANR
                    }.handleExitInfo(callback)
                } catch (_: NoSuchElementException) { }
            }
        }
    }

    /**
     * Declared inside an object, this locks on AnrLogExtractor, so checking and setting handled
     * cannot interleave between threads.
     */
    @Synchronized
    private fun ApplicationExitInfo.handleExitInfo(callback: (String, String) -> Unit) {
        try {
            if (handled.get()) return
            // When the record has no trace stream, nothing is delivered and handled stays false.
            traceInputStream?.use { inputStream ->
                InputStreamReader(inputStream).use { streamReader ->
                    BufferedReader(streamReader).use { reader ->
                        val collectedResult = reader.lines().collect(Collectors.joining("\n"))
                        try {
                            // This is the first line starting with "main" in quotes, the header of
                            // the main thread's block. If there is none, first throws and the
                            // catch below sends the whole trace instead.
                            val startIndex = collectedResult.split("\n")
                                .first { it.startsWith("\"main\"") }
                            // indexOf returns the first occurrence of that header text, so the
                            // block is taken from the first place it appears.
                            val startIndexValue = collectedResult.indexOf(startIndex)
                            val startIndexValueEndTrace = collectedResult.substring(startIndexValue)
                            // The main thread's trace ends at the line before the first blank line
                            val anrTraceTrimmed = startIndexValueEndTrace.split("\n")
                                .filterIndexed { _, t -> t.isEmpty() }
                            // This throws when no empty line follows, which also leads to the
                            // fallback. Example: ["\"main\" prio=5", "  at a", "  at b", "", ...]
                            // gives index 3, so take(3) keeps three lines, each ending in "\n".
                            val anrTraceTrimmedEndIndex =
                                startIndexValueEndTrace.split("\n").indexOf(
                                    anrTraceTrimmed.first()
                                )
                            val anrTrace = startIndexValueEndTrace.split("\n")
                                .take(anrTraceTrimmedEndIndex)
                                .joinToString("\n", postfix = "\n")

                            val processId = "ProcessId = ${this.pid}\n"
                            val anrTraceWithProcessId = anrTrace + processId
                            callback(anrTraceWithProcessId, "ANR")
                            handled.set(true)
                        } catch (e: Exception) {
                            // On any parsing failure, the untrimmed trace is still reported under
                            // a different tag, and the exception is logged.
                            callback(collectedResult, "ANR_TRACE_TOTAL")
                            e.logException()
                        }
                    }
                }
            }
        } catch (exception: IOException) {
            exception.logException()
        }
    }
}
