/*
 * Source-retained integer constants naming hero media kinds: unspecified, image, video, gallery.
 */
package com.zennoren.content.model

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class HeroMediaType {
  companion object {
    const val UNSPECIFIED = 0
    const val IMAGE = 1
    const val VIDEO = 2
    const val GALLERY = 3
  }
}
