/*
 * Holds three integer menu type codes, 0 to 2, under a source-retained annotation.
 */
package com.zennoren.content.db.entity

import kotlin.annotation.AnnotationRetention.SOURCE

@Retention(SOURCE)
@MustBeDocumented
annotation class MenuType {

    companion object {
        const val MAIN = 0
        const val SECONDARY = 1
        const val EDITION = 2
    }
}
