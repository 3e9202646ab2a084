/*
 * Defines the abstract shape of a received response: its call, status, protocol version, request
 * and response times and a byte channel of content. Headers come from HttpMessage, and the
 * response also acts as a coroutine scope.
 */
package app.network.response

import io.ktor.client.call.HttpClientCall
import io.ktor.http.HttpMessage
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.CoroutineScope

abstract class HttpResponse : HttpMessage, CoroutineScope {
    abstract val call: HttpClientCall
    abstract val status: HttpStatusCode
    abstract val version: HttpProtocolVersion
    abstract val requestTime: GMTDate
    abstract val responseTime: GMTDate
    abstract val content: ByteReadChannel

    /**
     * Shows only the request URL and the status, not headers or body.
     */
    override fun toString(): String {
        return "HttpResponse[${call.request.url}, $status]"
    }
}
