/*
 * Qualifier that lets Dagger tell the analytics CoroutineScope apart from other CoroutineScope
 * bindings.
 */
package com.app.cna.analytics.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AnalyticsScope
