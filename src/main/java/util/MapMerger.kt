package util

object MapMerger {
    /**
     * Entries of [second] win on shared keys. Null when both maps are null.
     */
    fun merge(first: Map<String, String>?, second: Map<String, String>?): Map<String, String>? =
        if (first == null && second == null) null else first.orEmpty() + second.orEmpty()
}
