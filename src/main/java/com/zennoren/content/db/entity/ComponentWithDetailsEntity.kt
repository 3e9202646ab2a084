/*
 * Bundles a component row with the content Room attaches to it: each list is loaded through its
 * own junction table, whose cid column holds the component's id and whose other column points at
 * the target row. The sorted getters then put those unordered relation results into display order,
 * either by the order value on a junction row or by the id's position in the component's nids
 * list, and they recompute on every access.
 */
package com.zennoren.content.db.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class ComponentWithDetailsEntity(
    @Embedded val componentEntity: ComponentEntity,
    @Relation(
        parentColumn = "id", //column name of local
        entityColumn = "id", // column name of remote
        associateBy = Junction(
            ComponentStoryJunction::class,
            parentColumn = "cid",
            entityColumn = "node_id"
        ),
        projection = [],
    )
    val stories: List<StoryWithLiveEventEntity> = listOf(),
    @Relation(
        parentColumn = "id", //column name of local
        entityColumn = "id", // column name of remote
        associateBy = Junction(
            ComponentDiscoverWidgetJunction::class,
            parentColumn = "cid",
            entityColumn = "id"
        ),
        projection = [],
    )
    val discoverWidgetEntities: List<DiscoverWidgetEntity> = listOf(),
    @Relation(
        parentColumn = "id", //column name of local
        entityColumn = "id", // column name of remote
        associateBy = Junction(
            ComponentRelatedArticleJunction::class,
            parentColumn = "cid",
            entityColumn = "id"
        ),
        projection = [],
    )
    val relatedArticles: List<RelatedArticleEntity> = listOf(),
    @Relation(
        parentColumn = "id", //column name of local
        entityColumn = "nid", // column name of remote
        associateBy = Junction(
            ComponentProgramJunction::class,
            parentColumn = "cid",
            entityColumn = "nid"
        ),
        projection = [],
    )
    val programmes: List<ProgramEntity> = listOf(),

    @Embedded
    val programmesJunction : List<ComponentProgramJunction> = listOf(),

    @Embedded
    val relatedArticlesJunction : List<ComponentRelatedArticleJunction> = listOf(),

    @Embedded
    val radioScheduleEntity: RadioScheduleEntity? = null,

    @Relation(
        parentColumn = "id", //column name of local
        entityColumn = "id", // column name of remote
        associateBy = Junction(
            ComponentSeasonJunction::class,
            parentColumn = "cid",
            entityColumn = "sid"
        ),
        projection = [],
    )
    val seasons: List<SeasonEntity> = listOf(),
    @Relation(
        parentColumn = "id", //column name of local
        entityColumn = "id", // column name of remote
        associateBy = Junction(
            ComponentDevelopingStoryJunction::class,
            parentColumn = "cid",
            entityColumn ="developing_story_id"
        ),
        projection = [],
    )
    val developingStories: List<DevelopingStoryEntity> = listOf(),
    val fieldCount : Int? = null,
    val fieldOffset : Int? = null,
    val excludeDedupe : Boolean = false,
    val backgroundColor : String? = null
) {
    // Orders programmes by the order field of the junction row whose programId equals the
    // program's guid; the junction list is scanned for each key lookup, and first throws
    // NoSuchElementException if a program has no matching junction row.
    val sortedProgrammes: List<ProgramEntity>
        get() {
            return programmes.sortedBy { program ->
                programmesJunction.first { it.programId == program.guid }.order
            }
        }

            // Same approach for related articles, matched on relatedArticleId against the article
            // id; an article without a matching junction row makes first throw.
            val sortedRelatedArticle: List<RelatedArticleEntity>
            get() {
                return relatedArticles.sortedBy { article ->
                    relatedArticlesJunction.first { it.relatedArticleId == article.id }.order
                }
            }

    // Items missing from the component's nids are sorted last
    val sortedSeasons: List<SeasonEntity>
            get() {
                // Example: with nids [b, a] and seasons a, c, b the keys are 1, Int.MAX_VALUE and
                // 0, giving b, a, c; sortedBy is stable, so several unmatched seasons keep their
                // loaded order.
                return seasons.sortedBy { season ->
                    componentEntity.nids.indexOf(season.id).let { if (it==-1) Int.MAX_VALUE else it }
                }
            }
    // Stories follow the same nids order, keyed by the id of each story's inner storyEntity, with
    // unmatched stories placed last in their loaded order.
    val sortedStories: List<StoryWithLiveEventEntity>
        get() {
            return stories.sortedBy { story ->
                componentEntity.nids.indexOf(story.storyEntity.id).let { if (it==-1) Int.MAX_VALUE else it }
            }
        }
}
