package com.zennoren.di.scope

/**
 * Dependency scope for fragments
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
