/*
 * BaseDao_Impl does the inserts, updates and sweeps with a CategoryInsertAdapter and the update
 * adapter defined inline; getAll reads the whole table by column name.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zennoren.content.db.entity.CategoryEntity
import kotlin.reflect.KClass

public class CategoryDao_Impl(
  __db: RoomDatabase,
) : BaseDao_Impl<CategoryEntity>(__db, CategoryInsertAdapter(), object : EntityDeleteOrUpdateAdapter<CategoryEntity>() {
  /**
   * OR IGNORE skips a row whose update would break a constraint instead of failing the call; the
   * id in SET gets the same value as the WHERE key.
   */
  protected override fun createQuery(): String = "UPDATE OR IGNORE `category` SET `id` = ?,`name` = ?,`link` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
    statement.bindText(1, entity.id)
    val _tmpName: String? = entity.name
    if (_tmpName == null) statement.bindNull(2) else statement.bindText(2, _tmpName)
    val _tmpLink: String? = entity.link
    if (_tmpLink == null) statement.bindNull(3) else statement.bindText(3, _tmpLink)
    // The last parameter is the WHERE key, the current id.
    statement.bindText(4, entity.id)
  }
}), CategoryDao {
  // Read-only and outside a transaction, since it runs a single query.
  public override suspend fun getAll(): List<CategoryEntity> = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM category")
    try {
      // Indices come from the column names, so a change in the table's column order does not break
      // this read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
      val _result: MutableList<CategoryEntity> = mutableListOf()
      while (_stmt.step()) {
        _result.add(CategoryEntity(_stmt.getText(_columnIndexOfId),
            if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName),
            if (_stmt.isNull(_columnIndexOfLink)) null else _stmt.getText(_columnIndexOfLink)))
      }
      _result
    } finally {
      _stmt.close()
    }
  }
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
