/*
 * Holds four values of independent covariant types as one immutable value.
 */
package com.zennoren.model

data class Quadruple<out A, out B, out C, out D>(
    val first: A, val second: B, val third: C, val fourth: D
) {
}
