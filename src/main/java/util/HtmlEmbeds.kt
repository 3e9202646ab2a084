package util

private val EMBED_SRC = Regex("""<(?:iframe|script)\b[^>]*\bsrc\s*=\s*["']([^"']+)["']""", RegexOption.IGNORE_CASE)

/**
 * The address an embed's HTML loads from: the src of its first iframe or script tag, or null when it
 * has neither.
 */
fun String.extractIframeOrScriptUrl(): String? = EMBED_SRC.find(this)?.groupValues?.get(1)
