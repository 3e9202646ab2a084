package data

import app.network.StandInServerInterceptor
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import org.koin.core.module.Module
import org.koin.dsl.module

/** The HTTP engine the shared network module builds its client on. */
fun dataModule(): Module = module {
    single<HttpClientEngine> { OkHttp.create { addInterceptor(StandInServerInterceptor) } }
}
