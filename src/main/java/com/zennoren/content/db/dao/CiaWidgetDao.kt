/*
 * Declares nothing of its own; every method comes from BaseDao.
 */
package com.zennoren.content.db.dao

import androidx.room.Dao
import com.zennoren.content.db.entity.CiaWidgetEntity

@Dao
interface CiaWidgetDao : BaseDao<CiaWidgetEntity>
