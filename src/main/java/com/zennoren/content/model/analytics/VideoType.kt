/*
 * Holds two compile-time string constants, LN and CP, for video types.
 */
package com.zennoren.content.model.analytics

object VideoType {
    const val LN = "LN"
    const val CP = "CP"
}
