/*
 * Room data-access interface for stories and the data attached to them. Reads return one story, a
 * batch of stories, or a details view that Room assembles through relations. Writes replace a
 * story's details along with its categories, topics, authors, widgets, related articles and
 * melsadex entries. Each replacement follows one pattern: build junction rows from the incoming
 * list, delete the story's old links, insert the entities and links, then call a clearObsolete
 * method. insertOrUpdateStoryDetails is the entry point that runs all of these inside one
 * transaction.
 */
package com.zennoren.content.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.zennoren.content.db.entity.AuthorEntity
import com.zennoren.content.db.entity.CategoryEntity
import com.zennoren.content.db.entity.CiaWidgetEntity
import com.zennoren.content.db.entity.CiaWidgetRelatedArticleJunction
import com.zennoren.content.db.entity.RelatedArticleEntity
import com.zennoren.content.db.entity.SocialAccountEntity
import com.zennoren.content.db.entity.StoryAuthorJunction
import com.zennoren.content.db.entity.StoryCategoryJunction
import com.zennoren.content.db.entity.StoryCiaWidgetJunction
import com.zennoren.content.db.entity.StoryEntity
import com.zennoren.content.db.entity.StoryMelsadexJunction
import com.zennoren.content.db.entity.StoryTopicJunction
import com.zennoren.content.db.entity.StoryWithDetailsEntity
import com.zennoren.content.db.entity.MelsadexEntity
import com.zennoren.content.db.entity.TopicEntity
import com.zennoren.content.db.partial_entity.StoryAdditionalDetailsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface StoryDao : BaseDao<StoryEntity> {

    @Transaction
    @Query("SELECT * FROM story WHERE id = :storyId")
    suspend fun getFullStory(storyId: String): StoryWithDetailsEntity

    /**
     * The Flow re-runs the query and emits again whenever a table it reads changes, so collectors
     * see changes written by the insertOrUpdate methods.
     */
    @Transaction
    @Query("SELECT * FROM story WHERE id = :storyId")
    fun getFullStoryFlow(storyId: String): Flow<StoryWithDetailsEntity>

    /**
     * Ids with no matching story are skipped, so the result can be shorter than the input list,
     * and its order follows the database rather than the list.
     */
    @Transaction
    @Query("SELECT * FROM story WHERE id in (:storyId)")
    suspend fun getFullStories(storyId: List<String>): List<StoryWithDetailsEntity>

    @Query("SELECT * FROM story WHERE id = :storyId")
    suspend fun getStory(storyId: String): StoryEntity

    @Query("SELECT * FROM story WHERE id in (:ids)")
    suspend fun getStories(ids: List<String>): List<StoryEntity>

    /**
     * IS is used instead of =, so the query also matches rows whose story_id is null. When several
     * rows match, only the first component_id is returned, and null is returned when none match.
     */
    @Query(
        """
        SELECT component_id FROM component_story
        WHERE story_id is :storyId
        """
    )
    suspend fun getComponentInStory(storyId: String): String?

    @Update
    suspend fun update(entity: StoryEntity): Int

    /**
     * Returns the number of rows whose primary key matched. insertOrUpdateStoryDetails treats zero
     * as a missing row and inserts instead.
     */
    @Update
    suspend fun update(entity: StoryAdditionalDetailsEntity): Int

    @Insert
    suspend fun insert(entity: StoryAdditionalDetailsEntity)

    @Insert
    suspend fun insertCategories(
        categories: List<CategoryEntity>,
        storyCategories: List<StoryCategoryJunction>
    )

    @Insert
    suspend fun insertTopics(
        topics: List<TopicEntity>,
        storyTopics: List<StoryTopicJunction>
    )

    @Insert
    suspend fun insertAuthors(
        authors: List<AuthorEntity>,
        storyAuthors: List<StoryAuthorJunction>,
        socialAccounts: List<SocialAccountEntity>
    )

    /**
     * With IGNORE, a widget or junction row whose key already exists is skipped and keeps its
     * stored values, instead of making the call fail.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertCiaWidgets(
        ciaWidgets: List<CiaWidgetEntity>,
        storyCiaWidgets: List<StoryCiaWidgetJunction>
    )

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertRelatedArticles(
        relatedArticles: List<RelatedArticleEntity>,
        junctions: List<CiaWidgetRelatedArticleJunction>
    )

    @Insert
    suspend fun insertMelsadex(
        melsadex: List<MelsadexEntity>,
        storyMelsadex: List<StoryMelsadexJunction>,
    )

    @Query("SELECT * FROM melsadex")
    suspend fun getMelsadex(): List<MelsadexEntity>

    @Query("DELETE FROM story_melsadex WHERE story_id == :storyId")
    suspend fun clearMelsadexByStoryId(storyId: String)

    /**
     * Links are cleared before inserting, so this story ends up linked to exactly the given list.
     * clearObsoleteMelsadex runs last, after the new links are in place.
     */
    @Transaction
    suspend fun insertOrUpdateMelsadex(
        storyId: String,
        melsadex: List<MelsadexEntity>,
    ) {
        // Each link is keyed by the entry's url.
        val storyMelsadex = melsadex.map { StoryMelsadexJunction(storyId, it.url) }
        clearMelsadexByStoryId(storyId)
        insertMelsadex(melsadex, storyMelsadex)
        clearObsoleteMelsadex()
    }

    @Query("DELETE FROM story_category WHERE story_id == :storyId")
    suspend fun clearCategoriesByStoryId(storyId: String)

    @Query("DELETE FROM story_topic WHERE story_id == :storyId")
    suspend fun clearTopicsByStoryId(storyId: String)

    @Query("DELETE FROM story_author WHERE story_id == :storyId")
    suspend fun clearAuthorsByStoryId(storyId: String)

    @Query("DELETE FROM story_cia_widget WHERE story_id == :storyId")
    suspend fun clearCiaWidgetByStoryId(storyId: String)

    @Query("DELETE FROM related_article WHERE mobile_widget_id == :mobileWidgetId")
    suspend fun clearRelatedArticleByMobileWidgetId(mobileWidgetId: String)

    @Transaction
    suspend fun insertOrUpdateCiaWidgets(
        storyId: String,
        ciaWidgets: List<CiaWidgetEntity>
    ) {
        // Order is the 1-based list position, so widgets [w1, w2] get order 1 and 2 and the given
        // display order is kept in the junction table.
        val storyCiaWidgets = ciaWidgets.mapIndexed { index, widget ->
            StoryCiaWidgetJunction(
                storyId = storyId,
                mobileWidgetId = widget.mobileWidgetId,
                order = index + 1
            )
        }

        clearCiaWidgetByStoryId(storyId)
        insertCiaWidgets(ciaWidgets, storyCiaWidgets)
        clearObsoleteCiaWidgets()
    }

    @Transaction
    suspend fun insertOrUpdateRelatedArticles(
        relatedArticles: List<RelatedArticleEntity>
    ) {
        // Old articles are deleted for each widget id found in the input. Articles without a
        // widget id trigger no delete.
        relatedArticles.forEach { article ->
            article.mobileWidgetId?.let { clearRelatedArticleByMobileWidgetId(it) }
        }

        // Rank counts across the whole filtered list, not per widget. For A(w1), B(no widget),
        // C(w2), A gets rank 1 and C gets rank 2. B is still inserted as an article but gets no
        // junction row.
        val ciaWidgetRelatedArticles = relatedArticles.filter { it.mobileWidgetId != null }
            .mapIndexed { index, article ->
                CiaWidgetRelatedArticleJunction(
                    ciaWidgetMobileWidgetId = article.mobileWidgetId!!,
                    relatedArticleId = article.id,
                    rank = index + 1
                )
            }

        insertRelatedArticles(relatedArticles, ciaWidgetRelatedArticles)
        clearObsoleteRelatedArticles()
    }

    @Transaction
    suspend fun insertOrUpdateStoryDetails(
        storyDetails: StoryAdditionalDetailsEntity,
        categories: List<CategoryEntity>,
        topics: List<TopicEntity>,
        authors: List<AuthorEntity>,
        socialAccounts: List<SocialAccountEntity>,
        relatedArticles: List<RelatedArticleEntity>,
        ciaWidgets: List<CiaWidgetEntity>,
        melsadex: List<MelsadexEntity>
    ) {
        // Update-then-insert keeps an existing row in place instead of deleting and recreating it.
        val rowsUpdated = update(storyDetails)
        if (rowsUpdated == 0) {
            insert(storyDetails)
        }

        val storyId = storyDetails.id

        val storyCategories = categories.map { category ->
            StoryCategoryJunction(
                storyId = storyId,
                categoryId = category.id,
            )
        }

        val storyTopics = topics.map { topic ->
            StoryTopicJunction(
                storyId = storyId,
                categoryId = topic.id
            )
        }

        val storyAuthors = authors.map { author ->
            StoryAuthorJunction(
                storyId = storyId,
                authorId = author.id
            )
        }

        // Each group clears this story's links before inserting, so the story ends up linked to
        // exactly the lists passed in. These three groups use Room's default conflict strategy, so
        // any insert whose key already exists throws, and the whole transaction rolls back.
        clearCategoriesByStoryId(storyId)
        insertCategories(categories, storyCategories)
        clearObsoleteCategories()

        clearTopicsByStoryId(storyId)
        insertTopics(topics, storyTopics)
        clearObsoleteTopics()

        clearAuthorsByStoryId(storyId)
        insertAuthors(authors, storyAuthors, socialAccounts)
        clearObsoleteAuthors()

        // These nested transactional calls join the outer transaction, so a failure in any of them
        // undoes the story details and every link written above. Related articles are replaced per
        // widget id, not per story.
        insertOrUpdateCiaWidgets(storyId, ciaWidgets)
        insertOrUpdateRelatedArticles(relatedArticles)

        insertOrUpdateMelsadex(storyId, melsadex)
    }
}
