package repository

import datasource.DataHubRemoteDataSource
import org.koin.core.module.Module
import org.koin.dsl.module
import sg.valnedor.data.remote.di.DatahubRemoteDataSourceImpl

/** The remote source behind the DataHub repository of getDataHubModule. */
fun repositoryModule(): Module = module {
    single<DataHubRemoteDataSource> { DatahubRemoteDataSourceImpl(get()) }
}
