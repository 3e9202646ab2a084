/*
 * All work is done by BaseDao_Impl with a CiaWidgetEntityInsertionAdapter and an inline update
 * adapter that maps mobileWidgetId to id and widgetTitle to title.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import com.zennoren.content.db.entity.CiaWidgetEntity
import kotlin.reflect.KClass

public class CiaWidgetDao_Impl(
  __db: RoomDatabase,
) : BaseDao_Impl<CiaWidgetEntity>(__db, CiaWidgetEntityInsertionAdapter(), object : EntityDeleteOrUpdateAdapter<CiaWidgetEntity>() {
  protected override fun createQuery(): String = "UPDATE OR IGNORE `cia_widget` SET `id` = ?,`title` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: CiaWidgetEntity) {
    statement.bindText(1, entity.mobileWidgetId)
    val _tmpTitle: String? = entity.widgetTitle
    if (_tmpTitle == null) statement.bindNull(2) else statement.bindText(2, _tmpTitle)
    // The WHERE key is mobileWidgetId, also bound as the new id, so an update keeps the row's id.
    statement.bindText(3, entity.mobileWidgetId)
  }
}), CiaWidgetDao {
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
