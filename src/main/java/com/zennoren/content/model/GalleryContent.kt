package com.zennoren.content.model

/**
 * @property images List<ImageContent>
 */
data class GalleryContent(val images: List<ImageContent>) : Content()
