package p.haeg.adnetwork

import com.mibefen.sdk.engine.MibeFen

/** What the SDK was started with. */
object SdkEnvironment {
    /** The app's key from its configuration; "" before initialisation. */
    @JvmStatic
    fun getApiKey(): String = MibeFen.getConfiguration()?.apiKey.orEmpty()
}
