/*
 * Builds the navigation requests the app passes to AndroidX Navigation. Each static factory
 * returns either a library ActionOnlyNavDirections, which carries only an action id, or an
 * instance of one of the nested NavDirections classes, which also carries arguments. Each nested
 * class keeps its arguments in a raw HashMap named arguments. The constructor fills the map with
 * the values it treats as required, and chained setters that return this add the optional ones.
 * getArguments copies the map into a new Bundle and writes a fixed default for each optional key
 * that was never put. equals, hashCode and toString all read that same map, and the action id
 * takes part in both equality and hashing.
 */
package app.navigation4;

import android.os.Bundle;
import android.os.Parcelable;

import com.zennoren.R;
import com.zennoren.content.model.Game;
import com.zennoren.content.model.SectionMenu;
import com.zennoren.ui.PendingAction;
import com.zennoren.ui.main.details.model.SwipeArticleStory;
import com.zennoren.ui.main.short_forms.ShortFormIntent;
import com.zennoren.ui.main.tab.menu.listen.listing.program.Station;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class NavActions {

    /**
     * Needs no arguments, so it returns ActionOnlyNavDirections holding just the action id
     * R.id.openSettings, and that object's getArguments yields an empty Bundle. Every other
     * factory here that returns NavDirections directly uses the same shape with a different action
     * id.
     */
    public static NavDirections toSettings() {
        return new ActionOnlyNavDirections(R.id.openSettings);
    }

    /**
     * Same argument-free shape as toSettings, with the action id R.id.openManageInterests. A new
     * object is built on every call, so callers may keep or discard the result freely.
     */
    public static NavDirections toManageInterests() {
        return new ActionOnlyNavDirections(R.id.openManageInterests);
    }

    /**
     * Unlike most factories here, this one accepts a null id. OpenWatchLanding stores the id
     * without a check, and getArguments then writes a null string under "id". Every factory that
     * builds a nested class passes null as that class's last constructor argument, and the
     * delegated constructor never uses it.
     */
    public static OpenWatchLanding toWatchLanding(String id) {
        return new OpenWatchLanding(id, null);
    }

    /**
     * A null menu throws IllegalArgumentException from the OpenSectionLanding constructor before
     * any object exists. The deep-link flag is not set here, so the bundle carries false for it
     * unless the caller chains setDeepLinkSection(true) on the result before navigating.
     */
    public static OpenSectionLanding toSectionLanding(SectionMenu menu) {
        return new OpenSectionLanding(menu, null);
    }

    /**
     * Both menu and pageType are required. The constructor checks section first, so when both are
     * null the exception message names "section". The deep-link flag defaults to false in the
     * bundle, as it does for toSectionLanding.
     */
    public static OpenBrandedSectionLanding toBrandedSectionLanding(SectionMenu menu, String pageType) {
        return new OpenBrandedSectionLanding(menu, pageType, null);
    }

    /**
     * The bundle holds only "videoId". A null id throws before an object is returned.
     * toWatchDetails and toLuxuryVideoDetails use the same "videoId" key but add a
     * "content_origin" entry, and toWatchDetails also adds "isSingleArticle", so the destinations
     * receive different bundle shapes.
     */
    public static OpenVideoDetails toVideoDetails(String videoId) {
        return new OpenVideoDetails(videoId, null);
    }

    /**
     * The station is required. OpenProgramListing.getArguments bundles it with putParcelable or
     * putSerializable, chosen from Station's declared type and not from the runtime class of the
     * object passed in.
     */
    public static OpenProgramListing toProgramListing(Station station) {
        return new OpenProgramListing(station, null);
    }

    /**
     * Takes no parameters, so nothing can fail here. Until setters are chained on the result, the
     * bundle carries shortFormIntent as null and both isShownWelcome and isFromBottomTabs as true.
     */
    public static OpenShortFormFragment toShortFormFragment() {
        return new OpenShortFormFragment(null);
    }

    /**
     * A null id throws IllegalArgumentException. Otherwise the id is the only bundle entry and is
     * passed through unchanged under "id".
     */
    public static OpenProgramDetails toProgramDetails(String id) {
        return new OpenProgramDetails(id, null);
    }

    /**
     * landingId is required and becomes the only bundle entry. Compare toScheduleProgram, which
     * uses the same "landingId" key together with a required programFile.
     */
    public static OpenWatchProgramLanding toWatchProgramLanding(String landingId) {
        return new OpenWatchProgramLanding(landingId, null);
    }

    /**
     * inputs must be non-null. toLuxurySortFilter and toLifeStyleSortFilter take the same
     * PendingAction type under the same "inputs" key. The three results differ only in class and
     * action id, so they never compare equal even with the same inputs.
     */
    public static OpenSortFilter toSortFilter(PendingAction inputs) {
        return new OpenSortFilter(inputs, null);
    }

    /**
     * url must be non-null. The bundle carries isBottomBarShown true unless
     * setBottomBarShown(false) is chained on the returned object.
     */
    public static OpenNewsletterFragment toNewsletter(String url) {
        return new OpenNewsletterFragment(url, null);
    }


    /**
     * Argument-free, like toSettings. The destination of R.id.openMenuFragment gets an empty
     * Bundle from this object.
     */
    public static NavDirections toMenu() {
        return new ActionOnlyNavDirections(R.id.openMenuFragment);
    }

    public static NavDirections toSearch() {
        return new ActionOnlyNavDirections(R.id.openSearch);
    }

    public static NavDirections toDownloadedVideo() {
        return new ActionOnlyNavDirections(R.id.openDownloadedVideoFragment);
    }

    /**
     * Only the id is taken here. The article flags get their bundle defaults from
     * OpenTodayArticleFragment.getArguments unless setScrollToSelriTia or setFromPelvaTo is
     * chained on the result.
     */
    public static OpenTodayArticleFragment toTodayArticle(String id) {
        return new OpenTodayArticleFragment(id, null);
    }

    /**
     * Only videoId is required. The class has no setters, so "content_origin" is written as null
     * and "isSingleArticle" as true for every object this factory returns, unless keys are put
     * into the public map directly.
     */
    public static OpenWatchDetails toWatchDetails(String videoId) {
        return new OpenWatchDetails(videoId, null);
    }

    /**
     * This factory and the next two take no parameters and build ActionOnlyNavDirections, so each
     * of their destinations receives an empty Bundle from these directions.
     */
    public static NavDirections toVodAllVideo() {
        return new ActionOnlyNavDirections(R.id.openVodAllVideo);
    }

    public static NavDirections toVodListing() {
        return new ActionOnlyNavDirections(R.id.openVodListing);
    }

    public static NavDirections toPodCastListing() {
        return new ActionOnlyNavDirections(R.id.openPodCastListing);
    }

    /**
     * The id is not checked for null. The bundle holds "id" and "showToolBar". OpenDiscoverLanding
     * has no setter for "showToolBar", so it is written as true.
     */
    public static OpenDiscoverLanding toDiscoverLanding(String id) {
        return new OpenDiscoverLanding(id, null);
    }

    /**
     * A null id is accepted here as well. The bundle starts with showToolBar true, showBackIcon
     * false and isBottomBarShown true. Only the last two can be changed, through setShowBackIcon
     * and setBottomBarShown on the result.
     */
    public static OpenListenLanding toListenLanding(String id) {
        return new OpenListenLanding(id, null);
    }

    /**
     * url must be non-null. By default the bundle carries showToolbar true, showLoader true and
     * bottomBarSpacing false. Of these, only bottomBarSpacing has a setter.
     */
    public static OpenInAppWebView toInAppWebView(String url) {
        return new OpenInAppWebView(url, null);
    }

    /**
     * Nothing is required. The bundle always contains an "id" key, whose value stays null unless
     * setId is chained on the result.
     */
    public static OpenCna938Schedule toCna938Schedule() {
        return new OpenCna938Schedule(null);
    }

    /**
     * Both strings are required, and a null in either throws. The bundle also carries
     * isFromSectionMenu false and isBottomBarShown true until the matching setters are chained.
     */
    public static OpenScheduleProgram toScheduleProgram(String landingId, String programFile) {
        return new OpenScheduleProgram(landingId, programFile, null);
    }

    public static NavDirections toMyFeed() {
        return new ActionOnlyNavDirections(R.id.openMyFeed);
    }

    /**
     * game is required. It goes into the bundle as a Parcelable or a Serializable, according to
     * Game's declared type.
     */
    public static OpenBelvoDorFragment toBelvoDor(Game game) {
        return new OpenBelvoDorFragment(game, null);
    }

    public static NavDirections toGameLearn() {
        return new ActionOnlyNavDirections(R.id.openGameLearnFragment);
    }

    /**
     * id and homePageType must be non-null, but contentOrigin may be null. The constructor stores
     * contentOrigin without a check, so the "content_origin" key is present in every bundle,
     * possibly mapped to null.
     */
    public static OpenLuxuryArticleFragment toLuxuryArticle(String id, String contentOrigin, String homePageType) {
        return new OpenLuxuryArticleFragment(id, contentOrigin, homePageType, null);
    }

    /**
     * topicId and homePageType are both required. The bundle adds isDeepLinkTopic false and
     * isBottomBarShown true for every object built here.
     */
    public static OpenLuxuryEvneBex toLuxuryEvneBex(String topicId, String homePageType) {
        return new OpenLuxuryEvneBex(topicId, homePageType, null);
    }

    /**
     * Handles inputs the same way as toSortFilter, with the action id R.id.openLuxurySortFilter.
     */
    public static OpenLuxurySortFilter toLuxurySortFilter(PendingAction inputs) {
        return new OpenLuxurySortFilter(inputs, null);
    }

    /**
     * Only videoId is required, and the bundle also gets "content_origin" as null. Unlike the
     * OpenWatchDetails bundle, it has no "isSingleArticle" entry.
     */
    public static OpenLuxuryVideoDetails toLuxuryVideoDetails(String videoId) {
        return new OpenLuxuryVideoDetails(videoId, null);
    }

    /**
     * homePageType is required and becomes the only bundle entry.
     */
    public static OpenLifeStyleHome toLifeStyleHome(String homePageType) {
        return new OpenLifeStyleHome(homePageType, null);
    }

    /**
     * Mirrors toLuxuryArticle: same parameters, same null checks and same bundle defaults, but
     * with the action id R.id.openLifeStyleArticleFragment.
     */
    public static OpenLifeStyleArticleFragment toLifeStyleArticle(String id, String contentOrigin, String homePageType) {
        return new OpenLifeStyleArticleFragment(id, contentOrigin, homePageType, null);
    }

    /**
     * Mirrors toLuxuryEvneBex, including both required strings and the two flag defaults, under
     * R.id.openLifeStyleEvneBex.
     */
    public static OpenLifeStyleEvneBex toLifeStyleEvneBex(String topicId, String homePageType) {
        return new OpenLifeStyleEvneBex(topicId, homePageType, null);
    }

    /**
     * Same inputs rules as toSortFilter, with the action id R.id.openLifeStyleSortFilter.
     */
    public static OpenLifeStyleSortFilter toLifeStyleSortFilter(PendingAction inputs) {
        return new OpenLifeStyleSortFilter(inputs, null);
    }

    /**
     * isVideoProgram is required here. It is always stored, so it is the one boolean of
     * OpenEvneBex that has no default in toBundle.
     */
    public static OpenEvneBex toEvneBex(String topicId, boolean isVideoProgram) {
        // topicId is still checked for null by the OpenEvneBex constructor. Until setters are
        // chained, needToFetchTrending, isDeepLinkTopic and isBottomBarShown take their bundle
        // defaults of true, false and true.
        return new OpenEvneBex(topicId, isVideoProgram, null);
    }

    public static NavDirections toMessageCenter() {
        return new ActionOnlyNavDirections(R.id.openMessageCenterFragment);
    }

    /**
     * id is required. The resulting bundle also carries homePageType "core" and scrollToSelriTia,
     * isFromPelvaTo and isDeepLinkArticle as false, unless the two available setters are chained.
     */
    public static OpenArticleDetails toArticleDetails(String id){
        return new OpenArticleDetails(id,null);
    }

    /**
     * id is required. isProgramFollowed defaults to false and can be changed with
     * setIsProgramFollowed. No setter puts isSingleArticle, so it is written as true.
     */
    public static OpenAudioDetails toAudioDetails(String id){
        return new OpenAudioDetails(id,null);
    }
    /**
     * The story object is required. It is bundled with putParcelable or putSerializable according
     * to SwipeArticleStory's declared type.
     */
    public static OpenArticleSwipe toArticleSwipe(SwipeArticleStory swipeArticleStory){
        return new OpenArticleSwipe(swipeArticleStory,null);
    }
    public static NavDirections toCnaEyewitness(){
        return new ActionOnlyNavDirections(R.id.openCNAEyewitness);
    }
    /**
     * No parameters. The bundle carries showPromptOnSaveClick as false, because nothing in the
     * class puts that key.
     */
    public static OpenCustomiseHomePageFragment toCustomiseHomePage(){
        return new OpenCustomiseHomePageFragment(null);
    }

    /**
     * Directions for R.id.openVideoDetails with one required string. The constructor always stores
     * "videoId" and the class has no optional keys, so for constructed objects the bundle has
     * exactly that one entry.
     */
    public static class OpenVideoDetails implements NavDirections {
        /**
         * Holds every argument value under its bundle key. The field is public and final: the
         * reference cannot change, but the contents can. The getters, getArguments, equals and
         * hashCode all read this map instead of separate fields.
         */
        public final HashMap arguments = new HashMap();

        /**
         * Overload called by NavActions.toVideoDetails with null as the second argument. It
         * delegates to the one-argument constructor, where the null check and the store take
         * place.
         */
        public OpenVideoDetails(String videoId, FlagBinding flagBinding) {
            this(videoId);
        }

        public OpenVideoDetails(String videoId) {
            // The check comes before the put, so a rejected id leaves no object behind for any
            // caller to use.
            if (videoId == null) {
                throw new IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("videoId", videoId);
        }

        /**
         * Returns the same fixed action id on every call. equals and hashCode use it, so two
         * different direction classes that share an action id still differ through getClass.
         */
        @Override
        public int getActionId() {
            return R.id.openVideoDetails;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call. Later setter calls change only the map, never a
            // Bundle that was already returned, and changes to a returned Bundle do not flow back
            // into the map.
            Bundle __result = new Bundle();
            // For constructed objects the key is always present. The guard only matters if the key
            // was removed through the public map, in which case the bundle simply lacks "videoId".
            if (this.arguments.containsKey("videoId")) {
                String videoId = (String) this.arguments.get("videoId");
                __result.putString("videoId", videoId);
            }
            return __result;
        }

        public String getVideoId() {
            return (String) this.arguments.get("videoId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Classes are compared exactly, so this object never equals another directions class,
            // even OpenWatchDetails or OpenLuxuryVideoDetails built with the same videoId.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenVideoDetails that = (OpenVideoDetails) object;
            // A key that is present on one side and absent on the other makes the objects unequal
            // before the values are compared.
            if (this.arguments.containsKey("videoId") != that.arguments.containsKey("videoId")) {
                return false;
            }
            // Null-safe comparison: two nulls match, a null never matches a non-null, and
            // otherwise String.equals decides. Two objects built separately from "a" are therefore
            // equal.
            if (getVideoId() != null ? !getVideoId().equals(that.getVideoId()) : that.getVideoId() != null) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the id and the action id with a multiplier of 31, starting from 1. For videoId
            // "a" (hash 97): 31 * 1 + 97 = 128, then 31 * 128 = 3968, plus the action id. A null
            // id contributes 0, and int overflow wraps without an error.
            result = 31 * result + (getVideoId() != null ? getVideoId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Produces text such as OpenVideoDetails(actionId=<id>){videoId=abc} by reading the
            // map through getVideoId.
            return "OpenVideoDetails(actionId=" + getActionId() + "){"
                    + "videoId=" + getVideoId()
                    + "}";
        }
    }

    /**
     * Directions for R.id.openScheduleProgram with two required strings and two optional flags.
     * Only the flags have setters. getArguments writes isFromSectionMenu as false and
     * isBottomBarShown as true when they were never set, so the bundle always has four entries.
     */
    public static class OpenScheduleProgram implements NavDirections {
        /**
         * Same role as the map in OpenVideoDetails: every accessor and getArguments read their
         * values from here.
         */
        public final HashMap arguments = new HashMap();

        public OpenScheduleProgram(String landingId, String programFile, FlagBinding flagBinding) {
            this(landingId, programFile);
        }

        public OpenScheduleProgram(String landingId, String programFile) {
            // landingId is checked and stored before programFile is checked. If programFile is
            // null, the exception still leaves the constructor, so the partly filled map is never
            // reachable.
            if (landingId == null) {
                throw new IllegalArgumentException("Argument \"landingId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("landingId", landingId);
            if (programFile == null) {
                throw new IllegalArgumentException("Argument \"programFile\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("programFile", programFile);
        }

        /**
         * Returns this, so calls can chain, for example toScheduleProgram("a",
         * "b").setFromSectionMenu(true).setBottomBarShown(false). The boolean is autoboxed into
         * the map, and a second call overwrites the first.
         */
        public OpenScheduleProgram setFromSectionMenu(boolean fromSectionMenu) {
            this.arguments.put("isFromSectionMenu", fromSectionMenu);
            return this;
        }

        /**
         * Stores under "isBottomBarShown", with an "is" prefix that the setter name lacks.
         * getArguments and isBottomBarShown read that same key.
         */
        public OpenScheduleProgram setBottomBarShown(boolean bottomBarShown) {
            this.arguments.put("isBottomBarShown", bottomBarShown);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.openScheduleProgram;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Both strings are copied as they are. After construction they are always present, so
            // these guards only matter for keys removed through the public map.
            if (this.arguments.containsKey("landingId")) {
                String landingId = (String) this.arguments.get("landingId");
                __result.putString("landingId", landingId);
            }
            if (this.arguments.containsKey("programFile")) {
                String programFile = (String) this.arguments.get("programFile");
                __result.putString("programFile", programFile);
            }
            // For each optional flag, a stored value wins and otherwise the default is written.
            // Example: calling only setBottomBarShown(false) gives isFromSectionMenu=false (the
            // default) and isBottomBarShown=false (the stored value).
            if (this.arguments.containsKey("isFromSectionMenu")) {
                boolean isFromSectionMenu = (boolean) this.arguments.get("isFromSectionMenu");
                __result.putBoolean("isFromSectionMenu", isFromSectionMenu);
            } else {
                __result.putBoolean("isFromSectionMenu", false);
            }
            // The default here is true, the opposite of the false default for isFromSectionMenu
            // above.
            if (this.arguments.containsKey("isBottomBarShown")) {
                boolean isBottomBarShown = (boolean) this.arguments.get("isBottomBarShown");
                __result.putBoolean("isBottomBarShown", isBottomBarShown);
            } else {
                __result.putBoolean("isBottomBarShown", true);
            }
            return __result;
        }

        public String getLandingId() {
            return (String) this.arguments.get("landingId");
        }

        public String getProgramFile() {
            return (String) this.arguments.get("programFile");
        }

        /**
         * Reads the map, not the bundle defaults, so it reflects only what setFromSectionMenu put.
         */
        public boolean isFromSectionMenu() {
            return (boolean) this.arguments.get("isFromSectionMenu");
        }

        public boolean isBottomBarShown() {
            return (boolean) this.arguments.get("isBottomBarShown");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenScheduleProgram that = (OpenScheduleProgram) object;
            // Fields are compared in the order getArguments writes them: landingId, programFile,
            // then the two flags, and the action id last.
            if (this.arguments.containsKey("landingId") != that.arguments.containsKey("landingId")) {
                return false;
            }
            if (getLandingId() != null ? !getLandingId().equals(that.getLandingId()) : that.getLandingId() != null) {
                return false;
            }
            if (this.arguments.containsKey("programFile") != that.arguments.containsKey("programFile")) {
                return false;
            }
            if (getProgramFile() != null ? !getProgramFile().equals(that.getProgramFile()) : that.getProgramFile() != null) {
                return false;
            }
            // A flag set explicitly to false and a flag never set count as different here, even
            // though getArguments writes false for both. Equality follows the map, not the bundle.
            if (this.arguments.containsKey("isFromSectionMenu") != that.arguments.containsKey("isFromSectionMenu")) {
                return false;
            }
            if (isFromSectionMenu() != that.isFromSectionMenu()) {
                return false;
            }
            if (this.arguments.containsKey("isBottomBarShown") != that.arguments.containsKey("isBottomBarShown")) {
                return false;
            }
            if (isBottomBarShown() != that.isBottomBarShown()) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // With landingId "a" (97), programFile "b" (98), isFromSectionMenu true and
            // isBottomBarShown false, the running value goes 128, then 4066, 126047 and 3907457,
            // ending at 121131167 plus the action id. A true flag adds 1 and a false flag adds 0.
            result = 31 * result + (getLandingId() != null ? getLandingId().hashCode() : 0);
            result = 31 * result + (getProgramFile() != null ? getProgramFile().hashCode() : 0);
            result = 31 * result + (isFromSectionMenu() ? 1 : 0);
            result = 31 * result + (isBottomBarShown() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists all four values plus the action id, reading each one through its getter.
            return "OpenScheduleProgram(actionId=" + getActionId() + "){"
                    + "landingId=" + getLandingId()
                    + ", programFile=" + getProgramFile()
                    + ", isFromSectionMenu=" + isFromSectionMenu()
                    + ", isBottomBarShown=" + isBottomBarShown()
                    + "}";
        }
    }

    /**
     * Directions for R.id.openSortFilter carrying one required PendingAction under "inputs". The
     * value goes into the bundle as a Parcelable or a Serializable, decided from PendingAction's
     * declared type.
     */
    public static class OpenSortFilter implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenSortFilter(PendingAction inputs, FlagBinding flagBinding) {
            this(inputs);
        }

        /**
         * The same null rule applies whether the object comes from NavActions.toSortFilter or from
         * direct construction.
         */
        public OpenSortFilter(PendingAction inputs) {
            if (inputs == null) {
                throw new IllegalArgumentException("Argument \"inputs\" is marked as non-null but was passed a null value.");
            }
            // The map keeps this exact reference, so getInputs returns the same object and not a
            // copy.
            this.arguments.put("inputs", inputs);
        }

        @Override
        public int getActionId() {
            return R.id.openSortFilter;
        }

        @Override
        public Bundle getArguments() {
            // The bundle is new on each call. At most one entry, "inputs", is written, because
            // this class has no optional keys.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("inputs")) {
                PendingAction inputs = (PendingAction) this.arguments.get("inputs");
                // isAssignableFrom is tested on PendingAction.class, so the same branch is taken
                // on every call. A null value goes to putParcelable, since
                // Parcelable.class.cast(null) returns null without a type check. Parcelable is
                // tried first, so a type that implements both interfaces is stored with
                // putParcelable.
                if (Parcelable.class.isAssignableFrom(PendingAction.class) || inputs == null) {
                    __result.putParcelable("inputs", Parcelable.class.cast(inputs));
                } else if (Serializable.class.isAssignableFrom(PendingAction.class)) {
                    __result.putSerializable("inputs", Serializable.class.cast(inputs));
                } else {
                    // Reached only for a non-null value whose declared type is neither Parcelable
                    // nor Serializable. The exception leaves getArguments, so no bundle is
                    // produced.
                    throw new UnsupportedOperationException(PendingAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        public PendingAction getInputs() {
            return (PendingAction) this.arguments.get("inputs");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenSortFilter that = (OpenSortFilter) object;
            if (this.arguments.containsKey("inputs") != that.arguments.containsKey("inputs")) {
                return false;
            }
            // PendingAction.equals decides. If that class does not override equals, Object.equals
            // compares references, and two distinct objects with the same content are unequal.
            if (getInputs() != null ? !getInputs().equals(that.getInputs()) : that.getInputs() != null) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // Reduces to 31 * (31 + h) + action id, where h is the hashCode of inputs, or 0 for
            // null.
            result = 31 * result + (getInputs() != null ? getInputs().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints inputs through its own toString.
            return "OpenSortFilter(actionId=" + getActionId() + "){"
                    + "inputs=" + getInputs()
                    + "}";
        }
    }

    /**
     * Directions for R.id.openProgramListing with one required Station under "station". It is
     * bundled by the same Parcelable-or-Serializable test as OpenSortFilter.
     */
    public static class OpenProgramListing implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenProgramListing(Station station, FlagBinding flagBinding) {
            this(station);
        }

        public OpenProgramListing(Station station) {
            if (station == null) {
                throw new IllegalArgumentException("Argument \"station\" is marked as non-null but was passed a null value.");
            }
            // Stores the caller's Station reference itself. getStation returns that same object.
            this.arguments.put("station", station);
        }

        @Override
        public int getActionId() {
            return R.id.openProgramListing;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("station")) {
                Station station = (Station) this.arguments.get("station");
                // Station's declared type picks the branch. A type that implements both Parcelable
                // and Serializable is stored with putParcelable, because that test comes first.
                if (Parcelable.class.isAssignableFrom(Station.class) || station == null) {
                    __result.putParcelable("station", Parcelable.class.cast(station));
                } else if (Serializable.class.isAssignableFrom(Station.class)) {
                    // Reached for a non-Parcelable Station type. An enum Station would land here
                    // as well, since enums are Serializable.
                    __result.putSerializable("station", Serializable.class.cast(station));
                } else {
                    throw new UnsupportedOperationException(Station.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        public Station getStation() {
            return (Station) this.arguments.get("station");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenProgramListing that = (OpenProgramListing) object;
            if (this.arguments.containsKey("station") != that.arguments.containsKey("station")) {
                return false;
            }
            // Station.equals decides. Without an override it compares references, so two listings
            // built from equal-looking but distinct stations would differ.
            if (getStation() != null ? !getStation().equals(that.getStation()) : that.getStation() != null) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // For a station whose hashCode is 10: 31 + 10 = 41, then 31 * 41 = 1271, plus the
            // action id.
            result = 31 * result + (getStation() != null ? getStation().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenProgramListing(actionId=" + getActionId() + "){"
                    + "station=" + getStation()
                    + "}";
        }
    }

    /**
     * Directions for R.id.openProgramDetails carrying one required string under "id".
     */
    public static class OpenProgramDetails implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenProgramDetails(String id, FlagBinding flagBinding) {
            this(id);
        }

        public OpenProgramDetails(String id) {
            if (id == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
            // Reached only with a non-null id, so every constructed object holds a string under
            // "id".
            this.arguments.put("id", id);
        }

        @Override
        public int getActionId() {
            return R.id.openProgramDetails;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The key is always present for constructed objects, so the bundle gets the id as a
            // single string entry.
            if (this.arguments.containsKey("id")) {
                String id = (String) this.arguments.get("id");
                __result.putString("id", id);
            }
            return __result;
        }

        public String getId() {
            return (String) this.arguments.get("id");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenProgramDetails that = (OpenProgramDetails) object;
            if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
                return false;
            }
            // Compares ids with String.equals after the null checks. The ids "42" and "042"
            // differ.
            if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // For id "42" (hash 1662): 31 + 1662 = 1693, then 31 * 1693 = 52483, plus the action
            // id.
            result = 31 * result + (getId() != null ? getId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenProgramDetails(actionId=" + getActionId() + "){"
                    + "id=" + getId()
                    + "}";
        }
    }


    /**
     * Directions for R.id.openSectionLanding: a required SectionMenu plus an optional deep-link
     * flag that getArguments writes as false when it is unset.
     */
    public static class OpenSectionLanding implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenSectionLanding(SectionMenu section, FlagBinding flagBinding) {
            this(section);
        }

        public OpenSectionLanding(SectionMenu section) {
            if (section == null) {
                throw new IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value.");
            }
            // Stores the menu reference itself. Later changes to that object, if it is mutable,
            // are seen by getSection and by later bundles.
            this.arguments.put("section", section);
        }

        /**
         * Chainable. toSectionLanding(menu).setDeepLinkSection(true) makes getArguments write true
         * under "isDeepLinkSection".
         */
        public OpenSectionLanding setDeepLinkSection(boolean deepLinkSection) {
            this.arguments.put("isDeepLinkSection", deepLinkSection);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.openSectionLanding;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("section")) {
                SectionMenu section = (SectionMenu) this.arguments.get("section");
                // SectionMenu's declared type decides which Bundle method is used.
                // OpenBrandedSectionLanding applies the same test to its section.
                if (Parcelable.class.isAssignableFrom(SectionMenu.class) || section == null) {
                    __result.putParcelable("section", Parcelable.class.cast(section));
                } else if (Serializable.class.isAssignableFrom(SectionMenu.class)) {
                    __result.putSerializable("section", Serializable.class.cast(section));
                } else {
                    throw new UnsupportedOperationException(SectionMenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // When the flag was never set, false is written, so the receiving side always finds
            // the key.
            if (this.arguments.containsKey("isDeepLinkSection")) {
                boolean isDeepLinkSection = (boolean) this.arguments.get("isDeepLinkSection");
                __result.putBoolean("isDeepLinkSection", isDeepLinkSection);
            } else {
                __result.putBoolean("isDeepLinkSection", false);
            }
            return __result;
        }

        public SectionMenu getSection() {
            return (SectionMenu) this.arguments.get("section");
        }

        public boolean isDeepLinkSection() {
            return (boolean) this.arguments.get("isDeepLinkSection");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenSectionLanding that = (OpenSectionLanding) object;
            if (this.arguments.containsKey("section") != that.arguments.containsKey("section")) {
                return false;
            }
            if (getSection() != null ? !getSection().equals(that.getSection()) : that.getSection() != null) {
                return false;
            }
            // Presence in the map counts: setDeepLinkSection(false) makes this object unequal to
            // one where the flag was never set, although both bundles carry false.
            if (this.arguments.containsKey("isDeepLinkSection") != that.arguments.containsKey("isDeepLinkSection")) {
                return false;
            }
            if (isDeepLinkSection() != that.isDeepLinkSection()) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // For a section whose hashCode is h and the flag true, the result is (31 * (31 + h) +
            // 1) * 31 plus the action id.
            result = 31 * result + (getSection() != null ? getSection().hashCode() : 0);
            result = 31 * result + (isDeepLinkSection() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenSectionLanding(actionId=" + getActionId() + "){"
                    + "section=" + getSection()
                    + ", isDeepLinkSection=" + isDeepLinkSection()
                    + "}";
        }
    }

    /**
     * Directions for R.id.openNewsletterFragment: a required url and a bottom-bar flag that
     * defaults to true in the bundle.
     */
    public static class OpenNewsletterFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenNewsletterFragment(String url, FlagBinding flagBinding) {
            this(url);
        }

        public OpenNewsletterFragment(String url) {
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("url", url);
        }

        /**
         * The only way to change the flag. Passing true stores the same value the bundle would
         * default to, but the map now holds the key, and equals checks that presence.
         */
        public OpenNewsletterFragment setBottomBarShown(boolean bottomBarShown) {
            this.arguments.put("isBottomBarShown", bottomBarShown);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.openNewsletterFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The url is always present after construction, so it is copied unchanged.
            if (this.arguments.containsKey("url")) {
                String url = (String) this.arguments.get("url");
                __result.putString("url", url);
            }
            if (this.arguments.containsKey("isBottomBarShown")) {
                boolean isBottomBarShown = (boolean) this.arguments.get("isBottomBarShown");
                __result.putBoolean("isBottomBarShown", isBottomBarShown);
            } else {
                // Default true, the opposite of the false default used for the deep-link flags in
                // this file.
                __result.putBoolean("isBottomBarShown", true);
            }
            return __result;
        }

        public String getUrl() {
            return (String) this.arguments.get("url");
        }

        public boolean isBottomBarShown() {
            return (boolean) this.arguments.get("isBottomBarShown");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenNewsletterFragment that = (OpenNewsletterFragment) object;
            if (this.arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
                return false;
            }
            // Presence of the flag is compared before its value, as in the other classes with
            // optional flags.
            if (this.arguments.containsKey("isBottomBarShown") != that.arguments.containsKey("isBottomBarShown")) {
                return false;
            }
            if (isBottomBarShown() != that.isBottomBarShown()) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // With url "a" and the flag set to true: 128, then 31 * 128 + 1 = 3969, then 31 * 3969
            // = 123039, plus the action id.
            result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
            result = 31 * result + (isBottomBarShown() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenNewsletterFragment(actionId=" + getActionId() + "){"
                    + "url=" + getUrl()
                    + ", isBottomBarShown=" + isBottomBarShown()
                    + "}";
        }
    }

    /**
     * Directions for R.id.openCustomiseHomePageFragment with one boolean, showPromptOnSaveClick,
     * whose bundle default is false. The class has no setter for it.
     */
    public static class OpenCustomiseHomePageFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenCustomiseHomePageFragment(FlagBinding flagBinding) {
            this();
        }

        /**
         * Stores nothing, so the map starts empty.
         */
        public OpenCustomiseHomePageFragment() {
        }

        @Override
        public int getActionId() {
            return R.id.openCustomiseHomePageFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // For objects made by toCustomiseHomePage the key is absent, so this branch writes
            // false.
            if (this.arguments.containsKey("showPromptOnSaveClick")) {
                boolean showPromptOnSaveClick = (boolean) this.arguments.get("showPromptOnSaveClick");
                __result.putBoolean("showPromptOnSaveClick", showPromptOnSaveClick);
            } else {
                __result.putBoolean("showPromptOnSaveClick", false);
            }
            return __result;
        }

        /**
         * Reads the map, not the false default written by getArguments.
         */
        public boolean isShowPromptOnSaveClick() {
            return (boolean) this.arguments.get("showPromptOnSaveClick");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenCustomiseHomePageFragment that = (OpenCustomiseHomePageFragment) object;
            // Presence of the key is compared first, then its value.
            if (this.arguments.containsKey("showPromptOnSaveClick") != that.arguments.containsKey("showPromptOnSaveClick")) {
                return false;
            }
            if (isShowPromptOnSaveClick() != that.isShowPromptOnSaveClick()) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // With the flag true: 31 * 1 + 1 = 32, then 31 * 32 = 992, plus the action id.
            result = 31 * result + (isShowPromptOnSaveClick() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenCustomiseHomePageFragment(actionId=" + getActionId() + "){"
                    + "showPromptOnSaveClick=" + isShowPromptOnSaveClick()
                    + "}";
        }
    }

    /**
     * Directions for R.id.openShortFormFragment with three optional arguments and no required
     * ones. Each has a chainable setter. getArguments writes every key, using shortFormIntent
     * null, isShownWelcome true and isFromBottomTabs true when they are unset.
     */
    public static class OpenShortFormFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenShortFormFragment(FlagBinding flagBinding) {
            this();
        }

        public OpenShortFormFragment() {
        }

        /**
         * Accepts null. A null stored here takes the putParcelable branch in getArguments, which
         * still writes the key with a null value.
         */
        public OpenShortFormFragment setShortFormIntent(ShortFormIntent shortFormIntent) {
            this.arguments.put("shortFormIntent", shortFormIntent);
            return this;
        }

        /**
         * Stored under "isShownWelcome". Unset means true in the bundle.
         */
        public OpenShortFormFragment setShownWelcome(boolean shownWelcome) {
            this.arguments.put("isShownWelcome", shownWelcome);
            return this;
        }

        /**
         * Stored under "isFromBottomTabs". Unset also means true.
         */
        public OpenShortFormFragment setFromBottomTabs(boolean fromBottomTabs) {
            this.arguments.put("isFromBottomTabs", fromBottomTabs);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.openShortFormFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("shortFormIntent")) {
                ShortFormIntent shortFormIntent = (ShortFormIntent) this.arguments.get("shortFormIntent");
                // The type test runs on ShortFormIntent.class, so a non-null value always takes
                // the same branch.
                if (Parcelable.class.isAssignableFrom(ShortFormIntent.class) || shortFormIntent == null) {
                    __result.putParcelable("shortFormIntent", Parcelable.class.cast(shortFormIntent));
                } else if (Serializable.class.isAssignableFrom(ShortFormIntent.class)) {
                    // Serializable fallback for a non-Parcelable declared type, which includes
                    // enums.
                    __result.putSerializable("shortFormIntent", Serializable.class.cast(shortFormIntent));
                } else {
                    throw new UnsupportedOperationException(ShortFormIntent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset intent becomes an explicit null entry written with putSerializable,
                // while a set-but-null intent goes through putParcelable. Either way the bundle
                // contains the key mapped to null.
                __result.putSerializable("shortFormIntent", null);
            }
            if (this.arguments.containsKey("isShownWelcome")) {
                boolean isShownWelcome = (boolean) this.arguments.get("isShownWelcome");
                __result.putBoolean("isShownWelcome", isShownWelcome);
            } else {
                // Default true, like isFromBottomTabs below.
                __result.putBoolean("isShownWelcome", true);
            }
            if (this.arguments.containsKey("isFromBottomTabs")) {
                boolean isFromBottomTabs = (boolean) this.arguments.get("isFromBottomTabs");
                __result.putBoolean("isFromBottomTabs", isFromBottomTabs);
            } else {
                __result.putBoolean("isFromBottomTabs", true);
            }
            return __result;
        }

        public boolean isShownWelcome() {
            return (boolean) this.arguments.get("isShownWelcome");
        }

        public boolean isFromBottomTabs() {
            return (boolean) this.arguments.get("isFromBottomTabs");
        }

        public ShortFormIntent getShortFormIntent() {
            return (ShortFormIntent) this.arguments.get("shortFormIntent");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenShortFormFragment that = (OpenShortFormFragment) object;
            // Calling setShortFormIntent(null) and never calling it leave the same value (null)
            // but different presence, so equals returns false between the two.
            if (this.arguments.containsKey("shortFormIntent") != that.arguments.containsKey("shortFormIntent")) {
                return false;
            }
            if (getShortFormIntent() != null ? !getShortFormIntent().equals(that.getShortFormIntent()) : that.getShortFormIntent() != null) {
                return false;
            }
            if (this.arguments.containsKey("isShownWelcome") != that.arguments.containsKey("isShownWelcome")) {
                return false;
            }
            if (isShownWelcome() != that.isShownWelcome()) {
                return false;
            }
            if (this.arguments.containsKey("isFromBottomTabs") != that.arguments.containsKey("isFromBottomTabs")) {
                return false;
            }
            if (isFromBottomTabs() != that.isFromBottomTabs()) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // With no intent (0) and both flags true: 31, then 31 * 31 + 1 = 962, then 31 * 962 +
            // 1 = 29823, then 31 * 29823 = 924513, plus the action id.
            result = 31 * result + (getShortFormIntent() != null ? getShortFormIntent().hashCode() : 0);
            result = 31 * result + (isShownWelcome() ? 1 : 0);
            result = 31 * result + (isFromBottomTabs() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenShortFormFragment(actionId=" + getActionId() + "){"
                    + "shortFormIntent=" + getShortFormIntent()
                    + ", isShownWelcome=" + isShownWelcome()
                    + ", isFromBottomTabs=" + isFromBottomTabs()
                    + "}";
        }
    }

    /**
     * Directions for R.id.openBrandedSectionLanding: OpenSectionLanding's section and deep-link
     * flag plus a required pageType string.
     */
    public static class OpenBrandedSectionLanding implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenBrandedSectionLanding(SectionMenu section, String pageType, FlagBinding flagBinding) {
            this(section, pageType);
        }

        public OpenBrandedSectionLanding(SectionMenu section, String pageType) {
            if (section == null) {
                throw new IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("section", section);
            // section is already validated and stored at this point. A null pageType still aborts
            // the whole construction, so no half-built object escapes.
            if (pageType == null) {
                throw new IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("pageType", pageType);
        }

        /**
         * Chainable, with the same key and false default as OpenSectionLanding.setDeepLinkSection.
         */
        public OpenBrandedSectionLanding setDeepLinkSection(boolean deepLinkSection) {
            this.arguments.put("isDeepLinkSection", deepLinkSection);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.openBrandedSectionLanding;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("section")) {
                SectionMenu section = (SectionMenu) this.arguments.get("section");
                if (Parcelable.class.isAssignableFrom(SectionMenu.class) || section == null) {
                    __result.putParcelable("section", Parcelable.class.cast(section));
                } else if (Serializable.class.isAssignableFrom(SectionMenu.class)) {
                    __result.putSerializable("section", Serializable.class.cast(section));
                } else {
                    throw new UnsupportedOperationException(SectionMenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // pageType is copied as a plain string entry.
            if (this.arguments.containsKey("pageType")) {
                String pageType = (String) this.arguments.get("pageType");
                __result.putString("pageType", pageType);
            }
            if (this.arguments.containsKey("isDeepLinkSection")) {
                boolean isDeepLinkSection = (boolean) this.arguments.get("isDeepLinkSection");
                __result.putBoolean("isDeepLinkSection", isDeepLinkSection);
            } else {
                __result.putBoolean("isDeepLinkSection", false);
            }
            return __result;
        }

        public SectionMenu getSection() {
            return (SectionMenu) this.arguments.get("section");
        }

        public String getPageType() {
            return (String) this.arguments.get("pageType");
        }

        public boolean isDeepLinkSection() {
            return (boolean) this.arguments.get("isDeepLinkSection");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenBrandedSectionLanding that = (OpenBrandedSectionLanding) object;
            if (this.arguments.containsKey("section") != that.arguments.containsKey("section")) {
                return false;
            }
            if (getSection() != null ? !getSection().equals(that.getSection()) : that.getSection() != null) {
                return false;
            }
            // pageType is compared with String.equals after the presence check, between the
            // section and flag comparisons.
            if (this.arguments.containsKey("pageType") != that.arguments.containsKey("pageType")) {
                return false;
            }
            if (getPageType() != null ? !getPageType().equals(that.getPageType()) : that.getPageType() != null) {
                return false;
            }
            if (this.arguments.containsKey("isDeepLinkSection") != that.arguments.containsKey("isDeepLinkSection")) {
                return false;
            }
            if (isDeepLinkSection() != that.isDeepLinkSection()) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds section hash, pageType hash and the flag (1 or 0) in that order, then the
            // action id. For pageType "a" the second step adds 97.
            result = 31 * result + (getSection() != null ? getSection().hashCode() : 0);
            result = 31 * result + (getPageType() != null ? getPageType().hashCode() : 0);
            result = 31 * result + (isDeepLinkSection() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenBrandedSectionLanding(actionId=" + getActionId() + "){"
                    + "section=" + getSection()
                    + ", pageType=" + getPageType()
                    + ", isDeepLinkSection=" + isDeepLinkSection()
                    + "}";
        }
    }

    /**
     * Directions for R.id.openWatchDetails. Only videoId comes from the constructor, and the class
     * has no setters, so content_origin and isSingleArticle reach the bundle as their defaults of
     * null and true.
     */
    public static class OpenWatchDetails implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenWatchDetails(String videoId, FlagBinding flagBinding) {
            this(videoId);
        }

        public OpenWatchDetails(String videoId) {
            if (videoId == null) {
                throw new IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("videoId", videoId);
        }

        @Override
        public int getActionId() {
            return R.id.openWatchDetails;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("videoId")) {
                String videoId = (String) this.arguments.get("videoId");
                __result.putString("videoId", videoId);
            }
            // The key is spelled "content_origin" with an underscore, unlike the camel-case keys
            // around it. The receiving side must use that exact string.
            if (this.arguments.containsKey("content_origin")) {
                String contentOrigin = (String) this.arguments.get("content_origin");
                __result.putString("content_origin", contentOrigin);
            } else {
                // putString with null still creates the key, so the bundle contains
                // "content_origin" while getString on it returns null.
                __result.putString("content_origin", null);
            }
            if (this.arguments.containsKey("isSingleArticle")) {
                boolean isSingleArticle = (boolean) this.arguments.get("isSingleArticle");
                __result.putBoolean("isSingleArticle", isSingleArticle);
            } else {
                // Default true. OpenAudioDetails, OpenTodayArticleFragment and the two article
                // fragment classes use the same default for this key.
                __result.putBoolean("isSingleArticle", true);
            }
            return __result;
        }

        public String getVideoId() {
            return (String) this.arguments.get("videoId");
        }

        public String getContentOrigin() {
            return (String) this.arguments.get("content_origin");
        }

        public boolean isSingleArticle() {
            return (boolean) this.arguments.get("isSingleArticle");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenWatchDetails that = (OpenWatchDetails) object;
            if (this.arguments.containsKey("videoId") != that.arguments.containsKey("videoId")) {
                return false;
            }
            if (getVideoId() != null ? !getVideoId().equals(that.getVideoId()) : that.getVideoId() != null) {
                return false;
            }
            // content_origin is absent from the map for constructed objects, so on both sides
            // presence matches and the values compare as null.
            if (this.arguments.containsKey("content_origin") != that.arguments.containsKey("content_origin")) {
                return false;
            }
            if (getContentOrigin() != null ? !getContentOrigin().equals(that.getContentOrigin()) : that.getContentOrigin() != null) {
                return false;
            }
            if (this.arguments.containsKey("isSingleArticle") != that.arguments.containsKey("isSingleArticle")) {
                return false;
            }
            if (isSingleArticle() != that.isSingleArticle()) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // With videoId "a", no origin (0) and isSingleArticle true: 128, then 3968, then 31 *
            // 3968 + 1 = 123009, then 31 * 123009 = 3813279, plus the action id.
            result = 31 * result + (getVideoId() != null ? getVideoId().hashCode() : 0);
            result = 31 * result + (getContentOrigin() != null ? getContentOrigin().hashCode() : 0);
            result = 31 * result + (isSingleArticle() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenWatchDetails(actionId=" + getActionId() + "){"
                    + "videoId=" + getVideoId()
                    + ", contentOrigin=" + getContentOrigin()
                    + ", isSingleArticle=" + isSingleArticle()
                    + "}";
        }
    }

    /**
     * Directions for R.id.openLuxuryArticleFragment. id and homePageType are required, and
     * contentOrigin is optional but always stored. Three flags have setters, while isSingleArticle
     * has only its bundle default.
     */
    public static class OpenLuxuryArticleFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenLuxuryArticleFragment(String id, String contentOrigin, String homePageType, FlagBinding flagBinding) {
            this(id, contentOrigin, homePageType);
        }

        public OpenLuxuryArticleFragment(String id, String contentOrigin, String homePageType) {
            if (id == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("id", id);
            // Put without a null check, so the "content_origin" key is present in every
            // constructed object and equals always finds it on both sides.
            this.arguments.put("content_origin", contentOrigin);
            if (homePageType == null) {
                throw new IllegalArgumentException("Argument \"homePageType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("homePageType", homePageType);
        }

        /**
         * Stored as "scrollToSelriTia", with no "is" prefix, unlike the other two flags of this
         * class.
         */
        public OpenLuxuryArticleFragment setScrollToSelriTia(boolean scrollToSelriTia) {
            this.arguments.put("scrollToSelriTia", scrollToSelriTia);
            return this;
        }

        /**
         * Stored under "isFromPelvaTo".
         */
        public OpenLuxuryArticleFragment setFromPelvaTo(boolean fromPelvaTo) {
            this.arguments.put("isFromPelvaTo", fromPelvaTo);
            return this;
        }

        /**
         * Stored under "isDeepLinkArticle". Unset means false in the bundle.
         */
        public OpenLuxuryArticleFragment setDeepLinkArticle(boolean deepLinkArticle) {
            this.arguments.put("isDeepLinkArticle", deepLinkArticle);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.openLuxuryArticleFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("id")) {
                String id = (String) this.arguments.get("id");
                __result.putString("id", id);
            }
            // Unlike OpenWatchDetails, there is no else branch: the constructor always puts this
            // key, so its value, possibly null, is always copied.
            if (this.arguments.containsKey("content_origin")) {
                String contentOrigin = (String) this.arguments.get("content_origin");
                __result.putString("content_origin", contentOrigin);
            }
            if (this.arguments.containsKey("homePageType")) {
                String homePageType = (String) this.arguments.get("homePageType");
                __result.putString("homePageType", homePageType);
            }
            // Unset flags get these defaults: scrollToSelriTia false, isFromPelvaTo false,
            // isDeepLinkArticle false, isSingleArticle true.
            if (this.arguments.containsKey("scrollToSelriTia")) {
                boolean scrollToSelriTia = (boolean) this.arguments.get("scrollToSelriTia");
                __result.putBoolean("scrollToSelriTia", scrollToSelriTia);
            } else {
                __result.putBoolean("scrollToSelriTia", false);
            }
            if (this.arguments.containsKey("isFromPelvaTo")) {
                boolean isFromPelvaTo = (boolean) this.arguments.get("isFromPelvaTo");
                __result.putBoolean("isFromPelvaTo", isFromPelvaTo);
            } else {
                __result.putBoolean("isFromPelvaTo", false);
            }
            if (this.arguments.containsKey("isDeepLinkArticle")) {
                boolean isDeepLinkArticle = (boolean) this.arguments.get("isDeepLinkArticle");
                __result.putBoolean("isDeepLinkArticle", isDeepLinkArticle);
            } else {
                __result.putBoolean("isDeepLinkArticle", false);
            }
            // No setter in this class puts isSingleArticle, so this branch writes true unless the
            // key is put directly into the public map.
            if (this.arguments.containsKey("isSingleArticle")) {
                boolean isSingleArticle = (boolean) this.arguments.get("isSingleArticle");
                __result.putBoolean("isSingleArticle", isSingleArticle);
            } else {
                __result.putBoolean("isSingleArticle", true);
            }
            return __result;
        }

        public String getId() {
            return (String) this.arguments.get("id");
        }

        public String getContentOrigin() {
            return (String) this.arguments.get("content_origin");
        }

        public String getHomePageType() {
            return (String) this.arguments.get("homePageType");
        }

        public boolean isScrollToSelriTia() {
            return (boolean) this.arguments.get("scrollToSelriTia");
        }

        public boolean isFromPelvaTo() {
            return (boolean) this.arguments.get("isFromPelvaTo");
        }

        public boolean isDeepLinkArticle() {
            return (boolean) this.arguments.get("isDeepLinkArticle");
        }

        public boolean isSingleArticle() {
            return (boolean) this.arguments.get("isSingleArticle");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenLuxuryArticleFragment that = (OpenLuxuryArticleFragment) object;
            // Fields are checked in the order getArguments writes them: id, content_origin,
            // homePageType, then the four flags.
            if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
                return false;
            }
            if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
                return false;
            }
            if (this.arguments.containsKey("content_origin") != that.arguments.containsKey("content_origin")) {
                return false;
            }
            if (getContentOrigin() != null ? !getContentOrigin().equals(that.getContentOrigin()) : that.getContentOrigin() != null) {
                return false;
            }
            if (this.arguments.containsKey("homePageType") != that.arguments.containsKey("homePageType")) {
                return false;
            }
            if (getHomePageType() != null ? !getHomePageType().equals(that.getHomePageType()) : that.getHomePageType() != null) {
                return false;
            }
            if (this.arguments.containsKey("scrollToSelriTia") != that.arguments.containsKey("scrollToSelriTia")) {
                return false;
            }
            if (isScrollToSelriTia() != that.isScrollToSelriTia()) {
                return false;
            }
            if (this.arguments.containsKey("isFromPelvaTo") != that.arguments.containsKey("isFromPelvaTo")) {
                return false;
            }
            if (isFromPelvaTo() != that.isFromPelvaTo()) {
                return false;
            }
            if (this.arguments.containsKey("isDeepLinkArticle") != that.arguments.containsKey("isDeepLinkArticle")) {
                return false;
            }
            if (isDeepLinkArticle() != that.isDeepLinkArticle()) {
                return false;
            }
            if (this.arguments.containsKey("isSingleArticle") != that.arguments.containsKey("isSingleArticle")) {
                return false;
            }
            if (isSingleArticle() != that.isSingleArticle()) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // Seven fields and then the action id, each folded as result = 31 * result + part.
            // Strings contribute their hashCode, or 0 for null, and flags contribute 1 or 0. With
            // this many steps the int may overflow, which only wraps the value.
            result = 31 * result + (getId() != null ? getId().hashCode() : 0);
            result = 31 * result + (getContentOrigin() != null ? getContentOrigin().hashCode() : 0);
            result = 31 * result + (getHomePageType() != null ? getHomePageType().hashCode() : 0);
            result = 31 * result + (isScrollToSelriTia() ? 1 : 0);
            result = 31 * result + (isFromPelvaTo() ? 1 : 0);
            result = 31 * result + (isDeepLinkArticle() ? 1 : 0);
            result = 31 * result + (isSingleArticle() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenLuxuryArticleFragment(actionId=" + getActionId() + "){"
                    + "id=" + getId()
                    + ", contentOrigin=" + getContentOrigin()
                    + ", homePageType=" + getHomePageType()
                    + ", scrollToSelriTia=" + isScrollToSelriTia()
                    + ", isFromPelvaTo=" + isFromPelvaTo()
                    + ", isDeepLinkArticle=" + isDeepLinkArticle()
                    + ", isSingleArticle=" + isSingleArticle()
                    + "}";
        }
    }

    /**
     * Directions for R.id.openLuxuryEvneBex. topicId and homePageType are required.
     * isDeepLinkTopic (false) and isBottomBarShown (true) have no setters here.
     */
    public static class OpenLuxuryEvneBex implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenLuxuryEvneBex(String topicId, String homePageType, FlagBinding flagBinding) {
            this(topicId, homePageType);
        }

        public OpenLuxuryEvneBex(String topicId, String homePageType) {
            if (topicId == null) {
                throw new IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("topicId", topicId);
            // topicId was already stored. A null homePageType still throws out of the constructor,
            // so the object is never returned.
            if (homePageType == null) {
                throw new IllegalArgumentException("Argument \"homePageType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("homePageType", homePageType);
        }

        @Override
        public int getActionId() {
            return R.id.openLuxuryEvneBex;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("topicId")) {
                String topicId = (String) this.arguments.get("topicId");
                __result.putString("topicId", topicId);
            }
            if (this.arguments.containsKey("homePageType")) {
                String homePageType = (String) this.arguments.get("homePageType");
                __result.putString("homePageType", homePageType);
            }
            // The flag branches use stored values only if a key was put into the public map
            // directly. Otherwise false and true are written.
            if (this.arguments.containsKey("isDeepLinkTopic")) {
                boolean isDeepLinkTopic = (boolean) this.arguments.get("isDeepLinkTopic");
                __result.putBoolean("isDeepLinkTopic", isDeepLinkTopic);
            } else {
                __result.putBoolean("isDeepLinkTopic", false);
            }
            if (this.arguments.containsKey("isBottomBarShown")) {
                boolean isBottomBarShown = (boolean) this.arguments.get("isBottomBarShown");
                __result.putBoolean("isBottomBarShown", isBottomBarShown);
            } else {
                __result.putBoolean("isBottomBarShown", true);
            }
            return __result;
        }

        public String getTopicId() {
            return (String) this.arguments.get("topicId");
        }

        public String getHomePageType() {
            return (String) this.arguments.get("homePageType");
        }

        public boolean isDeepLinkTopic() {
            return (boolean) this.arguments.get("isDeepLinkTopic");
        }

        public boolean isBottomBarShown() {
            return (boolean) this.arguments.get("isBottomBarShown");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenLuxuryEvneBex that = (OpenLuxuryEvneBex) object;
            if (this.arguments.containsKey("topicId") != that.arguments.containsKey("topicId")) {
                return false;
            }
            if (getTopicId() != null ? !getTopicId().equals(that.getTopicId()) : that.getTopicId() != null) {
                return false;
            }
            if (this.arguments.containsKey("homePageType") != that.arguments.containsKey("homePageType")) {
                return false;
            }
            if (getHomePageType() != null ? !getHomePageType().equals(that.getHomePageType()) : that.getHomePageType() != null) {
                return false;
            }
            // Presence and then value are compared for each flag, after the two strings.
            if (this.arguments.containsKey("isDeepLinkTopic") != that.arguments.containsKey("isDeepLinkTopic")) {
                return false;
            }
            if (isDeepLinkTopic() != that.isDeepLinkTopic()) {
                return false;
            }
            if (this.arguments.containsKey("isBottomBarShown") != that.arguments.containsKey("isBottomBarShown")) {
                return false;
            }
            if (isBottomBarShown() != that.isBottomBarShown()) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // With topicId "a", homePageType "b", isDeepLinkTopic false and isBottomBarShown true:
            // 128, then 4066, 126046 and 3907427, ending at 121130237 plus the action id.
            result = 31 * result + (getTopicId() != null ? getTopicId().hashCode() : 0);
            result = 31 * result + (getHomePageType() != null ? getHomePageType().hashCode() : 0);
            result = 31 * result + (isDeepLinkTopic() ? 1 : 0);
            result = 31 * result + (isBottomBarShown() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenLuxuryEvneBex(actionId=" + getActionId() + "){"
                    + "topicId=" + getTopicId()
                    + ", homePageType=" + getHomePageType()
                    + ", isDeepLinkTopic=" + isDeepLinkTopic()
                    + ", isBottomBarShown=" + isBottomBarShown()
                    + "}";
        }
    }

    /**
     * Directions for R.id.openLuxuryVideoDetails: a required videoId plus content_origin, which
     * always reaches the bundle and is null unless the key is put into the map directly.
     */
    public static class OpenLuxuryVideoDetails implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenLuxuryVideoDetails(String videoId, FlagBinding flagBinding) {
            this(videoId);
        }

        public OpenLuxuryVideoDetails(String videoId) {
            if (videoId == null) {
                throw new IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("videoId", videoId);
        }

        @Override
        public int getActionId() {
            return R.id.openLuxuryVideoDetails;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("videoId")) {
                String videoId = (String) this.arguments.get("videoId");
                __result.putString("videoId", videoId);
            }
            if (this.arguments.containsKey("content_origin")) {
                String contentOrigin = (String) this.arguments.get("content_origin");
                __result.putString("content_origin", contentOrigin);
            } else {
                // Writes an explicit null, so the destination always finds the key.
                __result.putString("content_origin", null);
            }
            return __result;
        }

        public String getVideoId() {
            return (String) this.arguments.get("videoId");
        }

        public String getContentOrigin() {
            return (String) this.arguments.get("content_origin");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenLuxuryVideoDetails that = (OpenLuxuryVideoDetails) object;
            if (this.arguments.containsKey("videoId") != that.arguments.containsKey("videoId")) {
                return false;
            }
            if (getVideoId() != null ? !getVideoId().equals(that.getVideoId()) : that.getVideoId() != null) {
                return false;
            }
            // Both sides normally lack content_origin in the map, so this presence check passes
            // and the values compare as null.
            if (this.arguments.containsKey("content_origin") != that.arguments.containsKey("content_origin")) {
                return false;
            }
            if (getContentOrigin() != null ? !getContentOrigin().equals(that.getContentOrigin()) : that.getContentOrigin() != null) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // With videoId "a" and no origin: 128, then 31 * 128 + 0 = 3968, then 31 * 3968 =
            // 123008, plus the action id.
            result = 31 * result + (getVideoId() != null ? getVideoId().hashCode() : 0);
            result = 31 * result + (getContentOrigin() != null ? getContentOrigin().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenLuxuryVideoDetails(actionId=" + getActionId() + "){"
                    + "videoId=" + getVideoId()
                    + ", contentOrigin=" + getContentOrigin()
                    + "}";
        }
    }

    /**
     * Directions for R.id.openBelvoDorFragment, with a required Game under "game".
     */
    public static class OpenBelvoDorFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenBelvoDorFragment(Game game, FlagBinding flagBinding) {
            this(game);
        }

        public OpenBelvoDorFragment(Game game) {
            if (game == null) {
                throw new IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.");
            }
            // Keeps the caller's Game reference. getGame returns that same object.
            this.arguments.put("game", game);
        }

        @Override
        public int getActionId() {
            return R.id.openBelvoDorFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("game")) {
                Game game = (Game) this.arguments.get("game");
                // Game's declared type selects putParcelable or putSerializable. Parcelable is
                // tested first, and a non-null value whose type is neither ends in
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(Game.class) || game == null) {
                    __result.putParcelable("game", Parcelable.class.cast(game));
                } else if (Serializable.class.isAssignableFrom(Game.class)) {
                    __result.putSerializable("game", Serializable.class.cast(game));
                } else {
                    throw new UnsupportedOperationException(Game.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        public Game getGame() {
            return (Game) this.arguments.get("game");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenBelvoDorFragment that = (OpenBelvoDorFragment) object;
            if (this.arguments.containsKey("game") != that.arguments.containsKey("game")) {
                return false;
            }
            // Game.equals decides, falling back to reference comparison if Game does not override
            // it.
            if (getGame() != null ? !getGame().equals(that.getGame()) : that.getGame() != null) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // Reduces to 31 * (31 + h) + action id, where h is the game's hashCode.
            result = 31 * result + (getGame() != null ? getGame().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenBelvoDorFragment(actionId=" + getActionId() + "){"
                    + "game=" + getGame()
                    + "}";
        }
    }

    /**
     * Same arguments, defaults and checks as OpenLuxuryArticleFragment, but it navigates with
     * R.id.openLifeStyleArticleFragment. Because equals compares classes, objects of the two
     * classes never compare equal.
     */
    public static class OpenLifeStyleArticleFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenLifeStyleArticleFragment(String id, String contentOrigin, String homePageType, FlagBinding flagBinding) {
            this(id, contentOrigin, homePageType);
        }

        public OpenLifeStyleArticleFragment(String id, String contentOrigin, String homePageType) {
            if (id == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("id", id);
            // contentOrigin is stored unchecked, so "content_origin" is always a map key and
            // always copied into the bundle, possibly as null.
            this.arguments.put("content_origin", contentOrigin);
            if (homePageType == null) {
                throw new IllegalArgumentException("Argument \"homePageType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("homePageType", homePageType);
        }

        /**
         * Key "scrollToSelriTia", with no prefix.
         */
        public OpenLifeStyleArticleFragment setScrollToSelriTia(boolean scrollToSelriTia) {
            this.arguments.put("scrollToSelriTia", scrollToSelriTia);
            return this;
        }

        /**
         * Stored under "isFromPelvaTo". Unset means false in the bundle.
         */
        public OpenLifeStyleArticleFragment setFromPelvaTo(boolean fromPelvaTo) {
            this.arguments.put("isFromPelvaTo", fromPelvaTo);
            return this;
        }

        /**
         * Stored under "isDeepLinkArticle". Unset means false.
         */
        public OpenLifeStyleArticleFragment setDeepLinkArticle(boolean deepLinkArticle) {
            this.arguments.put("isDeepLinkArticle", deepLinkArticle);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.openLifeStyleArticleFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("id")) {
                String id = (String) this.arguments.get("id");
                __result.putString("id", id);
            }
            // No else branch is needed, because the constructor always puts this key.
            if (this.arguments.containsKey("content_origin")) {
                String contentOrigin = (String) this.arguments.get("content_origin");
                __result.putString("content_origin", contentOrigin);
            }
            if (this.arguments.containsKey("homePageType")) {
                String homePageType = (String) this.arguments.get("homePageType");
                __result.putString("homePageType", homePageType);
            }
            if (this.arguments.containsKey("scrollToSelriTia")) {
                boolean scrollToSelriTia = (boolean) this.arguments.get("scrollToSelriTia");
                __result.putBoolean("scrollToSelriTia", scrollToSelriTia);
            } else {
                __result.putBoolean("scrollToSelriTia", false);
            }
            if (this.arguments.containsKey("isFromPelvaTo")) {
                boolean isFromPelvaTo = (boolean) this.arguments.get("isFromPelvaTo");
                __result.putBoolean("isFromPelvaTo", isFromPelvaTo);
            } else {
                __result.putBoolean("isFromPelvaTo", false);
            }
            if (this.arguments.containsKey("isDeepLinkArticle")) {
                boolean isDeepLinkArticle = (boolean) this.arguments.get("isDeepLinkArticle");
                __result.putBoolean("isDeepLinkArticle", isDeepLinkArticle);
            } else {
                __result.putBoolean("isDeepLinkArticle", false);
            }
            // isSingleArticle has no setter here, so true is written for constructed objects.
            if (this.arguments.containsKey("isSingleArticle")) {
                boolean isSingleArticle = (boolean) this.arguments.get("isSingleArticle");
                __result.putBoolean("isSingleArticle", isSingleArticle);
            } else {
                __result.putBoolean("isSingleArticle", true);
            }
            return __result;
        }

        public String getId() {
            return (String) this.arguments.get("id");
        }

        public String getContentOrigin() {
            return (String) this.arguments.get("content_origin");
        }

        public String getHomePageType() {
            return (String) this.arguments.get("homePageType");
        }

        public boolean isScrollToSelriTia() {
            return (boolean) this.arguments.get("scrollToSelriTia");
        }

        public boolean isFromPelvaTo() {
            return (boolean) this.arguments.get("isFromPelvaTo");
        }

        public boolean isDeepLinkArticle() {
            return (boolean) this.arguments.get("isDeepLinkArticle");
        }

        public boolean isSingleArticle() {
            return (boolean) this.arguments.get("isSingleArticle");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenLifeStyleArticleFragment that = (OpenLifeStyleArticleFragment) object;
            if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
                return false;
            }
            if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
                return false;
            }
            if (this.arguments.containsKey("content_origin") != that.arguments.containsKey("content_origin")) {
                return false;
            }
            if (getContentOrigin() != null ? !getContentOrigin().equals(that.getContentOrigin()) : that.getContentOrigin() != null) {
                return false;
            }
            if (this.arguments.containsKey("homePageType") != that.arguments.containsKey("homePageType")) {
                return false;
            }
            if (getHomePageType() != null ? !getHomePageType().equals(that.getHomePageType()) : that.getHomePageType() != null) {
                return false;
            }
            if (this.arguments.containsKey("scrollToSelriTia") != that.arguments.containsKey("scrollToSelriTia")) {
                return false;
            }
            if (isScrollToSelriTia() != that.isScrollToSelriTia()) {
                return false;
            }
            if (this.arguments.containsKey("isFromPelvaTo") != that.arguments.containsKey("isFromPelvaTo")) {
                return false;
            }
            if (isFromPelvaTo() != that.isFromPelvaTo()) {
                return false;
            }
            if (this.arguments.containsKey("isDeepLinkArticle") != that.arguments.containsKey("isDeepLinkArticle")) {
                return false;
            }
            if (isDeepLinkArticle() != that.isDeepLinkArticle()) {
                return false;
            }
            if (this.arguments.containsKey("isSingleArticle") != that.arguments.containsKey("isSingleArticle")) {
                return false;
            }
            if (isSingleArticle() != that.isSingleArticle()) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // Same fold as OpenLuxuryArticleFragment.hashCode, over the same seven fields in the
            // same order, then this class's action id.
            result = 31 * result + (getId() != null ? getId().hashCode() : 0);
            result = 31 * result + (getContentOrigin() != null ? getContentOrigin().hashCode() : 0);
            result = 31 * result + (getHomePageType() != null ? getHomePageType().hashCode() : 0);
            result = 31 * result + (isScrollToSelriTia() ? 1 : 0);
            result = 31 * result + (isFromPelvaTo() ? 1 : 0);
            result = 31 * result + (isDeepLinkArticle() ? 1 : 0);
            result = 31 * result + (isSingleArticle() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenLifeStyleArticleFragment(actionId=" + getActionId() + "){"
                    + "id=" + getId()
                    + ", contentOrigin=" + getContentOrigin()
                    + ", homePageType=" + getHomePageType()
                    + ", scrollToSelriTia=" + isScrollToSelriTia()
                    + ", isFromPelvaTo=" + isFromPelvaTo()
                    + ", isDeepLinkArticle=" + isDeepLinkArticle()
                    + ", isSingleArticle=" + isSingleArticle()
                    + "}";
        }
    }

    /**
     * Directions for R.id.openLifeStyleEvneBex. It has the same keys and defaults as
     * OpenLuxuryEvneBex.
     */
    public static class OpenLifeStyleEvneBex implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenLifeStyleEvneBex(String topicId, String homePageType, FlagBinding flagBinding) {
            this(topicId, homePageType);
        }

        public OpenLifeStyleEvneBex(String topicId, String homePageType) {
            // The topicId check runs first, then homePageType's. Either failure aborts
            // construction.
            if (topicId == null) {
                throw new IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("topicId", topicId);
            if (homePageType == null) {
                throw new IllegalArgumentException("Argument \"homePageType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("homePageType", homePageType);
        }

        @Override
        public int getActionId() {
            return R.id.openLifeStyleEvneBex;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("topicId")) {
                String topicId = (String) this.arguments.get("topicId");
                __result.putString("topicId", topicId);
            }
            if (this.arguments.containsKey("homePageType")) {
                String homePageType = (String) this.arguments.get("homePageType");
                __result.putString("homePageType", homePageType);
            }
            // Without a setter for either flag, constructed objects get false for isDeepLinkTopic
            // and true for isBottomBarShown.
            if (this.arguments.containsKey("isDeepLinkTopic")) {
                boolean isDeepLinkTopic = (boolean) this.arguments.get("isDeepLinkTopic");
                __result.putBoolean("isDeepLinkTopic", isDeepLinkTopic);
            } else {
                __result.putBoolean("isDeepLinkTopic", false);
            }
            if (this.arguments.containsKey("isBottomBarShown")) {
                boolean isBottomBarShown = (boolean) this.arguments.get("isBottomBarShown");
                __result.putBoolean("isBottomBarShown", isBottomBarShown);
            } else {
                __result.putBoolean("isBottomBarShown", true);
            }
            return __result;
        }

        public String getTopicId() {
            return (String) this.arguments.get("topicId");
        }

        public String getHomePageType() {
            return (String) this.arguments.get("homePageType");
        }

        public boolean isDeepLinkTopic() {
            return (boolean) this.arguments.get("isDeepLinkTopic");
        }

        public boolean isBottomBarShown() {
            return (boolean) this.arguments.get("isBottomBarShown");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenLifeStyleEvneBex that = (OpenLifeStyleEvneBex) object;
            if (this.arguments.containsKey("topicId") != that.arguments.containsKey("topicId")) {
                return false;
            }
            if (getTopicId() != null ? !getTopicId().equals(that.getTopicId()) : that.getTopicId() != null) {
                return false;
            }
            if (this.arguments.containsKey("homePageType") != that.arguments.containsKey("homePageType")) {
                return false;
            }
            if (getHomePageType() != null ? !getHomePageType().equals(that.getHomePageType()) : that.getHomePageType() != null) {
                return false;
            }
            if (this.arguments.containsKey("isDeepLinkTopic") != that.arguments.containsKey("isDeepLinkTopic")) {
                return false;
            }
            if (isDeepLinkTopic() != that.isDeepLinkTopic()) {
                return false;
            }
            if (this.arguments.containsKey("isBottomBarShown") != that.arguments.containsKey("isBottomBarShown")) {
                return false;
            }
            if (isBottomBarShown() != that.isBottomBarShown()) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds topicId, homePageType and the two flags, then the action id. The values match
            // OpenLuxuryEvneBex.hashCode except for the action id.
            result = 31 * result + (getTopicId() != null ? getTopicId().hashCode() : 0);
            result = 31 * result + (getHomePageType() != null ? getHomePageType().hashCode() : 0);
            result = 31 * result + (isDeepLinkTopic() ? 1 : 0);
            result = 31 * result + (isBottomBarShown() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenLifeStyleEvneBex(actionId=" + getActionId() + "){"
                    + "topicId=" + getTopicId()
                    + ", homePageType=" + getHomePageType()
                    + ", isDeepLinkTopic=" + isDeepLinkTopic()
                    + ", isBottomBarShown=" + isBottomBarShown()
                    + "}";
        }
    }

    /**
     * Directions for R.id.openLuxurySortFilter. The handling of inputs matches OpenSortFilter line
     * for line, and only the class and action id differ.
     */
    public static class OpenLuxurySortFilter implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenLuxurySortFilter(PendingAction inputs, FlagBinding flagBinding) {
            this(inputs);
        }

        public OpenLuxurySortFilter(PendingAction inputs) {
            if (inputs == null) {
                throw new IllegalArgumentException("Argument \"inputs\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("inputs", inputs);
        }

        @Override
        public int getActionId() {
            return R.id.openLuxurySortFilter;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("inputs")) {
                PendingAction inputs = (PendingAction) this.arguments.get("inputs");
                // Same declared-type test on PendingAction as in OpenSortFilter, so both classes
                // bundle the same input the same way.
                if (Parcelable.class.isAssignableFrom(PendingAction.class) || inputs == null) {
                    __result.putParcelable("inputs", Parcelable.class.cast(inputs));
                } else if (Serializable.class.isAssignableFrom(PendingAction.class)) {
                    __result.putSerializable("inputs", Serializable.class.cast(inputs));
                } else {
                    throw new UnsupportedOperationException(PendingAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        public PendingAction getInputs() {
            return (PendingAction) this.arguments.get("inputs");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenLuxurySortFilter that = (OpenLuxurySortFilter) object;
            if (this.arguments.containsKey("inputs") != that.arguments.containsKey("inputs")) {
                return false;
            }
            if (getInputs() != null ? !getInputs().equals(that.getInputs()) : that.getInputs() != null) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // Reduces to 31 * (31 + h) + action id, where h is the hashCode of inputs.
            result = 31 * result + (getInputs() != null ? getInputs().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenLuxurySortFilter(actionId=" + getActionId() + "){"
                    + "inputs=" + getInputs()
                    + "}";
        }
    }

    /**
     * Directions for R.id.openLifeStyleHome carrying only the required homePageType string.
     */
    public static class OpenLifeStyleHome implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenLifeStyleHome(String homePageType, FlagBinding flagBinding) {
            this(homePageType);
        }

        public OpenLifeStyleHome(String homePageType) {
            if (homePageType == null) {
                throw new IllegalArgumentException("Argument \"homePageType\" is marked as non-null but was passed a null value.");
            }
            // Reached only for a non-null homePageType, so the bundle always holds a string under
            // that key.
            this.arguments.put("homePageType", homePageType);
        }

        @Override
        public int getActionId() {
            return R.id.openLifeStyleHome;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("homePageType")) {
                String homePageType = (String) this.arguments.get("homePageType");
                __result.putString("homePageType", homePageType);
            }
            return __result;
        }

        public String getHomePageType() {
            return (String) this.arguments.get("homePageType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenLifeStyleHome that = (OpenLifeStyleHome) object;
            if (this.arguments.containsKey("homePageType") != that.arguments.containsKey("homePageType")) {
                return false;
            }
            if (getHomePageType() != null ? !getHomePageType().equals(that.getHomePageType()) : that.getHomePageType() != null) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // For homePageType "a": 128, then 3968, plus the action id.
            result = 31 * result + (getHomePageType() != null ? getHomePageType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenLifeStyleHome(actionId=" + getActionId() + "){"
                    + "homePageType=" + getHomePageType()
                    + "}";
        }
    }

    /**
     * Directions for R.id.openLifeStyleSortFilter. inputs is required and bundled as in
     * OpenSortFilter.
     */
    public static class OpenLifeStyleSortFilter implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenLifeStyleSortFilter(PendingAction inputs, FlagBinding flagBinding) {
            this(inputs);
        }

        public OpenLifeStyleSortFilter(PendingAction inputs) {
            if (inputs == null) {
                throw new IllegalArgumentException("Argument \"inputs\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("inputs", inputs);
        }

        @Override
        public int getActionId() {
            return R.id.openLifeStyleSortFilter;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("inputs")) {
                PendingAction inputs = (PendingAction) this.arguments.get("inputs");
                // PendingAction's declared type picks the Bundle method, so the choice is the same
                // on every call.
                if (Parcelable.class.isAssignableFrom(PendingAction.class) || inputs == null) {
                    __result.putParcelable("inputs", Parcelable.class.cast(inputs));
                } else if (Serializable.class.isAssignableFrom(PendingAction.class)) {
                    __result.putSerializable("inputs", Serializable.class.cast(inputs));
                } else {
                    throw new UnsupportedOperationException(PendingAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        public PendingAction getInputs() {
            return (PendingAction) this.arguments.get("inputs");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenLifeStyleSortFilter that = (OpenLifeStyleSortFilter) object;
            if (this.arguments.containsKey("inputs") != that.arguments.containsKey("inputs")) {
                return false;
            }
            if (getInputs() != null ? !getInputs().equals(that.getInputs()) : that.getInputs() != null) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // Reduces to 31 * (31 + h) + action id, where h is 0 only if inputs were removed from
            // the map.
            result = 31 * result + (getInputs() != null ? getInputs().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenLifeStyleSortFilter(actionId=" + getActionId() + "){"
                    + "inputs=" + getInputs()
                    + "}";
        }
    }

    /**
     * Directions for R.id.openListenLanding: an unchecked id plus three flags in the bundle.
     * showBackIcon and isBottomBarShown have setters. showToolBar has none, so it is written as
     * true.
     */
    public static class OpenListenLanding implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenListenLanding(String id, FlagBinding flagBinding) {
            this(id);
        }

        /**
         * There is no null check, unlike most constructors here. A null id is stored, copied into
         * the bundle as a null string and compared as null in equals.
         */
        public OpenListenLanding(String id) {
            this.arguments.put("id", id);
        }

        /**
         * Stored under "showBackIcon" with no "is" prefix. Unset means false in the bundle.
         */
        public OpenListenLanding setShowBackIcon(boolean showBackIcon) {
            this.arguments.put("showBackIcon", showBackIcon);
            return this;
        }

        public OpenListenLanding setBottomBarShown(boolean bottomBarShown) {
            this.arguments.put("isBottomBarShown", bottomBarShown);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.openListenLanding;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("id")) {
                String id = (String) this.arguments.get("id");
                __result.putString("id", id);
            }
            // The key is spelled "showToolBar" with a capital B, as in OpenDiscoverLanding.
            // OpenInAppWebView uses "showToolbar", and Bundle keys are case-sensitive.
            if (this.arguments.containsKey("showToolBar")) {
                boolean showToolBar = (boolean) this.arguments.get("showToolBar");
                __result.putBoolean("showToolBar", showToolBar);
            } else {
                __result.putBoolean("showToolBar", true);
            }
            // showBackIcon defaults to false, while the other two flags default to true.
            if (this.arguments.containsKey("showBackIcon")) {
                boolean showBackIcon = (boolean) this.arguments.get("showBackIcon");
                __result.putBoolean("showBackIcon", showBackIcon);
            } else {
                __result.putBoolean("showBackIcon", false);
            }
            if (this.arguments.containsKey("isBottomBarShown")) {
                boolean isBottomBarShown = (boolean) this.arguments.get("isBottomBarShown");
                __result.putBoolean("isBottomBarShown", isBottomBarShown);
            } else {
                __result.putBoolean("isBottomBarShown", true);
            }
            return __result;
        }

        public String getId() {
            return (String) this.arguments.get("id");
        }

        public boolean isShowToolBar() {
            return (boolean) this.arguments.get("showToolBar");
        }

        public boolean isShowBackIcon() {
            return (boolean) this.arguments.get("showBackIcon");
        }

        public boolean isBottomBarShown() {
            return (boolean) this.arguments.get("isBottomBarShown");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenListenLanding that = (OpenListenLanding) object;
            if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
                return false;
            }
            if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
                return false;
            }
            // showToolBar is compared like the other flags, presence first.
            if (this.arguments.containsKey("showToolBar") != that.arguments.containsKey("showToolBar")) {
                return false;
            }
            if (isShowToolBar() != that.isShowToolBar()) {
                return false;
            }
            if (this.arguments.containsKey("showBackIcon") != that.arguments.containsKey("showBackIcon")) {
                return false;
            }
            if (isShowBackIcon() != that.isShowBackIcon()) {
                return false;
            }
            if (this.arguments.containsKey("isBottomBarShown") != that.arguments.containsKey("isBottomBarShown")) {
                return false;
            }
            if (isBottomBarShown() != that.isBottomBarShown()) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the id, then showToolBar, showBackIcon and isBottomBarShown as 1 or 0, then
            // the action id. A null id contributes 0.
            result = 31 * result + (getId() != null ? getId().hashCode() : 0);
            result = 31 * result + (isShowToolBar() ? 1 : 0);
            result = 31 * result + (isShowBackIcon() ? 1 : 0);
            result = 31 * result + (isBottomBarShown() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenListenLanding(actionId=" + getActionId() + "){"
                    + "id=" + getId()
                    + ", showToolBar=" + isShowToolBar()
                    + ", showBackIcon=" + isShowBackIcon()
                    + ", isBottomBarShown=" + isBottomBarShown()
                    + "}";
        }
    }

    /**
     * Directions for R.id.openInAppWebView: a required url and three flags. Only bottomBarSpacing
     * has a setter, so showToolbar and showLoader are written as true.
     */
    public static class OpenInAppWebView implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenInAppWebView(String url, FlagBinding flagBinding) {
            this(url);
        }

        public OpenInAppWebView(String url) {
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("url", url);
        }

        /**
         * Stored under "bottomBarSpacing" with no "is" prefix. Unset means false.
         */
        public OpenInAppWebView setBottomBarSpacing(boolean bottomBarSpacing) {
            this.arguments.put("bottomBarSpacing", bottomBarSpacing);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.openInAppWebView;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("url")) {
                String url = (String) this.arguments.get("url");
                __result.putString("url", url);
            }
            // The key is "showToolbar" with a lowercase b, unlike "showToolBar" in
            // OpenListenLanding and OpenDiscoverLanding. A reader using the other spelling would
            // not find it.
            if (this.arguments.containsKey("showToolbar")) {
                boolean showToolbar = (boolean) this.arguments.get("showToolbar");
                __result.putBoolean("showToolbar", showToolbar);
            } else {
                __result.putBoolean("showToolbar", true);
            }
            if (this.arguments.containsKey("bottomBarSpacing")) {
                boolean bottomBarSpacing = (boolean) this.arguments.get("bottomBarSpacing");
                __result.putBoolean("bottomBarSpacing", bottomBarSpacing);
            } else {
                __result.putBoolean("bottomBarSpacing", false);
            }
            // showLoader defaults to true, so the bundle always ends with three flag entries.
            if (this.arguments.containsKey("showLoader")) {
                boolean showLoader = (boolean) this.arguments.get("showLoader");
                __result.putBoolean("showLoader", showLoader);
            } else {
                __result.putBoolean("showLoader", true);
            }
            return __result;
        }

        public String getUrl() {
            return (String) this.arguments.get("url");
        }

        public boolean isShowToolbar() {
            return (boolean) this.arguments.get("showToolbar");
        }

        public boolean isBottomBarSpacing() {
            return (boolean) this.arguments.get("bottomBarSpacing");
        }

        public boolean isShowLoader() {
            return (boolean) this.arguments.get("showLoader");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenInAppWebView that = (OpenInAppWebView) object;
            if (this.arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
                return false;
            }
            if (this.arguments.containsKey("showToolbar") != that.arguments.containsKey("showToolbar")) {
                return false;
            }
            if (isShowToolbar() != that.isShowToolbar()) {
                return false;
            }
            if (this.arguments.containsKey("bottomBarSpacing") != that.arguments.containsKey("bottomBarSpacing")) {
                return false;
            }
            if (isBottomBarSpacing() != that.isBottomBarSpacing()) {
                return false;
            }
            if (this.arguments.containsKey("showLoader") != that.arguments.containsKey("showLoader")) {
                return false;
            }
            if (isShowLoader() != that.isShowLoader()) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // With url "a", showToolbar true, bottomBarSpacing false and showLoader true: 128,
            // then 3969, 123039 and 3814210, ending at 118240510 plus the action id.
            result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
            result = 31 * result + (isShowToolbar() ? 1 : 0);
            result = 31 * result + (isBottomBarSpacing() ? 1 : 0);
            result = 31 * result + (isShowLoader() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenInAppWebView(actionId=" + getActionId() + "){"
                    + "url=" + getUrl()
                    + ", showToolbar=" + isShowToolbar()
                    + ", bottomBarSpacing=" + isBottomBarSpacing()
                    + ", showLoader=" + isShowLoader()
                    + "}";
        }
    }

    /**
     * Directions for R.id.openCna938Schedule with one optional string id.
     */
    public static class OpenCna938Schedule implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenCna938Schedule(FlagBinding flagBinding) {
            this();
        }

        /**
         * Stores nothing, so "id" is absent until setId is called.
         */
        public OpenCna938Schedule() {
        }

        /**
         * Accepts null. A null set here and an id never set give the same bundle, with the key
         * present and mapped to null, but they differ in equals, which checks map presence first.
         */
        public OpenCna938Schedule setId(String id) {
            this.arguments.put("id", id);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.openCna938Schedule;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("id")) {
                String id = (String) this.arguments.get("id");
                __result.putString("id", id);
            } else {
                // The explicit null keeps the key present in every bundle.
                __result.putString("id", null);
            }
            return __result;
        }

        public String getId() {
            return (String) this.arguments.get("id");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenCna938Schedule that = (OpenCna938Schedule) object;
            // Presence decides before the value, so setId(null) versus no call returns false here.
            if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
                return false;
            }
            if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // An unset id and a null id both give 31 + 0 = 31, then 961 plus the action id. Equal
            // hashes for objects that equals separates are allowed.
            result = 31 * result + (getId() != null ? getId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenCna938Schedule(actionId=" + getActionId() + "){"
                    + "id=" + getId()
                    + "}";
        }
    }

    /**
     * Directions for R.id.openWatchLanding with a single id, which may be null.
     */
    public static class OpenWatchLanding implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenWatchLanding(String id, FlagBinding flagBinding) {
            this(id);
        }

        /**
         * No null check, so toWatchLanding(null) builds an object whose map holds "id" mapped to
         * null.
         */
        public OpenWatchLanding(String id) {
            this.arguments.put("id", id);
        }

        @Override
        public int getActionId() {
            return R.id.openWatchLanding;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The key is always present after construction, so the value, null or not, is always
            // copied.
            if (this.arguments.containsKey("id")) {
                String id = (String) this.arguments.get("id");
                __result.putString("id", id);
            }
            return __result;
        }

        public String getId() {
            return (String) this.arguments.get("id");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenWatchLanding that = (OpenWatchLanding) object;
            if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
                return false;
            }
            if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // For a null id: 31, then 961, plus the action id.
            result = 31 * result + (getId() != null ? getId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenWatchLanding(actionId=" + getActionId() + "){"
                    + "id=" + getId()
                    + "}";
        }
    }

    /**
     * Directions for R.id.openDiscoverLanding: an unchecked id plus "showToolBar", which no method
     * here sets and which is written as true.
     */
    public static class OpenDiscoverLanding implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenDiscoverLanding(String id, FlagBinding flagBinding) {
            this(id);
        }

        /**
         * Stores the id as given, null included, like OpenWatchLanding.
         */
        public OpenDiscoverLanding(String id) {
            this.arguments.put("id", id);
        }

        @Override
        public int getActionId() {
            return R.id.openDiscoverLanding;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("id")) {
                String id = (String) this.arguments.get("id");
                __result.putString("id", id);
            }
            // Same spelling and true default as the "showToolBar" key in OpenListenLanding.
            if (this.arguments.containsKey("showToolBar")) {
                boolean showToolBar = (boolean) this.arguments.get("showToolBar");
                __result.putBoolean("showToolBar", showToolBar);
            } else {
                __result.putBoolean("showToolBar", true);
            }
            return __result;
        }

        public String getId() {
            return (String) this.arguments.get("id");
        }

        public boolean isShowToolBar() {
            return (boolean) this.arguments.get("showToolBar");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenDiscoverLanding that = (OpenDiscoverLanding) object;
            if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
                return false;
            }
            if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
                return false;
            }
            if (this.arguments.containsKey("showToolBar") != that.arguments.containsKey("showToolBar")) {
                return false;
            }
            if (isShowToolBar() != that.isShowToolBar()) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the id hash, then showToolBar as 1 or 0, then the action id.
            result = 31 * result + (getId() != null ? getId().hashCode() : 0);
            result = 31 * result + (isShowToolBar() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenDiscoverLanding(actionId=" + getActionId() + "){"
                    + "id=" + getId()
                    + ", showToolBar=" + isShowToolBar()
                    + "}";
        }
    }

    /**
     * Directions for R.id.openWatchProgramLanding carrying one required "landingId" string.
     */
    public static class OpenWatchProgramLanding implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenWatchProgramLanding(String landingId, FlagBinding flagBinding) {
            this(landingId);
        }

        public OpenWatchProgramLanding(String landingId) {
            if (landingId == null) {
                throw new IllegalArgumentException("Argument \"landingId\" is marked as non-null but was passed a null value.");
            }
            // Reached only for a non-null landingId.
            this.arguments.put("landingId", landingId);
        }

        @Override
        public int getActionId() {
            return R.id.openWatchProgramLanding;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("landingId")) {
                String landingId = (String) this.arguments.get("landingId");
                __result.putString("landingId", landingId);
            }
            return __result;
        }

        public String getLandingId() {
            return (String) this.arguments.get("landingId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenWatchProgramLanding that = (OpenWatchProgramLanding) object;
            if (this.arguments.containsKey("landingId") != that.arguments.containsKey("landingId")) {
                return false;
            }
            if (getLandingId() != null ? !getLandingId().equals(that.getLandingId()) : that.getLandingId() != null) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // For landingId "a": 128, then 3968, plus the action id.
            result = 31 * result + (getLandingId() != null ? getLandingId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenWatchProgramLanding(actionId=" + getActionId() + "){"
                    + "landingId=" + getLandingId()
                    + "}";
        }
    }


    /**
     * Directions for R.id.openAudioDetails: a required id, isProgramFollowed that can be set and
     * defaults to false, and isSingleArticle that has only its true default.
     */
    public static class OpenAudioDetails implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenAudioDetails(String id, FlagBinding flagBinding) {
            this(id);
        }

        public OpenAudioDetails(String id) {
            if (id == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
            // Stored after the check, so every constructed object holds a non-null "id".
            this.arguments.put("id", id);
        }

        @Override
        public int getActionId() {
            return R.id.openAudioDetails;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("id")) {
                String id = (String) this.arguments.get("id");
                __result.putString("id", id);
            }
            if (this.arguments.containsKey("isProgramFollowed")) {
                boolean isProgramFollowed = (boolean) this.arguments.get("isProgramFollowed");
                __result.putBoolean("isProgramFollowed", isProgramFollowed);
            } else {
                __result.putBoolean("isProgramFollowed", false);
            }
            if (this.arguments.containsKey("isSingleArticle")) {
                boolean isSingleArticle = (boolean) this.arguments.get("isSingleArticle");
                __result.putBoolean("isSingleArticle", isSingleArticle);
            } else {
                // No setter in this class puts isSingleArticle, so constructed objects get true
                // here.
                __result.putBoolean("isSingleArticle", true);
            }
            return __result;
        }

        public String getId() {
            return (String) this.arguments.get("id");
        }

        /**
         * Named with "Is", unlike the other setters in this file such as setFromPelvaTo and
         * setDeepLinkSection, but it stores under "isProgramFollowed" like them. Chainable.
         */
        public OpenAudioDetails setIsProgramFollowed(boolean isProgramFollowed) {
            this.arguments.put("isProgramFollowed", isProgramFollowed);
            return this;
        }

        /**
         * Reads the map only; setIsProgramFollowed puts "isProgramFollowed".
         */
        public boolean isProgramFollowed() {
            return (boolean) this.arguments.get("isProgramFollowed");
        }

        public boolean isSingleArticle() {
            return (boolean) this.arguments.get("isSingleArticle");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenAudioDetails that = (OpenAudioDetails) object;
            if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
                return false;
            }
            if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
                return false;
            }
            // An explicit false stored by setIsProgramFollowed and a never-set flag count as
            // different here, although both bundles carry false.
            if (this.arguments.containsKey("isProgramFollowed") != that.arguments.containsKey("isProgramFollowed")) {
                return false;
            }
            if (isProgramFollowed() != that.isProgramFollowed()) {
                return false;
            }
            if (this.arguments.containsKey("isSingleArticle") != that.arguments.containsKey("isSingleArticle")) {
                return false;
            }
            if (isSingleArticle() != that.isSingleArticle()) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the id hash, then isProgramFollowed and isSingleArticle as 1 or 0, then the
            // action id.
            result = 31 * result + (getId() != null ? getId().hashCode() : 0);
            result = 31 * result + (isProgramFollowed() ? 1 : 0);
            result = 31 * result + (isSingleArticle() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenAudioDetails(actionId=" + getActionId() + "){"
                    + "id=" + getId()
                    + ", isProgramFollowed=" + isProgramFollowed()
                    + ", isSingleArticle=" + isSingleArticle()
                    + "}";
        }
    }

    /**
     * Directions for R.id.openTodayArticleFragment. id is required, and scrollToSelriTia and
     * isFromPelvaTo have setters. isSingleArticle (true) and isDeepLinkArticle (false) have
     * defaults only.
     */
    public static class OpenTodayArticleFragment implements NavDirections {
        /**
         * Same map role as in the other classes: getArguments and every accessor read from here.
         */
        public final HashMap arguments = new HashMap();

        public OpenTodayArticleFragment(String id, FlagBinding flagBinding) {
            this(id);
        }

        public OpenTodayArticleFragment(String id) {
            if (id == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
            // The check comes before the put, so no object with a null id is ever built.
            this.arguments.put("id", id);
        }

        /**
         * Stored as "scrollToSelriTia". Unset means false.
         */
        public OpenTodayArticleFragment setScrollToSelriTia(boolean scrollToSelriTia) {
            this.arguments.put("scrollToSelriTia", scrollToSelriTia);
            return this;
        }

        /**
         * Stored as "isFromPelvaTo". Unset means false.
         */
        public OpenTodayArticleFragment setFromPelvaTo(boolean fromPelvaTo) {
            this.arguments.put("isFromPelvaTo", fromPelvaTo);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.openTodayArticleFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("id")) {
                String id = (String) this.arguments.get("id");
                __result.putString("id", id);
            }
            // isSingleArticle comes first here and has no setter, so constructed objects get true.
            if (this.arguments.containsKey("isSingleArticle")) {
                boolean isSingleArticle = (boolean) this.arguments.get("isSingleArticle");
                __result.putBoolean("isSingleArticle", isSingleArticle);
            } else {
                __result.putBoolean("isSingleArticle", true);
            }
            if (this.arguments.containsKey("scrollToSelriTia")) {
                boolean scrollToSelriTia = (boolean) this.arguments.get("scrollToSelriTia");
                __result.putBoolean("scrollToSelriTia", scrollToSelriTia);
            } else {
                __result.putBoolean("scrollToSelriTia", false);
            }
            if (this.arguments.containsKey("isFromPelvaTo")) {
                boolean isFromPelvaTo = (boolean) this.arguments.get("isFromPelvaTo");
                __result.putBoolean("isFromPelvaTo", isFromPelvaTo);
            } else {
                __result.putBoolean("isFromPelvaTo", false);
            }
            if (this.arguments.containsKey("isDeepLinkArticle")) {
                boolean isDeepLinkArticle = (boolean) this.arguments.get("isDeepLinkArticle");
                __result.putBoolean("isDeepLinkArticle", isDeepLinkArticle);
            } else {
                __result.putBoolean("isDeepLinkArticle", false);
            }
            return __result;
        }

        public String getId() {
            return (String) this.arguments.get("id");
        }

        public boolean isSingleArticle() {
            return (boolean) this.arguments.get("isSingleArticle");
        }

        public boolean isScrollToSelriTia() {
            return (boolean) this.arguments.get("scrollToSelriTia");
        }

        public boolean isFromPelvaTo() {
            return (boolean) this.arguments.get("isFromPelvaTo");
        }

        public boolean isDeepLinkArticle() {
            return (boolean) this.arguments.get("isDeepLinkArticle");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            // Field order here is id, isSingleArticle, scrollToSelriTia, isFromPelvaTo,
            // isDeepLinkArticle. The same order is used in hashCode below.
            OpenTodayArticleFragment that = (OpenTodayArticleFragment) object;
            if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
                return false;
            }
            if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
                return false;
            }
            if (this.arguments.containsKey("isSingleArticle") != that.arguments.containsKey("isSingleArticle")) {
                return false;
            }
            if (isSingleArticle() != that.isSingleArticle()) {
                return false;
            }
            if (this.arguments.containsKey("scrollToSelriTia") != that.arguments.containsKey("scrollToSelriTia")) {
                return false;
            }
            if (isScrollToSelriTia() != that.isScrollToSelriTia()) {
                return false;
            }
            if (this.arguments.containsKey("isFromPelvaTo") != that.arguments.containsKey("isFromPelvaTo")) {
                return false;
            }
            if (isFromPelvaTo() != that.isFromPelvaTo()) {
                return false;
            }
            if (this.arguments.containsKey("isDeepLinkArticle") != that.arguments.containsKey("isDeepLinkArticle")) {
                return false;
            }
            if (isDeepLinkArticle() != that.isDeepLinkArticle()) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // For id "a" with isSingleArticle true and the other three flags false: 128, then
            // 3969, then 123039, 3814209 and 118240479, plus the action id.
            result = 31 * result + (getId() != null ? getId().hashCode() : 0);
            result = 31 * result + (isSingleArticle() ? 1 : 0);
            result = 31 * result + (isScrollToSelriTia() ? 1 : 0);
            result = 31 * result + (isFromPelvaTo() ? 1 : 0);
            result = 31 * result + (isDeepLinkArticle() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenTodayArticleFragment(actionId=" + getActionId() + "){"
                    + "id=" + getId()
                    + ", isSingleArticle=" + isSingleArticle()
                    + ", scrollToSelriTia=" + isScrollToSelriTia()
                    + ", isFromPelvaTo=" + isFromPelvaTo()
                    + ", isDeepLinkArticle=" + isDeepLinkArticle()
                    + "}";
        }
    }

    /**
     * Directions for R.id.openEvneBex. topicId and isVideoProgram are required.
     * isBottomBarShown, isDeepLinkTopic and needToFetchTrending are optional.
     */
    public static class OpenEvneBex implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenEvneBex(String topicId, boolean isVideoProgram, FlagBinding flagBinding) {
            this(topicId, isVideoProgram);
        }

        public OpenEvneBex(String topicId, boolean isVideoProgram) {
            if (topicId == null) {
                throw new IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("topicId", topicId);
            // isVideoProgram is a primitive and cannot be null, so it is put without a check.
            this.arguments.put("isVideoProgram", isVideoProgram);
        }

        /**
         * Stored under "isBottomBarShown". Unset means true in the bundle.
         */
        public OpenEvneBex setBottomBarShown(boolean bottomBarShown) {
            this.arguments.put("isBottomBarShown", bottomBarShown);
            return this;
        }

        /**
         * Stored under "isDeepLinkTopic". Unset means false.
         */
        public OpenEvneBex setDeepLinkTopic(boolean deepLinkTopic) {
            this.arguments.put("isDeepLinkTopic", deepLinkTopic);
            return this;
        }

        /**
         * Stored under "needToFetchTrending" with no "is" prefix. Unset means true.
         */
        public OpenEvneBex setNeedToFetchTrending(boolean needToFetchTrending) {
            this.arguments.put("needToFetchTrending", needToFetchTrending);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.openEvneBex;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("topicId")) {
                String topicId = (String) this.arguments.get("topicId");
                __result.putString("topicId", topicId);
            }
            // No else branch: the constructor always puts this key, so it is always copied.
            if (this.arguments.containsKey("isVideoProgram")) {
                boolean isVideoProgram = (boolean) this.arguments.get("isVideoProgram");
                __result.putBoolean("isVideoProgram", isVideoProgram);
            }
            // needToFetchTrending is written before the other two flags. Bundle order does not
            // matter to readers, which look values up by key.
            if (this.arguments.containsKey("needToFetchTrending")) {
                boolean needToFetchTrending = (boolean) this.arguments.get("needToFetchTrending");
                __result.putBoolean("needToFetchTrending", needToFetchTrending);
            } else {
                __result.putBoolean("needToFetchTrending", true);
            }
            if (this.arguments.containsKey("isDeepLinkTopic")) {
                boolean isDeepLinkTopic = (boolean) this.arguments.get("isDeepLinkTopic");
                __result.putBoolean("isDeepLinkTopic", isDeepLinkTopic);
            } else {
                __result.putBoolean("isDeepLinkTopic", false);
            }
            if (this.arguments.containsKey("isBottomBarShown")) {
                boolean isBottomBarShown = (boolean) this.arguments.get("isBottomBarShown");
                __result.putBoolean("isBottomBarShown", isBottomBarShown);
            } else {
                __result.putBoolean("isBottomBarShown", true);
            }
            return __result;
        }

        public String getTopicId() {
            return (String) this.arguments.get("topicId");
        }

        public boolean isVideoProgram() {
            return (boolean) this.arguments.get("isVideoProgram");
        }

        public boolean isNeedToFetchTrending() {
            return (boolean) this.arguments.get("needToFetchTrending");
        }

        public boolean isDeepLinkTopic() {
            return (boolean) this.arguments.get("isDeepLinkTopic");
        }

        public boolean isBottomBarShown() {
            return (boolean) this.arguments.get("isBottomBarShown");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenEvneBex that = (OpenEvneBex) object;
            if (this.arguments.containsKey("topicId") != that.arguments.containsKey("topicId")) {
                return false;
            }
            if (getTopicId() != null ? !getTopicId().equals(that.getTopicId()) : that.getTopicId() != null) {
                return false;
            }
            // Two objects built with different isVideoProgram values differ here, even when their
            // topicIds match.
            if (this.arguments.containsKey("isVideoProgram") != that.arguments.containsKey("isVideoProgram")) {
                return false;
            }
            if (isVideoProgram() != that.isVideoProgram()) {
                return false;
            }
            if (this.arguments.containsKey("needToFetchTrending") != that.arguments.containsKey("needToFetchTrending")) {
                return false;
            }
            if (isNeedToFetchTrending() != that.isNeedToFetchTrending()) {
                return false;
            }
            if (this.arguments.containsKey("isDeepLinkTopic") != that.arguments.containsKey("isDeepLinkTopic")) {
                return false;
            }
            if (isDeepLinkTopic() != that.isDeepLinkTopic()) {
                return false;
            }
            if (this.arguments.containsKey("isBottomBarShown") != that.arguments.containsKey("isBottomBarShown")) {
                return false;
            }
            if (isBottomBarShown() != that.isBottomBarShown()) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds topicId, then isVideoProgram, needToFetchTrending, isDeepLinkTopic and
            // isBottomBarShown as 1 or 0, then the action id.
            result = 31 * result + (getTopicId() != null ? getTopicId().hashCode() : 0);
            result = 31 * result + (isVideoProgram() ? 1 : 0);
            result = 31 * result + (isNeedToFetchTrending() ? 1 : 0);
            result = 31 * result + (isDeepLinkTopic() ? 1 : 0);
            result = 31 * result + (isBottomBarShown() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenEvneBex(actionId=" + getActionId() + "){"
                    + "topicId=" + getTopicId()
                    + ", isVideoProgram=" + isVideoProgram()
                    + ", needToFetchTrending=" + isNeedToFetchTrending()
                    + ", isDeepLinkTopic=" + isDeepLinkTopic()
                    + ", isBottomBarShown=" + isBottomBarShown()
                    + "}";
        }
    }

    /**
     * Directions for R.id.openArticleDetails. id is required, and homePageType defaults to the
     * string "core" in the bundle. scrollToSelriTia and isFromPelvaTo have setters, and
     * isDeepLinkArticle has a default only.
     */
    public static class OpenArticleDetails implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenArticleDetails(String id, FlagBinding flagBinding) {
            this(id);
        }

        public OpenArticleDetails(String id) {
            if (id == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
            // Only "id" is put by the constructor. homePageType never enters the map through this
            // class.
            this.arguments.put("id", id);
        }

        /**
         * Stored as "scrollToSelriTia". Unset means false.
         */
        public OpenArticleDetails setScrollToSelriTia(boolean scrollToSelriTia) {
            this.arguments.put("scrollToSelriTia", scrollToSelriTia);
            return this;
        }

        /**
         * Stored as "isFromPelvaTo". Unset means false.
         */
        public OpenArticleDetails setFromPelvaTo(boolean fromPelvaTo) {
            this.arguments.put("isFromPelvaTo", fromPelvaTo);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.openArticleDetails;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("id")) {
                String id = (String) this.arguments.get("id");
                __result.putString("id", id);
            }
            // This is the only string default in this file that is a fixed value. Elsewhere a
            // missing string is either left out of the bundle or written as null.
            if (this.arguments.containsKey("homePageType")) {
                String homePageType = (String) this.arguments.get("homePageType");
                __result.putString("homePageType", homePageType);
            } else {
                __result.putString("homePageType", "core");
            }
            if (this.arguments.containsKey("scrollToSelriTia")) {
                boolean scrollToSelriTia = (boolean) this.arguments.get("scrollToSelriTia");
                __result.putBoolean("scrollToSelriTia", scrollToSelriTia);
            } else {
                __result.putBoolean("scrollToSelriTia", false);
            }
            if (this.arguments.containsKey("isFromPelvaTo")) {
                boolean isFromPelvaTo = (boolean) this.arguments.get("isFromPelvaTo");
                __result.putBoolean("isFromPelvaTo", isFromPelvaTo);
            } else {
                __result.putBoolean("isFromPelvaTo", false);
            }
            if (this.arguments.containsKey("isDeepLinkArticle")) {
                boolean isDeepLinkArticle = (boolean) this.arguments.get("isDeepLinkArticle");
                __result.putBoolean("isDeepLinkArticle", isDeepLinkArticle);
            } else {
                __result.putBoolean("isDeepLinkArticle", false);
            }
            return __result;
        }

        public String getId() {
            return (String) this.arguments.get("id");
        }

        public String getHomePageType() {
            return (String) this.arguments.get("homePageType");
        }

        public boolean isScrollToSelriTia() {
            return (boolean) this.arguments.get("scrollToSelriTia");
        }

        public boolean isFromPelvaTo() {
            return (boolean) this.arguments.get("isFromPelvaTo");
        }

        public boolean isDeepLinkArticle() {
            return (boolean) this.arguments.get("isDeepLinkArticle");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenArticleDetails that = (OpenArticleDetails) object;
            if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
                return false;
            }
            if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
                return false;
            }
            // Both sides normally lack homePageType in the map, so the presence check passes and
            // the values compare as null.
            if (this.arguments.containsKey("homePageType") != that.arguments.containsKey("homePageType")) {
                return false;
            }
            if (getHomePageType() != null ? !getHomePageType().equals(that.getHomePageType()) : that.getHomePageType() != null) {
                return false;
            }
            if (this.arguments.containsKey("scrollToSelriTia") != that.arguments.containsKey("scrollToSelriTia")) {
                return false;
            }
            if (isScrollToSelriTia() != that.isScrollToSelriTia()) {
                return false;
            }
            if (this.arguments.containsKey("isFromPelvaTo") != that.arguments.containsKey("isFromPelvaTo")) {
                return false;
            }
            if (isFromPelvaTo() != that.isFromPelvaTo()) {
                return false;
            }
            if (this.arguments.containsKey("isDeepLinkArticle") != that.arguments.containsKey("isDeepLinkArticle")) {
                return false;
            }
            if (isDeepLinkArticle() != that.isDeepLinkArticle()) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the id, then the homePageType hash (0 when the key is absent), then the three
            // flags, then the action id.
            result = 31 * result + (getId() != null ? getId().hashCode() : 0);
            result = 31 * result + (getHomePageType() != null ? getHomePageType().hashCode() : 0);
            result = 31 * result + (isScrollToSelriTia() ? 1 : 0);
            result = 31 * result + (isFromPelvaTo() ? 1 : 0);
            result = 31 * result + (isDeepLinkArticle() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenArticleDetails(actionId=" + getActionId() + "){"
                    + "id=" + getId()
                    + ", homePageType=" + getHomePageType()
                    + ", scrollToSelriTia=" + isScrollToSelriTia()
                    + ", isFromPelvaTo=" + isFromPelvaTo()
                    + ", isDeepLinkArticle=" + isDeepLinkArticle()
                    + "}";
        }
    }

    /**
     * Directions for R.id.openArticleSwipe carrying one required SwipeArticleStory.
     */
    public static class OpenArticleSwipe implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenArticleSwipe(SwipeArticleStory swipeArticleStory, FlagBinding flagBinding) {
            this(swipeArticleStory);
        }

        public OpenArticleSwipe(SwipeArticleStory swipeArticleStory) {
            if (swipeArticleStory == null) {
                throw new IllegalArgumentException("Argument \"swipeArticleStory\" is marked as non-null but was passed a null value.");
            }
            // Keeps the caller's reference. getSwipeArticleStory returns that same object.
            this.arguments.put("swipeArticleStory", swipeArticleStory);
        }

        @Override
        public int getActionId() {
            return R.id.openArticleSwipe;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("swipeArticleStory")) {
                SwipeArticleStory swipeArticleStory = (SwipeArticleStory) this.arguments.get("swipeArticleStory");
                // The declared type of SwipeArticleStory picks putParcelable first, then
                // putSerializable. A non-null value of a type that is neither throws
                // UnsupportedOperationException out of getArguments.
                if (Parcelable.class.isAssignableFrom(SwipeArticleStory.class) || swipeArticleStory == null) {
                    __result.putParcelable("swipeArticleStory", Parcelable.class.cast(swipeArticleStory));
                } else if (Serializable.class.isAssignableFrom(SwipeArticleStory.class)) {
                    __result.putSerializable("swipeArticleStory", Serializable.class.cast(swipeArticleStory));
                } else {
                    throw new UnsupportedOperationException(SwipeArticleStory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        public SwipeArticleStory getSwipeArticleStory() {
            return (SwipeArticleStory) this.arguments.get("swipeArticleStory");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenArticleSwipe that = (OpenArticleSwipe) object;
            if (this.arguments.containsKey("swipeArticleStory") != that.arguments.containsKey("swipeArticleStory")) {
                return false;
            }
            // SwipeArticleStory.equals decides, or reference identity if that class does not
            // override it.
            if (getSwipeArticleStory() != null ? !getSwipeArticleStory().equals(that.getSwipeArticleStory()) : that.getSwipeArticleStory() != null) {
                return false;
            }
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode() {
            int result = 1;
            // Reduces to 31 * (31 + h) + action id, where h is the story's hashCode.
            result = 31 * result + (getSwipeArticleStory() != null ? getSwipeArticleStory().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the story through its own toString.
            return "OpenArticleSwipe(actionId=" + getActionId() + "){"
                    + "swipeArticleStory=" + getSwipeArticleStory()
                    + "}";
        }
    }
}
