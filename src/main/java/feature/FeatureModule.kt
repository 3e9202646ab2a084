package feature

import app.tracking.PageEventTracker
import org.koin.core.module.Module
import org.koin.dsl.module

/** The bus that hands each tracked page's advertisement data to the app. */
fun featureModule(): Module = module {
    single { PageEventTracker() }
}
