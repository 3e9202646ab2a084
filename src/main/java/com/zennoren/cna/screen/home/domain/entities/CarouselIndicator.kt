/*
 * Holds a carousel indicator's mutable selected flag, which starts false.
 */
package com.zennoren.cna.screen.home.domain.entities

import androidx.annotation.Keep

@Keep
data class CarouselIndicator(var isIndicatorSelected:Boolean = false)
