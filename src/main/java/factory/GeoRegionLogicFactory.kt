package factory

import logic.GeoRegionLogic
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Builds the logic over the repository registered in Koin. */
class GeoRegionLogicFactory : KoinComponent {
    fun create(): GeoRegionLogic = GeoRegionLogic(get())
}
