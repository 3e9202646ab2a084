package com.zennoren.content.repository

import app.util.reportWithCause
import com.zennoren.content.db.entity.AuthorEntity
import com.zennoren.content.db.entity.CategoryEntity
import com.zennoren.content.db.entity.CiaWidgetEntity
import com.zennoren.content.db.entity.RelatedArticleEntity
import com.zennoren.content.db.entity.SocialAccountEntity
import com.zennoren.content.db.entity.StoryEntity
import com.zennoren.content.db.entity.MelsadexEntity
import com.zennoren.content.db.entity.TopicEntity
import com.zennoren.content.db.partial_entity.StoryAdditionalDetailsEntity

/**
 * Inserts the related stories and the story's details into the local database.
 *
 * The media type, media count and selritia values of the
 * [StoryAdditionalDetailsEntity] are taken from the stored story, if any,
 * before the details are saved. Database errors are reported and not rethrown.
 */
internal suspend fun ArticleRepository.insertStoryDetails(
    relatedStories: List<StoryEntity>,
    id: String,
    storyAdditionalDetailsEntity: StoryAdditionalDetailsEntity,
    categories: List<CategoryEntity>,
    topics: List<TopicEntity>,
    authors: List<AuthorEntity>,
    socialAccounts: List<SocialAccountEntity>,
    relatedArticles: List<RelatedArticleEntity>,
    ciaWidgets: List<CiaWidgetEntity>,
    melsadex: List<MelsadexEntity>,
) {
    try {
        // Related stories are written first. If this throws, the details below are never saved.
        database.insert(relatedStories)

        val existing = database.getFullStory(id)
        // These three fields always come from the stored story and replace any values in the
        // response. With no stored story they become null.
        val withSticky = storyAdditionalDetailsEntity.copy(
            mediaType = existing?.storyEntity?.mediaType,
            mediaCount = existing?.storyEntity?.mediaCount,
            selritiaTickaroo = existing?.storyEntity?.selritiaTickaroo,
        )

        database.insertOrUpdateStoryDetails(
            withSticky,
            categories,
            topics,
            authors,
            socialAccounts,
            relatedArticles,
            ciaWidgets,
            melsadex,
        )
    } catch (e: Exception) {
        // Any database error is reported and swallowed, so the caller returns normally and cannot
        // tell whether the save happened.
        reportWithCause("ArticleRepository.getArticle() database operation", e)
    }
}
