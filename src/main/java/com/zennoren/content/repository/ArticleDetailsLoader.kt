package com.zennoren.content.repository

import com.zennoren.content.db.entity.AuthorEntity
import com.zennoren.content.db.entity.CategoryEntity
import com.zennoren.content.db.entity.SocialAccountEntity
import com.zennoren.content.db.entity.StoryEntity
import com.zennoren.content.db.entity.TopicEntity
import com.zennoren.content.db.partial_entity.StoryAdditionalDetailsEntity
import com.zennoren.content.mapper.toAuthorEntity
import com.zennoren.content.mapper.toCategoryEntity
import com.zennoren.content.mapper.toTopicEntity
import com.zennoren.content.mapper.toUpdateStoryDetailsEntity
import com.zennoren.content.network.response.ArticleResponse
import com.zennoren.content.network.response.AuthorResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Loads the additional story details for an article and populates the provided
 * upstream collections:
 *
 * - Related stories fetched via [ArticleRepository.fetchRelatedStories],
 *   concurrently with the authors.
 * - Authors and their social accounts.
 * - Article categories and topics.
 * - Builds the [StoryAdditionalDetailsEntity] from the article response.
 *
 * Both fetches are started with [async] in the receiver scope.
 */
internal suspend fun CoroutineScope.loadArticleDetails(
    repository: ArticleRepository,
    articleResponse: ArticleResponse,
    relatedStories: MutableList<StoryEntity>,
    authors: MutableList<AuthorEntity>,
    socialAccounts: MutableList<SocialAccountEntity>,
    categories: MutableList<CategoryEntity>,
    topics: MutableList<TopicEntity>,
    storyAdditionalDetailsEntity: Ref.ObjectRef<StoryAdditionalDetailsEntity>,
) {
    // Null when contents is null. Null entries and entries without articles are skipped, so [[1,
    // 2], null, [3]] becomes [1, 2, 3].
    val relatedStoryIds = articleResponse.contents
        ?.mapNotNull { it?.articles }?.flatten()

    // Both requests start before either is awaited, so the related-story and author fetches run
    // concurrently.
    val relatedStoriesDeferred: Deferred<List<StoryEntity>> = async {
        repository.fetchRelatedStories(relatedStoryIds)
    }
    val authorsDeferred: Deferred<List<AuthorResponse>> = async {
        repository.fetchAuthor(articleResponse.byline)
    }

    // If this fetch fails, the error is rethrown here and every list and the ref stay untouched.
    relatedStories.addAll(relatedStoriesDeferred.await())

    val fetchedAuthors = authorsDeferred.await()
    authors.addAll(fetchedAuthors.map { it.toAuthorEntity() })
    // Accounts of all authors are merged into one list, in author order.
    socialAccounts.addAll(fetchedAuthors.map { with(repository) { it.socialAccounts() } }.flatten())

    // Null categories or topics add nothing instead of failing.
    categories.addAll(articleResponse.categories?.map { it.toCategoryEntity() } ?: emptyList())
    topics.addAll(articleResponse.topics?.map { it.toTopicEntity() } ?: emptyList())

    // Written through the ref so the caller sees it. It is set last, so only after every step
    // above succeeded.
    storyAdditionalDetailsEntity.element =
        articleResponse.toUpdateStoryDetailsEntity(repository.gson, emptyList())
}
