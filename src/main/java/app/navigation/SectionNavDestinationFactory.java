package app.navigation;

import app.navigation4.NavActions;

/**
 * Same six destinations as NavDestinationFactory, but each returns a NavActions action. Strings
 * and the flag are passed through unchanged.
 */
public class SectionNavDestinationFactory {
    public static NavActions.OpenArticleDetails toArticleDetailsSectionRoute(String str) {
        return NavActions.toArticleDetails(str);
    }

    public static NavActions.OpenAudioDetails toAudioDetailsSectionRoute(String str) {
        return NavActions.toAudioDetails(str);
    }

    public static NavActions.OpenProgramDetails toProgramDetailsSectionRoute(String str) {
        return NavActions.toProgramDetails(str);
    }

    public static NavActions.OpenEvneBex toEvneBexSectionRoute(String str, boolean flag) {
        return NavActions.toEvneBex(str, flag);
    }

    public static NavActions.OpenVideoDetails toVideoDetailsSectionRoute(String str) {
        return NavActions.toVideoDetails(str);
    }

    public static NavActions.OpenWatchProgramLanding toWatchProgramLandingSectionRoute(String str) {
        return NavActions.toWatchProgramLanding(str);
    }
}
