/*
 * Pairs an optional caption with a list of hero gallery items.
 */
package com.zennoren.content.mapper

import com.zennoren.content.model.Article

data class GalleryEvent(val caption: String?, val galleryItems: List<Article.HeroMedia.GalleryItem>)
