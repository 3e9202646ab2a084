/*
 * Builds typed navigation actions. Each static factory returns a new object that pairs one fixed
 * action id with named arguments for that action. Every action class keeps its arguments in a
 * public HashMap: the constructor null-checks and puts the required ones, and chainable setters,
 * where a class has them, put optional ones. toBundle copies the map into an Android Bundle and
 * writes a fixed default for optional keys that were never put, so setters must run before
 * toBundle for their values to reach that Bundle. equals compares which keys are present as well
 * as their values, while hashCode and toString read values through the getters. One factory
 * instead returns a SimpleNavAction made from an action id alone.
 */
package directions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennoren.R;
import com.zennoren.content.model.SectionMenu;
import com.zennoren.ui.main.details.model.SwipeArticleStory;
import com.zennoren.ui.main.short_forms.ShortFormIntent;
import com.zennoren.ui.main.tab.menu.listen.listing.program.Station;

import java.io.Serializable;
import java.util.HashMap;

import navigation.NavAction;
import navigation.SimpleNavAction;

/**
 * Has no fields or instance methods, so it is used only through its static factories and nested
 * classes. Each factory call allocates a fresh action, so two calls with the same arguments give
 * two separate objects that share no map.
 */
public class NavGraphDirections {
  /**
   * Forwards videoId unchanged. A null videoId makes the WatchDetailsAction constructor throw
   * IllegalArgumentException, so the annotation is backed by a runtime check. The returned action
   * has no setters, so its content_origin and isSingleArticle keys stay absent and toBundle writes
   * their defaults, null and true.
   */
  @NonNull
  public static WatchDetailsAction watchDetails(@NonNull String videoId) {
    return new WatchDetailsAction(videoId);
  }

  /**
   * id may be null and is stored as is, so the resulting Bundle always has an id entry, possibly
   * holding null, rather than no entry at all.
   */
  @NonNull
  public static WatchLandingAction watchLanding(@Nullable String id) {
    return new WatchLandingAction(id);
  }

  /**
   * landingId is required. A null value is rejected by the constructor with
   * IllegalArgumentException before any object is returned.
   */
  @NonNull
  public static WatchProgramLandingAction watchProgramLanding(@NonNull String landingId) {
    return new WatchProgramLandingAction(landingId);
  }

  /**
   * ArticleDetailsAction has no setters, so an action made here carries only the id key, and every
   * flag takes the default that toBundle and the getters fall back to.
   */
  @NonNull
  public static ArticleDetailsAction articleDetails(@NonNull String id) {
    return new ArticleDetailsAction(id);
  }

  /**
   * The story object is stored by reference in the action's map. How it is written to the Bundle
   * depends on whether the SwipeArticleStory type is Parcelable or Serializable, and it fails at
   * toBundle time if the type is neither.
   */
  @NonNull
  public static ArticleSwipeAction articleSwipe(@NonNull SwipeArticleStory swipeArticleStory) {
    return new ArticleSwipeAction(swipeArticleStory);
  }

  /**
   * The result can be chained before toBundle is called, for example
   * audioDetails("a").setProgramFollowed(true). Without that call, isProgramFollowed goes into the
   * Bundle as false.
   */
  @NonNull
  public static AudioDetailsAction audioDetails(@NonNull String id) {
    return new AudioDetailsAction(id);
  }

  /**
   * homePageType is required and is the only argument the returned action carries.
   */
  @NonNull
  public static BrandedHomeClearStackAction brandedHomeClearStack(@NonNull String homePageType) {
    return new BrandedHomeClearStackAction(homePageType);
  }

  /**
   * Arguments are checked in declaration order. If both are null, the error names section and
   * pageType is never checked.
   */
  @NonNull
  public static BrandedSectionLandingAction brandedSectionLanding(@NonNull SectionMenu section,
      @NonNull String pageType) {
    return new BrandedSectionLandingAction(section, pageType);
  }

  /**
   * url is checked before site, so if both are null the exception message names url.
   */
  @NonNull
  public static CiaWidgetPlaceholderAction ciaWidgetPlaceholder(@NonNull String url,
      @NonNull String site) {
    return new CiaWidgetPlaceholderAction(url, site);
  }

  /**
   * Takes no arguments. The prompt flag can be turned on afterwards with setShowPromptOnSaveClick
   * and is written to the Bundle as false otherwise.
   */
  @NonNull
  public static CustomiseHomePageAction customiseHomePage() {
    return new CustomiseHomePageAction();
  }

  /**
   * id may be null. showToolBar has no setter and is written to the Bundle as true.
   */
  @NonNull
  public static DiscoverLandingAction discoverLanding(@Nullable String id) {
    return new DiscoverLandingAction(id);
  }

  /**
   * Unlike the other factories, this one returns a SimpleNavAction built from the action id alone.
   * There is no typed class with getters or setters for this action.
   */
  @NonNull
  public static NavAction homeClearStack() {
    return new SimpleNavAction(R.id.openHomeFragmentAndClearStack);
  }

  /**
   * contentOrigin may be null and is stored either way. id and homePageType are checked in that
   * order and throw IllegalArgumentException when null.
   */
  @NonNull
  public static LifeStyleArticleAction lifeStyleArticle(@NonNull String id,
      @Nullable String contentOrigin, @NonNull String homePageType) {
    return new LifeStyleArticleAction(id, contentOrigin, homePageType);
  }

  /**
   * Both strings are required. The deep-link and bottom-bar flags can be chained on the result
   * before toBundle is called.
   */
  @NonNull
  public static LifeStyleEvneBexAction lifeStyleEvneBex(@NonNull String topicId,
      @NonNull String homePageType) {
    return new LifeStyleEvneBexAction(topicId, homePageType);
  }

  /**
   * id may be null. The three display flags have no setters and are written with their defaults:
   * showToolBar true, showBackIcon false and isBottomBarShown true.
   */
  @NonNull
  public static ListenLandingAction listenLanding(@Nullable String id) {
    return new ListenLandingAction(id);
  }

  /**
   * Same argument rules as lifeStyleArticle. The two factories differ only in the action class
   * they return, and so in its action id.
   */
  @NonNull
  public static LuxuryArticleAction luxuryArticle(@NonNull String id,
      @Nullable String contentOrigin, @NonNull String homePageType) {
    return new LuxuryArticleAction(id, contentOrigin, homePageType);
  }

  /**
   * Same argument rules as lifeStyleEvneBex, but it returns the luxury action class with its own
   * action id.
   */
  @NonNull
  public static LuxuryEvneBexAction luxuryEvneBex(@NonNull String topicId,
      @NonNull String homePageType) {
    return new LuxuryEvneBexAction(topicId, homePageType);
  }

  /**
   * Only videoId can be given. content_origin stays absent and is written to the Bundle as a null
   * string.
   */
  @NonNull
  public static LuxuryVideoDetailsAction luxuryVideoDetails(@NonNull String videoId) {
    return new LuxuryVideoDetailsAction(videoId);
  }

  /**
   * url is required. isBottomBarShown has no setter and is written as true.
   */
  @NonNull
  public static NewsletterFragmentAction newsletter(@NonNull String url) {
    return new NewsletterFragmentAction(url);
  }

  /**
   * No arguments. The Bundle holds only showToolBar, set to true.
   */
  @NonNull
  public static PodCastListingAction podCastListing() {
    return new PodCastListingAction();
  }

  /**
   * id is required and is the only key of the returned action.
   */
  @NonNull
  public static ProgramDetailsAction programDetails(@NonNull String id) {
    return new ProgramDetailsAction(id);
  }

  /**
   * station is required. showToolBar has no setter and is written as true.
   */
  @NonNull
  public static ProgramListingAction programListing(@NonNull Station station) {
    return new ProgramListingAction(station);
  }

  /**
   * section is required. isDeepLinkSection has no setter and is written as false.
   */
  @NonNull
  public static SectionLandingAction sectionLanding(@NonNull SectionMenu section) {
    return new SectionLandingAction(section);
  }

  /**
   * No required arguments. The intent and the two flags are set afterwards through chainable
   * setters on the returned action.
   */
  @NonNull
  public static ShortFormFragmentAction shortFormFragment() {
    return new ShortFormFragmentAction();
  }

  /**
   * Only id is required. setScrollToSelriTia can be chained on the result to change the Bundle's
   * scrollToSelriTia value.
   */
  @NonNull
  public static TodayArticleAction todayArticle(@NonNull String id) {
    return new TodayArticleAction(id);
  }

  /**
   * isVideoProgram is a primitive, so unlike topicId it needs no null check and is always stored.
   */
  @NonNull
  public static EvneBexAction evneBex(@NonNull String topicId, boolean isVideoProgram) {
    return new EvneBexAction(topicId, isVideoProgram);
  }

  /**
   * videoId is required and is the only key of the returned action.
   */
  @NonNull
  public static VideoDetailsAction videoDetails(@NonNull String videoId) {
    return new VideoDetailsAction(videoId);
  }

  /**
   * No arguments. The Bundle holds only showToolBar, set to true.
   */
  @NonNull
  public static VodAllVideoAction vodAllVideo() {
    return new VodAllVideoAction();
  }

  /**
   * No arguments. Like vodAllVideo, it yields an action whose Bundle holds only showToolBar set to
   * true, but under a different action id.
   */
  @NonNull
  public static VodListingAction vodListing() {
    return new VodListingAction();
  }

  /**
   * Carries the id plus four boolean flags. No setters exist, so within this class only the
   * constructor puts a key. Because the map is public, other code may still put flag keys, and the
   * getters and toBundle then read those values.
   */
  public static class ArticleDetailsAction implements NavAction {
    /**
     * Keyed by argument name, with String or boxed Boolean values. Getters cast on read, so a
     * value of another type put under a key makes that getter or toBundle throw
     * ClassCastException.
     */
    public final HashMap arguments = new HashMap<>();

    /**
     * The null check runs before the put, so a rejected id throws before the object can be used.
     */
    public ArticleDetailsAction(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
    }

    /**
     * Returns the same id for every instance, so in equals and hashCode it acts only as a
     * per-class constant.
     */
    @Override
    public int getActionId() {
      return R.id.openArticleDetails;
    }

