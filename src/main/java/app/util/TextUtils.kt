package app.util

import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Patterns
import android.util.TypedValue
import com.zennoren.content.network.response.StoryResponse
import com.zennoren.model.AuthResult
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import androidx.core.text.HtmlCompat
import java.net.URI
import java.util.Locale
import java.util.regex.Pattern

/**
 * Matches any single character outside hyphen, word characters, dot, asterisk, tilde, at, plus,
 * space, slash and colon.
 */
val unsafeCharPattern = "[^\\-\\w.*~@+ /:]".toRegex()

/**
 * Uses the device's default locale, so the decimal separator may be a comma. For example,
 * 3.14159f.formatted(2) gives "3.14" in an English locale.
 */
fun Float.formatted(digits: Int): String =
    String.format(
        Locale.getDefault(),
        "%.${digits}f",
        this
    )

/**
 * Every character other than a-z and 0-9, after lowercasing, becomes its own underscore with no
 * collapsing. For example, "Hello World!" becomes "hello_world_".
 */
fun String.toSlug(): String {
    return lowercase(Locale.ROOT)
        .replace("[^a-z0-9]".toRegex(), "_")
}

/**
 * containsHtmlTag searches for these literal opening tags, so a tag with attributes such as <table
 * class="x"> does not match.
 */
val htmlTags = listOf(
    "<table>",
    "<html>",
    "<body>",
    "<title>",
    "<table>",
    "<ol>",
    "<li>",
    "<ul>",
    "<strike>",
    "<caption>"
)

/**
 * Both null and empty fall back to default, but a blank string such as " " is kept.
 */
fun String?.orDefault(default: String): String {
    return if (isNullOrEmpty()) default else this!!
}

fun deobfuscateText(obfuscated: String?): String? =
    obfuscated
        ?.replace(" [at] ", "@")
        ?.replace("[at]", "@")
        ?.replace(" [dot] ", ".")
        ?.replace("[dot]", ".")
        ?.replace("&amp;", "&")
        ?.replace("&#039;", "'")

/**
 * Counts non-overlapping occurrences by how much the string shrinks when they are removed. For
 * example, "abcab" with "ab" shrinks from 5 to 1, giving 4 / 2 = 2; null or blank text gives 0.
 */
fun countWord(str: String?, word: String): Int {
    if (str.isNullOrBlank()) return 0
    val lengthBefore = str.length
    val lengthAfter = str.replace(word, "").length
    return (lengthBefore - lengthAfter) / word.length
}

/**
 * Only 0 to 9 get a leading zero, so 7 gives "07" while -3 stays "-3".
 */
fun Int.padTwoDigits(): String = if (this in 0..9) "0$this" else toString()

/**
 * Any run of whitespace, including tabs and newlines, becomes one space; the ends are not trimmed.
 */
val String.collapseWhitespace: String get() = replace("\\s+".toRegex(), " ")

