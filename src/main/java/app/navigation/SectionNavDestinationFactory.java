/*
 * Static wrappers that each forward their arguments as given to the matching NavActions method and
 * return the action it builds. The class keeps no state and adds no checks, so null handling is
 * left entirely to NavActions.
 */
package app.navigation;

import app.navigation4.NavActions;

public class SectionNavDestinationFactory {
    public static NavActions.OpenArticleDetails toArticleDetailsSectionRoute(String id) {
        return NavActions.toArticleDetails(id);
    }

    public static NavActions.OpenAudioDetails toAudioDetailsSectionRoute(String id) {
        return NavActions.toAudioDetails(id);
    }

    public static NavActions.OpenProgramDetails toProgramDetailsSectionRoute(String id) {
        return NavActions.toProgramDetails(id);
    }

    /**
     * Argument order is kept: topicId first, then isVideoProgram.
     */
    public static NavActions.OpenEvneBex toEvneBexSectionRoute(String topicId, boolean isVideoProgram) {
        return NavActions.toEvneBex(topicId, isVideoProgram);
    }

    public static NavActions.OpenVideoDetails toVideoDetailsSectionRoute(String videoId) {
        return NavActions.toVideoDetails(videoId);
    }

    public static NavActions.OpenWatchProgramLanding toWatchProgramLandingSectionRoute(String landingId) {
        return NavActions.toWatchProgramLanding(landingId);
    }
}
