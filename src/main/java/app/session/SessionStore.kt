package app.session

import app.session.StringUtils.ifNotBlank

object SessionStore {
    const val LIMIT = 8

    var userName: String? = null
        get() = field ?: ""
    var email: String? = null
    /**
     * Null or blank tokens read back as an empty string, never null.
     */
    var sessionToken: String? = null
        get() = field.ifNotBlank()
    var deviceId: String? = null
    /** The campaign source and medium the reader came from; blank when none. */
    var source: String = ""
    var medium: String = ""
}
