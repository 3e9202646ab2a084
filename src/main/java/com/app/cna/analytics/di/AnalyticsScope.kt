package com.app.cna.analytics.di

/**
 * Tags the analytics CoroutineScope binding and is kept at runtime.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class AnalyticsScope
