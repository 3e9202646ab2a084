package com.zennoren.content.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.zennoren.content.db.dao.StoryDao
import com.zennoren.content.mapper.toCategoryEntity
import com.zennoren.content.mapper.toTopicEntity
import com.zennoren.content.mapper.toUpdateStoryDetailsEntity
import com.zennoren.content.mapper.toStoryDetailsEntity
import com.zennoren.content.mapper.ArticleMapper
import com.zennoren.content.model.Article
import com.zennoren.content.network.StoryService
import com.google.gson.Gson

/**
 * PagingSource that loads the articles of a story one at a time.
 *
 * Pagination is driven by the `offset` and `fallback` values returned by the API.
 * An empty response ends the paging. A microsite response yields an empty page
 * but still provides the key for the next one.
 *
 * @param storyId Identifier of the story whose articles should be loaded.
 * @param gson Gson instance used to serialize/deserialize complex fields stored in the local DB.
 * @param articleMapper Maps the stored story details to [Article].
 * @param storyService Service that exposes the `getArticle` endpoint.
 * @param storyDao DAO for reading and persisting story data.
 */
class ArticlePagingSource(
    private val storyId: String,
    private val gson: Gson,
    private val articleMapper: ArticleMapper,
    private val storyService: StoryService,
    private val storyDao: StoryDao,
) : PagingSource<ArticlePagingSource.ArticleLoadMoreKey, Article>() {

    /**
     * Returning null makes every refresh restart from the initial key (offset 0, fallback 1)
     * instead of the current position.
     */
    override fun getRefreshKey(state: PagingState<ArticleLoadMoreKey, Article>): ArticleLoadMoreKey? {
        return null
    }

    override suspend fun load(params: LoadParams<ArticleLoadMoreKey>): LoadResult<ArticleLoadMoreKey, Article> {
        // The first load has no key, so it starts at offset 0 with fallback 1.
        val key = params.key ?: ArticleLoadMoreKey(storyId, 0, 1)
        return try {
            // The key's offset and fallback go to the API as they are. The response supplies the
            // values for the next key.
            val article = storyService.getArticle(key.storyId, key.offset, key.fallback)
            val data = article.data
            val story = data?.article?.firstOrNull()

            // Missing data or empty article list => nothing more to load
            if (data == null || story == null) {
                // A null nextKey stops appending. No further page is requested after an empty
                // response.
                LoadResult.Page(
                    data = emptyList(),
                    prevKey = if (key.storyId == storyId) null else key,
                    nextKey = null
                )
            } else if (story.microSite == true) {
                // Microsite responses emit no articles, but paging continues with the returned offset/fallback.
                LoadResult.Page(
                    data = emptyList(),
                    prevKey = if (key.storyId == storyId) null else key,
                    nextKey = ArticleLoadMoreKey(storyId, data.offset, data.fallback)
                )
            } else {
                // Persist the newly loaded article
                val categories = story.categories?.map { it.toCategoryEntity() } ?: emptyList()
                // Null categories or topics are stored as empty lists.
                val topics = story.topics?.map { it.toTopicEntity() } ?: emptyList()

                val storyDetailsEntity = story.toUpdateStoryDetailsEntity(gson, emptyList())
                // The article is written before it is read back, so the page reflects what the DAO
                // holds.
                storyDao.insertOrUpdateStoryDetails(
                    storyDetailsEntity,
                    categories,
                    topics,
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList()
                )

                /*
                 * Re-read the persisted story from the database so that its relationships are
                 * populated; fall back to the entity built from the response if it is missing.
                 */
                val storyDetailsEntityFromDb = storyDao.getFullStory(story.nid!!)
                    ?: storyDetailsEntity.toStoryDetailsEntity(gson)
                val mappedArticle = articleMapper.map(storyDetailsEntityFromDb)

                LoadResult.Page(
                    data = listOf(mappedArticle),
                    prevKey = if (key.storyId == storyId) null else key,
                    nextKey = ArticleLoadMoreKey(storyId, data.offset, data.fallback)
                )
            }
        } catch (e: Exception) {
            // Any thrown exception becomes an error page instead of escaping the pager. This
            // includes a null nid on the story or a failing DAO or network call.
            LoadResult.Error(e)
        }
    }

    /**
     * Each page carries the story id, offset and fallback needed to fetch the following article.
     */
    data class ArticleLoadMoreKey(
        val storyId: String,
        val offset: Int,
        val fallback: Int
    )
}
