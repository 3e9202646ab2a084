/*
 * A source-only IntDef that lets lint check that an Int holds one of the two VOD constants. It
 * does not exist at runtime.
 */
package com.zennoren.content.db.entity

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@IntDef(value = [VODType.VOD_LISTING, VODType.VOD_ALL_VIDEO])
annotation class VODType {
    companion object {
        const val VOD_LISTING = 1
        const val VOD_ALL_VIDEO = 2
    }
}
