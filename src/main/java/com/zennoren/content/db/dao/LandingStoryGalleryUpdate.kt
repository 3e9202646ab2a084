package com.zennoren.content.db.dao

import androidx.room.f_2
import com.zennoren.content.db.entity.LandingStoryGalleryEntity
import q9.d_2

/**
 * Updates the gallery string for a story_id. Position 3 is the WHERE key and matches position 1,
 * so story_id is left unchanged.
 */
public class LandingStoryGalleryUpdate : f_2<LandingStoryGalleryEntity>() {
  public override fun createQuery(): String =
      "UPDATE OR IGNORE `LANDING_STORY_GALLERY` SET `story_id` = ?,`gallery` = ? WHERE `story_id` = ?"

  public override fun bind(statement: d_2, entity: LandingStoryGalleryEntity) {
    statement.E0(1, entity.storyId)
    val _tmpGallery: String? = entity.gallery
    if (_tmpGallery == null) {
      statement.g(2)
    } else {
      statement.E0(2, _tmpGallery)
    }
    statement.E0(3, entity.storyId)
  }
}
