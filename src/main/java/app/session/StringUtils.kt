/*
 * Maps null or blank strings to empty and leaves others unchanged.
 */
package app.session

object StringUtils {
    fun String?.ifNotBlank(): String = if (this.isNullOrBlank()) "" else this
}
