/*
 * Pairs a related article with the colour resource drawn behind it.
 */
package com.zennoren.content.model

import androidx.annotation.ColorRes

data class RecommendedItemDiscover(val article: RelatedArticle,
                                   @ColorRes val itemBackground: Int)
