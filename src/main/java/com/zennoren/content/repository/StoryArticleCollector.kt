package com.zennoren.content.repository

import com.zennoren.content.db.entity.StoryWithDetailsEntity
import com.zennoren.content.model.Article
import com.zennoren.content.model.SDKConfigType
import com.zennoren.util.isSdkConfigEnabled
import kotlinx.coroutines.flow.FlowCollector

private class StoryArticleCollector<T>(
    private val collector: FlowCollector<Article>,
    private val videoRepository: VideoRepository
) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null value means the story is not stored yet and is skipped. After the cast, value is
        // treated as non-null below.
        if (value == null) return
        value as StoryWithDetailsEntity
        collector.emit(
            videoRepository.articleMapper.map(
                value,
                shouldUseReducedVideoThumbnailSize = videoRepository.sharedPreferences.isSdkConfigEnabled(
                    SDKConfigType.CNAR_ARTICLE_5_4_IMAGE, videoRepository.gson
                )
            )
        )
    }
}
