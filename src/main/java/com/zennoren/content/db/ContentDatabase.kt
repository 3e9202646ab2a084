/*
 * Declares the Room database that ties every content entity table to the DAOs that read and write
 * them. The entities list fixes which tables exist, including the Junction entities used for links
 * between rows. Each abstract accessor returns the DAO that Room implements for one area of
 * content. build opens the database file under a fixed name, so one build result serves all
 * callers that share it.
 */
package com.zennoren.content.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zennoren.content.db.dao.AuthorDao
import com.zennoren.content.db.dao.BreakingNewsDao
import com.zennoren.content.db.dao.CategoryDao
import com.zennoren.content.db.dao.CiaWidgetDao
import com.zennoren.content.db.dao.ComponentDao
import com.zennoren.content.db.dao.DiscoverWidgetDao
import com.zennoren.content.db.dao.LiveEventDao
import com.zennoren.content.db.dao.MenuDao
import com.zennoren.content.db.dao.RadioScheduleDao
import com.zennoren.content.db.dao.RelatedArticleDao
import com.zennoren.content.db.dao.SeasonDao
import com.zennoren.content.db.dao.ShortsDao
import com.zennoren.content.db.dao.StoryDao
import com.zennoren.content.db.dao.TopicDao
import com.zennoren.content.db.dao.VisitedStoriesDao
import com.zennoren.content.db.entity.*

@Database(
    entities = [
        AuthorEntity::class,
        CategoryEntity::class,
        ComponentEntity::class,
        SocialAccountEntity::class,
        LandingComponentJunction::class,
        ComponentProgramJunction::class,
        ComponentRelatedArticleJunction::class,
        ComponentStoryJunction::class,
        CiaWidgetEntity::class,
        MenuEntity::class,
        ProgramEntity::class,
        ComponentSeasonJunction::class,
        RadioScheduleEntity::class,
        LiveEventEntity::class,
        DevelopingStoryEntity::class,
        StoryEntity::class,
        StoryAuthorJunction::class,
        StoryCategoryJunction::class,
        StoryTopicJunction::class,
        StoryCiaWidgetJunction::class,
        StoryMelsadexJunction::class,
        VisitedStoriesEntity::class,
        TopicEntity::class,
        TopicOrderEntity::class,
        DiscoverWidgetEntity::class,
        RelatedArticleEntity::class,
        CiaWidgetRelatedArticleJunction::class,
        ShortsEntity::class,
        SeasonEntity::class,
        MelsadexEntity::class,
        ComponentDevelopingStoryJunction::class,
        ComponentDiscoverWidgetJunction::class,
        LastCloseEntity::class,
        BreakingNewsEntity::class,
        LanvoBexEntity::class,
        StoryLanvoBexJunction::class,
        LandingStoryGalleryEntity::class
    ],
    version = 4,
    exportSchema = false
)
/**
 * CnaTypeConverter applies to every entity and DAO here, which is how fields such as Instant
 * values are stored as columns.
 */
@TypeConverters(CnaTypeConverter::class)
abstract class ContentDatabase : RoomDatabase() {
    // Only fifteen DAOs are exposed; the Junction, Program, Melsadex, LanvoBex and other entities
    // listed above get no accessor of their own here.
    abstract fun authorDao(): AuthorDao
    abstract fun ciaWidgetDao(): CiaWidgetDao
    abstract fun categoryDao(): CategoryDao
    abstract fun componentDao(): ComponentDao
    abstract fun menuDao(): MenuDao
    abstract fun storyDao(): StoryDao
    abstract fun radioScheduleDao(): RadioScheduleDao
    abstract fun liveEventDao(): LiveEventDao
    abstract fun topicDao(): TopicDao
    abstract fun shortsDao(): ShortsDao
    abstract fun relatedArticleDao(): RelatedArticleDao
    abstract fun discoverWidgetDao(): DiscoverWidgetDao
    abstract fun seasonDao(): SeasonDao
    abstract fun visitedStoriesDao(): VisitedStoriesDao
    abstract fun breakingNewsDao(): BreakingNewsDao

    companion object {
        /**
         * Changing this name opens a different file, so rows saved under the old name would no
         * longer be seen.
         */
        private const val databaseName = "cna-db"

        /**
         * Each call builds a new instance and nothing here caches it. With destructive fallback
         * and dropAllTables set, a version bump with no matching migration drops and recreates
         * every table, clearing all stored rows, visited stories included.
         */
        fun build(context: Context): ContentDatabase = Room
            .databaseBuilder(context, ContentDatabase::class.java, databaseName)
            .fallbackToDestructiveMigration(true)
            .build()
    }
}
