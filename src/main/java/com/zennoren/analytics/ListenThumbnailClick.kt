/*
 * Records a listen thumbnail click as an analytics event whose title, category and page name may
 * each be null.
 */
package com.zennoren.analytics

data class ListenThumbnailClick(
  override val eventName: String = "listen_thumbnail_click",
  val title: String?,
  val category: String?,
  val pageName: String?
) : DefaultMixpanelEvent {
  /**
   * mapOf keeps null values as entries, so a missing title still appears under its key with a null
   * value.
   */
  override fun eventProperties(): Map<String, Any?> {
    return mapOf(
      "title" to title,
      "category" to category,
      "page_name" to pageName
    )
  }
}
