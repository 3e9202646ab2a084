/*
 * Supplies the statement Room uses to update the gallery text of one LANDING_STORY_GALLERY row
 * matched by story_id. story_id is bound to both the SET and the WHERE placeholders.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import com.zennoren.content.db.entity.LandingStoryGalleryEntity
import androidx.sqlite.SQLiteStatement

public class LandingStoryGalleryUpdate : EntityDeleteOrUpdateAdapter<LandingStoryGalleryEntity>() {
  public override fun createQuery(): String =
      "UPDATE OR IGNORE `LANDING_STORY_GALLERY` SET `story_id` = ?,`gallery` = ? WHERE `story_id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: LandingStoryGalleryEntity) {
    statement.bindText(1, entity.storyId)
    // A null gallery clears the column to NULL.
    val _tmpGallery: String? = entity.gallery
    if (_tmpGallery == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpGallery)
    }
    statement.bindText(3, entity.storyId)
  }
}
