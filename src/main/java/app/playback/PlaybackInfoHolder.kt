package app.playback

import com.zennoren.content.model.ProgramDetails
import com.zennoren.content.model.RadioSchedule
import com.zennoren.model.MediaPlaybackInfo
import org.threeten.bp.Instant

/**
 * Holds what the audio player plays: the info built last (podcast or radio) and the radio schedule
 * that radio info is built from. MediaPlaybackViewModel fills it; MediaPlaybackService reads it.
 */
class PlaybackInfoHolder {
    @Volatile
    private var currentInfo: MediaPlaybackInfo? = null

    @Volatile
    private var schedule: RadioSchedule? = null

    @Volatile
    private var radioComponentId: String = ""

    fun getCurrentInfo(): MediaPlaybackInfo? = currentInfo

    fun setSchedule(schedule: RadioSchedule?) {
        this.schedule = schedule
    }

    /**
     * Makes the podcast the current item and returns its playback id.
     */
    fun buildPodcastInfo(podcast: ProgramDetails): String {
        val info = MediaPlaybackInfo.createPodcast(
            playbackId = podcast.id,
            title = podcast.title,
            subtitle = podcast.programName,
            description = podcast.brief,
            sourceUrl = podcast.audioInfo?.url,
            durationInSeconds = podcast.audioInfo?.durationInSeconds?.toLong(),
            imageUrl = podcast.thumbnailUrl,
            timeStamp = podcast.releaseDate
        )
        currentInfo = info
        return info.playbackId
    }

    /**
     * Makes the radio stream of the given component the current item, described by the programme
     * on air now.
     */
    fun loadRadioInfo(componentId: String): MediaPlaybackInfo {
        radioComponentId = componentId
        val info = buildRadioInfo(Instant.now())
        currentInfo = info
        return info
    }

    /**
     * Radio info for the programme on air at [now]; without a schedule the texts stay null.
     */
    fun buildRadioInfo(now: Instant): MediaPlaybackInfo {
        val programme = schedule?.getOnAirProgramme(now)
        return MediaPlaybackInfo.createRadio(
            title = programme?.title,
            subtitle = schedule?.channel,
            description = programme?.description,
            componentId = radioComponentId,
            imageUrl = programme?.image,
            timeStamp = programme?.conciseDisplayTimeRange
        )
    }
}
