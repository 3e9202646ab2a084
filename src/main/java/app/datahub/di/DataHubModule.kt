/*
 * Builds a Koin module that holds one shared DataHubRepositoryImpl, bound as DataHubRepository,
 * whose constructor argument Koin resolves through get().
 */
package app.datahub.di

import repository.DataHubRepository
import org.koin.core.module.Module
import org.koin.dsl.module
import sg.valnedor.analytics.data.repository.DataHubRepositoryImpl

private fun declareDataHubSingle(module: Module) {
    module.single {
        DataHubRepositoryImpl(get()) as DataHubRepository
    }
}

private val dataHubModule = module {
    declareDataHubSingle(this)
}

fun getDataHubModule() = dataHubModule
