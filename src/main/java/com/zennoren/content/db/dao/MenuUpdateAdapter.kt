/*
 * Binds a MenuEntity to an UPDATE of the menu row with the same entity_id for the DAO's update
 * methods; EntityDeleteOrUpdateAdapter calls bind once for each entity and adds up the rows
 * changed.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.MenuEntity

internal class MenuUpdateAdapter : EntityDeleteOrUpdateAdapter<MenuEntity>() {
  /**
   * With OR IGNORE, a constraint violation skips that row instead of failing the whole batch.
   * entity_id is both set and used in the WHERE clause, and both take the same value, so the key
   * never changes here.
   */
  public override fun createQuery(): String =
      "UPDATE OR IGNORE `menu` SET `entity_id` = ?,`id` = ?,`type` = ?,`title` = ?,`uri` = ?,`alias` = ?,`weight` = ?,`parent_id` = ?,`same_as_parent` = ?,`content_type` = ?,`landing_page_type` = ?,`url` = ?,`is_local` = ?,`attributes_class` = ?,`fast_url` = ?,`division` = ?,`add_section_landing_id` = ? WHERE `entity_id` = ?"

  /**
   * Indexes 1 to 17 match the SET list and follow the same order as MenuInsertAdapter; index 18 is
   * the WHERE key. Null fields are bound as NULL, and Booleans are stored as 1 or 0.
   */
  public override fun bind(statement: SQLiteStatement, entity: MenuEntity) {
    statement.bindText(1, entity.entityId)
    statement.bindText(2, entity.id)
    statement.bindLong(3, entity.type.toLong())
    statement.bindText(4, entity.title)
    val _tmpUri: String? = entity.uri
    if (_tmpUri == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpUri)
    }
    val _tmpAlias: String? = entity.alias
    if (_tmpAlias == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpAlias)
    }
    statement.bindLong(7, entity.weight.toLong())
    val _tmpParentId: String? = entity.parentId
    if (_tmpParentId == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpParentId)
    }
    val _tmp: Int = if (entity.sameAsParent) 1 else 0
    statement.bindLong(9, _tmp.toLong())
    statement.bindLong(10, entity.contentType.toLong())
    statement.bindLong(11, entity.landingPageType.toLong())
    val _tmpUrl: String? = entity.url
    if (_tmpUrl == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpUrl)
    }
    val _tmp_1: Int = if (entity.isLocalEdition) 1 else 0
    statement.bindLong(13, _tmp_1.toLong())
    val _tmp_2: String? = CnaTypeConverter.stringListToString(entity.attributesClass)
    if (_tmp_2 == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmp_2)
    }
    val _tmpFastUrl: String? = entity.fastUrl
    if (_tmpFastUrl == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpFastUrl)
    }
    val _tmpDivision: String? = entity.division
    if (_tmpDivision == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpDivision)
    }
    val _tmpAddSectionLandingId: String? = entity.addSectionLandingId
    if (_tmpAddSectionLandingId == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmpAddSectionLandingId)
    }
    // The WHERE value comes from the entity itself, so an entity whose entity_id is not stored
    // updates nothing and adds 0 to the count.
    statement.bindText(18, entity.entityId)
  }
}
