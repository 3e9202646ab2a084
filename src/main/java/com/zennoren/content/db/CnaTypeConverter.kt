/*
 * Room calls these static converters when it reads or writes entity fields whose types SQLite
 * cannot store directly. Most pairs turn a nested entity or list into Gson JSON text and back.
 * Instant is stored as epoch seconds, and plain string lists are stored as comma-joined text. Each
 * to-string function has a matching from-string function, so a change to one side's format must be
 * made on the other side too. In most pairs a null field becomes a null column and a null column
 * becomes a null field, but the ads, pager and programme converters handle null differently, as
 * noted on each.
 */
package com.zennoren.content.db

import androidx.room.TypeConverter

import com.zennoren.content.db.entity.ComponentEntity
import com.zennoren.content.db.entity.RadioScheduleEntity
import com.zennoren.content.db.entity.SeasonEntity
import com.zennoren.content.db.entity.StoryEntity
import com.zennoren.content.di.ContentModule
import com.zennoren.content.network.response.StoryResponse
import com.google.gson.reflect.TypeToken

import org.threeten.bp.Instant

object CnaTypeConverter {
    @JvmStatic
    @TypeConverter
    fun stringToSeason(json: String?): StoryEntity.SeasonEntity? {
        if (json == null) return null
        return ContentModule.provideGson().fromJson(json, StoryEntity.SeasonEntity::class.java)
    }

    @JvmStatic
    @TypeConverter
    fun seasonToString(json: StoryEntity.SeasonEntity?): String? {
        if (json == null) return null
        return ContentModule.providesGson().toJson(json)
    }

    @JvmStatic
    @TypeConverter
    fun stringToDevelopingStory(json: String?): List<StoryResponse.DevelopingStories>? {
        if (json == null) return null

        // The anonymous TypeToken subclass keeps the full generic list type at runtime. Without
        // it, erasure would leave Gson with a bare List, and the elements would come back as
        // generic maps instead of DevelopingStories.
        return ContentModule.providesGson().fromJson(
            json,
            object : TypeToken<List<StoryResponse.DevelopingStories?>?>() {}.getType()
        )
    }

    @JvmStatic
    @TypeConverter
    fun developingStoryToString(json: List<StoryResponse.DevelopingStories>?): String? {
        // let skips Gson for a null list, so a null field stays a null column rather than the JSON
        // text null.
        return json?.let { ContentModule.providesGson().toJson(json) }
    }

    @JvmStatic
    @TypeConverter
    fun stringToAuthorList(json: String?): List<StoryResponse.AuthorDetailItem>? {
        if (json == null) return null

        // The same TypeToken technique applies here: the captured element type makes Gson build
        // AuthorDetailItem objects.
        val listType = object : TypeToken<List<StoryResponse.AuthorDetailItem>>() {}.type
        return ContentModule.providesGson().fromJson(json, listType)
    }

    @JvmStatic
    @TypeConverter
    fun authorListToString(json: List<StoryResponse.AuthorDetailItem>?): String? {
        return json?.let { ContentModule.providesGson().toJson(json) }
    }

    @JvmStatic
    @TypeConverter
    fun stringToAdsEntity(json: String?): List<ComponentEntity.AdEntity>? {
        if (json == null) return null

        return ContentModule.providesGson().fromJson(
            json,
            object : TypeToken<List<ComponentEntity.AdEntity?>?>() {}.getType()
        )
    }

    @JvmStatic
    @TypeConverter
    fun adsEntityToString(json: List<ComponentEntity.AdEntity?>?): String? {
        // A null list and an empty list are both written as an empty JSON array, so this column is
        // never null. stringToAdsEntity then reads either one back as an empty list, which means
        // null and empty cannot be told apart after a round trip.
        val jsonToPass = when {
            json.isNullOrEmpty() -> listOf()
            else -> json
        }
        return ContentModule.providesGson().toJson(jsonToPass)
    }


    @JvmStatic
    @TypeConverter
    fun stringToAudioInfo(json: String?): StoryEntity.AudioInfoEntity? {
        if (json == null) {
            return null
        }
        return ContentModule.providesGson().fromJson(json, StoryEntity.AudioInfoEntity::class.java)
    }

    @JvmStatic
    @TypeConverter
    fun audioInfoToString(audioInfoEntity: StoryEntity.AudioInfoEntity?): String? {
        if (audioInfoEntity == null) return null
        return ContentModule.providesGson().toJson(audioInfoEntity)
    }

    @JvmStatic
    @TypeConverter
    fun heroGalleryEntityToString(heroGalleryEntity: StoryEntity.HeroGalleryEntity?): String? {
        if (heroGalleryEntity == null) return null
        return ContentModule.providesGson().toJson(heroGalleryEntity)
    }

