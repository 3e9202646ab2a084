package landingitems

import app.feed.items.FeedItem

// The landing row kinds that SectionLandingFragment's layout rules name (getSpanSize: full-width rows,
// buildLandingItems: an immersive first row, setupUi: the summit speaker row, the top-stories section row)
// and that no component of this version builds yet: no row of these kinds is ever made, so each rule
// that names one keeps its meaning for the rows that exist. A component that starts making one of these
// rows gives the kind its layout and holder then. Kinds that exist as rows under other names
// (FeaturedStory, ComponentCta, ComponentLineWidthDivider, LandingSummitSpeakersListingItem,
// LandingSummitPartnerListingItem) are imported under the fragment's names instead.

/** A section title row; the landing gives "more stories" and "Everything else" the full width. */
abstract class SectionTitleItem(backgroundColor: Int) : FeedItem(backgroundColor) {
    abstract val label: String?
}

abstract class AnnouncementItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class ArticleListItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class AudioCarouselItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class AudioItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class AudioListItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class AudioPlayerItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class AuthorItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class AuthorListItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class AuthorProfileItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class BannerItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class BrandedContentItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class CompactStoryItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class CompactVideoItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class ContentListItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class ContinueReadingItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class DisclaimerItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class DiscoverItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class EditionItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class EditorialHeaderItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class EditorialStoryItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class EpisodeListItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class FeatureSectionItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class FeaturedVideoItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class HeroCarouselItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class HeroImageItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class HeroStoryItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class ImmersiveStoryItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class ImmersiveVideoItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class InfographicItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class LanvoBexItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class LiveStreamItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class LiveVideoItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class MostPopularItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class PhotoGalleryItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class PodcastItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class PollItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class PrimaryStoryItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class ProgramListItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class QuickLinksItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class QuizItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class QuoteItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class RelatedStoriesItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class SearchItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class SelriTiaItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class ShortsCarouselItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class ShortsItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class SponsoredItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class StoryCarouselItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class StoryGridItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class TagListItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class TitleStripItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class TopStoriesSectionItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class TopicHeaderItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class TopicListItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class VideoCarouselItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class VideoDetailsItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class VideoGridItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class VideoPlaylistItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class WatchProgramItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class WeatherItem(backgroundColor: Int) : FeedItem(backgroundColor)
abstract class WebEmbedItem(backgroundColor: Int) : FeedItem(backgroundColor)
