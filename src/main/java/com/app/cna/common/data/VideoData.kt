/*
 * Holds a video item's metadata, season and episode numbers and hero video, and implements
 * Serializable.
 */
package com.app.cna.common.data

import java.io.Serializable

/**
 * heroVideo is the only non-null field, and HeroVideo must also be Serializable for Java
 * serialization of this object to succeed.
 */
data class VideoData (
  val nid: String?,
  val uuid: String?,
  val title: String?,
  val publishDate: String?,
  val lastUpDated: String?,
  val brief: String?,
  val heroVideo: HeroVideo,
  val url: String?,
  val seasonNumber: String?,
  val episodeNumber: String?
):Serializable
