/*
 * Both fetches catch every exception and return a default value instead of throwing. The default
 * config uses age 18, two false flags and an empty map. The default signal data is
 * AgeSignalData(0) with an error code.
 */
package com.valnedor.reusablecodes.agesignal.network.service

import com.valnedor.reusablecodes.agesignal.model.AgeSignalData
import com.valnedor.reusablecodes.agesignal.network.api.ConfigApi
import com.valnedor.reusablecodes.agesignal.network.model.toAgeSignalData
import com.valnedor.reusablecodes.agesignal.network.provider.RetrofitProvider
import com.valnedor.reusablecodes.agesignal.repository.AgeConfig
import retrofit2.HttpException
import retrofit2.Retrofit
import java.net.UnknownHostException

/**
 * Service that fetches the age config and fake age signal data from the backend.
 *
 * [retrofit] or [api] can be passed to replace the default client.
 */
class SdkService internal constructor(
    useStaging: Boolean = false,
    retrofit: Retrofit? = null,
    api: ConfigApi? = null
) : AgeConfigService {

    /**
     * An explicit api takes priority, then a given retrofit, then the shared default client.
     */
    private val config: ConfigApi = api ?: (retrofit ?: RetrofitProvider.provideRetrofit())
        .create(ConfigApi::class.java)

    /**
     * useStaging only selects which JSON path fetchAgeConfig requests; it is fixed at
     * construction.
     */
    private val path =
        if (useStaging) "https://config.example/app-age-api/stg/app-age-api.json"
        else "https://config.example/app-age-api/prod/app-age-api.json"

    override suspend fun fetchAgeConfig(): AgeConfig {
        return try {
            val response = config.fetchAgeConfig(path)
            response.toAgeConfig()
        } catch (e: Exception) {
            AgeConfig(18, false, false, emptyMap())
        }
    }

    override suspend fun fetchFakeAgeSignalData(): Pair<AgeSignalData, Int?> {
        return try {
            val response = config.fetchFakeAgeSignal()
            response.toAgeSignalData()
        } catch (e: Exception) {
            // -3 is the code AgeSignalFailureListener maps to Error, so an unknown host or HTTP
            // error gives -3, while any other failure gives null.
            AgeSignalData(0) to if(e is UnknownHostException || e is HttpException) -3 else null
        }
    }
}
