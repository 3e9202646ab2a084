package comscore

import analytics.AnalyticsParams
import sg.valnedor.domain.comscore.ComScoreContentType

/**
 * Content metadata sent inside a ComScore event.
 *
 * @property uniqueId Content unique identifier; sourced from event mediaId
 * @property title Content title; sourced from eventData mediaTitle
 * @property durationMs Total content duration in milliseconds; sourced from analyticsData.mediaPlay
 * @property contentType Content type classification, [ComScoreContentType.LIVE],
 *   [ComScoreContentType.SHORT_FORM_ON_DEMAND], or [ComScoreContentType.LONG_FORM_ON_DEMAND];
 *   determined from the event's video type, its media type and [durationMs]
 * @property publisherName Publisher/provider name; sourced from [ComScoreConfig.publisherBrandName]
 * @property dictionaryClassificationC1 Dictionary classification slot 1;
 *   sourced from [ComScoreConfig.unknownLabel]
 * @property dictionaryClassificationC2 Dictionary classification slot 2;
 *   sourced from [ComScoreConfig.unknownLabel]
 * @property dictionaryClassificationC3 Dictionary classification slot 3;
 *   sourced from [ComScoreConfig.appName]
 * @property dictionaryClassificationC4 Dictionary classification slot 4;
 *   sourced from [ComScoreConfig.unknownLabel]
 * @property dictionaryClassificationC5 Dictionary classification slot 5;
 *   sourced from [ComScoreConfig.unknownLabel]
 * @property dictionaryClassificationC6 Dictionary classification slot 6;
 *   sourced from [ComScoreConfig.unknownLabel]
 * @property genreName Content genre; sourced from [ComScoreConfig.contentGenre]
 * @property episodeTitle Episode title; sourced from [title]
 * @property episodeNumber Episode number; sourced from [ComScoreConfig.unknownLabel]
 * @property episodeSeasonNumber Season number; sourced from [ComScoreConfig.unknownLabel]
 * @property stationTitle Corresponding linear station name;
 *   sourced from [ComScoreConfig.unknownLabel]
 * @property networkAffiliate Network affiliate;
 *   sourced from [ComScoreConfig.unknownLabel]
 * @property digitalAirDate Digital launch/air date;
 *   sourced from [ComScoreConfig.unknownLabel]
 * @property tvAirDate TV air date;
 *   sourced from [ComScoreConfig.unknownLabel]
 * @property classifyAsCompleteEpisode Whether the content should be classified as a complete episode;
 *   always `true`
 * @property customLabels Pass-through custom label map;
 *   sourced from [AnalyticsData.comscore]
 */
data class ComScoreContentMetadata(
    val uniqueId: String,
    val title: String,
    val durationMs: Long,
    val contentType: ComScoreContentType,
    val publisherName: String,
    val dictionaryClassificationC1: String,
    val dictionaryClassificationC2: String,
    val dictionaryClassificationC3: String,
    val dictionaryClassificationC4: String,
    val dictionaryClassificationC5: String,
    val dictionaryClassificationC6: String,
    val genreName: String,
    val episodeTitle: String,
    val episodeNumber: String,
    val episodeSeasonNumber: String,
    val stationTitle: String,
    val networkAffiliate: String,
    val digitalAirDate: String,
    val tvAirDate: String,
    val classifyAsCompleteEpisode: Boolean,
    val customLabels: Map<String, String>,
) : AnalyticsParams
