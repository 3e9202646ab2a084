/*
 * Registers two decoders, one for the request's tag and one for its html, each under its own
 * EnricherKey in the DataEnricherTask base, which receives the dispatcher (Dispatchers.Default
 * unless given). Each decoder logs the raw value first. It returns the UTF-8 text of the Base64
 * decode when Base64Validator accepts the value, and the value unchanged otherwise.
 */
package p.haeg.adnetwork

import android.util.Base64
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.nio.charset.StandardCharsets

class Base64DataEnricher( coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default) : DataEnricherTask(coroutineDispatcher), AdCallback {

    override fun enrich(params: AdRequest2, dataEnricherCallback: DataEnricherCallback) {
        return enrich(
            params,
            dataEnricherCallback,
            EnricherKey.TAG to {
                DataLogger.logDecoded(params.tag)
                decodeBase64(params.tag)
            },
            EnricherKey.HTML to {
                DataLogger.logDecoded(params.html)
                decodeBase64(params.html)
            })
    }

    private fun decodeBase64(input: String?): String? {
        // Null and empty inputs are returned as they are.
        return if (input.isNullOrEmpty()) {
            input
        } else if (!Base64Validator.isBase64(input)){
            input
        } else {
            try {
                String(
                    Base64.decode(
                        input,
                        Base64.DEFAULT
                    ),
                    StandardCharsets.UTF_8
                )
            } catch (throwable: Exception) {
                ErrorLogger.logError(throwable)
                input
            }

        }
    }

}
