package com.zennoren.content.db.dao

import androidx.room.h_2

import com.zennoren.content.db.entity.LandingStoryGalleryEntity

import q9.d_2

@Suppress("UNCHECKED_CAST")
class ComponentDao_Impl17 : h_2<LandingStoryGalleryEntity>() {
  public override fun createQuery(): String =
      "INSERT OR IGNORE INTO `LANDING_STORY_GALLERY` (`story_id`,`gallery`) VALUES (?,?)"

  public override fun bind(statement: d_2, entity: LandingStoryGalleryEntity) {
    statement.E0(1, entity.storyId)
    val _tmpGallery: String? = entity.gallery
    if (_tmpGallery == null) {
      statement.g(2)
    } else {
      statement.E0(2, _tmpGallery)
    }
  }
}
