package app.display

import android.content.Context
import app.georegion.di.getGeoRegionModule
import app.network.StandInServerInterceptor
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import logging.SharedLogger
import org.koin.core.module.Module
import org.koin.dsl.module
import preferences.Settings
import sg.valnedor.core.network.di.networkModule
import sg.valnedor.georegion.data.remote.GeoRegionRemoteDataSourceImpl
import source.GeoRegionRemoteDataSource

/** The Android application context the shared geo-region logic runs with. */
fun toPlatformContext(context: Any): Any = (context as Context).applicationContext

fun initializePlatform(context: Any?) {
    // Without a context no platform module is loaded, so the stored region cannot be read.
    if (context == null) SharedLogger.warn("Geo region shared logic started without a context.")
}

fun platformModule(context: Any): Module = module {
    single { context as Context }
    single { Settings(get()) }
}

private val geoRegionDataModule = module {
    single<HttpClientEngine> { OkHttp.create { addInterceptor(StandInServerInterceptor) } }
    single<GeoRegionRemoteDataSource> { GeoRegionRemoteDataSourceImpl(get()) }
}

fun defaultGeoRegionModules(): List<Module> =
    listOf(networkModule, geoRegionDataModule, getGeoRegionModule())