    @JvmStatic
    @TypeConverter
    fun stringToHeroGalleryEntity(json: String?): StoryEntity.HeroGalleryEntity? {
        if (json == null) return null
        return ContentModule.providesGson().fromJson(json, StoryEntity.HeroGalleryEntity::class.java)
    }

    @JvmStatic
    @TypeConverter
    fun heroImageEntityToString(heroImageEntity: StoryEntity.HeroImageEntity?): String? {
        if (heroImageEntity == null) return null
        return ContentModule.providesGson().toJson(heroImageEntity)
    }

    @JvmStatic
    @TypeConverter
    fun stringToHeroImageEntity(json: String?): StoryEntity.HeroImageEntity? {
        if (json == null) return null
        return ContentModule.providesGson().fromJson(json, StoryEntity.HeroImageEntity::class.java)
    }

    @JvmStatic
    @TypeConverter
    fun heroVideoEntityToString(heroVideoEntity: StoryEntity.HeroVideoEntity?): String? {
        if (heroVideoEntity == null) return null
        return ContentModule.providesGson().toJson(heroVideoEntity)
    }

    @JvmStatic
    @TypeConverter
    fun stringToHeroVideoEntity(json: String?): StoryEntity.HeroVideoEntity? {
        if (json == null) return null
        return ContentModule.providesGson().fromJson(json, StoryEntity.HeroVideoEntity::class.java)
    }


    @JvmStatic
    @TypeConverter
    fun instantToLong(instant: Instant?): Long? {
        // Only whole seconds are kept. For example, an Instant at 1.5 seconds past the epoch is
        // stored as 1 and reads back as exactly 1 second, so any sub-second part is lost.
        return instant?.epochSecond
    }

    @JvmStatic
    @TypeConverter
    fun longToInstant(instantSecond: Long?): Instant? {
        // let keeps a null column as a null Instant instead of treating it as second 0.
        return instantSecond?.let { Instant.ofEpochSecond(it) }
    }


    @JvmStatic
    @TypeConverter
    fun pagerEntityToString(json: SeasonEntity.PagerEntity?): String? {
        // There is no null check, so a null pager reaches Gson, which writes the JSON text null.
        return ContentModule.providesGson().toJson(json)
    }

    @JvmStatic
    @TypeConverter
    fun stringToPagerEntity(json: String?): SeasonEntity.PagerEntity? {
        if (json == null) return null

        // A column holding the JSON text null, as pagerEntityToString writes for a null pager,
        // parses back to a null pager through Gson.
        return ContentModule.providesGson()
            .fromJson(json, SeasonEntity.PagerEntity::class.java)
    }

    @JvmStatic
    @TypeConverter
    fun componentProgrammeToString(json: ComponentEntity.ProgrammeEntity?): String? {
        // As with the pager, a null programme is written as the JSON text null rather than a null
        // column, and it reads back as null.
        return ContentModule.providesGson().toJson(json)
    }

    @JvmStatic
    @TypeConverter
    fun stringToComponentProgramme(json: String?): ComponentEntity.ProgrammeEntity? {
        if (json == null) return null

        return ContentModule.providesGson()
            .fromJson(json, ComponentEntity.ProgrammeEntity::class.java)
    }

    @JvmStatic
    @TypeConverter
    fun resultEntityToString(json: SeasonEntity.EpisodeListEntity?): String? {
        // Null is checked before Gson here, so a null episode list stays a null column.
        if (json == null) return null
        return ContentModule.providesGson().toJson(json)
    }

    @JvmStatic
    @TypeConverter
    fun stringToResultEntity(json: String?): SeasonEntity.EpisodeListEntity? {
        if (json == null) return null

        return ContentModule.providesGson()
            .fromJson(json, SeasonEntity.EpisodeListEntity::class.java)
    }

    @JvmStatic
    @TypeConverter
    fun summitTemplateSectionToString(summitTemplate: StoryEntity.SummitTemplateEntity?): String? {
        // let makes a null template a null column; its reader below uses let the same way, so null
        // survives both directions.
        return summitTemplate?.let { ContentModule.providesGson().toJson(summitTemplate) }
    }

    @JvmStatic
    @TypeConverter
    fun stringToSummitTemplateSection(summitTemplate: String?): StoryEntity.SummitTemplateEntity? {
        return summitTemplate?.let {
            ContentModule.provideGson()
                .fromJson(summitTemplate, StoryEntity.SummitTemplateEntity::class.java)
        }
    }

