/*
 * Static factories for the navigation actions that leave the listing screen. Every method except
 * toNotFound forwards its arguments unchanged to a NavActions factory and returns that result.
 * toNotFound instead builds the local OpenPageNotFoundArgs, which carries its own action id and
 * two flags.
 */
package app.story.list;

import android.os.Bundle;

import com.zennoren.R;
import com.zennoren.content.model.SectionMenu;
import com.zennoren.ui.main.tab.menu.listen.listing.program.Station;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import app.navigation4.NavActions;

public class ListingDirections {
    /**
     * Returns the menu action from NavActions, typed only as NavDirections.
     */
    public static NavDirections toHome() {
        return NavActions.toMenu();
    }

    /**
     * Returns the podcast-listing action from NavActions, typed only as NavDirections.
     */
    public static NavDirections toSearch() {
        return NavActions.toPodCastListing();
    }


    /**
     * Each call builds a new instance with an empty map. Nothing here sets either flag, so a
     * caller that wants a different value must put a Boolean into arguments itself.
     */
    public static OpenPageNotFoundArgs toNotFound() {
        return new OpenPageNotFoundArgs();
    }

    /**
     * Direction to the page-not-found destination. It has two flags, and getArguments writes each as
     * true when it was never set.
     */
    public static class OpenPageNotFoundArgs
            implements NavDirections {
        @SuppressWarnings("unchecked")
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public OpenPageNotFoundArgs() {
        }

        @SuppressWarnings("unchecked")
        public boolean getShowToolBar() {
            // An absent key reads as true, which matches the default that getArguments writes. The
            // stored value is read only when the key exists, so null is never unboxed.
            return !arguments.containsKey("showToolBar") || (boolean) arguments.get("showToolBar");
        }

        @SuppressWarnings("unchecked")
        public boolean getShowBackButton() {
            return !arguments.containsKey("showBackButton") || (boolean) arguments.get("showBackButton");
        }

        @Override
        @SuppressWarnings("unchecked")
        public int getActionId() {
            // Fixed action id from the app's resource class. equals and hashCode both include it.
            return R.id.openPageNotFound;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A new Bundle is built on each call, so later changes to arguments do not alter a
            // Bundle already returned.
            Bundle __result = new Bundle();
            if (arguments.containsKey("showToolBar")) {
                boolean showToolBar = (boolean) arguments.get("showToolBar");
                __result.putBoolean("showToolBar", showToolBar);
            } else {
                __result.putBoolean("showToolBar", true);
            }
            if (arguments.containsKey("showBackButton")) {
                boolean showBackButton = (boolean) arguments.get("showBackButton");
                __result.putBoolean("showBackButton", showBackButton);
            } else {
                __result.putBoolean("showBackButton", true);
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenPageNotFoundArgs that = (OpenPageNotFoundArgs) object;
            // Key presence counts, not just the effective value. An instance with showToolBar set
            // explicitly to true does not equal one that lacks the key, even though both getters
            // return true and both bundles match.
            if (arguments.containsKey("showToolBar")
                    != that.arguments.containsKey("showToolBar")) {
                return false;
            }
            if (getShowToolBar() != that.getShowToolBar()) {
                return false;
            }
            if (arguments.containsKey("showBackButton")
                    != that.arguments.containsKey("showBackButton")) {
                return false;
            }
            if (getShowBackButton() != that.getShowBackButton()) {
                return false;
            }
            // Both sides return the same constant, so this check never fails between two instances
            // of this class.
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // With both flags defaulted, result goes 1, then 32, then 993, then 30783 plus the
            // action id. Unlike equals, key presence is not hashed.
            int result = 1;
            result = 31 * result + (getShowToolBar() ? 1 : 0);
            result = 31 * result + (getShowBackButton() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenPageNotFound(actionId=" + getActionId() + "){"
                    + "showToolBar=" + getShowToolBar()
                    + ", showBackButton=" + getShowBackButton()
                    + "}";
        }
    }


    /**
     * Forwards the id to NavActions.toArticleDetails without checking it.
     */
    public static NavActions.OpenArticleDetails toArticle(String id) {
        return NavActions.toArticleDetails(id);
    }

    /**
     * Passes the menu item and the source string on in that order.
     */
    public static NavActions.OpenBrandedSectionLanding toSection(SectionMenu item, String source) {
        return NavActions.toBrandedSectionLanding(item, source);
    }


    public static NavActions.OpenVideoDetails toPage(String key) {
        return NavActions.toVideoDetails(key);
    }


    public static NavActions.OpenWatchProgramLanding toLive(String query) {
        return NavActions.toWatchProgramLanding(query);
    }

    /**
     * Passes the Station object through as is.
     */
    public static NavActions.OpenProgramListing toStation(Station station) {
        return NavActions.toProgramListing(station);
    }

    public static NavActions.OpenAudioDetails toVideo(String query) {
        return NavActions.toAudioDetails(query);
    }

    public static NavActions.OpenTodayArticleFragment toLink(String slug) {
        return NavActions.toTodayArticle(slug);
    }

    /**
     * The three strings are passed by position as isPodCast, podCastIcon and video. Swapping them
     * still compiles but sends the wrong values.
     */
    public static NavActions.OpenLuxuryArticleFragment toPodcast(String isPodCast, String podCastIcon, String video) {
        return NavActions.toLuxuryArticle(isPodCast, podCastIcon, video);
    }
    public static NavActions.OpenProgramDetails toTag(String query) {
        return NavActions.toProgramDetails(query);
    }
    public static NavActions.OpenSectionLanding toMenu(SectionMenu item) {
        return NavActions.toSectionLanding(item);
    }




    /**
     * Forwards the topic and the link flag to the EvneBex action.
     */
    public static NavActions.OpenEvneBex toWeb(String topic, boolean isLink) {
        return NavActions.toEvneBex(topic, isLink);

    }
    /**
     * The arguments keep their order: articleId, streamingUrl and contentOrigin go to
     * toLifeStyleArticle by position.
     */
    public static NavActions.OpenLifeStyleArticleFragment toPlayer(String articleId, String streamingUrl, String contentOrigin) {
        return NavActions.toLifeStyleArticle(articleId, streamingUrl, contentOrigin);
    }

}
