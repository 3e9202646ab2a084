/*
 * Converts stories between the full StoryEntity and the smaller StoryLandingInfoEntity, in both
 * directions, by copying each field the landing entity shares with the full entity. Both functions
 * keep no state and need no call order. A round trip from StoryEntity to landing and back is
 * lossy, because every field the landing entity lacks comes back as null. Fields present in both
 * entities keep their values in both directions.
 */
package com.zennoren.content.mapper

import com.zennoren.content.db.entity.StoryEntity
import com.zennoren.content.db.partial_entity.StoryLandingInfoEntity

/**
 * A singleton object with no fields, so both functions can be called from any thread without
 * setup.
 */
object LandingStoryMapper {
    /**
     * Builds a StoryEntity from a landing entity. It mixes named arguments with bare nulls, which
     * Kotlin accepts only when every argument sits at its own declared position. So the nulls
     * depend on the order of StoryEntity's constructor parameters. For example, the two nulls
     * after title fill the fourth and fifth parameters. Adding, removing or reordering constructor
     * parameters shifts these positions, which either breaks the build or sends a null into the
     * wrong field. Any new field shared by both entities must be copied here and in the reverse
     * function.
     */
    fun fromLandingStoryEntityToStoryEntity(landingStory: StoryLandingInfoEntity): StoryEntity {
        // Fields the landing entity does not carry are passed as null in their positions
        return StoryEntity(
            id = landingStory.id,
            category = landingStory.category,
            title = landingStory.title,
            null,
            null,
            lastUpdated = landingStory.lastUpdated,
            imageUrl = landingStory.imageUrl,
            imageUrlOriginal = landingStory.imageUrlOriginal,
            imageUrl16x9 = landingStory.imageUrl16x9,
            imageUrl1x1 = landingStory.imageUrl1x1,
            imageUrl4x3 = landingStory.imageUrl4x3,
            imageUrl4x5 = landingStory.imageUrl4x5,
            imageUrl5x4 = landingStory.imageUrl5x4,
            imageUrl9x16 = landingStory.imageUrl9x16,
            url = landingStory.url,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            flag = landingStory.flag,
            selriTiaSource = landingStory.selriTiaSource,
            heroVideo = landingStory.heroVideo,
            null,
            null,
            null,
            null,
            nid = landingStory.nid,
            tid = landingStory.tid,
            uuid = landingStory.uuid,
            description = landingStory.description,
            type = landingStory.type,
            null,
            stringPublishDate = landingStory.stringPublishDate,
            durationInSeconds = landingStory.durationInSeconds,
            null,
            landingPage = landingStory.landingPage,
            videoProgramTitle = landingStory.videoProgramTitle,
            null,
            null,
            null,
            contentOrigin = landingStory.contentOrigin,
            season = landingStory.season,
            contentOriginId = landingStory.contentOriginId,
            mediaType = landingStory.mediaType,
            mediaCount = landingStory.mediaCount,
            scheduleDate = landingStory.scheduleDate,
            noad = landingStory.noad,
            prgads = landingStory.prgads,
            summitTemplateSection = landingStory.summitTemplateSection,
            generateImageForMobile = landingStory.generateImageForMobile,
            edition = landingStory.edition,
            selritiaTickaroo = landingStory.selritiaTickaroo,
            author = landingStory.author,
            authorProfileImage = landingStory.authorProfileImage,
            authorList = landingStory.authorList,
            externalAuthor = landingStory.externalAuthor,
            storiesCount = landingStory.storiesCount,
            audioInfoDetails = landingStory.audioInfoDetails,
            isStoryVisited = landingStory.isStoryVisited
        )
    }

    /**
     * Builds the landing entity from a full StoryEntity by taking only the fields the landing
     * entity declares. Everything else on StoryEntity is dropped, so this direction never needs
     * null placeholders.
     */
    fun fromStoryEntityToLandingStoryEntity(storyEntity: StoryEntity): StoryLandingInfoEntity {
        // Every argument here is named, so their order does not have to follow
        // StoryLandingInfoEntity's constructor. That is why the image URL variants and mediaCount
        // appear in a different order than in the function above.
        return StoryLandingInfoEntity(
            id = storyEntity.id,
            category = storyEntity.category,
            title = storyEntity.title,
            lastUpdated = storyEntity.lastUpdated,
            imageUrl = storyEntity.imageUrl,
            url = storyEntity.url,
            flag = storyEntity.flag,
            selriTiaSource = storyEntity.selriTiaSource,
            heroVideo = storyEntity.heroVideo,
            nid = storyEntity.nid,
            tid = storyEntity.tid,
            uuid = storyEntity.uuid,
            description = storyEntity.description,
            type = storyEntity.type,
            stringPublishDate = storyEntity.stringPublishDate,
            durationInSeconds = storyEntity.durationInSeconds,
            landingPage = storyEntity.landingPage,
            videoProgramTitle = storyEntity.videoProgramTitle,
            contentOrigin = storyEntity.contentOrigin,
            season = storyEntity.season,
            contentOriginId = storyEntity.contentOriginId,
            mediaType = storyEntity.mediaType,
            scheduleDate = storyEntity.scheduleDate,
            noad = storyEntity.noad,
            prgads = storyEntity.prgads,
            summitTemplateSection = storyEntity.summitTemplateSection,
            generateImageForMobile = storyEntity.generateImageForMobile,
            edition = storyEntity.edition,
            selritiaTickaroo = storyEntity.selritiaTickaroo,
            imageUrlOriginal = storyEntity.imageUrlOriginal,
            imageUrl16x9 = storyEntity.imageUrl16x9,
            imageUrl1x1 = storyEntity.imageUrl1x1,
            imageUrl4x3 = storyEntity.imageUrl4x3,
            imageUrl4x5 = storyEntity.imageUrl4x5,
            imageUrl5x4 = storyEntity.imageUrl5x4,
            imageUrl9x16 = storyEntity.imageUrl9x16,
            author = storyEntity.author,
            authorProfileImage = storyEntity.authorProfileImage,
            authorList = storyEntity.authorList,
            externalAuthor = storyEntity.externalAuthor,
            storiesCount = storyEntity.storiesCount,
            audioInfoDetails = storyEntity.audioInfoDetails,
            mediaCount = storyEntity.mediaCount,
            isStoryVisited = storyEntity.isStoryVisited
        )
    }
}
