/*
 * Season access adds lookup of one SeasonEntity by its id.
 */
package com.zennoren.content.db.dao

import com.zennoren.content.db.entity.SeasonEntity

interface SeasonDao : BaseDao<SeasonEntity> {

    suspend fun getSeasonById(id: String): SeasonEntity
}
