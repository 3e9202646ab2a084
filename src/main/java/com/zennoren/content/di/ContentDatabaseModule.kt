package com.zennoren.content.di

import android.content.Context
import com.zennoren.content.db.ContentDatabase
import com.zennoren.content.db.DefaultRoomTransactionExecutor
import com.zennoren.content.db.RoomTransactionExecutor
import com.zennoren.content.db.dao.AuthorDao
import com.zennoren.content.db.dao.BreakingNewsDao
import com.zennoren.content.db.dao.CategoryDao
import com.zennoren.content.db.dao.ComponentDao
import com.zennoren.content.db.dao.DiscoverWidgetDao
import com.zennoren.content.db.dao.LiveEventDao
import com.zennoren.content.db.dao.MenuDao
import com.zennoren.content.db.dao.RadioScheduleDao
import com.zennoren.content.db.dao.SeasonDao
import com.zennoren.content.db.dao.ShortsDao
import com.zennoren.content.db.dao.StoryDao
import com.zennoren.content.db.dao.TopicDao
import com.zennoren.content.db.dao.VisitedStoriesDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt module for Room database and DAO dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
object ContentDatabaseModule {

    /** Provides the [SeasonDao] from the shared database. */
    @Provides
    fun providesSeasonDao(db: ContentDatabase): SeasonDao = db.seasonDao()

    /** Provides the [LiveEventDao] from the shared database. */
    @Provides
    fun providesLiveEventDao(db: ContentDatabase): LiveEventDao = db.liveEventDao()

    /** Provides the [StoryDao] from the shared database. */
    @Provides
    fun providesStoryDao(db: ContentDatabase): StoryDao = db.storyDao()

    /** Provides the [AuthorDao] from the shared database. */
    @Provides
    fun providesAuthorDao(db: ContentDatabase): AuthorDao = db.authorDao()

    /** Provides the [ShortsDao] from the shared database. */
    @Provides
    fun providesShortsDao(db: ContentDatabase): ShortsDao = db.shortsDao()

    /** Provides the [BreakingNewsDao] from the shared database. */
    @Provides
    fun providesBreakingNewsDao(db: ContentDatabase): BreakingNewsDao = db.breakingNewsDao()

    /** Provides the [VisitedStoriesDao] from the shared database. */
    @Provides
    fun providesVisitedStoriesDao(db: ContentDatabase): VisitedStoriesDao = db.visitedStoriesDao()

    /** Provides the [RadioScheduleDao] from the shared database. */
    @Provides
    fun providesRadioScheduleDao(db: ContentDatabase): RadioScheduleDao = db.radioScheduleDao()

    /** Provides the [TopicDao] from the shared database. */
    @Provides
    fun providesTopicDao(db: ContentDatabase): TopicDao = db.topicDao()

    /** Provides the [MenuDao] from the shared database. */
    @Provides
    fun providesMenuDao(db: ContentDatabase): MenuDao = db.menuDao()

    /** Provides the [DiscoverWidgetDao] from the shared database. */
    @Provides
    fun providesDiscoverWidgetDao(db: ContentDatabase): DiscoverWidgetDao = db.discoverWidgetDao()

    /** Provides the [ComponentDao] from the shared database. */
    @Provides
    fun providesLandingDao(db: ContentDatabase): ComponentDao = db.componentDao()

    /** Provides the [CategoryDao] from the shared database. */
    @Provides
    fun providesCategoryDao(db: ContentDatabase): CategoryDao = db.categoryDao()


    /** Provides the default [RoomTransactionExecutor] implementation backed by [ContentDatabase]. */
    @Core
    @Provides
    @Singleton
    fun providesTransactionExecutor(db: ContentDatabase): RoomTransactionExecutor =
        DefaultRoomTransactionExecutor(db)

    /** Provides the singleton [ContentDatabase] instance. */
    @Provides
    @Singleton
    fun providesDatabase(@ApplicationContext context: Context): ContentDatabase =
        ContentDatabase.build(context)
}
