/*
 * Builds a Koin module that holds one shared GeoRegionRepositoryImpl, bound as
 * GeoRegionRepository; Koin resolves both of its constructor arguments through get().
 */
package app.georegion.di

import domain.GeoRegionRepository
import org.koin.core.module.Module
import org.koin.dsl.module
import sg.valnedor.georegion.data.repository.GeoRegionRepositoryImpl

private fun declareGeoRegionSingle(module: Module) {
    module.single {
        GeoRegionRepositoryImpl(get(), get()) as GeoRegionRepository
    }
}

private val geoRegionModule = module {
    declareGeoRegionSingle(this)
}

fun getGeoRegionModule() = geoRegionModule