    /**
     * Writes every optional flag, set or not, so the receiving side always finds all five keys.
     * For example, new ArticleDetailsAction("x").toBundle() holds id="x", isSingleArticle=true,
     * scrollToSelriTia=false, isFromPelvaTo=false and isDeepLinkArticle=false.
     */
    @Override
    @NonNull
    public Bundle toBundle() {
      Bundle result = new Bundle();
      // After construction the id key is always present. If it were removed from the public map,
      // the Bundle would simply lack an id entry.
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        result.putString("id", id);
      }
      if (arguments.containsKey("isSingleArticle")) {
        boolean isSingleArticle = (boolean) arguments.get("isSingleArticle");
        result.putBoolean("isSingleArticle", isSingleArticle);
      } else {
        result.putBoolean("isSingleArticle", true);
      }
      if (arguments.containsKey("scrollToSelriTia")) {
        boolean scrollToSelriTia = (boolean) arguments.get("scrollToSelriTia");
        result.putBoolean("scrollToSelriTia", scrollToSelriTia);
      } else {
        result.putBoolean("scrollToSelriTia", false);
      }
      if (arguments.containsKey("isFromPelvaTo")) {
        boolean isFromPelvaTo = (boolean) arguments.get("isFromPelvaTo");
        result.putBoolean("isFromPelvaTo", isFromPelvaTo);
      } else {
        result.putBoolean("isFromPelvaTo", false);
      }
      if (arguments.containsKey("isDeepLinkArticle")) {
        boolean isDeepLinkArticle = (boolean) arguments.get("isDeepLinkArticle");
        result.putBoolean("isDeepLinkArticle", isDeepLinkArticle);
      } else {
        result.putBoolean("isDeepLinkArticle", false);
      }
      return result;
    }

    /**
     * Returns the stored string as is. It is null only if the key was removed or overwritten with
     * null in the public map.
     */
    @NonNull
    public String getId() {
      return (String) arguments.get("id");
    }

    /**
     * Reads the map and, when the isSingleArticle key was never put, falls back to the same true
     * default that toBundle writes.
     */
    public boolean isSingleArticle() {
      return arguments.containsKey("isSingleArticle") ? (boolean) arguments.get("isSingleArticle") : true;
    }

    /**
     * Follows the same fallback rule as isSingleArticle, here with false, which matches the value
     * toBundle writes when the key is absent.
     */
    public boolean isScrollToSelriTia() {
      return arguments.containsKey("scrollToSelriTia") ? (boolean) arguments.get("scrollToSelriTia") : false;
    }

    public boolean isFromPelvaTo() {
      return arguments.containsKey("isFromPelvaTo") ? (boolean) arguments.get("isFromPelvaTo") : false;
    }

    public boolean isDeepLinkArticle() {
      return arguments.containsKey("isDeepLinkArticle") ? (boolean) arguments.get("isDeepLinkArticle") : false;
    }

