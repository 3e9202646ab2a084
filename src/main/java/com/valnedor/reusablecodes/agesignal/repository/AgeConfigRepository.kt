package com.valnedor.reusablecodes.agesignal.repository

import com.valnedor.reusablecodes.agesignal.model.AgeSignalVerification
import com.valnedor.reusablecodes.agesignal.network.manager.AgeSignalManager
import com.valnedor.reusablecodes.agesignal.network.manager.FakeAgeSignalManager
import com.valnedor.reusablecodes.agesignal.network.manager.FakeAgeSignalManagerWithError
import com.valnedor.reusablecodes.agesignal.network.manager.RealAgeSignalManager
import com.valnedor.reusablecodes.agesignal.network.provider.AgeSignalProvider
import com.valnedor.reusablecodes.agesignal.network.service.AgeConfigService
import com.valnedor.reusablecodes.agesignal.network.service.SdkService

/**
 * Repository for age configuration with detailed verification information.
 * Uses AgeConfigService to fetch raw data, then processes it with AgeSignalProvider.
 * 
 * @param applicationContext Flag passed to the default SdkService
 * @param ageConfigService Optional service for API calls
 * 
 * @example
 * ```kotlin
 * // Basic usage
 * val repository = AgeConfigRepository()
 * 
 * // Full parameters example
 * val repository = AgeConfigRepository(
 *     applicationContext = true,                // default false
 *     ageConfigService = sdkService
 * )
 * ```
 */
