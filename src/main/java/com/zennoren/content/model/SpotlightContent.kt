/*
 * Spotlight content pairing an optional thumbnail URL with call-to-action info.
 */
package com.zennoren.content.model

import androidx.compose.runtime.Stable

@Stable
data class SpotlightContent(val thumbnailUrl: String?, val ctaInfo: CtaInfo) :
    Content() {
}
