/*
 * Annotation whose companion holds integer flag codes, for marking Int values as one of these
 * codes.
 */
package com.zennoren.content.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * SOURCE retention keeps this annotation out of runtime, so it only documents intent.
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class Flag {
    companion object {
        const val LIVE = 0
        /**
         * UNSPECIFIED is the only negative code; LIVE is 0 and the rest run 1 to 7.
         */
        const val UNSPECIFIED = -1
        const val BREAKING = 1
        const val EXCLUSIVE = 2
        const val DEVELOPING = 3
        const val ADVERTORIAL = 4
        const val ANALYSIS = 5
        const val OTHER = 6
        const val COMMENTARY = 7
    }
}
