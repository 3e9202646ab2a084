package com.zennoren.di.scope

/**
 * Dependency scope for activities
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
