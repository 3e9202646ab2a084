package com.zennoren

import com.mibefen.sdk.configuration.AHSdkConfiguration
import com.mibefen.sdk.engine.InitializationFailureReason
import com.mibefen.sdk.engine.MibeFen
import com.mibefen.sdk.engine.listeners.OnMibeFenInitializationCompleteListener
import com.zennoren.content.model.SDKConfigType
import com.zennoren.util.isSdkEnabled
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import p.haeg.adnetwork.AdNetworkConfigParser
import p.haeg.adnetwork.InitializationState

/** The ad-quality SDK (MibeFen) as CnaApplication starts it when the sdk config enables it. */
@RunWith(StandInRunner::class)
class MibeFenStartTest {
    /**
     * The expected state, compared by equals against MibeFen.state.
     */
    private val failedForMissingKey = InitializationState.FailedState(InitializationFailureReason.MISSING_API_KEY)

    @Test
    fun theStartWithTheSdkEnabledRunsItsInitialisationToTheListener() {
        // Stored before PhoneScreen is built, so the first start already reads the enabled config.
        PhoneScreen.putData("sdk_config", enabled())
        val screen = PhoneScreen()
        // The app holds no key here (its native library is absent), so the SDK's key check refuses.
        assertTrue(screen.runUntil { MibeFen.state == failedForMissingKey })
        // The next start reads the sdk config the splash stored, and starts the SDK again.
        assertTrue(screen.runUntil { RuntimeEnvironment.getApplication().isSdkEnabled(SDKConfigType.APP_HARBR) })
        // Calling onCreate again stands for the next start; afterwards the state must still be the
        // missing-key failure.
        RuntimeEnvironment.getApplication().onCreate()
        screen.run(1.0)
        assertEquals(failedForMissingKey, MibeFen.state)
    }

    @Test
    fun aKeyTheSdkServerDoesNotLicenseIsRefused() {
        val screen = PhoneScreen()
        val answers = mutableListOf<InitializationFailureReason?>()
        // A success adds null and a failure adds its reason, so the list records both the number
        // of callbacks and their order.
        val listener = object : OnMibeFenInitializationCompleteListener {
            override fun onSuccess() { answers += null }
            override fun onFailure(reason: InitializationFailureReason) { answers += reason }
        }
        MibeFen.initialize(RuntimeEnvironment.getApplication(), AHSdkConfiguration.Builder("unlicensed").build(), listener)
        assertTrue(screen.runUntil { answers.isNotEmpty() })
        assertEquals(listOf(InitializationFailureReason.INVALID_API_KEY), answers)
        assertEquals(InitializationState.FailedState(InitializationFailureReason.INVALID_API_KEY), MibeFen.state)
    }

    @Test
    fun theConfigParserGivesTheWebViewAndGenericSectionsEachTheirOwn() {
        // In this config "wv" has md 1 and "obj" has md 2, so the pair read back must be 1 then 2.
        val parser = AdNetworkConfigParser(JSONObject("""{"rewarded": {"wv": {"md": 1}, "obj": {"md": 2}}}"""), "rewarded")
        assertEquals(listOf(1, 2), listOf(parser.getWebViewDetails().md, parser.getGenericDetails().md))
    }

    /**
     * The replace needs the exact spacing of the bundled file; if that text is absent, the config
     * stays disabled.
     */
    private fun enabled(): String =
        javaClass.getResource("/standin/sdk_config.json")!!.readText().replace("\"geo_edge\": \"disable\"", "\"geo_edge\": \"enable\"")
}
