package domain

import manager.AnalyticsManager2
import org.koin.core.module.Module
import org.koin.dsl.module
import sg.valnedor.domain.AnalyticsManagerImpl

/** The analytics core the shared use cases run on. */
fun domainModule(): Module = module {
    single<AnalyticsManager2> { AnalyticsManagerImpl(get()) }
}
