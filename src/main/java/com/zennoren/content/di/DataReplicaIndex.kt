package com.zennoren.content.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Data Replica Index — qualifier for the data replica search index.
 */
@Qualifier
@MustBeDocumented
@Retention(RUNTIME)
annotation class DataReplicaIndex
