/*
 * Static wrappers that each pass their arguments unchanged to the matching ArticleDirections
 * method and return the action object it builds. The class holds no state, and nothing here checks
 * or alters the string.
 */
package app.navigation;

import app.navigation4.ArticleDirections;

public class NavDestinationFactory {
    public static ArticleDirections.ArticleDetailsAction toArticleDetailsRoute(String str) {
        return ArticleDirections.articleDetails(str);
    }

    public static ArticleDirections.AudioDetailsAction toAudioDetailsRoute(String str) {
        return ArticleDirections.audioDetails(str);
    }

    public static ArticleDirections.ProgramDetailsAction toProgramDetailsRoute(String str) {
        return ArticleDirections.programDetails(str);
    }

    /**
     * The flag is forwarded as the second argument, in the same position as in
     * ArticleDirections.evneBex.
     */
    public static ArticleDirections.EvneBexAction toEvneBexRoute(String str, boolean flag) {
        return ArticleDirections.evneBex(str, flag);
    }

    public static ArticleDirections.VideoDetailsAction toVideoDetailsRoute(String str) {
        return ArticleDirections.videoDetails(str);
    }

    public static ArticleDirections.WatchProgramLandingAction toWatchProgramLandingRoute(String str) {
        return ArticleDirections.watchProgramLanding(str);
    }
}
