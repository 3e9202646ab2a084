/*
 * Holds a calendar event's title, description, location and start and end millisecond times, with
 * every field nullable. Equality compares all five fields by value. The hash mixes the same fields
 * in the same order, so equal events always hash alike.
 */
package app.util

class WebViewCalendarEvent(
        val title: String?,
        val description: String?,
        val location: String?,
        val startMillis: Long?,
        val endMillis: Long?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewCalendarEvent) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (location != other.location) return false
        if (startMillis != other.startMillis) return false
        if (endMillis != other.endMillis) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field contributes 0 before the multiply by 31, so an event with all five
        // fields null hashes to 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (startMillis?.hashCode() ?: 0)
        result = 31 * result + (endMillis?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WebViewCalendarEvent(title=$title, description=$description, " +
                "location=$location, startMillis=$startMillis, endMillis=$endMillis)"
    }
}
