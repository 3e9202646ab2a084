/*
 * Builds a concrete response by copying status, version, timing and headers from the call's
 * response data. Its coroutine context is that data's call context, so coroutines launched in this
 * response's scope run in the call's context.
 */
package app.network.response

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpResponseData
import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext

class DefaultHttpResponse(override val call: HttpClientCall, responseData: HttpResponseData) : HttpResponse() {
    override val coroutineContext: CoroutineContext = responseData.callContext

    override val status: HttpStatusCode = responseData.statusCode
    override val version: HttpProtocolVersion = responseData.version
    override val requestTime: GMTDate = responseData.requestTime
    override val responseTime: GMTDate = responseData.responseTime
    override val headers: Headers = responseData.headers
    /**
     * Only a body that is already a ByteReadChannel is exposed; any other body type gives an empty
     * channel, so readers see no bytes.
     */
    override val content: ByteReadChannel = when (val local = responseData.body) {
        is ByteReadChannel -> local
        else -> ByteReadChannel.Empty
    }
}
