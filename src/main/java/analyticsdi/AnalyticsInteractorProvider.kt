package analyticsdi

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import sg.valnedor.shared.analytics.KotlinAnalyticsInteractor

/** Hands out the interactor registered by [analyticsModule]. */
class AnalyticsInteractorProvider : KoinComponent {
    fun getInteractor(): KotlinAnalyticsInteractor = get()
}
