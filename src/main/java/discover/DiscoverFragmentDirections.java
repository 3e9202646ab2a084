/*
 * Gives the discover landing a named method for each navigation target. Each method forwards its
 * arguments to the NavActions factory for the same destination and returns the resulting action.
 * Besides article, audio, program, video, watch landing and EvneBex destinations, it can open a
 * section landing from a SectionMenu.
 */
package discover;

import androidx.annotation.NonNull;

import app.navigation4.NavActions;

import com.zennoren.content.model.SectionMenu;

/**
 * The discover landing's actions, in the style of Safe Args' generated directions: each is one of
 * the main graph's global actions (NavActions).
 */
public class DiscoverFragmentDirections {
    private DiscoverFragmentDirections() {
    }

    @NonNull
    public static NavActions.OpenArticleDetails openArticleDetails(@NonNull String id) {
        return NavActions.toArticleDetails(id);
    }

    @NonNull
    public static NavActions.OpenAudioDetails openAudioDetails(@NonNull String id) {
        return NavActions.toAudioDetails(id);
    }

    @NonNull
    public static NavActions.OpenProgramDetails openProgramDetails(@NonNull String id) {
        return NavActions.toProgramDetails(id);
    }

    @NonNull
    public static NavActions.OpenWatchProgramLanding openWatchProgramLanding(@NonNull String landingId) {
        return NavActions.toWatchProgramLanding(landingId);
    }

    @NonNull
    public static NavActions.OpenEvneBex openEvneBex(@NonNull String id, boolean isVideoProgram) {
        // Both the id and isVideoProgram pass unchanged to toEvneBex.
        return NavActions.toEvneBex(id, isVideoProgram);
    }

    @NonNull
    public static NavActions.OpenVideoDetails openVideoDetails(@NonNull String id) {
        return NavActions.toVideoDetails(id);
    }

    @NonNull
    public static NavActions.OpenSectionLanding openSectionLanding(@NonNull SectionMenu menu) {
        // The section landing receives the whole SectionMenu object, not an id string like the
        // other destinations.
        return NavActions.toSectionLanding(menu);
    }
}
