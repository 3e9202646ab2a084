package app.device

import android.os.Build

/**
 * Returns a formatted Android API label like "Android (33)".
 */
fun androidVersionLabel(): String =
	"${"Android"} (${Build.VERSION.SDK_INT})"
