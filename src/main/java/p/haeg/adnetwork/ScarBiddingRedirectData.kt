/*
 * Holds an adapter name and a raw tag, plus a one-shot pending flag. Because pending is declared
 * in the class body, equals, hashCode and copy ignore it, and a copy starts out pending again.
 */
package p.haeg.adnetwork

data class ScarBiddingRedirectData(
    val adapterName: String? = null,
    var rawTag: String? = null,
) {

    private var pending: Boolean = true

    /**
     * False for a null tag and for a blank one.
     */
    val hasRawTag: Boolean
        get() = rawTag?.isNotBlank() == true


    // True only on the first call after creation.
    fun consumePending(): Boolean {
        return if (pending) {
            pending = false
            true
        } else false
    }

    fun clearRawTag() {
        this.rawTag = null
    }
}
