/*
 * Static factories, each of which forwards to the matching NavGraphActions factory and returns its
 * action unchanged. forHome and forAll take no arguments, forFlag passes a topic and a link flag,
 * and the rest pass one string named slug.
 */
package app.story.list;

public class StoryDirections {
    public static app.navigation4.NavGraphActions.ShortFormFragmentAction forHome() {
        return app.navigation4.NavGraphActions.shortFormFragment();
    }

    /**
     * topic and isLink are forwarded in the same order and are not checked.
     */
    public static app.navigation4.NavGraphActions.EvneBexAction forFlag(String topic, boolean isLink) {
        return app.navigation4.NavGraphActions.evneBex(topic, isLink);
    }

    public static app.navigation4.NavGraphActions.TodayArticleAction forSlug(String slug) {
        return app.navigation4.NavGraphActions.todayArticle(slug);
    }

    /**
     * The slug goes to audioDetails as is. The other one-string methods here follow the same
     * pattern, each with its own action.
     */
    public static app.navigation4.NavGraphActions.AudioDetailsAction forTag(String slug) {
        return app.navigation4.NavGraphActions.audioDetails(slug);

    }

    public static app.navigation4.NavGraphActions.WatchProgramLandingAction forQuery(String slug) {
        return app.navigation4.NavGraphActions.watchProgramLanding(slug);
    }

    public static app.navigation4.NavGraphActions.ProgramDetailsAction forName(String slug) {
        return app.navigation4.NavGraphActions.programDetails(slug);

    }

    /**
     * Takes no arguments, like forHome, so each call depends only on the NavGraphActions factory.
     */
    public static app.navigation4.NavGraphActions.CustomiseHomePageAction forAll() {
        return app.navigation4.NavGraphActions.customiseHomePage();
    }

    public static app.navigation4.NavGraphActions.VideoDetailsAction forKey(String slug) {
        return app.navigation4.NavGraphActions.videoDetails(slug);
    }
}
