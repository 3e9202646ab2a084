package com.zennoren.content.mapper

import com.zennoren.content.model.Article
import com.zennoren.content.model.Article.HeroMedia.GalleryItem
import com.zennoren.content.model.ImageContent

/**
 * The leading 1 and the two nulls are the same for every item built in this file.
 */
fun ImageContent.toGalleryItem(): GalleryItem {
    return GalleryItem(
        1,
        url,
        url54,
        description,
        null,
        null,
        id
    )
}

fun Article.HeroMedia.toGalleryList(): List<GalleryItem> {
    return listOf(
        GalleryItem(
            1,
            heroImageUrl,
            heroImageUrl54,
            caption,
            null,
            null,
            mediaid
        )
    )
}

/**
 * Wraps one URL, which may be null, in a single-item list with no smaller image or id.
 */
fun String?.toGalleryList(caption: String? = null): List<GalleryItem> {
    return listOf(
        GalleryItem(
            1,
            this,
            null,
            caption,
            null,
            null,
            null
        )
    )
}

/**
 * Empty input gives an empty list, and item order is kept.
 */
fun List<ImageContent>.toGalleryList(): List<GalleryItem> {
    return map { it.toGalleryItem() }
}
