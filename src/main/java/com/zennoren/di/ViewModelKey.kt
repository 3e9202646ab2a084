/*
 * A map-key annotation whose KClass value becomes, as a Java Class, the key of each ViewModel map
 * entry.
 */
package com.zennoren.di

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.reflect.KClass

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@MapKey
@MustBeDocumented
annotation class ViewModelKey(val value: KClass<out ViewModel>)