    @JvmStatic
    @TypeConverter
    fun listRadioProgrammeToString(programs: List<RadioScheduleEntity.RadioDayScheduleEntity.RadioProgrammeEntity>?): String? {
        // The two radio list converters write plain JSON arrays; only the readers need the element
        // type, which they get from TypeToken.
        return programs?.let { ContentModule.providesGson().toJson(programs) }
    }

    @JvmStatic
    @TypeConverter
    fun listRadioDayProgrammeToString(programs: List<RadioScheduleEntity.RadioDayScheduleEntity>?): String? {
        return programs?.let { ContentModule.providesGson().toJson(programs) }
    }

    @JvmStatic
    @TypeConverter
    fun stringToListRadioProgramme(json: String?): List<RadioScheduleEntity.RadioDayScheduleEntity.RadioProgrammeEntity>? {
        if (json == null) return null

        // The TypeToken names the nested RadioProgrammeEntity type so Gson can build each schedule
        // entry as that type.
        return ContentModule.providesGson().fromJson(
            json,
            object :
                TypeToken<List<RadioScheduleEntity.RadioDayScheduleEntity.RadioProgrammeEntity?>?>() {}.getType()
        )
    }

    @JvmStatic
    @TypeConverter
    fun stringToListRadioDayProgramme(json: String?): List<RadioScheduleEntity.RadioDayScheduleEntity>? {
        if (json == null) return null

        // The day-level list needs its own TypeToken because its element type differs from the
        // programme list above.
        return ContentModule.providesGson().fromJson(
            json,
            object : TypeToken<List<RadioScheduleEntity.RadioDayScheduleEntity?>?>() {}.getType()
        )
    }


    @JvmStatic
    @TypeConverter
    fun programInfoToString(programInfo: StoryEntity.ProgramInfoEntity?): String? {
        if (programInfo == null) return null
        return ContentModule.providesGson().toJson(programInfo)
    }

    @JvmStatic
    @TypeConverter
    fun stringToProgramInfo(programInfo: String?): StoryEntity.ProgramInfoEntity? {
        if (programInfo == null) return null
        return ContentModule.providesGson()
            .fromJson(programInfo, StoryEntity.ProgramInfoEntity::class.java)
    }

    @JvmStatic
    @TypeConverter
    fun programmeEntityToString(programmeEntity: StoryEntity.ProgrammeEntity?): String? {
        if (programmeEntity == null) return null
        return ContentModule.providesGson().toJson(programmeEntity)
    }

    @JvmStatic
    @TypeConverter
    fun stringToProgrammeEntity(programmeEntity: String?): StoryEntity.ProgrammeEntity? {
        if (programmeEntity == null) return null
        return ContentModule.providesGson()
            .fromJson(programmeEntity, StoryEntity.ProgrammeEntity::class.java)
    }

    @JvmStatic
    @TypeConverter
    fun stringtoComponentSeason(json: String?): ComponentEntity.SeasonEntity? {
        if (json == null) return null
        return ContentModule.provideGson().fromJson(json, ComponentEntity.SeasonEntity::class.java)
    }

    @JvmStatic
    @TypeConverter
    fun componentSeasonToString(season: ComponentEntity.SeasonEntity?): String? {
        // A null season becomes a null column; stringtoComponentSeason returns null for that
        // column before calling Gson.
        return season?.let { ContentModule.providesGson().toJson(season) }
    }

    @JvmStatic
    @TypeConverter
    fun stringToTTSEntity(ttsEntity: String?): StoryEntity.TTSEntity? {
        return ttsEntity?.let {
            ContentModule.provideGson().fromJson(ttsEntity, StoryEntity.TTSEntity::class.java)
        }
    }

    @JvmStatic
    @TypeConverter
    fun ttsEntityToString(ttsEntity: StoryEntity.TTSEntity?): String? {
        // A null TTS entity becomes a null column, matching the let-guarded reader above.
        return ttsEntity?.let { ContentModule.providesGson().toJson(ttsEntity) }
    }

    @JvmStatic
    @TypeConverter
    fun stringToStringList(value: String?): List<String>? {
        return value?.let {
            // Splits on every comma, so an element that itself held a comma comes back as two. For
            // example, ["a,b", "c"] is stored as a,b,c and read back as ["a", "b", "c"].
            return it.split(",")
        }
    }

    @JvmStatic
    @TypeConverter
    fun stringListToString(list: List<String>?): String? {
        return list?.let {
            // Elements are joined with a comma and no escaping, which is why the reader above
            // cannot restore elements that contain commas.
            list.joinToString(separator = ",")
        }
    }
}