    /**
     * For each argument, compares key presence first and the value second, so presence matters. An
     * action whose map has scrollToSelriTia put to false is not equal to one without that key,
     * even though both produce the same Bundle and the same getter values.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ArticleDetailsAction that = (ArticleDetailsAction) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      // Null-tolerant comparison: two null ids match, but a null id and a non-null id do not.
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
        return false;
      }
      if (arguments.containsKey("isSingleArticle") != that.arguments.containsKey("isSingleArticle")) {
        return false;
      }
      if (isSingleArticle() != that.isSingleArticle()) {
        return false;
      }
      if (arguments.containsKey("scrollToSelriTia") != that.arguments.containsKey("scrollToSelriTia")) {
        return false;
      }
      if (isScrollToSelriTia() != that.isScrollToSelriTia()) {
        return false;
      }
      if (arguments.containsKey("isFromPelvaTo") != that.arguments.containsKey("isFromPelvaTo")) {
        return false;
      }
      if (isFromPelvaTo() != that.isFromPelvaTo()) {
        return false;
      }
      if (arguments.containsKey("isDeepLinkArticle") != that.arguments.containsKey("isDeepLinkArticle")) {
        return false;
      }
      if (isDeepLinkArticle() != that.isDeepLinkArticle()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds each getter value into a 31-based running hash, and int overflow wraps silently. For
     * id "x" the value is 31 * 1 + 120 = 151, then 31 * 151 + 1 = 4682 after isSingleArticle. Key
     * presence is not hashed, so the two unequal actions from the equals example share a hash,
     * which the equals contract allows.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + (isSingleArticle() ? 1 : 0);
      result = 31 * result + (isScrollToSelriTia() ? 1 : 0);
      result = 31 * result + (isFromPelvaTo() ? 1 : 0);
      result = 31 * result + (isDeepLinkArticle() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * The label and field order are fixed here. Every getter is called, and a flag whose key was
     * never put shows its toBundle default.
     */
    @Override
    public String toString() {
      return "OpenArticleDetails(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + ", isSingleArticle=" + isSingleArticle()
          + ", scrollToSelriTia=" + isScrollToSelriTia()
          + ", isFromPelvaTo=" + isFromPelvaTo()
          + ", isDeepLinkArticle=" + isDeepLinkArticle()
          + "}";
    }
  }

  /**
   * Carries a single required SwipeArticleStory and has no optional keys, so its Bundle holds at
   * most one entry.
   */
  public static class ArticleSwipeAction implements NavAction {
    public final HashMap arguments = new HashMap<>();

    /**
     * Rejects null before storing, so getSwipeArticleStory returns the very object passed in
     * unless the public map is changed.
     */
    public ArticleSwipeAction(@NonNull SwipeArticleStory swipeArticleStory) {
      if (swipeArticleStory == null) {
        throw new IllegalArgumentException("Argument \"swipeArticleStory\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("swipeArticleStory", swipeArticleStory);
    }

    @Override
    public int getActionId() {
      return R.id.openArticleSwipe;
    }

    @Override
    @NonNull
    public Bundle toBundle() {
      Bundle result = new Bundle();
      if (arguments.containsKey("swipeArticleStory")) {
        SwipeArticleStory swipeArticleStory = (SwipeArticleStory) arguments.get("swipeArticleStory");
        // The branch is chosen from the declared type SwipeArticleStory, not the runtime object,
        // so the same branch runs on every call. A null value falls into the first branch and is
        // stored as a null Parcelable. An enum type is Serializable by the language, so it would
        // take the second branch.
        if (Parcelable.class.isAssignableFrom(SwipeArticleStory.class) || swipeArticleStory == null) {
          result.putParcelable("swipeArticleStory", (Parcelable) Parcelable.class.cast(swipeArticleStory));
        } else if (Serializable.class.isAssignableFrom(SwipeArticleStory.class)) {
          result.putSerializable("swipeArticleStory", (Serializable) Serializable.class.cast(swipeArticleStory));
        } else {
          // Reached only when SwipeArticleStory is neither Parcelable nor Serializable. The
          // failure surfaces when toBundle is called, not at construction.
          throw new UnsupportedOperationException(SwipeArticleStory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @NonNull
    public SwipeArticleStory getSwipeArticleStory() {
      return (SwipeArticleStory) arguments.get("swipeArticleStory");
    }

    /**
     * Equality uses SwipeArticleStory.equals, so two actions holding distinct but equal stories
     * compare equal, while stories without their own equals compare by identity.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ArticleSwipeAction that = (ArticleSwipeAction) object;
      if (arguments.containsKey("swipeArticleStory") != that.arguments.containsKey("swipeArticleStory")) {
        return false;
      }
      if (getSwipeArticleStory() != null ? !getSwipeArticleStory().equals(that.getSwipeArticleStory()) : that.getSwipeArticleStory() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the story's hash with the action id. With a null story the first step adds 0,
     * giving 31 before the action id step.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSwipeArticleStory() != null ? getSwipeArticleStory().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * The story is printed through its own toString, so this text depends on SwipeArticleStory;
     * only the label and layout are fixed here.
     */
    @Override
    public String toString() {
      return "OpenArticleSwipe(actionId=" + getActionId() + "){"
          + "swipeArticleStory=" + getSwipeArticleStory()
          + "}";
    }
  }

  /**
   * Carries id, an optional isProgramFollowed flag with a setter, and an isSingleArticle key that
   * nothing in this class puts. isSingleArticle is therefore written to the Bundle as true unless
   * other code puts it into the public map.
   */
  public static class AudioDetailsAction implements NavAction {
    public final HashMap arguments = new HashMap<>();

    /**
     * id is checked and stored first. Both boolean keys start absent and are filled only by the
     * setter or by direct map writes.
     */
    public AudioDetailsAction(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
    }

    /**
     * Boxes the flag into the map, replacing any earlier value, and returns this so the call can
     * be chained before toBundle.
     */
    @NonNull
    public AudioDetailsAction setProgramFollowed(boolean isProgramFollowed) {
      this.arguments.put("isProgramFollowed", isProgramFollowed);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.openAudioDetails;
    }

    @Override
    @NonNull
    public Bundle toBundle() {
      // Writes id, then isProgramFollowed (false when unset), then isSingleArticle (true when
      // unset), so the Bundle always has all three keys. For example, new
      // AudioDetailsAction("a").setProgramFollowed(true).toBundle() holds id="a",
      // isProgramFollowed=true and isSingleArticle=true.
      Bundle result = new Bundle();
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        result.putString("id", id);
      }
      if (arguments.containsKey("isProgramFollowed")) {
        boolean isProgramFollowed = (boolean) arguments.get("isProgramFollowed");
        result.putBoolean("isProgramFollowed", isProgramFollowed);
      } else {
        result.putBoolean("isProgramFollowed", false);
      }
      if (arguments.containsKey("isSingleArticle")) {
        boolean isSingleArticle = (boolean) arguments.get("isSingleArticle");
        result.putBoolean("isSingleArticle", isSingleArticle);
      } else {
        result.putBoolean("isSingleArticle", true);
      }
      return result;
    }

    @NonNull
    public String getId() {
      return (String) arguments.get("id");
    }

    public boolean isProgramFollowed() {
      return (boolean) arguments.get("isProgramFollowed");
    }

    public boolean isSingleArticle() {
      return (boolean) arguments.get("isSingleArticle");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      AudioDetailsAction that = (AudioDetailsAction) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
        return false;
      }
      if (arguments.containsKey("isProgramFollowed") != that.arguments.containsKey("isProgramFollowed")) {
        return false;
      }
      if (isProgramFollowed() != that.isProgramFollowed()) {
        return false;
      }
      if (arguments.containsKey("isSingleArticle") != that.arguments.containsKey("isSingleArticle")) {
        return false;
      }
      if (isSingleArticle() != that.isSingleArticle()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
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
   * Holds one required id and nothing else, so toBundle returns a Bundle with the single id entry.
   */
  public static class ProgramDetailsAction implements NavAction {
    public final HashMap arguments = new HashMap<>();

    public ProgramDetailsAction(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
    }

    @Override
    public int getActionId() {
      return R.id.openProgramDetails;
    }

    @Override
    @NonNull
    public Bundle toBundle() {
      Bundle result = new Bundle();
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        result.putString("id", id);
      }
      return result;
    }

    @NonNull
    public String getId() {
      return (String) arguments.get("id");
    }

    /**
     * id is the only key and is always present after construction, and the action id is fixed per
     * class. Equality therefore comes down to equal id strings: programDetails("p") equals another
     * programDetails("p").
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ProgramDetailsAction that = (ProgramDetailsAction) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * For id "p" (hash 112), the value is 31 * 1 + 112 = 143 before the final step of 31 * 143
     * plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the id through getId, so a null id, possible only after a direct map change, prints
     * as null.
     */
    @Override
    public String toString() {
      return "OpenProgramDetails(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }

  /**
   * Same shape as ProgramDetailsAction but keyed by videoId. A VideoDetailsAction and a
   * ProgramDetailsAction never compare equal, even with the same string, because equals compares
   * classes first.
   */
  public static class VideoDetailsAction implements NavAction {
    public final HashMap arguments = new HashMap<>();

    public VideoDetailsAction(@NonNull String videoId) {
      if (videoId == null) {
        throw new IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("videoId", videoId);
    }

    @Override
    public int getActionId() {
      return R.id.openVideoDetails;
    }

    @Override
    @NonNull
    public Bundle toBundle() {
      // Writes only videoId. There are no optional keys or defaults in this action.
      Bundle result = new Bundle();
      if (arguments.containsKey("videoId")) {
        String videoId = (String) arguments.get("videoId");
        result.putString("videoId", videoId);
      }
      return result;
    }

    @NonNull
    public String getVideoId() {
      return (String) arguments.get("videoId");
    }

    /**
     * Equality comes down to equal videoId strings, since the key is always present and the action
     * id is constant for this class.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      VideoDetailsAction that = (VideoDetailsAction) object;
      if (arguments.containsKey("videoId") != that.arguments.containsKey("videoId")) {
        return false;
      }
      if (getVideoId() != null ? !getVideoId().equals(that.getVideoId()) : that.getVideoId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getVideoId() != null ? getVideoId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OpenVideoDetails(actionId=" + getActionId() + "){"
          + "videoId=" + getVideoId()
          + "}";
    }
  }

  /**
   * Holds a required videoId and an optional content_origin string that has no setter. The map key
   * uses an underscore, while the getter is named getContentOrigin.
   */
  public static class LuxuryVideoDetailsAction implements NavAction {
    public final HashMap arguments = new HashMap<>();

    public LuxuryVideoDetailsAction(@NonNull String videoId) {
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
    @NonNull
    public Bundle toBundle() {
      Bundle result = new Bundle();
      if (arguments.containsKey("videoId")) {
        String videoId = (String) arguments.get("videoId");
        result.putString("videoId", videoId);
      }
      // When content_origin is absent, the Bundle still gets the key holding a null string, so a
      // reader finds the key either way.
      if (arguments.containsKey("content_origin")) {
        String contentOrigin = (String) arguments.get("content_origin");
        result.putString("content_origin", contentOrigin);
      } else {
        result.putString("content_origin", null);
      }
      return result;
    }

    @NonNull
    public String getVideoId() {
      return (String) arguments.get("videoId");
    }

    /**
     * Returns null both when the key is absent and when it holds null, since HashMap.get does not
     * tell these cases apart.
     */
    @Nullable
    public String getContentOrigin() {
      return (String) arguments.get("content_origin");
    }

    /**
     * Two fresh actions with the same videoId are equal, because neither has the content_origin
     * key and both origins read as null.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      LuxuryVideoDetailsAction that = (LuxuryVideoDetailsAction) object;
      if (arguments.containsKey("videoId") != that.arguments.containsKey("videoId")) {
        return false;
      }
      if (getVideoId() != null ? !getVideoId().equals(that.getVideoId()) : that.getVideoId() != null) {
        return false;
      }
      if (arguments.containsKey("content_origin") != that.arguments.containsKey("content_origin")) {
        return false;
      }
      if (getContentOrigin() != null ? !getContentOrigin().equals(that.getContentOrigin()) : that.getContentOrigin() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * A null content origin adds 0 at its step, so for a fresh action the hash depends only on
     * videoId and the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getVideoId() != null ? getVideoId().hashCode() : 0);
      result = 31 * result + (getContentOrigin() != null ? getContentOrigin().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * A fresh action prints contentOrigin=null, since no content_origin key is stored at
     * construction.
     */
    @Override
    public String toString() {
      return "OpenLuxuryVideoDetails(actionId=" + getActionId() + "){"
          + "videoId=" + getVideoId()
          + ", contentOrigin=" + getContentOrigin()
          + "}";
    }
  }

  /**
   * Action for openEvneBex. TopicId and isVideoProgram are required. Defaults in the Bundle
   * are needToFetchTrending true, isDeepLinkTopic false, showToolBar true and isBottomBarShown
   * true. Only needToFetchTrending has a setter.
   */
  public static class EvneBexAction implements NavAction {
    /**
     * Starts with topicId and isVideoProgram from the constructor. needToFetchTrending enters only
     * through its setter, and the other three flags are never put by this class.
     */
    public final HashMap arguments = new HashMap<>();

    /**
     * isVideoProgram is boxed into the map without a check, since a primitive cannot be null, so
     * only topicId can make construction fail.
     */
    public EvneBexAction(@NonNull String topicId, boolean isVideoProgram) {
      if (topicId == null) {
        throw new IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("topicId", topicId);
      this.arguments.put("isVideoProgram", isVideoProgram);
    }

    /**
     * Puts the flag so that toBundle writes it instead of the true default. Calling
     * setNeedToFetchTrending(false) is the only way within this class to get false into the Bundle
     * for that key.
     */
    @NonNull
    public EvneBexAction setNeedToFetchTrending(boolean needToFetchTrending) {
      this.arguments.put("needToFetchTrending", needToFetchTrending);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.openEvneBex;
    }

    @Override
    @NonNull
    public Bundle toBundle() {
      // Keys are written in a fixed order, topicId first. For new EvneBexAction("t",
      // false).toBundle() the result is topicId="t", isVideoProgram=false,
      // needToFetchTrending=true, isDeepLinkTopic=false, showToolBar=true and
      // isBottomBarShown=true.
      Bundle result = new Bundle();
      if (arguments.containsKey("topicId")) {
        String topicId = (String) arguments.get("topicId");
        result.putString("topicId", topicId);
      }
      // No else branch is needed here, because the constructor always puts isVideoProgram, unlike
      // the defaulted flags below.
      if (arguments.containsKey("isVideoProgram")) {
        boolean isVideoProgram = (boolean) arguments.get("isVideoProgram");
        result.putBoolean("isVideoProgram", isVideoProgram);
      }
      if (arguments.containsKey("needToFetchTrending")) {
        boolean needToFetchTrending = (boolean) arguments.get("needToFetchTrending");
        result.putBoolean("needToFetchTrending", needToFetchTrending);
      } else {
        result.putBoolean("needToFetchTrending", true);
      }
      if (arguments.containsKey("isDeepLinkTopic")) {
        boolean isDeepLinkTopic = (boolean) arguments.get("isDeepLinkTopic");
        result.putBoolean("isDeepLinkTopic", isDeepLinkTopic);
      } else {
        result.putBoolean("isDeepLinkTopic", false);
      }
      if (arguments.containsKey("showToolBar")) {
        boolean showToolBar = (boolean) arguments.get("showToolBar");
        result.putBoolean("showToolBar", showToolBar);
      } else {
        result.putBoolean("showToolBar", true);
      }
      if (arguments.containsKey("isBottomBarShown")) {
        boolean isBottomBarShown = (boolean) arguments.get("isBottomBarShown");
        result.putBoolean("isBottomBarShown", isBottomBarShown);
      } else {
        result.putBoolean("isBottomBarShown", true);
      }
      return result;
    }

    @NonNull
    public String getTopicId() {
      return (String) arguments.get("topicId");
    }

    public boolean isVideoProgram() {
      return (boolean) arguments.get("isVideoProgram");
    }

    public boolean isNeedToFetchTrending() {
      return (boolean) arguments.get("needToFetchTrending");
    }

    public boolean isDeepLinkTopic() {
      return (boolean) arguments.get("isDeepLinkTopic");
    }

    public boolean isShowToolBar() {
      return (boolean) arguments.get("showToolBar");
    }

    public boolean isBottomBarShown() {
      return (boolean) arguments.get("isBottomBarShown");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      EvneBexAction that = (EvneBexAction) object;
      if (arguments.containsKey("topicId") != that.arguments.containsKey("topicId")) {
        return false;
      }
      if (getTopicId() != null ? !getTopicId().equals(that.getTopicId()) : that.getTopicId() != null) {
        return false;
      }
      if (arguments.containsKey("isVideoProgram") != that.arguments.containsKey("isVideoProgram")) {
        return false;
      }
      if (isVideoProgram() != that.isVideoProgram()) {
        return false;
      }
      if (arguments.containsKey("needToFetchTrending") != that.arguments.containsKey("needToFetchTrending")) {
        return false;
      }
      if (isNeedToFetchTrending() != that.isNeedToFetchTrending()) {
        return false;
      }
      if (arguments.containsKey("isDeepLinkTopic") != that.arguments.containsKey("isDeepLinkTopic")) {
        return false;
      }
      if (isDeepLinkTopic() != that.isDeepLinkTopic()) {
        return false;
      }
      if (arguments.containsKey("showToolBar") != that.arguments.containsKey("showToolBar")) {
        return false;
      }
      if (isShowToolBar() != that.isShowToolBar()) {
        return false;
      }
      if (arguments.containsKey("isBottomBarShown") != that.arguments.containsKey("isBottomBarShown")) {
        return false;
      }
      if (isBottomBarShown() != that.isBottomBarShown()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTopicId() != null ? getTopicId().hashCode() : 0);
      result = 31 * result + (isVideoProgram() ? 1 : 0);
      result = 31 * result + (isNeedToFetchTrending() ? 1 : 0);
      result = 31 * result + (isDeepLinkTopic() ? 1 : 0);
      result = 31 * result + (isShowToolBar() ? 1 : 0);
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
          + ", showToolBar=" + isShowToolBar()
          + ", isBottomBarShown=" + isBottomBarShown()
          + "}";
    }
  }

  /**
   * Holds a required SectionMenu and an isDeepLinkSection flag that has no setter, so within this
   * class that flag's Bundle value is false.
   */
  public static class SectionLandingAction implements NavAction {
    public final HashMap arguments = new HashMap<>();

    public SectionLandingAction(@NonNull SectionMenu section) {
      if (section == null) {
        throw new IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("section", section);
    }

    @Override
    public int getActionId() {
      return R.id.openSectionLanding;
    }

    @Override
    @NonNull
    public Bundle toBundle() {
      Bundle result = new Bundle();
      if (arguments.containsKey("section")) {
        SectionMenu section = (SectionMenu) arguments.get("section");
        // As with the other object arguments, the Parcelable or Serializable branch is picked from
        // the declared SectionMenu class, so the same branch runs for every instance. A type that
        // is neither makes toBundle throw UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(SectionMenu.class) || section == null) {
          result.putParcelable("section", (Parcelable) Parcelable.class.cast(section));
        } else if (Serializable.class.isAssignableFrom(SectionMenu.class)) {
          result.putSerializable("section", (Serializable) Serializable.class.cast(section));
        } else {
          throw new UnsupportedOperationException(SectionMenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Written as false when unset, so the receiving side always finds this key next to section.
      if (arguments.containsKey("isDeepLinkSection")) {
        boolean isDeepLinkSection = (boolean) arguments.get("isDeepLinkSection");
        result.putBoolean("isDeepLinkSection", isDeepLinkSection);
      } else {
        result.putBoolean("isDeepLinkSection", false);
      }
      return result;
    }

    /**
     * Returns the stored SectionMenu reference itself, the same object passed to the constructor.
     */
    @NonNull
    public SectionMenu getSection() {
      return (SectionMenu) arguments.get("section");
    }

    public boolean isDeepLinkSection() {
      return (boolean) arguments.get("isDeepLinkSection");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      SectionLandingAction that = (SectionLandingAction) object;
      if (arguments.containsKey("section") != that.arguments.containsKey("section")) {
        return false;
      }
      if (getSection() != null ? !getSection().equals(that.getSection()) : that.getSection() != null) {
        return false;
      }
      if (arguments.containsKey("isDeepLinkSection") != that.arguments.containsKey("isDeepLinkSection")) {
        return false;
      }
      if (isDeepLinkSection() != that.isDeepLinkSection()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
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
   * Holds one required landingId, and its Bundle has only that entry.
   */
  public static class WatchProgramLandingAction implements NavAction {
    public final HashMap arguments = new HashMap<>();

    public WatchProgramLandingAction(@NonNull String landingId) {
      if (landingId == null) {
        throw new IllegalArgumentException("Argument \"landingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("landingId", landingId);
    }

    @Override
    public int getActionId() {
      return R.id.openWatchProgramLanding;
    }

    @Override
    @NonNull
    public Bundle toBundle() {
      Bundle result = new Bundle();
      if (arguments.containsKey("landingId")) {
        String landingId = (String) arguments.get("landingId");
        result.putString("landingId", landingId);
      }
      return result;
    }

    @NonNull
    public String getLandingId() {
      return (String) arguments.get("landingId");
    }

    /**
     * Equality comes down to equal landingId strings, since the key is always present after
     * construction and the action id is fixed for this class.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      WatchProgramLandingAction that = (WatchProgramLandingAction) object;
      if (arguments.containsKey("landingId") != that.arguments.containsKey("landingId")) {
        return false;
      }
      if (getLandingId() != null ? !getLandingId().equals(that.getLandingId()) : that.getLandingId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLandingId() != null ? getLandingId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the landingId through its getter under a fixed label.
     */
    @Override
    public String toString() {
      return "OpenWatchProgramLanding(actionId=" + getActionId() + "){"
          + "landingId=" + getLandingId()
          + "}";
    }
  }

  /**
   * Holds one required homePageType string and no optional keys.
   */
  public static class BrandedHomeClearStackAction implements NavAction {
    public final HashMap arguments = new HashMap<>();

    public BrandedHomeClearStackAction(@NonNull String homePageType) {
      if (homePageType == null) {
        throw new IllegalArgumentException("Argument \"homePageType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("homePageType", homePageType);
    }

    @Override
    public int getActionId() {
      return R.id.openBrandedHomeFragmentClearStack;
    }

    @Override
    @NonNull
    public Bundle toBundle() {
      // Writes the single homePageType entry, and nothing else is added.
      Bundle result = new Bundle();
      if (arguments.containsKey("homePageType")) {
        String homePageType = (String) arguments.get("homePageType");
        result.putString("homePageType", homePageType);
      }
      return result;
    }

    @NonNull
    public String getHomePageType() {
      return (String) arguments.get("homePageType");
    }

    /**
     * Two actions are equal exactly when their homePageType strings are equal, since that key is
     * always present.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      BrandedHomeClearStackAction that = (BrandedHomeClearStackAction) object;
      if (arguments.containsKey("homePageType") != that.arguments.containsKey("homePageType")) {
        return false;
      }
      if (getHomePageType() != null ? !getHomePageType().equals(that.getHomePageType()) : that.getHomePageType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getHomePageType() != null ? getHomePageType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OpenBrandedHomeFragmentClearStack(actionId=" + getActionId() + "){"
          + "homePageType=" + getHomePageType()
          + "}";
    }
  }

  /**
   * Adds a required pageType string to the section landing arguments. isDeepLinkSection again has
   * no setter and is written as false.
   */
  public static class BrandedSectionLandingAction implements NavAction {
    public final HashMap arguments = new HashMap<>();

    /**
     * section is stored before pageType is checked, but if pageType is null the constructor throws
     * and the half-filled object is never returned.
     */
    public BrandedSectionLandingAction(@NonNull SectionMenu section, @NonNull String pageType) {
      if (section == null) {
        throw new IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("section", section);
      if (pageType == null) {
        throw new IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pageType", pageType);
    }

    @Override
    public int getActionId() {
      return R.id.openBrandedSectionLanding;
    }

    @Override
    @NonNull
    public Bundle toBundle() {
      // Writes section, then pageType, then the deep-link flag. The section branch is fixed by the
      // declared SectionMenu type, as in SectionLandingAction.
      Bundle result = new Bundle();
      if (arguments.containsKey("section")) {
        SectionMenu section = (SectionMenu) arguments.get("section");
        if (Parcelable.class.isAssignableFrom(SectionMenu.class) || section == null) {
          result.putParcelable("section", (Parcelable) Parcelable.class.cast(section));
        } else if (Serializable.class.isAssignableFrom(SectionMenu.class)) {
          result.putSerializable("section", (Serializable) Serializable.class.cast(section));
        } else {
          throw new UnsupportedOperationException(SectionMenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("pageType")) {
        String pageType = (String) arguments.get("pageType");
        result.putString("pageType", pageType);
      }
      if (arguments.containsKey("isDeepLinkSection")) {
        boolean isDeepLinkSection = (boolean) arguments.get("isDeepLinkSection");
        result.putBoolean("isDeepLinkSection", isDeepLinkSection);
      } else {
        result.putBoolean("isDeepLinkSection", false);
      }
      return result;
    }

    @NonNull
    public SectionMenu getSection() {
      return (SectionMenu) arguments.get("section");
    }

    @NonNull
    public String getPageType() {
      return (String) arguments.get("pageType");
    }

    public boolean isDeepLinkSection() {
      return (boolean) arguments.get("isDeepLinkSection");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      BrandedSectionLandingAction that = (BrandedSectionLandingAction) object;
      if (arguments.containsKey("section") != that.arguments.containsKey("section")) {
        return false;
      }
      if (getSection() != null ? !getSection().equals(that.getSection()) : that.getSection() != null) {
        return false;
      }
      if (arguments.containsKey("pageType") != that.arguments.containsKey("pageType")) {
        return false;
      }
      if (getPageType() != null ? !getPageType().equals(that.getPageType()) : that.getPageType() != null) {
        return false;
      }
      if (arguments.containsKey("isDeepLinkSection") != that.arguments.containsKey("isDeepLinkSection")) {
        return false;
      }
      if (isDeepLinkSection() != that.isDeepLinkSection()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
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
   * Holds id, a nullable content_origin and homePageType, plus four flags with no setters. In the
   * Bundle those flags default to true for isSingleArticle and false for the others.
   */
  public static class LuxuryArticleAction implements NavAction {
    public final HashMap arguments = new HashMap<>();

    public LuxuryArticleAction(@NonNull String id, @Nullable String contentOrigin,
        @NonNull String homePageType) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      // content_origin is put even when null, so its key is always present. toBundle therefore
      // takes the containsKey branch and writes a null string, and there is no separate default
      // for it.
      this.arguments.put("content_origin", contentOrigin);
      // homePageType is checked after id and content_origin are already stored, yet a throw here
      // still keeps the object from being returned.
      if (homePageType == null) {
        throw new IllegalArgumentException("Argument \"homePageType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("homePageType", homePageType);
    }

    @Override
    public int getActionId() {
      return R.id.openLuxuryArticleFragment;
    }

    @Override
    @NonNull
    public Bundle toBundle() {
      // Writes keys in this order: id, isSingleArticle, content_origin, homePageType, then the
      // three remaining flags. For new LuxuryArticleAction("a", null, "h").toBundle() the Bundle
      // holds id="a", isSingleArticle=true, content_origin=null, homePageType="h",
      // scrollToSelriTia=false, isFromPelvaTo=false and isDeepLinkArticle=false.
      Bundle result = new Bundle();
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        result.putString("id", id);
      }
      if (arguments.containsKey("isSingleArticle")) {
        boolean isSingleArticle = (boolean) arguments.get("isSingleArticle");
        result.putBoolean("isSingleArticle", isSingleArticle);
      } else {
        result.putBoolean("isSingleArticle", true);
      }
      if (arguments.containsKey("content_origin")) {
        String contentOrigin = (String) arguments.get("content_origin");
        result.putString("content_origin", contentOrigin);
      }
      if (arguments.containsKey("homePageType")) {
        String homePageType = (String) arguments.get("homePageType");
        result.putString("homePageType", homePageType);
      }
      if (arguments.containsKey("scrollToSelriTia")) {
        boolean scrollToSelriTia = (boolean) arguments.get("scrollToSelriTia");
        result.putBoolean("scrollToSelriTia", scrollToSelriTia);
      } else {
        result.putBoolean("scrollToSelriTia", false);
      }
      if (arguments.containsKey("isFromPelvaTo")) {
        boolean isFromPelvaTo = (boolean) arguments.get("isFromPelvaTo");
        result.putBoolean("isFromPelvaTo", isFromPelvaTo);
      } else {
        result.putBoolean("isFromPelvaTo", false);
      }
      if (arguments.containsKey("isDeepLinkArticle")) {
        boolean isDeepLinkArticle = (boolean) arguments.get("isDeepLinkArticle");
        result.putBoolean("isDeepLinkArticle", isDeepLinkArticle);
      } else {
        result.putBoolean("isDeepLinkArticle", false);
      }
      return result;
    }

    @NonNull
    public String getId() {
      return (String) arguments.get("id");
    }

    public boolean isSingleArticle() {
      return (boolean) arguments.get("isSingleArticle");
    }

    /**
     * Returns the value given to the constructor, which may be null.
     */
    @Nullable
    public String getContentOrigin() {
      return (String) arguments.get("content_origin");
    }

    @NonNull
    public String getHomePageType() {
      return (String) arguments.get("homePageType");
    }

    public boolean isScrollToSelriTia() {
      return (boolean) arguments.get("scrollToSelriTia");
    }

    public boolean isFromPelvaTo() {
      return (boolean) arguments.get("isFromPelvaTo");
    }

    public boolean isDeepLinkArticle() {
      return (boolean) arguments.get("isDeepLinkArticle");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      LuxuryArticleAction that = (LuxuryArticleAction) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
        return false;
      }
      if (arguments.containsKey("isSingleArticle") != that.arguments.containsKey("isSingleArticle")) {
        return false;
      }
      if (isSingleArticle() != that.isSingleArticle()) {
        return false;
      }
      if (arguments.containsKey("content_origin") != that.arguments.containsKey("content_origin")) {
        return false;
      }
      if (getContentOrigin() != null ? !getContentOrigin().equals(that.getContentOrigin()) : that.getContentOrigin() != null) {
        return false;
      }
      if (arguments.containsKey("homePageType") != that.arguments.containsKey("homePageType")) {
        return false;
      }
      if (getHomePageType() != null ? !getHomePageType().equals(that.getHomePageType()) : that.getHomePageType() != null) {
        return false;
      }
      if (arguments.containsKey("scrollToSelriTia") != that.arguments.containsKey("scrollToSelriTia")) {
        return false;
      }
      if (isScrollToSelriTia() != that.isScrollToSelriTia()) {
        return false;
      }
      if (arguments.containsKey("isFromPelvaTo") != that.arguments.containsKey("isFromPelvaTo")) {
        return false;
      }
      if (isFromPelvaTo() != that.isFromPelvaTo()) {
        return false;
      }
      if (arguments.containsKey("isDeepLinkArticle") != that.arguments.containsKey("isDeepLinkArticle")) {
        return false;
      }
      if (isDeepLinkArticle() != that.isDeepLinkArticle()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + (isSingleArticle() ? 1 : 0);
      result = 31 * result + (getContentOrigin() != null ? getContentOrigin().hashCode() : 0);
      result = 31 * result + (getHomePageType() != null ? getHomePageType().hashCode() : 0);
      result = 31 * result + (isScrollToSelriTia() ? 1 : 0);
      result = 31 * result + (isFromPelvaTo() ? 1 : 0);
      result = 31 * result + (isDeepLinkArticle() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OpenLuxuryArticleFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + ", isSingleArticle=" + isSingleArticle()
          + ", contentOrigin=" + getContentOrigin()
          + ", homePageType=" + getHomePageType()
          + ", scrollToSelriTia=" + isScrollToSelriTia()
          + ", isFromPelvaTo=" + isFromPelvaTo()
          + ", isDeepLinkArticle=" + isDeepLinkArticle()
          + "}";
    }
  }

  /**
   * Same keys, defaults and Bundle layout as LuxuryArticleAction; only the action id and the
   * toString label differ. Because equals compares classes, an instance of one never equals an
   * instance of the other.
   */
  public static class LifeStyleArticleAction implements NavAction {
    public final HashMap arguments = new HashMap<>();

    public LifeStyleArticleAction(@NonNull String id, @Nullable String contentOrigin,
        @NonNull String homePageType) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      // As in the luxury variant, content_origin is stored even when null, so toBundle always
      // writes that key.
      this.arguments.put("content_origin", contentOrigin);
      if (homePageType == null) {
        throw new IllegalArgumentException("Argument \"homePageType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("homePageType", homePageType);
    }

    @Override
    public int getActionId() {
      return R.id.openLifeStyleArticleFragment;
    }

    @Override
    @NonNull
    public Bundle toBundle() {
      Bundle result = new Bundle();
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        result.putString("id", id);
      }
      if (arguments.containsKey("isSingleArticle")) {
        boolean isSingleArticle = (boolean) arguments.get("isSingleArticle");
        result.putBoolean("isSingleArticle", isSingleArticle);
      } else {
        result.putBoolean("isSingleArticle", true);
      }
      if (arguments.containsKey("content_origin")) {
        String contentOrigin = (String) arguments.get("content_origin");
        result.putString("content_origin", contentOrigin);
      }
      if (arguments.containsKey("homePageType")) {
        String homePageType = (String) arguments.get("homePageType");
        result.putString("homePageType", homePageType);
      }
      if (arguments.containsKey("scrollToSelriTia")) {
        boolean scrollToSelriTia = (boolean) arguments.get("scrollToSelriTia");
        result.putBoolean("scrollToSelriTia", scrollToSelriTia);
      } else {
        result.putBoolean("scrollToSelriTia", false);
      }
      if (arguments.containsKey("isFromPelvaTo")) {
        boolean isFromPelvaTo = (boolean) arguments.get("isFromPelvaTo");
        result.putBoolean("isFromPelvaTo", isFromPelvaTo);
      } else {
        result.putBoolean("isFromPelvaTo", false);
      }
      if (arguments.containsKey("isDeepLinkArticle")) {
        boolean isDeepLinkArticle = (boolean) arguments.get("isDeepLinkArticle");
        result.putBoolean("isDeepLinkArticle", isDeepLinkArticle);
      } else {
        result.putBoolean("isDeepLinkArticle", false);
      }
      return result;
    }

    @NonNull
    public String getId() {
      return (String) arguments.get("id");
    }

    public boolean isSingleArticle() {
      return (boolean) arguments.get("isSingleArticle");
    }

    @Nullable
    public String getContentOrigin() {
      return (String) arguments.get("content_origin");
    }

    @NonNull
    public String getHomePageType() {
      return (String) arguments.get("homePageType");
    }

    public boolean isScrollToSelriTia() {
      return (boolean) arguments.get("scrollToSelriTia");
    }

    public boolean isFromPelvaTo() {
      return (boolean) arguments.get("isFromPelvaTo");
    }

    public boolean isDeepLinkArticle() {
      return (boolean) arguments.get("isDeepLinkArticle");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      LifeStyleArticleAction that = (LifeStyleArticleAction) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
        return false;
      }
      if (arguments.containsKey("isSingleArticle") != that.arguments.containsKey("isSingleArticle")) {
        return false;
      }
      if (isSingleArticle() != that.isSingleArticle()) {
        return false;
      }
      if (arguments.containsKey("content_origin") != that.arguments.containsKey("content_origin")) {
        return false;
      }
      if (getContentOrigin() != null ? !getContentOrigin().equals(that.getContentOrigin()) : that.getContentOrigin() != null) {
        return false;
      }
      if (arguments.containsKey("homePageType") != that.arguments.containsKey("homePageType")) {
        return false;
      }
      if (getHomePageType() != null ? !getHomePageType().equals(that.getHomePageType()) : that.getHomePageType() != null) {
        return false;
      }
      if (arguments.containsKey("scrollToSelriTia") != that.arguments.containsKey("scrollToSelriTia")) {
        return false;
      }
      if (isScrollToSelriTia() != that.isScrollToSelriTia()) {
        return false;
      }
      if (arguments.containsKey("isFromPelvaTo") != that.arguments.containsKey("isFromPelvaTo")) {
        return false;
      }
      if (isFromPelvaTo() != that.isFromPelvaTo()) {
        return false;
      }
      if (arguments.containsKey("isDeepLinkArticle") != that.arguments.containsKey("isDeepLinkArticle")) {
        return false;
      }
      if (isDeepLinkArticle() != that.isDeepLinkArticle()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + (isSingleArticle() ? 1 : 0);
      result = 31 * result + (getContentOrigin() != null ? getContentOrigin().hashCode() : 0);
      result = 31 * result + (getHomePageType() != null ? getHomePageType().hashCode() : 0);
      result = 31 * result + (isScrollToSelriTia() ? 1 : 0);
      result = 31 * result + (isFromPelvaTo() ? 1 : 0);
      result = 31 * result + (isDeepLinkArticle() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OpenLifeStyleArticleFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + ", isSingleArticle=" + isSingleArticle()
          + ", contentOrigin=" + getContentOrigin()
          + ", homePageType=" + getHomePageType()
          + ", scrollToSelriTia=" + isScrollToSelriTia()
          + ", isFromPelvaTo=" + isFromPelvaTo()
          + ", isDeepLinkArticle=" + isDeepLinkArticle()
          + "}";
    }
  }

  /**
   * Has no required arguments and no setters. Its map starts empty, and toBundle fills in
   * showToolBar as true.
   */
  public static class VodListingAction implements NavAction {
    public final HashMap arguments = new HashMap<>();

    /**
     * Nothing is put here, so the map stays empty unless other code writes to the public field.
     */
    public VodListingAction() {
    }

    @Override
    public int getActionId() {
      return R.id.openVodListing;
    }

    @Override
    @NonNull
    public Bundle toBundle() {
      // With the map empty, the result is a Bundle holding only showToolBar=true.
      Bundle result = new Bundle();
      if (arguments.containsKey("showToolBar")) {
        boolean showToolBar = (boolean) arguments.get("showToolBar");
        result.putBoolean("showToolBar", showToolBar);
      } else {
        result.putBoolean("showToolBar", true);
      }
      return result;
    }

    public boolean isShowToolBar() {
      return (boolean) arguments.get("showToolBar");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      VodListingAction that = (VodListingAction) object;
      if (arguments.containsKey("showToolBar") != that.arguments.containsKey("showToolBar")) {
        return false;
      }
      if (isShowToolBar() != that.isShowToolBar()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (isShowToolBar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OpenVodListing(actionId=" + getActionId() + "){"
          + "showToolBar=" + isShowToolBar()
          + "}";
    }
  }

  /**
   * Same shape as VodListingAction, but under its own action id: no arguments, no setters and a
   * Bundle holding only showToolBar=true.
   */
  public static class VodAllVideoAction implements NavAction {
    public final HashMap arguments = new HashMap<>();

    public VodAllVideoAction() {
    }

    @Override
    public int getActionId() {
      return R.id.openVodAllVideo;
    }

    @Override
    @NonNull
    public Bundle toBundle() {
      // Like VodListingAction, writes showToolBar from the map when present and as true otherwise.
      Bundle result = new Bundle();
      if (arguments.containsKey("showToolBar")) {
        boolean showToolBar = (boolean) arguments.get("showToolBar");
        result.putBoolean("showToolBar", showToolBar);
      } else {
        result.putBoolean("showToolBar", true);
      }
      return result;
    }

    public boolean isShowToolBar() {
      return (boolean) arguments.get("showToolBar");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      VodAllVideoAction that = (VodAllVideoAction) object;
      if (arguments.containsKey("showToolBar") != that.arguments.containsKey("showToolBar")) {
        return false;
      }
      if (isShowToolBar() != that.isShowToolBar()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (isShowToolBar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OpenVodAllVideo(actionId=" + getActionId() + "){"
          + "showToolBar=" + isShowToolBar()
          + "}";
    }
  }

  /**
   * Same shape as VodListingAction, but under its own action id.
   */
  public static class PodCastListingAction implements NavAction {
    public final HashMap arguments = new HashMap<>();

    public PodCastListingAction() {
    }

    @Override
    public int getActionId() {
      return R.id.openPodCastListing;
    }

    @Override
    @NonNull
    public Bundle toBundle() {
      // An empty map yields a Bundle with showToolBar=true as its only entry.
      Bundle result = new Bundle();
      if (arguments.containsKey("showToolBar")) {
        boolean showToolBar = (boolean) arguments.get("showToolBar");
        result.putBoolean("showToolBar", showToolBar);
      } else {
        result.putBoolean("showToolBar", true);
      }
      return result;
    }

    public boolean isShowToolBar() {
      return (boolean) arguments.get("showToolBar");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      PodCastListingAction that = (PodCastListingAction) object;
      if (arguments.containsKey("showToolBar") != that.arguments.containsKey("showToolBar")) {
        return false;
      }
      if (isShowToolBar() != that.isShowToolBar()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (isShowToolBar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OpenPodCastListing(actionId=" + getActionId() + "){"
          + "showToolBar=" + isShowToolBar()
          + "}";
    }
  }

  /**
   * Holds a required Station and a showToolBar flag with no setter, written as true.
   */
  public static class ProgramListingAction implements NavAction {
    public final HashMap arguments = new HashMap<>();

    public ProgramListingAction(@NonNull Station station) {
      if (station == null) {
        throw new IllegalArgumentException("Argument \"station\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("station", station);
    }

    @Override
    public int getActionId() {
      return R.id.openProgramListing;
    }

    @Override
    @NonNull
    public Bundle toBundle() {
      Bundle result = new Bundle();
      if (arguments.containsKey("station")) {
        Station station = (Station) arguments.get("station");
        // The Station branch depends only on the declared class. A type that is neither Parcelable
        // nor Serializable makes toBundle throw before the partly built Bundle is returned.
        if (Parcelable.class.isAssignableFrom(Station.class) || station == null) {
          result.putParcelable("station", (Parcelable) Parcelable.class.cast(station));
        } else if (Serializable.class.isAssignableFrom(Station.class)) {
          result.putSerializable("station", (Serializable) Serializable.class.cast(station));
        } else {
          throw new UnsupportedOperationException(Station.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("showToolBar")) {
        boolean showToolBar = (boolean) arguments.get("showToolBar");
        result.putBoolean("showToolBar", showToolBar);
      } else {
        result.putBoolean("showToolBar", true);
      }
      return result;
    }

    /**
     * Returns the same Station reference that was passed to the constructor.
     */
    @NonNull
    public Station getStation() {
      return (Station) arguments.get("station");
    }

    public boolean isShowToolBar() {
      return (boolean) arguments.get("showToolBar");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ProgramListingAction that = (ProgramListingAction) object;
      if (arguments.containsKey("station") != that.arguments.containsKey("station")) {
        return false;
      }
      if (getStation() != null ? !getStation().equals(that.getStation()) : that.getStation() != null) {
        return false;
      }
      if (arguments.containsKey("showToolBar") != that.arguments.containsKey("showToolBar")) {
        return false;
      }
      if (isShowToolBar() != that.isShowToolBar()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getStation() != null ? getStation().hashCode() : 0);
      result = 31 * result + (isShowToolBar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OpenProgramListing(actionId=" + getActionId() + "){"
          + "station=" + getStation()
          + ", showToolBar=" + isShowToolBar()
          + "}";
    }
  }

  /**
   * Action for openLuxuryEvneBex. TopicId and homePageType are required. isDeepLinkTopic
   * (default false) and isBottomBarShown (default true) have chainable setters.
   */
  public static class LuxuryEvneBexAction implements NavAction {
    /**
     * Starts with topicId and homePageType. The two flags enter the map only through their
     * setters.
     */
    public final HashMap arguments = new HashMap<>();

    /**
     * topicId is checked first, so if both arguments are null the message names topicId.
     */
    public LuxuryEvneBexAction(@NonNull String topicId, @NonNull String homePageType) {
      if (topicId == null) {
        throw new IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("topicId", topicId);
      if (homePageType == null) {
        throw new IllegalArgumentException("Argument \"homePageType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("homePageType", homePageType);
    }

    /**
     * Replaces any earlier value and returns this, so it can be chained with setBottomBarShown in
     * either order.
     */
    @NonNull
    public LuxuryEvneBexAction setDeepLinkTopic(boolean isDeepLinkTopic) {
      this.arguments.put("isDeepLinkTopic", isDeepLinkTopic);
      return this;
    }

    /**
     * Passing false here is the only way within this class to get isBottomBarShown=false into the
     * Bundle.
     */
    @NonNull
    public LuxuryEvneBexAction setBottomBarShown(boolean isBottomBarShown) {
      this.arguments.put("isBottomBarShown", isBottomBarShown);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.openLuxuryEvneBex;
    }

    @Override
    @NonNull
    public Bundle toBundle() {
      // For new LuxuryEvneBexAction("t", "h").setDeepLinkTopic(true).toBundle() the Bundle holds
      // topicId="t", homePageType="h", isDeepLinkTopic=true and isBottomBarShown=true, the last
      // from its default.
      Bundle result = new Bundle();
      if (arguments.containsKey("topicId")) {
        String topicId = (String) arguments.get("topicId");
        result.putString("topicId", topicId);
      }
      if (arguments.containsKey("homePageType")) {
        String homePageType = (String) arguments.get("homePageType");
        result.putString("homePageType", homePageType);
      }
      if (arguments.containsKey("isDeepLinkTopic")) {
        boolean isDeepLinkTopic = (boolean) arguments.get("isDeepLinkTopic");
        result.putBoolean("isDeepLinkTopic", isDeepLinkTopic);
      } else {
        result.putBoolean("isDeepLinkTopic", false);
      }
      if (arguments.containsKey("isBottomBarShown")) {
        boolean isBottomBarShown = (boolean) arguments.get("isBottomBarShown");
        result.putBoolean("isBottomBarShown", isBottomBarShown);
      } else {
        result.putBoolean("isBottomBarShown", true);
      }
      return result;
    }

    @NonNull
    public String getTopicId() {
      return (String) arguments.get("topicId");
    }

    @NonNull
    public String getHomePageType() {
      return (String) arguments.get("homePageType");
    }

    public boolean isDeepLinkTopic() {
      return (boolean) arguments.get("isDeepLinkTopic");
    }

    public boolean isBottomBarShown() {
      return (boolean) arguments.get("isBottomBarShown");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      LuxuryEvneBexAction that = (LuxuryEvneBexAction) object;
      if (arguments.containsKey("topicId") != that.arguments.containsKey("topicId")) {
        return false;
      }
      if (getTopicId() != null ? !getTopicId().equals(that.getTopicId()) : that.getTopicId() != null) {
        return false;
      }
      if (arguments.containsKey("homePageType") != that.arguments.containsKey("homePageType")) {
        return false;
      }
      if (getHomePageType() != null ? !getHomePageType().equals(that.getHomePageType()) : that.getHomePageType() != null) {
        return false;
      }
      if (arguments.containsKey("isDeepLinkTopic") != that.arguments.containsKey("isDeepLinkTopic")) {
        return false;
      }
      if (isDeepLinkTopic() != that.isDeepLinkTopic()) {
        return false;
      }
      if (arguments.containsKey("isBottomBarShown") != that.arguments.containsKey("isBottomBarShown")) {
        return false;
      }
      if (isBottomBarShown() != that.isBottomBarShown()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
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
   * Holds a required videoId and two keys with no setters: content_origin, written as null, and
   * isSingleArticle, written as true.
   */
  public static class WatchDetailsAction implements NavAction {
    public final HashMap arguments = new HashMap<>();

    public WatchDetailsAction(@NonNull String videoId) {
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
    @NonNull
    public Bundle toBundle() {
      // The Bundle always has all three keys. For new WatchDetailsAction("v") it holds
      // videoId="v", content_origin=null and isSingleArticle=true.
      Bundle result = new Bundle();
      if (arguments.containsKey("videoId")) {
        String videoId = (String) arguments.get("videoId");
        result.putString("videoId", videoId);
      }
      if (arguments.containsKey("content_origin")) {
        String contentOrigin = (String) arguments.get("content_origin");
        result.putString("content_origin", contentOrigin);
      } else {
        result.putString("content_origin", null);
      }
      if (arguments.containsKey("isSingleArticle")) {
        boolean isSingleArticle = (boolean) arguments.get("isSingleArticle");
        result.putBoolean("isSingleArticle", isSingleArticle);
      } else {
        result.putBoolean("isSingleArticle", true);
      }
      return result;
    }

    @NonNull
    public String getVideoId() {
      return (String) arguments.get("videoId");
    }

    /**
     * Returns null when the content_origin key is absent, which is its state after construction.
     */
    @Nullable
    public String getContentOrigin() {
      return (String) arguments.get("content_origin");
    }

    public boolean isSingleArticle() {
      return (boolean) arguments.get("isSingleArticle");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      WatchDetailsAction that = (WatchDetailsAction) object;
      if (arguments.containsKey("videoId") != that.arguments.containsKey("videoId")) {
        return false;
      }
      if (getVideoId() != null ? !getVideoId().equals(that.getVideoId()) : that.getVideoId() != null) {
        return false;
      }
      if (arguments.containsKey("content_origin") != that.arguments.containsKey("content_origin")) {
        return false;
      }
      if (getContentOrigin() != null ? !getContentOrigin().equals(that.getContentOrigin()) : that.getContentOrigin() != null) {
        return false;
      }
      if (arguments.containsKey("isSingleArticle") != that.arguments.containsKey("isSingleArticle")) {
        return false;
      }
      if (isSingleArticle() != that.isSingleArticle()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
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
   * Action for openLifeStyleEvneBex. It has the same keys, setters and defaults as
   * LuxuryEvneBexAction under a different action id.
   */
  public static class LifeStyleEvneBexAction implements NavAction {
    /**
     * Starts with topicId and homePageType only. The flags are added by the setters below.
     */
    public final HashMap arguments = new HashMap<>();

    public LifeStyleEvneBexAction(@NonNull String topicId, @NonNull String homePageType) {
      if (topicId == null) {
        throw new IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("topicId", topicId);
      if (homePageType == null) {
        throw new IllegalArgumentException("Argument \"homePageType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("homePageType", homePageType);
    }

    /**
     * Behaves like the luxury setter: the value replaces any earlier one, and this is returned for
     * chaining.
     */
    @NonNull
    public LifeStyleEvneBexAction setDeepLinkTopic(boolean isDeepLinkTopic) {
      this.arguments.put("isDeepLinkTopic", isDeepLinkTopic);
      return this;
    }

    @NonNull
    public LifeStyleEvneBexAction setBottomBarShown(boolean isBottomBarShown) {
      this.arguments.put("isBottomBarShown", isBottomBarShown);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.openLifeStyleEvneBex;
    }

    @Override
    @NonNull
    public Bundle toBundle() {
      // Writes the two strings, then isDeepLinkTopic (default false) and isBottomBarShown (default
      // true), in the same order as LuxuryEvneBexAction.
      Bundle result = new Bundle();
      if (arguments.containsKey("topicId")) {
        String topicId = (String) arguments.get("topicId");
        result.putString("topicId", topicId);
      }
      if (arguments.containsKey("homePageType")) {
        String homePageType = (String) arguments.get("homePageType");
        result.putString("homePageType", homePageType);
      }
      if (arguments.containsKey("isDeepLinkTopic")) {
        boolean isDeepLinkTopic = (boolean) arguments.get("isDeepLinkTopic");
        result.putBoolean("isDeepLinkTopic", isDeepLinkTopic);
      } else {
        result.putBoolean("isDeepLinkTopic", false);
      }
      if (arguments.containsKey("isBottomBarShown")) {
        boolean isBottomBarShown = (boolean) arguments.get("isBottomBarShown");
        result.putBoolean("isBottomBarShown", isBottomBarShown);
      } else {
        result.putBoolean("isBottomBarShown", true);
      }
      return result;
    }

    @NonNull
    public String getTopicId() {
      return (String) arguments.get("topicId");
    }

    @NonNull
    public String getHomePageType() {
      return (String) arguments.get("homePageType");
    }

    public boolean isDeepLinkTopic() {
      return (boolean) arguments.get("isDeepLinkTopic");
    }

    public boolean isBottomBarShown() {
      return (boolean) arguments.get("isBottomBarShown");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      LifeStyleEvneBexAction that = (LifeStyleEvneBexAction) object;
      if (arguments.containsKey("topicId") != that.arguments.containsKey("topicId")) {
        return false;
      }
      if (getTopicId() != null ? !getTopicId().equals(that.getTopicId()) : that.getTopicId() != null) {
        return false;
      }
      if (arguments.containsKey("homePageType") != that.arguments.containsKey("homePageType")) {
        return false;
      }
      if (getHomePageType() != null ? !getHomePageType().equals(that.getHomePageType()) : that.getHomePageType() != null) {
        return false;
      }
      if (arguments.containsKey("isDeepLinkTopic") != that.arguments.containsKey("isDeepLinkTopic")) {
        return false;
      }
      if (isDeepLinkTopic() != that.isDeepLinkTopic()) {
        return false;
      }
      if (arguments.containsKey("isBottomBarShown") != that.arguments.containsKey("isBottomBarShown")) {
        return false;
      }
      if (isBottomBarShown() != that.isBottomBarShown()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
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
   * Holds a single id that may be null.
   */
  public static class WatchLandingAction implements NavAction {
    public final HashMap arguments = new HashMap<>();

    public WatchLandingAction(@Nullable String id) {
      // The id is put even when null, so the key is always present and toBundle writes an id entry
      // in every case.
      this.arguments.put("id", id);
    }

    @Override
    public int getActionId() {
      return R.id.openWatchLanding;
    }

    @Override
    @NonNull
    public Bundle toBundle() {
      Bundle result = new Bundle();
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        result.putString("id", id);
      }
      return result;
    }

    @Nullable
    public String getId() {
      return (String) arguments.get("id");
    }

    /**
     * Two actions built with null ids are equal, because both keys are present and the
     * null-tolerant check matches null with null.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      WatchLandingAction that = (WatchLandingAction) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * A null id adds 0, so watchLanding(null) hashes to 31 * (31 * 1 + 0) plus the action id, that
     * is 961 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * A null id prints as id=null under the fixed label.
     */
    @Override
    public String toString() {
      return "OpenWatchLanding(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }

  /**
   * Holds a nullable id and a showToolBar flag with no setter, written as true.
   */
  public static class DiscoverLandingAction implements NavAction {
    public final HashMap arguments = new HashMap<>();

    public DiscoverLandingAction(@Nullable String id) {
      // id is stored even when null, as in WatchLandingAction, so the key is always present.
      this.arguments.put("id", id);
    }

    @Override
    public int getActionId() {
      return R.id.openDiscoverLanding;
    }

    @Override
    @NonNull
    public Bundle toBundle() {
      // For new DiscoverLandingAction(null) the Bundle holds id=null and showToolBar=true.
      Bundle result = new Bundle();
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        result.putString("id", id);
      }
      if (arguments.containsKey("showToolBar")) {
        boolean showToolBar = (boolean) arguments.get("showToolBar");
        result.putBoolean("showToolBar", showToolBar);
      } else {
        result.putBoolean("showToolBar", true);
      }
      return result;
    }

    @Nullable
    public String getId() {
      return (String) arguments.get("id");
    }

    public boolean isShowToolBar() {
      return (boolean) arguments.get("showToolBar");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      DiscoverLandingAction that = (DiscoverLandingAction) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
        return false;
      }
      if (arguments.containsKey("showToolBar") != that.arguments.containsKey("showToolBar")) {
        return false;
      }
      if (isShowToolBar() != that.isShowToolBar()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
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
   * Holds two required strings, url and site, and no optional keys.
   */
  public static class CiaWidgetPlaceholderAction implements NavAction {
    public final HashMap arguments = new HashMap<>();

    /**
     * url is checked and stored before site is checked, so a null url is reported even when site
     * is null too.
     */
    public CiaWidgetPlaceholderAction(@NonNull String url, @NonNull String site) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      if (site == null) {
        throw new IllegalArgumentException("Argument \"site\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("site", site);
    }

    @Override
    public int getActionId() {
      return R.id.openCiaWidgetPlaceholder;
    }

    @Override
    @NonNull
    public Bundle toBundle() {
      Bundle result = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        result.putString("url", url);
      }
      if (arguments.containsKey("site")) {
        String site = (String) arguments.get("site");
        result.putString("site", site);
      }
      return result;
    }

    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @NonNull
    public String getSite() {
      return (String) arguments.get("site");
    }

    /**
     * Compares url before site. Both keys are always present, so equality means both strings are
     * equal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      CiaWidgetPlaceholderAction that = (CiaWidgetPlaceholderAction) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (arguments.containsKey("site") != that.arguments.containsKey("site")) {
        return false;
      }
      if (getSite() != null ? !getSite().equals(that.getSite()) : that.getSite() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Order matters: url is folded in first and multiplied by 31 once more than site, so swapping
     * the two values generally changes the hash.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getSite() != null ? getSite().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints url and then site through their getters under a fixed label.
     */
    @Override
    public String toString() {
      return "OpenCiaWidgetPlaceholder(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + ", site=" + getSite()
          + "}";
    }
  }

  /**
   * Has no required arguments. A nullable ShortFormIntent and two flags, both defaulting to true
   * in the Bundle, are set through chainable setters.
   */
  public static class ShortFormFragmentAction implements NavAction {
    public final HashMap arguments = new HashMap<>();

    public ShortFormFragmentAction() {
    }

    /**
     * Accepts null and still puts the key. After setShortFormIntent(null) the key is present with
     * a null value, which equals treats differently from never calling the setter.
     */
    @NonNull
    public ShortFormFragmentAction setShortFormIntent(@Nullable ShortFormIntent shortFormIntent) {
      this.arguments.put("shortFormIntent", shortFormIntent);
      return this;
    }

    @NonNull
    public ShortFormFragmentAction setShownWelcome(boolean isShownWelcome) {
      this.arguments.put("isShownWelcome", isShownWelcome);
      return this;
    }

    @NonNull
    public ShortFormFragmentAction setFromBottomTabs(boolean isFromBottomTabs) {
      this.arguments.put("isFromBottomTabs", isFromBottomTabs);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.openShortFormFragment;
    }

    @Override
    @NonNull
    public Bundle toBundle() {
      Bundle result = new Bundle();
      // The Bundle gets a shortFormIntent entry whether or not the setter was called. An absent
      // key is written through putSerializable with null, and a present null value through
      // putParcelable with null. A non-null value uses the branch picked from the declared
      // ShortFormIntent type.
      if (arguments.containsKey("shortFormIntent")) {
        ShortFormIntent shortFormIntent = (ShortFormIntent) arguments.get("shortFormIntent");
        if (Parcelable.class.isAssignableFrom(ShortFormIntent.class) || shortFormIntent == null) {
          result.putParcelable("shortFormIntent", (Parcelable) Parcelable.class.cast(shortFormIntent));
        } else if (Serializable.class.isAssignableFrom(ShortFormIntent.class)) {
          result.putSerializable("shortFormIntent", (Serializable) Serializable.class.cast(shortFormIntent));
        } else {
          throw new UnsupportedOperationException(ShortFormIntent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        result.putSerializable("shortFormIntent", null);
      }
      if (arguments.containsKey("isShownWelcome")) {
        boolean isShownWelcome = (boolean) arguments.get("isShownWelcome");
        result.putBoolean("isShownWelcome", isShownWelcome);
      } else {
        // isShownWelcome and isFromBottomTabs both default to true here, so a fresh action's
        // Bundle holds shortFormIntent=null, isShownWelcome=true and isFromBottomTabs=true.
        result.putBoolean("isShownWelcome", true);
      }
      if (arguments.containsKey("isFromBottomTabs")) {
        boolean isFromBottomTabs = (boolean) arguments.get("isFromBottomTabs");
        result.putBoolean("isFromBottomTabs", isFromBottomTabs);
      } else {
        result.putBoolean("isFromBottomTabs", true);
      }
      return result;
    }

    /**
     * Returns null both when the setter was never called and when it was called with null.
     */
    @Nullable
    public ShortFormIntent getShortFormIntent() {
      return (ShortFormIntent) arguments.get("shortFormIntent");
    }

    public boolean isShownWelcome() {
      return (boolean) arguments.get("isShownWelcome");
    }

    public boolean isFromBottomTabs() {
      return (boolean) arguments.get("isFromBottomTabs");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ShortFormFragmentAction that = (ShortFormFragmentAction) object;
      if (arguments.containsKey("shortFormIntent") != that.arguments.containsKey("shortFormIntent")) {
        return false;
      }
      if (getShortFormIntent() != null ? !getShortFormIntent().equals(that.getShortFormIntent()) : that.getShortFormIntent() != null) {
        return false;
      }
      if (arguments.containsKey("isShownWelcome") != that.arguments.containsKey("isShownWelcome")) {
        return false;
      }
      if (isShownWelcome() != that.isShownWelcome()) {
        return false;
      }
      if (arguments.containsKey("isFromBottomTabs") != that.arguments.containsKey("isFromBottomTabs")) {
        return false;
      }
      if (isFromBottomTabs() != that.isFromBottomTabs()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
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
   * Holds a required url and an isBottomBarShown flag with no setter, written as true.
   */
  public static class NewsletterFragmentAction implements NavAction {
    public final HashMap arguments = new HashMap<>();

    public NewsletterFragmentAction(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
    }

    @Override
    public int getActionId() {
      return R.id.openNewsletterFragment;
    }

    @Override
    @NonNull
    public Bundle toBundle() {
      // For new NewsletterFragmentAction("u") the Bundle holds url="u" and isBottomBarShown=true.
      Bundle result = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        result.putString("url", url);
      }
      if (arguments.containsKey("isBottomBarShown")) {
        boolean isBottomBarShown = (boolean) arguments.get("isBottomBarShown");
        result.putBoolean("isBottomBarShown", isBottomBarShown);
      } else {
        result.putBoolean("isBottomBarShown", true);
      }
      return result;
    }

    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }

    public boolean isBottomBarShown() {
      return (boolean) arguments.get("isBottomBarShown");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NewsletterFragmentAction that = (NewsletterFragmentAction) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (arguments.containsKey("isBottomBarShown") != that.arguments.containsKey("isBottomBarShown")) {
        return false;
      }
      if (isBottomBarShown() != that.isBottomBarShown()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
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
   * Action for openTodayArticleFragment. It has the same flags and defaults as
   * ArticleDetailsAction, but scrollToSelriTia can be set here through a chainable setter.
   */
  public static class TodayArticleAction implements NavAction {
    /**
     * Starts with only the id key. scrollToSelriTia is the one flag this class can add.
     */
    public final HashMap arguments = new HashMap<>();

    public TodayArticleAction(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
    }

    /**
     * Overrides the false default in the Bundle.
     */
    @NonNull
    public TodayArticleAction setScrollToSelriTia(boolean scrollToSelriTia) {
      // Stores a boxed value, replacing any earlier one, and returns this so calls can be chained
      // before toBundle.
      this.arguments.put("scrollToSelriTia", scrollToSelriTia);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.openTodayArticleFragment;
    }

    @Override
    @NonNull
    public Bundle toBundle() {
      // For new TodayArticleAction("x").setScrollToSelriTia(true).toBundle() the Bundle holds
      // id="x", isSingleArticle=true, scrollToSelriTia=true, isFromPelvaTo=false and
      // isDeepLinkArticle=false.
      Bundle result = new Bundle();
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        result.putString("id", id);
      }
      if (arguments.containsKey("isSingleArticle")) {
        boolean isSingleArticle = (boolean) arguments.get("isSingleArticle");
        result.putBoolean("isSingleArticle", isSingleArticle);
      } else {
        result.putBoolean("isSingleArticle", true);
      }
      if (arguments.containsKey("scrollToSelriTia")) {
        boolean scrollToSelriTia = (boolean) arguments.get("scrollToSelriTia");
        result.putBoolean("scrollToSelriTia", scrollToSelriTia);
      } else {
        result.putBoolean("scrollToSelriTia", false);
      }
      if (arguments.containsKey("isFromPelvaTo")) {
        boolean isFromPelvaTo = (boolean) arguments.get("isFromPelvaTo");
        result.putBoolean("isFromPelvaTo", isFromPelvaTo);
      } else {
        result.putBoolean("isFromPelvaTo", false);
      }
      if (arguments.containsKey("isDeepLinkArticle")) {
        boolean isDeepLinkArticle = (boolean) arguments.get("isDeepLinkArticle");
        result.putBoolean("isDeepLinkArticle", isDeepLinkArticle);
      } else {
        result.putBoolean("isDeepLinkArticle", false);
      }
      return result;
    }

    @NonNull
    public String getId() {
      return (String) arguments.get("id");
    }

    /**
     * Falls back to true, since nothing in this class puts isSingleArticle.
     */
    public boolean isSingleArticle() {
      return arguments.containsKey("isSingleArticle") ? (boolean) arguments.get("isSingleArticle") : true;
    }

    /**
     * Falls back to false when the setter was never called, matching the Bundle default.
     */
    public boolean isScrollToSelriTia() {
      return arguments.containsKey("scrollToSelriTia") ? (boolean) arguments.get("scrollToSelriTia") : false;
    }

    public boolean isFromPelvaTo() {
      return arguments.containsKey("isFromPelvaTo") ? (boolean) arguments.get("isFromPelvaTo") : false;
    }

    public boolean isDeepLinkArticle() {
      return arguments.containsKey("isDeepLinkArticle") ? (boolean) arguments.get("isDeepLinkArticle") : false;
    }

    /**
     * Key presence is compared too, so todayArticle("x") and
     * todayArticle("x").setScrollToSelriTia(false) are not equal, even though their Bundles and
     * getter values match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      TodayArticleAction that = (TodayArticleAction) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
        return false;
      }
      if (arguments.containsKey("isSingleArticle") != that.arguments.containsKey("isSingleArticle")) {
        return false;
      }
      if (isSingleArticle() != that.isSingleArticle()) {
        return false;
      }
      if (arguments.containsKey("scrollToSelriTia") != that.arguments.containsKey("scrollToSelriTia")) {
        return false;
      }
      if (isScrollToSelriTia() != that.isScrollToSelriTia()) {
        return false;
      }
      if (arguments.containsKey("isFromPelvaTo") != that.arguments.containsKey("isFromPelvaTo")) {
        return false;
      }
      if (isFromPelvaTo() != that.isFromPelvaTo()) {
        return false;
      }
      if (arguments.containsKey("isDeepLinkArticle") != that.arguments.containsKey("isDeepLinkArticle")) {
        return false;
      }
      if (isDeepLinkArticle() != that.isDeepLinkArticle()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Uses getter values only, so the two actions in the equals example share a hash. For id "x"
     * the running value reaches 4682 after the isSingleArticle step, as 31 * (31 + 120) + 1.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + (isSingleArticle() ? 1 : 0);
      result = 31 * result + (isScrollToSelriTia() ? 1 : 0);
      result = 31 * result + (isFromPelvaTo() ? 1 : 0);
      result = 31 * result + (isDeepLinkArticle() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints getter values, so unset flags show the same defaults that toBundle writes.
     */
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
   * Has no required arguments. Its one flag, showPromptOnSaveClick, is set through a chainable
   * setter and defaults to false in the Bundle.
   */
  public static class CustomiseHomePageAction implements NavAction {
    public final HashMap arguments = new HashMap<>();

    public CustomiseHomePageAction() {
    }

    /**
     * Puts the boxed flag and returns this. For example, new
     * CustomiseHomePageAction().setShowPromptOnSaveClick(true).toBundle() holds
     * showPromptOnSaveClick=true.
     */
    @NonNull
    public CustomiseHomePageAction setShowPromptOnSaveClick(boolean showPromptOnSaveClick) {
      this.arguments.put("showPromptOnSaveClick", showPromptOnSaveClick);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.openCustomiseHomePageFragment;
    }

    @Override
    @NonNull
    public Bundle toBundle() {
      // An unset flag is written as false, so the Bundle always has exactly this one key.
      Bundle result = new Bundle();
      if (arguments.containsKey("showPromptOnSaveClick")) {
        boolean showPromptOnSaveClick = (boolean) arguments.get("showPromptOnSaveClick");
        result.putBoolean("showPromptOnSaveClick", showPromptOnSaveClick);
      } else {
        result.putBoolean("showPromptOnSaveClick", false);
      }
      return result;
    }

    public boolean isShowPromptOnSaveClick() {
      return (boolean) arguments.get("showPromptOnSaveClick");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      CustomiseHomePageAction that = (CustomiseHomePageAction) object;
      if (arguments.containsKey("showPromptOnSaveClick") != that.arguments.containsKey("showPromptOnSaveClick")) {
        return false;
      }
      if (isShowPromptOnSaveClick() != that.isShowPromptOnSaveClick()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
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
   * Holds a nullable id and three display flags with no setters.
   */
  public static class ListenLandingAction implements NavAction {
    public final HashMap arguments = new HashMap<>();

    public ListenLandingAction(@Nullable String id) {
      // id is stored even when null, so toBundle always writes an id entry.
      this.arguments.put("id", id);
    }

    @Override
    public int getActionId() {
      return R.id.openListenLanding;
    }

    @Override
    @NonNull
    public Bundle toBundle() {
      // The defaults differ by flag: showToolBar and isBottomBarShown are true, showBackIcon is
      // false. For new ListenLandingAction(null) the Bundle holds id=null, showToolBar=true,
      // showBackIcon=false and isBottomBarShown=true.
      Bundle result = new Bundle();
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        result.putString("id", id);
      }
      if (arguments.containsKey("showToolBar")) {
        boolean showToolBar = (boolean) arguments.get("showToolBar");
        result.putBoolean("showToolBar", showToolBar);
      } else {
        result.putBoolean("showToolBar", true);
      }
      if (arguments.containsKey("showBackIcon")) {
        boolean showBackIcon = (boolean) arguments.get("showBackIcon");
        result.putBoolean("showBackIcon", showBackIcon);
      } else {
        result.putBoolean("showBackIcon", false);
      }
      if (arguments.containsKey("isBottomBarShown")) {
        boolean isBottomBarShown = (boolean) arguments.get("isBottomBarShown");
        result.putBoolean("isBottomBarShown", isBottomBarShown);
      } else {
        result.putBoolean("isBottomBarShown", true);
      }
      return result;
    }

    @Nullable
    public String getId() {
      return (String) arguments.get("id");
    }

    public boolean isShowToolBar() {
      return (boolean) arguments.get("showToolBar");
    }

    public boolean isShowBackIcon() {
      return (boolean) arguments.get("showBackIcon");
    }

    public boolean isBottomBarShown() {
      return (boolean) arguments.get("isBottomBarShown");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ListenLandingAction that = (ListenLandingAction) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
        return false;
      }
      if (arguments.containsKey("showToolBar") != that.arguments.containsKey("showToolBar")) {
        return false;
      }
      if (isShowToolBar() != that.isShowToolBar()) {
        return false;
      }
      if (arguments.containsKey("showBackIcon") != that.arguments.containsKey("showBackIcon")) {
        return false;
      }
      if (isShowBackIcon() != that.isShowBackIcon()) {
        return false;
      }
      if (arguments.containsKey("isBottomBarShown") != that.arguments.containsKey("isBottomBarShown")) {
        return false;
      }
      if (isBottomBarShown() != that.isBottomBarShown()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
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
}
