/*
 * An annotation kept only in source, whose companion defines four Int constants, 0 to 3.
 */
package com.zennoren.content.model

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class LandingPageType {
    companion object {
        const val CNAHOME = 0
        const val LIFESTYLE = 1
        const val LUXURY = 2
        const val TODAY = 3
    }
}
