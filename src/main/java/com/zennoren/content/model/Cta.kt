/*
 * Lists the targets a call-to-action can open: a single item by id, a URL, or a fixed collection
 * such as all videos.
 */
package com.zennoren.content.model

sealed class Cta {
  /**
   * Because this property is declared in the base body, it stays mutable and is left out of each
   * data subtype's equals, hashCode and copy.
   */
  var contentSection: String? = null

  data class Article(val articleId: String) : Cta()

  data class Audio(val audioId: String) : Cta()

  data class AudioProgram(val audioProgramId: String) : Cta()

  data class Author(val authorId: String) : Cta()

  data class Topic(val topicId: String) : Cta()

  data class LandingPage(val landingId: String) : Cta()

  data class Video(val videoId: String) : Cta()

  object AllVideos : Cta()

  object AllPodcasts : Cta()

  object AllPodcastPrograms : Cta()

  object AllRadioPrograms : Cta()

  data class Url(val url: String) : Cta()

  object MyFeed : Cta()

  object AllVod : Cta()
}
