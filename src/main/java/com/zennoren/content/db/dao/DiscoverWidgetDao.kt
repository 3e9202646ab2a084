/*
 * Adds no members of its own, so its operations are those of BaseDao typed to
 * DiscoverWidgetEntity.
 */
package com.zennoren.content.db.dao

import com.zennoren.content.db.entity.DiscoverWidgetEntity

interface DiscoverWidgetDao : BaseDao<DiscoverWidgetEntity>
