/*
 * Static factories that build navigation directions. The two that take no direction-specific data
 * build plain action-ID directions, and the rest forward their arguments unchanged to
 * app.navigation4.NavActions and return its typed results.
 */
package app.nav;

import com.zennoren.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class NavActions {

    /**
     * Takes no arguments and returns the navigation4 manage-interests direction, not an action ID
     * from this class.
     */
    public static NavDirections homeAction() {
        return app.navigation4.NavActions.toManageInterests();
    }

    public static NavDirections openFollowingAction() {
        // Carries only an action ID, so the destination receives no arguments.
        return new ActionOnlyNavDirections(R.NavIds.openFollowingFragment);
    }

    public static NavDirections openSelectInterestsAction() {
        return new ActionOnlyNavDirections(R.NavIds.openSelectInterestsFragment);
    }

    /**
     * Each of these wrappers passes its ID string straight through. The parameter name shows which
     * kind of item it identifies.
     */
    public static app.navigation4.NavActions.OpenProgramDetails profileAction (String profileId) {
        return app.navigation4.NavActions.toProgramDetails(profileId);
    }

    public static app.navigation4.NavActions.OpenArticleDetails pageAction (String articleId) {
        return app.navigation4.NavActions.toArticleDetails(articleId);
    }

    public static app.navigation4.NavActions.OpenVideoDetails searchAction (String videoId) {
        return app.navigation4.NavActions.toVideoDetails(videoId);
    }

    public static app.navigation4.NavActions.OpenAudioDetails contentAction (String audioId) {
        return app.navigation4.NavActions.toAudioDetails(audioId);
    }

    /**
     * The isProgram flag is passed through as given. Its meaning is decided by the navigation4
     * factory.
     */
    public static app.navigation4.NavActions.OpenEvneBex filterAction (String id, boolean isProgram) {
        return app.navigation4.NavActions.toEvneBex(id, isProgram);
    }

    public static app.navigation4.NavActions.OpenWatchProgramLanding topicAction (String id) {
        return app.navigation4.NavActions.toWatchProgramLanding(id);
    }
}
