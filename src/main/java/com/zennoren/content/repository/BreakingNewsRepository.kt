/*
 * Keeps locally stored breaking news in step with the network and serves it back as a flow.
 * fetchBreakingNews looks up the selected edition, downloads that edition's items, then prunes and
 * upserts the stored rows. getBreakingNews asks the DAO for rows available at a given instant and
 * maps each one to the model type. updateLastClose stores a close instant under a key.
 */
package com.zennoren.content.repository

import app.util.reportException
import com.zennoren.content.db.RoomTransactionExecutor
import com.zennoren.content.db.dao.BreakingNewsDao
import com.zennoren.content.db.dao.insertOrUpdate
import com.zennoren.content.db.entity.LastCloseEntity
import com.zennoren.content.db.entity.typeToBreakingNewsEdition
import com.zennoren.content.di.Core
import com.zennoren.content.mapper.toBreakingNews
import com.zennoren.content.mapper.toBreakingNewsEntity
import com.zennoren.content.model.BreakingNews
import com.zennoren.content.network.BreakingNewsService
import com.zennoren.settings.repository.EditionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.threeten.bp.Instant

class BreakingNewsRepository(
    private val apiService: BreakingNewsService,
    private val breakingNewsDao: BreakingNewsDao,
    @Core private val transactionExecutor: RoomTransactionExecutor,
    private val editionRepository: EditionRepository
) {
    suspend fun fetchBreakingNews() {
        // Any failure is wrapped and reported instead of rethrown, whether it comes from the
        // edition lookup, the network call or the database.
        runCatching {
            val edition = editionRepository.getSelectedEditionType().typeToBreakingNewsEdition()
            val items = apiService.getBreakingNews(edition)
            // Pruning and upserting run inside one transaction so they are applied together.
            transactionExecutor.execute {
                // Drop stored items that are no longer in the response, unless the response is empty
                items.map { it.uuid }.takeIf { it.isNotEmpty() }?.let { breakingNewsDao.deleteExcept(it) }
                breakingNewsDao.insertOrUpdate(items.map { it.toBreakingNewsEntity() })
            }
        }.onFailure {
            reportException(Exception(it))
        }
    }

    fun getBreakingNews(time: Instant): Flow<List<BreakingNews>> =
        breakingNewsDao.findAvailable(time).map { entities ->
            entities.map { it.toBreakingNews() }
        }

    /**
     * A close instant is stored for each key.
     */
    suspend fun updateLastClose(key: String, instant: Instant) {
        breakingNewsDao.insertLastClose(LastCloseEntity(key, instant))
    }
}
