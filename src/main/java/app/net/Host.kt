package app.net

import com.algolia.client.configuration.CallType

/**
 * Host referencing a server.
 */
data class Host(
    val url: String,
    val callType: CallType? = null,
    val protocol: String = "https",
    val port: Int? = null
)
