package p.haeg.adnetwork

/**
 * Reports an exception the SDK caught in one of its tasks: [key] names the report, [type] its kind,
 * [category] and [details] go along. Reports are logged here; nothing is sent.
 */
object ErrorReporter {
    fun report(throwable: Throwable, key: String, type: AdErrorType, category: String, details: String?) {
        ErrorLogger.log(type, key, "$category: ${throwable.message}" + (details?.let { " ($it)" } ?: ""))
    }
}
