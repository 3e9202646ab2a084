/*
 * Passes a hero image block's identity, label, colours and personalisation id straight to
 * WatchComponent, adding no behaviour.
 */
package com.zennoren.content.model

class HeroImageComponent(
  override val id: String,
  override val originalId: String,
  override val label: String?,
  override val labelDisplay: Boolean,
  override val backgroundColor: Int,
  themeColor: String?,
  personalisationId: String
) : WatchComponent(id, originalId, label, labelDisplay, backgroundColor, themeColor, personalisationId)
