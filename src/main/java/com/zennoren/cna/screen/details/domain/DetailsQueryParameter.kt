/*
 * Wraps a mutable tid string; @Keep stops shrinking from stripping or renaming it.
 */
package com.zennoren.cna.screen.details.domain

import androidx.annotation.Keep

@Keep
data class DetailsQueryParameter(
    var tid: String,
)
