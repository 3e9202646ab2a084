/*
 * Closed set of two image sizes, each a singleton object.
 */
package com.zennoren.ui.main.tab

sealed class ImageSize {
    data object Thumbnail : ImageSize()
    data object Medium : ImageSize()
}
