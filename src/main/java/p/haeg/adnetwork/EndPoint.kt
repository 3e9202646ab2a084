/*
 * Runs each request synchronously on the calling thread, through one client shared by every
 * subclass. RequestRefusedException extends IOException, so a refused key goes through the same
 * catch as a network failure: the callback hears FAILURE, and then the exception is rethrown to
 * the caller.
 */
package p.haeg.adnetwork

import app.network.StandInServerInterceptor
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * One of the SDK's server end points: [call] posts [body] to [url] and answers the response text;
 * a refused key (401/403) throws [RequestRefusedException], any other failure an IOException.
 * The callback (if any) hears the outcome.
 */
abstract class EndPoint<T>(
    val enrich: EnrichmentParams,
    val result: Class<T>,
    private val callback: RequestCallback<T>?
) {
    abstract val url: String

    open val isEnabled: Boolean = true

    abstract fun body(): JSONObject

    fun getCallback(): RequestCallback<T>? = callback

    @Throws(IOException::class)
    fun call(): String {
        val request = Request.Builder()
            .url(url)
            .header("X-Api-Key", SdkEnvironment.getApiKey())
            .post(body().toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        try {
            // use closes the response even when a branch throws. The body text is read first so
            // that a refusal can carry it in its message.
            client.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                when {
                    response.code == 401 || response.code == 403 -> throw RequestRefusedException(response.code, text)
                    !response.isSuccessful -> throw IOException("HTTP ${response.code} from $url")
                }
                // On success the url goes in the endpoint argument; the failure path below puts
                // the error text there instead.
                callback?.onResult(ResultCode.SUCCESS, url, null)
                return text
            }
        } catch (e: IOException) {
            callback?.onResult(ResultCode.FAILURE, "\nError: ${e.message}", null)
            throw e
        }
    }

    class RequestRefusedException(val code: Int, message: String) : IOException("HTTP $code: $message")

    companion object {
        /**
         * Created on the first call; the 30-second call timeout bounds the whole request,
         * including reading the body.
         */
        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder().addInterceptor(StandInServerInterceptor).callTimeout(30, TimeUnit.SECONDS).build()
        }
    }
}
