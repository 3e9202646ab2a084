/*
 * Gives the programme landing its navigation targets by forwarding each call to a NavActions
 * factory; all six return the result as plain NavDirections.
 */
package navigation;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.navigation4.NavActions;

/**
 * Where the programme landing leads in the main graph, each as NavActions builds it.
 */
public class WatchProgramLandingDirections {
    private WatchProgramLandingDirections() {
    }

    /**
     * Leads to the programme landing, with landingPage as its id.
     */
    @NonNull
    public static NavDirections openLandingPageUrl(@NonNull String landingPage) {
        return NavActions.toWatchProgramLanding(landingPage);
    }

    /**
     * Leads to the EvneBex destination, passing the id and the video-programme flag unchanged.
     */
    @NonNull
    public static NavDirections openLandingPage(@NonNull String id, boolean isVideoProgram) {
        return NavActions.toEvneBex(id, isVideoProgram);
    }

    @NonNull
    public static NavDirections openVideoDetails(@NonNull String id) {
        return NavActions.toVideoDetails(id);
    }

    @NonNull
    public static NavDirections openArticleDetails(@NonNull String id) {
        return NavActions.toArticleDetails(id);
    }

    @NonNull
    public static NavDirections openAudioDetails(@NonNull String id) {
        return NavActions.toAudioDetails(id);
    }

    @NonNull
    public static NavDirections openProgramDetails(@NonNull String id) {
        return NavActions.toProgramDetails(id);
    }
}
