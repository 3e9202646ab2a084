package app.georegion

import android.content.Context
import kotlin.Pair
import sg.valnedor.georegionsharedlogic.GeoRegionSharedInteractor

/**
 * Thin wrapper around the shared geo-region logic: initialization, reading the
 * geo-region query parameter and refreshing it.
 */
class GeoRegionManager {

    fun initialize(context: Context) {
        GeoRegionSharedInteractor.start(context)
    }

    /**
     * Null when no parameter is available; first is the query parameter name, second its value.
     */
    fun getGeoRegionParam(): Pair<String, String>? =
        GeoRegionSharedInteractor.logic.getGeoRegionParam()

    suspend fun refresh() {
        GeoRegionSharedInteractor.logic.refresh()
    }
}
