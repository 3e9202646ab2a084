/*
 * Restricts annotated String types, like Menu.attributesClass entries, to the two constants below;
 * SOURCE retention means only compile-time tooling checks it.
 */
package com.zennoren.content.model

import androidx.annotation.StringDef

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
@StringDef(MenuClassType.APP_HIDE, MenuClassType.APP_EXPAND)
annotation class MenuClassType {
    companion object {
        const val APP_HIDE = "app-hide"
        const val APP_EXPAND = "app-expand"
    }
}
