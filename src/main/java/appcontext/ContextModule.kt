package appcontext

import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.module

/** The platform context handed to KotlinSharedInteractor.setContext. */
fun contextModule(context: Any): Module = module {
    single { context as Context }
}