/** Appends “&darkMode=1” wherever the value of the first src="…" occurs. */
fun String.appendDarkMode(): String {
    val regex = Regex("""src="([^"]+)"""")
    // When no src attribute is found, the string is returned unchanged.
    return regex.find(this)?.groupValues?.get(1)
        ?.let { src -> replace(src, "$src&darkMode=1") }
        ?: this
}

fun String.replaceIframeHeight(newHeight: String): String {
    // The lazy group keeps the attributes that come before height, and the quoted value is
    // rewritten in double quotes whether it used single or double quotes. This happens once per
    // iframe opening tag.
    val regex = Regex("<iframe([^>]*?)height\\s*=\\s*[\"'][^\"']*[\"']")
    return this.replace(regex) { matchResult ->
        "<iframe${matchResult.groupValues[1]} height=\"$newHeight\""
    }
}

fun String.replaceFirstOccurrence(oldValue: String, newValue: String): String {
    // Returns the same string when oldValue is absent and otherwise changes only the first hit.
    // For example, replacing ", " with " & " in "a, b, c" gives "a & b, c".
    val index = this.indexOf(oldValue)
    if (index == -1) return this
    val prefix = this.substring(0, index)
    val suffix = this.substring(index + oldValue.length)
    return prefix + newValue + suffix
}

/**
 * Returns `true` when this text, laid out with the given pixel text size and line height
 * across the screen width minus the horizontal padding, is taller than [maxHeight].
 */
fun CharSequence?.exceedsHeight(
    context: Context,
    textSize: Int,
    lineHeight: Int,
    maxHeight: Int,
    paddingStart: Int,
    paddingEnd: Int
): Boolean {
    // Null or empty text is never reported as taller. The paddings are multiplied by density,
    // while textSize, lineHeight and maxHeight are used as pixels. For example, a width of 1080 px
    // at density 3 with 16 + 16 padding leaves 1080 - 96 = 984 px.
    if (this != null && this.length != 0) {
        val displayMetrics = context.resources.displayMetrics
        val density = displayMetrics.density
        val availableWidth = (displayMetrics.widthPixels - (paddingStart + paddingEnd) * density).toInt()
        val paint = TextPaint()
        paint.isAntiAlias = true
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat(), displayMetrics)
        // The extra space per line is lineHeight minus textSize, so a 40 px line height with 30 px
        // text adds 10 px to each line.
        val layout = StaticLayout.Builder.obtain(this, 0, this.length, paint, availableWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing((lineHeight - textSize).toFloat(), 1.0f)
            .setIncludePad(true)
            .build()
        if (layout.height > maxHeight) {
            return true
        }
    }
    return false
}

/**
 * Strips the query string from a URL, keeping its fragment.
 *
 * @return URL without query (e.g. “https://site.example/pg#frag”), or the original on error.
 *
 * Example:
 *   “https://news.example/story/123?ref=abc#section” → “https://news.example/story/123#section”
 */
fun String.stripUriQuery(): String =
    try {
        // A string that URI cannot parse throws URISyntaxException, which the catch turns into the
        // unchanged input.
        val uri = URI(this)
        URI(uri.scheme,
            uri.authority,
            uri.path,
            /*query=*/null,
            uri.fragment
        ).toString()
    } catch (_: Exception) {
        this
    }

/**
 * Appends `?uid={uid}` (or `&uid={uid}` if a query already exists)
 * to every HTTPS URL found in `<iframe src="…">` tags within this string.
 *
 * @param uid The UID to append (or null or empty to skip appending).
 */
fun String.appendUidToIframes(uid: String?): String {
    if (uid.isNullOrEmpty()) return this
    val iframePattern = Regex("""(<iframe[^>]+src=")(https[^"]+)"""")
    return iframePattern.replace(this) { match ->
        val prefix = match.groupValues[1]
        val url = match.groupValues[2]
        val separator = if (url.contains('?')) "&" else "?"
        "$prefix$url${separator}uid=$uid\""
    }
}

fun String?.extractYoutubeId(): String? {
    if (isNullOrBlank()) return null
    val containsYoutube = this.contains("youtube.com") || this.contains("youtu.be")
    val pattern =
        Pattern.compile("((?<=(v|V)/)|(?<=be/)|(?<=(\\?|\\&)v=)|(?<=embed/)|(?<=shorts/))([\\w-]++)")
    val matcher = pattern.matcher(this)
    return if (containsYoutube && matcher.find()) matcher.group() else null
}

fun String?.extractAttribute(attribute: String): String? {
    if (isNullOrBlank()) return null
    // The attribute name goes into the regex unescaped, and only a double-quoted value is matched,
    // lazily up to the first closing quote. For example, "src" on <img src="a.png"> gives "a.png".
    val regex = Regex("($attribute=\"(.*?)\")")
    val matchResult = regex.find(this)
    return matchResult?.groupValues?.get(2)
}

fun String?.extractIframeOrScriptUrl(): String? {
    val inputString = this ?: return null
    val pattern = Pattern.compile("<iframe(.+?)</iframe>|<script(.+?)</script>")
    val matcher = pattern.matcher(inputString)
    if (matcher.find()) {
        val frameAndScriptTags = matcher.group()
        return "https://${frameAndScriptTags.substringAfter("https://", "http://").substringBefore("/")}"
    }
    return null
}

/**
 * Returns account_status when useLegacyKey is set and accountStatus otherwise. A null field or a
 * null parse result becomes the string "null" through toString, and a null receiver gives "".
 * Malformed JSON gives "deleted" if the raw text contains "delete" in any case, and "" otherwise.
 */
fun String?.parseAccountStatus(useLegacyKey: Boolean = false): String {
    return try {
        if (this != null) {
            val gson = Gson()
            val result = gson.fromJson(this, AuthResult::class.java)
            if (useLegacyKey) result?.account_status.toString()
            else result?.accountStatus.toString()
        } else ""
    } catch (error: JsonSyntaxException) {
        if (this?.contains("delete", ignoreCase = true) == true) "deleted"
        else ""
    }
}

fun htmlToPlainText(html: String?): String? {
    val text = deobfuscateText(html)
    return text?.let {
        HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            .trim()
            .toString()
    }
}

fun String?.fromHtml(): Spanned {
    // Null is treated as an empty string, so an empty Spanned is returned instead of null.
    return HtmlCompat.fromHtml(this ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * Only the first separator becomes an ampersand, so A, B, C gives "A & B, C". A single author
 * gives just that name, and an empty list gives null.
 */
fun List<StoryResponse.AuthorDetailItem>.joinAuthorNames(): String? {
    if (isEmpty()) return null
    return map { it.authorName }.joinToString(", ").replaceFirstOccurrence(", ", " & ")
}

/**
 * The first check wins, so a string containing both markers gives 1; anything else gives 0.
 */
val String.siteCode: Int
    get() = when {
        contains("cnalifestyle") -> 1
        contains("cnaluxury") -> 2
        else -> 0
    }

/**
 * For example, "12" gives 12, while "abc" and null both give 0.
 */
fun String?.toIntOrZero(): Int {
    return this?.toIntOrNull() ?: 0
}

/**
 * Checks the same two markers in the same order as siteCode and returns the matching marker. Every
 * other input, including null, gets the default name.
 */
fun String?.siteName(): String {
    return if (this?.contains("cnalifestyle") == true)
        "cnalifestyle"
    else if (this?.contains("cnaluxury") == true)
        "cnaluxury"
    else if (this?.contains("www.site.example") == true)
        "cna"
    else "cna"
}

fun String?.containsHtmlTag(): Boolean {
    if (this.isNullOrEmpty()) return false
    // True when any listed tag appears as a case-sensitive literal substring, so "<TABLE>" does
    // not count.
    return htmlTags.filter { it -> this.contains(other = it) }.isNotEmpty()
}

/**
 * After trimming, needs at least 8 characters with at least one letter, one digit and one of
 * #?!@$%^&*-. For example, "abc12345" fails for lack of a symbol, while "abc1234!" passes.
 */
fun String?.isValidPassword(): Boolean {
    if (this == null) return false
    val p =
        Pattern.compile("^(?=.*[A-Za-z])(?=.*?[0-9])(?=.*?[#?!@\$%^&*-]).{8,}$")
    return p.matcher(trim()).matches()
}

/**
 * Both Android's EMAIL_ADDRESS pattern and the local regex must match the whole string, and the
 * local regex needs a final domain label of 2 to 64 letters. Null fails both.
 */
fun String?.isValidEmail(): Boolean {
    val isEmailPattern =
        this != null && Patterns.EMAIL_ADDRESS.matcher(this).matches()
    val emailRegex = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}"
    val isValidEmail = this != null && Pattern.compile(emailRegex).matcher(this).matches()
    return isEmailPattern && isValidEmail
}

fun String?.hasMinimumLength(): Boolean {
    // Length is counted after trimming, so "  abcdefg  ", with 7 characters inside the spaces,
    // fails.
    return !this.isNullOrBlank() && trim().length >= 8
}

val String?.isNullOrBlankOrLessThanFour: Boolean
    get() = this == null || this.trim().isBlank() || this.trim().length < 4

/**
 * Only the exact string "1" is true; " 1" and null are false.
 */
val String?.isOne: Boolean get() = this == "1"

/**
 * Lowercases as well as removing every whitespace character, so "Hello World" gives "helloworld".
 */
val String.removeWhitespace: String
    get() = lowercase()
        .replace("\\s".toRegex(),
            ""
        )

/** lowercase or return empty string if null. */
fun String?.toLowerOrEmpty() = this?.lowercase().orEmpty()

/**
 * Parses a color string into a Color Int.
 * Accepts "#RRGGBB" or "RRGGBB". Returns null if invalid or missing.
 */
fun String?.parseColor(): Int? {
    return try {
        val hex = this?.trim().orEmpty()
        if (hex.isEmpty()) return null
        // A missing # is added before Color.parseColor checks the value. That call also accepts
        // eight-digit AARRGGBB hex, and its IllegalArgumentException for a bad value becomes null.
        val normalized = if (hex.startsWith("#")) hex else "#$hex"
        Color.parseColor(normalized)
    } catch (error: Exception) {
        null
    }
}
