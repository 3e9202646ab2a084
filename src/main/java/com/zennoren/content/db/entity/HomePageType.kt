/*
 * Declares a source-only annotation that limits annotated strings to the three home-page menu
 * identifiers in its companion.
 */
package com.zennoren.content.db.entity

import androidx.annotation.StringDef

@StringDef(HomePageType.TODAY, HomePageType.LIFESTYLE, HomePageType.LUXURY)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class HomePageType {
    companion object {
        const val TODAY = "today-menu"
        const val LIFESTYLE = "lifestyle-menu"
        const val LUXURY = "luxury-menu"
    }
}