class AgeConfigRepository constructor(
    applicationContext: Boolean = false,           // optional first parameter with default
    private val ageConfigService: AgeConfigService = SdkService(applicationContext)  // default value
) {

    /**
     * Fetches the age configuration and processes it with AgeSignalProvider.
     * 
     * @param context Context passed to managerFactory
     * @param managerFactory Factory to create AgeSignalManager (default: RealAgeSignalManager)
     * @param appType Application type identifier
     * @return Complete age signal verification response with all details
     */
    suspend fun getAgeConfigAndVerification(
        context: android.content.Context,
        appType: String,
        managerFactory: (android.content.Context) -> AgeSignalManager = { ctx ->
            RealAgeSignalManager(ctx)
        }
    ): AgeSignalVerification {
        // Get the configuration
        val mergedAgeConfig: AgeConfig = ageConfigService.fetchAgeConfig()
        
        // Use AgeSignalProvider with the manager created by the factory
        val ageSignalManager: AgeSignalManager = managerFactory(context)
        // fetchAgeConfig runs on every call, with no caching in this class, and always before
        // managerFactory is invoked. If the fetch throws, the factory is never called. The factory
        // is called once per request with the given context; the default builds a
        // RealAgeSignalManager, and tests can pass a lambda returning any AgeSignalManager
        // instead.
        return AgeSignalProvider.getAgeSignalStatus(mergedAgeConfig, ageSignalManager, appType)
    }

    /**
     * API fake vérifié + maj locale + gestion de l'état
     * Fetches the age configuration and processes it with AgeSignalProvider using FakeAgeSignalManager.verified().
     * 
     * @param appType Application type identifier
     * @return Complete age signal verification response
     */
    suspend fun getAgeConfigAndVerificationFake(
        appType: String
    ): AgeSignalVerification {
        // Get the configuration
        val mergedAgeConfig: AgeConfig = ageConfigService.fetchAgeConfig()
        
        // Use AgeSignalProvider with fake verified manager
        val ageSignalManager = FakeAgeSignalManager.verified()
        // The config is passed exactly as fetched; only the manager differs from
        // getAgeConfigAndVerification. No Context is needed because
        // FakeAgeSignalManager.verified() takes none.
        return AgeSignalProvider.getAgeSignalStatus(mergedAgeConfig, ageSignalManager, appType)
    }

    /**
     * API fake code + maj locale + gestion de l'état
     * Fetches the age configuration and processes it with AgeSignalProvider.
     * Uses fake data from ageConfigService.fetchFakeAgeSignalData().
     * 
     * @param appType Application type identifier
     * @return Complete age signal verification response
     */
    suspend fun getAgeConfigAndVerificationFakeApi(
        appType: String
    ): AgeSignalVerification {
        // Get the configuration
        val mergedAgeConfig: AgeConfig = ageConfigService.fetchAgeConfig()
        
        // Get fake age signal data (or error code) from service
        val (fakeAgeSignalData, errorCode) = ageConfigService.fetchFakeAgeSignalData()
        
        // Create appropriate fake manager
        val ageSignalManager = if (errorCode != null) {
            // A non-null errorCode wins over any returned data. fakeAgeSignalData is then ignored
            // even if present, so the error path is simulated whenever the service reports a code.
            // Both service calls have already run by this point, with fetchAgeConfig first.
            FakeAgeSignalManagerWithError(errorCode)
        } else {
            // Reached only when errorCode is null. fakeAgeSignalData is handed to the manager
            // exactly as the service returned it, with no check or default added here.
            FakeAgeSignalManager(fakeAgeSignalData)
        }
        
        // Use AgeSignalProvider with fake manager
        return AgeSignalProvider.getAgeSignalStatus(mergedAgeConfig, ageSignalManager, appType)
    }

    /**
     * Maj locale + gestion de l'état utilisateur (déclaré annoncé )
     * Fetches the age configuration, overrides some of its values and processes it with AgeSignalProvider.
     * Uses FakeAgeSignalManager.declared() with custom parameters.
     * 
     * @param isDeclared Value set as ageVerified in the configuration
     * @param appType Application type identifier
     * @param appDefinedAgeFinalLimit The final age limit defined by the app
     * @param overrideRemoteConfigForAgeSignal First value passed to the fake manager
     * @param parentalSupervisionStatus Optional code passed to the fake manager
     * @param isInstallIdRetrieved Value set as parentalConsent in the configuration
     * @return Complete age signal verification response with custom configuration
     */
    suspend fun getAgeConfigAndVerificationFakeDeclared(
        isDeclared: Boolean,
        appType: String,
        appDefinedAgeFinalLimit: Int,
        overrideRemoteConfigForAgeSignal: Int,
        parentalSupervisionStatus: Int?,
        isInstallIdRetrieved: Boolean
    ): AgeSignalVerification {
        // Get the base age configuration and modify it with the provided values
        val baseAgeConfig: AgeConfig = ageConfigService.fetchAgeConfig()
            .copy(
                age = appDefinedAgeFinalLimit,
                parentalConsent = isInstallIdRetrieved,
                ageVerified = isDeclared
            )
        
        // Create declared manager with the provided parameters
        val ageSignalManager = FakeAgeSignalManager.declared(
            overrideRemoteConfigForAgeSignal,
            parentalSupervisionStatus
        )
        
        // Use AgeSignalProvider with custom fake manager
        return AgeSignalProvider.getAgeSignalStatus(baseAgeConfig, ageSignalManager, appType)
    }

    /**
     * Appel API erreur + maj locale + gestion de l'état
     * Fetches the age configuration and processes it with AgeSignalProvider.
     * Uses FakeAgeSignalManagerWithError with the provided error code.
     * 
     * @param appType Application type identifier
     * @param errorCode The error code to simulate
     * @param shouldUpdateConfig Whether to update the configuration with ageVerified=true
     * @return Complete age signal verification response with error simulation
     */
    suspend fun getAgeConfigAndVerificationFakeError(
        shouldUpdateConfig: Boolean,
        errorCode: Int,
        appType: String
    ): AgeSignalVerification {
        // Get the base age configuration
        val baseAgeConfig: AgeConfig = ageConfigService.fetchAgeConfig()
        
        // Modify config if requested
        val finalAgeConfig = if (shouldUpdateConfig) {
            // Only ageVerified is forced to true; ageLimit, parentalConsent and every other field
            // keep the fetched values. copy leaves baseAgeConfig itself unchanged.
            baseAgeConfig.copy(ageVerified = true)
        } else {
            // When shouldUpdateConfig is false the fetched config goes through untouched. The
            // error manager below is built with errorCode either way, so this flag changes only
            // the config side.
            baseAgeConfig
        }
        
        // Use AgeSignalProvider with custom configuration and error manager
        val ageSignalManager = FakeAgeSignalManagerWithError(errorCode)
        return AgeSignalProvider.getAgeSignalStatus(finalAgeConfig, ageSignalManager, appType)
    }

    /**
     * API fake utilisateur supervise + maj locale + gestion de l'état (supervisé )
     * Fetches the age configuration, overrides some of its values and processes it with AgeSignalProvider.
     * Uses FakeAgeSignalManager.supervised() with custom parameters.
     * 
     * @param isDeclared Value set as ageVerified in the configuration
     * @param appType Application type identifier
     * @param appDefinedAgeFinalLimit The final age limit defined by the app
     * @param overrideRemoteConfigForAgeSignal First value passed to the fake manager
     * @param parentalSupervisionStatus Optional code passed to the fake manager
     * @param isInstallIdRetrieved Value set as parentalConsent in the configuration
     * @return Complete age signal verification response with supervised user configuration
     */
    suspend fun getAgeConfigAndVerificationFakeSupervised(
        isDeclared: Boolean,
        appType: String,
        appDefinedAgeFinalLimit: Int,
        overrideRemoteConfigForAgeSignal: Int,
        parentalSupervisionStatus: Int?,
        isInstallIdRetrieved: Boolean
    ): AgeSignalVerification {
        // Get the base age configuration and modify it with the provided values
        val baseAgeConfig: AgeConfig = ageConfigService.fetchAgeConfig()
            .copy(
                age = appDefinedAgeFinalLimit,
                parentalConsent = isInstallIdRetrieved,
                ageVerified = isDeclared
            )
        
        // Create supervised manager with the provided parameters
        val ageSignalManager = FakeAgeSignalManager.supervised(
            overrideRemoteConfigForAgeSignal,
            parentalSupervisionStatus
        )
        
        // Use AgeSignalProvider with custom fake manager
        return AgeSignalProvider.getAgeSignalStatus(baseAgeConfig, ageSignalManager, appType)
    }

    /**
     * Maj locale + supervision parentale refusée (refusée )
     * Fetches the age configuration and processes it with AgeSignalProvider.
     * Uses FakeAgeSignalManager.supervisedDenied() for parental supervision denied scenario.
     * 
     * @param appType Application type identifier
     * @return Complete age signal verification response with supervision denied state
     */
    suspend fun getAgeConfigAndVerificationFakeSupervisedDenied(
        appType: String
    ): AgeSignalVerification {
        // Get the base age configuration
        val baseAgeConfig: AgeConfig = ageConfigService.fetchAgeConfig()
        
        // Use AgeSignalProvider with supervised denied manager
        val ageSignalManager = FakeAgeSignalManager.supervisedDenied()
        // Unlike the declared and supervised variants, no config field is overridden here. The
        // outcome depends on the fetched config plus the fixed supervisedDenied() manager.
        return AgeSignalProvider.getAgeSignalStatus(baseAgeConfig, ageSignalManager, appType)
    }

    /**
     * Maj locale + supervision en attente (en attente )
     * Fetches the age configuration and processes it with AgeSignalProvider.
     * Uses FakeAgeSignalManager.supervisedPending() for pending supervision scenario.
     * 
     * @param appType Application type identifier
     * @return Complete age signal verification response with supervision pending state
     */
    suspend fun getAgeConfigAndVerificationFakeSupervisedPending(
        appType: String
    ): AgeSignalVerification {
        // Get the base age configuration
        val baseAgeConfig: AgeConfig = ageConfigService.fetchAgeConfig()
        
        // Use AgeSignalProvider with supervised pending manager
        val ageSignalManager = FakeAgeSignalManager.supervisedPending()
        // The config is passed as fetched with no overrides. Only the supervisedPending() manager
        // sets this scenario apart from getAgeConfigAndVerificationFakeSupervisedDenied.
        return AgeSignalProvider.getAgeSignalStatus(baseAgeConfig, ageSignalManager, appType)
    }

    /**
     * Fetches the age configuration and processes it with AgeSignalProvider.
     * Uses FakeAgeSignalManager.unknown() to simulate unknown age status.
     *
     * @param appType Application type identifier
     * @return Complete age signal verification response with unknown status
     */
    suspend fun getAgeConfigAndVerificationFakeUnknown(
        appType: String
    ): AgeSignalVerification {
        // Get the base age configuration
        val baseAgeConfig: AgeConfig = ageConfigService.fetchAgeConfig()

        // Use AgeSignalProvider with unknown manager
        val ageSignalManager = FakeAgeSignalManager.unknown()
        // The config is passed as fetched with no overrides. The unknown() manager takes no
        // arguments, so appType and the remote config are the only inputs that vary between calls.
        return AgeSignalProvider.getAgeSignalStatus(baseAgeConfig, ageSignalManager, appType)
    }
}
