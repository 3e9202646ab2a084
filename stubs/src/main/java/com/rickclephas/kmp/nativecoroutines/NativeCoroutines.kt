// Stand-in for KMP-NativeCoroutines annotations (com.rickclephas.kmp:kmp-nativecoroutines-annotations).
package com.rickclephas.kmp.nativecoroutines

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
annotation class NativeCoroutines
