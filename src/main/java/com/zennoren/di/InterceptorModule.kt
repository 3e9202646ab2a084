/*
 * Supplies empty interceptor sets. The Core-qualified set is a separate binding, and
 * @JvmSuppressWildcards keeps the Java type as Set<Interceptor> so it matches injection sites.
 */
package com.zennoren.di

import com.zennoren.content.di.Core
import dagger.Module
import dagger.Provides
import okhttp3.Interceptor

@Module
object InterceptorModule {

  @Provides
  @Core
  fun providesContentInterceptors(): Set<@JvmSuppressWildcards Interceptor> = emptySet()

  @Provides
  fun providesSettingsInterceptors(): Set<@JvmSuppressWildcards Interceptor> = emptySet()

  @Provides
  fun providesAccountInterceptors(): Set<@JvmSuppressWildcards Interceptor> = emptySet()
}
