package app.navigation3;

import com.zennoren.content.model.SectionMenu;

import directions.TodayLandingFragmentDirections;

/**
 * Class to create navigation routes
 */
public class RouteFactory
{
	/*
	 * Method to generate live route
	 */
	public static TodayLandingFragmentDirections.LiveAction liveRoute(String url, String videoId, String title) {
		// Every route in this class is built from TodayLandingFragmentDirections. The method names
		// do not always match the destination, so rely on the comment above each method.
		return TodayLandingFragmentDirections.live(url, videoId, title);
	}

	/*
	 * Method to generate article route by id
	 */
	public static TodayLandingFragmentDirections.ArticleDetailsAction articleRoute(String articleId) {
		return TodayLandingFragmentDirections.articleDetails(articleId);
	}

	/*
	 * Method to generate media route by id
	 */
	public static TodayLandingFragmentDirections.VideoDetailsAction mediaRoute(String mediaId) {
		return TodayLandingFragmentDirections.videoDetails(mediaId);
	}

	/*
	 * Method to generate section route by id
	 */
	public static TodayLandingFragmentDirections.ProgramDetailsAction sectionRoute(String sectionId) {
		return TodayLandingFragmentDirections.programDetails(sectionId);
	}

	/*
	 * Method to generate section menu route
	 */
	public static TodayLandingFragmentDirections.SectionLandingAction sectionMenuRoute(SectionMenu sectionMenu) {
		return TodayLandingFragmentDirections.sectionLanding(sectionMenu);
	}

	/*
	 * Method to generate lifestyle article route
	 */
	public static TodayLandingFragmentDirections.LifeStyleArticleAction programRoute(String section, String caption, String articleId) {
		return TodayLandingFragmentDirections.lifeStyleArticle(section, caption, articleId);
	}

	/*
	 * Method to generate topic landing route by topic id
	 */
	public static TodayLandingFragmentDirections.EvneBexAction stockRoute(String topicId, boolean isVideoProgram) {
		// Only topicId and isVideoProgram are set on this action.
		// EvneBexFragmentArgs.fromBundle fills any other topic-landing flag that is absent
		// from the bundle with its default.
		return TodayLandingFragmentDirections.evneBex(topicId, isVideoProgram);
	}

	/*
	 * Method to generate watch detail route by article id
	 */
	public static TodayLandingFragmentDirections.WatchDetailsAction searchRoute(String articleId) {
		// Despite the name, this leads to watch details, not search.
		return TodayLandingFragmentDirections.watchDetails(articleId);
	}

	/*
	 * Method to generate audio detail route by article id
	 */
	public static TodayLandingFragmentDirections.AudioDetailsAction videoRoute(String articleId) {
		// Despite the name, this leads to audio details.
		return TodayLandingFragmentDirections.audioDetails(articleId);
	}

	/*
	 * Method to generate web route by string value
	 */
	public static TodayLandingFragmentDirections.TodayArticleAction webRoute(final String articleUrl) {
		return TodayLandingFragmentDirections.todayArticle(articleUrl);
	}

	/*
	 * Method to generate watch route by id
	 */
	public static TodayLandingFragmentDirections.WatchProgramLandingAction shareRoute(final String id) {
		// Despite the name, this leads to watch program landing.
		return TodayLandingFragmentDirections.watchProgramLanding(id);
	}
}
