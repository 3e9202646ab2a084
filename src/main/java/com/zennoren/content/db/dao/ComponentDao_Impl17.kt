/*
 * Binds a LandingStoryGalleryEntity to an insert into LANDING_STORY_GALLERY, with storyId at index
 * 1 and gallery at index 2, which gets NULL when absent.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter

import com.zennoren.content.db.entity.LandingStoryGalleryEntity

import androidx.sqlite.SQLiteStatement

@Suppress("UNCHECKED_CAST")
class ComponentDao_Impl17 : EntityInsertAdapter<LandingStoryGalleryEntity>() {
  /**
   * On a key conflict OR IGNORE keeps the existing row.
   */
  public override fun createQuery(): String =
      "INSERT OR IGNORE INTO `LANDING_STORY_GALLERY` (`story_id`,`gallery`) VALUES (?,?)"

  public override fun bind(statement: SQLiteStatement, entity: LandingStoryGalleryEntity) {
    statement.bindText(1, entity.storyId)
    val _tmpGallery: String? = entity.gallery
    if (_tmpGallery == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpGallery)
    }
  }
}
