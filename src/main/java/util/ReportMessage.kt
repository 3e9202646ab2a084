package util

/** The receiver-style call of app.util.reportMessage (a null message is skipped). */
fun String?.reportMessage() = app.util.reportMessage(this)
