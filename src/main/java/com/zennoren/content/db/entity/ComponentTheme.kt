/*
 * Source-only Android lint tag for the Int theme values NONE 0, LIGHT 1 and DARK 2; at runtime
 * these are plain Ints, so nothing rejects another number.
 */
package com.zennoren.content.db.entity

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@IntDef(value = [ComponentTheme.NONE, ComponentTheme.LIGHT, ComponentTheme.DARK])
annotation class ComponentTheme {
    companion object {
        const val NONE = 0
        const val LIGHT = 1
        const val DARK = 2
    }
}
