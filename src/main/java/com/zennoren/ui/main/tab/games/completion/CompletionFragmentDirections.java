/*
 * Builds the navigation requests that lead away from the completion screen: one to the article
 * details, one to the swipe article story, three to article fragments (today, lifestyle, luxury),
 * and two to game screens (game detail and game archive). Each static factory checks its required
 * values and wraps them in a nested NavDirections class. Each such class keeps its values in a
 * public HashMap and turns them into a fresh Bundle in getArguments. Optional flags get their
 * defaults only when the Bundle is built or a getter is read.
 * NavController.navigate(NavDirections) reads getActionId for the route and getArguments for the
 * destination's arguments, and it may call them in either order.
 */
package com.zennoren.ui.main.tab.games.completion;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennoren.R;
import com.zennoren.content.model.Game;
import com.zennoren.ui.main.details.model.SwipeArticleStory;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Holds no state; it only exposes the static factories below, which are the usual way to get a
 * direction object from the completion screen.
 */
public class CompletionFragmentDirections {

  /**
   * Only the required id is taken; the optional flags of the returned object stay unset and fall
   * back to their defaults in getArguments.
   */
  @NonNull
  public static OpenArticleDetailsFromCompletion openArticleDetailsFromCompletion(
      @NonNull String id) {
    return new OpenArticleDetailsFromCompletion(id);
  }

  /**
   * The story object is stored by reference. It is converted only later, when getArguments picks
   * Parcelable or Serializable.
   */
  @NonNull
  public static OpenArticleSwipeFromCompletion openArticleSwipeFromCompletion(
      @NonNull SwipeArticleStory swipeArticleStory) {
    return new OpenArticleSwipeFromCompletion(swipeArticleStory);
  }

  /**
   * Only the id is set. isSingleArticle therefore defaults to true, and the other three flags
   * default to false.
   */
  @NonNull
  public static OpenTodayArticleFragmentFromCompletion openTodayArticleFragmentFromCompletion(
      @NonNull String id) {
    return new OpenTodayArticleFragmentFromCompletion(id);
  }

  /**
   * content_origin may be null; id and homePageType are checked in the constructor and throw
   * IllegalArgumentException if null.
   */
  @NonNull
  public static OpenLifeStyleArticleFragmentFromCompletion openLifeStyleArticleFragmentFromCompletion(
      @NonNull String id, @Nullable String content_origin, @NonNull String homePageType) {
    return new OpenLifeStyleArticleFragmentFromCompletion(id, content_origin, homePageType);
  }

  /**
   * Takes the same three values as the lifestyle factory, but the result navigates along its own
   * action id.
   */
  @NonNull
  public static OpenLuxuryArticleFragmentFromCompletion openLuxuryArticleFragmentFromCompletion(
      @NonNull String id, @Nullable String content_origin, @NonNull String homePageType) {
    return new OpenLuxuryArticleFragmentFromCompletion(id, content_origin, homePageType);
  }

  /**
   * Both values are required. A null for either one fails in the constructor, before any
   * navigation is attempted.
   */
  @NonNull
  public static OpenGameDetail openGameDetail(
      @NonNull Game game, @NonNull String entrySource) {
    return new OpenGameDetail(game, entrySource);
  }

  /**
   * Takes only the game and has no optional arguments, so the Bundle it yields holds at most the
   * single "game" entry.
   */
  @NonNull
  public static OpenGameArchive openGameArchive(@NonNull Game game) {
    return new OpenGameArchive(game);
  }

  /**
   * Carries the id plus one optional string (homePageType) and three optional booleans. Each
   * optional value is read from arguments when present and otherwise replaced by a fixed default.
   */
  public static class OpenArticleDetailsFromCompletion implements NavDirections {
    /**
     * Shared store for every getter, getArguments, equals, hashCode and toString. The constructor
     * only puts "id", so the optional keys appear only if a caller puts them into this public map
     * directly.
     */
    @NonNull
    public final HashMap arguments = new HashMap();

    /**
     * Rejects a null id at construction time, so a bad call fails where the object is made rather
     * than in the destination screen.
     */
    public OpenArticleDetailsFromCompletion(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException(
            "Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call. Changes made to arguments after one call show up in
      // the next call's Bundle.
      Bundle __result = new Bundle();
      // Present unless a caller removed "id" from the public map. In that case the Bundle simply
      // has no "id" entry.
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      }
      // With no "homePageType" key the Bundle still gets "core", so the destination always finds a
      // value under this key.
      if (arguments.containsKey("homePageType")) {
        String homePageType = (String) arguments.get("homePageType");
        __result.putString("homePageType", homePageType);
      } else {
        __result.putString("homePageType", "core");
      }
      if (arguments.containsKey("scrollToSelriTia")) {
        // The value under "scrollToSelriTia" must be a Boolean. Any other type put into the map
        // throws ClassCastException here.
        boolean scrollToSelriTia = (boolean) arguments.get("scrollToSelriTia");
        __result.putBoolean("scrollToSelriTia", scrollToSelriTia);
      } else {
        __result.putBoolean("scrollToSelriTia", false);
      }
      // The boolean cast unboxes the stored object, so a null stored under this key throws
      // NullPointerException. A stored non-Boolean throws ClassCastException.
      if (arguments.containsKey("isFromPelvaTo")) {
        boolean isFromPelvaTo = (boolean) arguments.get("isFromPelvaTo");
        __result.putBoolean("isFromPelvaTo", isFromPelvaTo);
      } else {
        __result.putBoolean("isFromPelvaTo", false);
      }
      // Like the two flags above, a missing key is written out as false, so the Bundle always
      // carries all three flags.
      if (arguments.containsKey("isDeepLinkArticle")) {
        boolean isDeepLinkArticle = (boolean) arguments.get("isDeepLinkArticle");
        __result.putBoolean("isDeepLinkArticle", isDeepLinkArticle);
      } else {
        __result.putBoolean("isDeepLinkArticle", false);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // This resource id names the navigation action that NavController looks up. The destination
      // it reaches is defined outside this class.
      return R.id.openArticleDetailsFromCompletion;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getId() {
      // The constructor has already rejected null, so the only way to get null here is for "id" to
      // be removed from the public map.
      return (String) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getHomePageType() {
      // Reads the map with no default. If "homePageType" was never put, this returns null, while
      // getArguments writes "core" for the same state.
      return (String) arguments.get("homePageType");
    }

    @SuppressWarnings("unchecked")
    public boolean isScrollToSelriTia() {
      // Returns the same default as getArguments, so with no key both report false.
      return arguments.containsKey("scrollToSelriTia") ? (boolean) arguments.get("scrollToSelriTia") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean isFromPelvaTo() {
      return arguments.containsKey("isFromPelvaTo") ? (boolean) arguments.get("isFromPelvaTo") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean isDeepLinkArticle() {
      return arguments.containsKey("isDeepLinkArticle") ? (boolean) arguments.get("isDeepLinkArticle") : false;
    }

    /**
     * Two objects are equal only when each key is present in both or absent in both, and the
     * present values match. For example, one object holding "isFromPelvaTo" = false is not equal
     * to one with no such key, even though both getters return false. Their hash codes still
     * match, because presence is not hashed.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OpenArticleDetailsFromCompletion that = (OpenArticleDetailsFromCompletion) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      // Null-safe string comparison. Two nulls count as equal, and a null never equals a non-null.
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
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
      // The action id is a constant of this class, so after the class check this comparison can
      // only differ if getActionId is overridden.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the fields in order as result = 31 * result + part, with int overflow wrapping.
      // Booleans add 1 or 0 and nulls add 0. A change to isDeepLinkArticle alone changes the hash
      // by 31, because only the action id step follows it. A change to scrollToSelriTia alone
      // changes it by 31^3 = 29791.
      int result = 1;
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
      // Prints the getter values, not the raw map. Booleans missing from the map therefore show
      // their defaults, and a missing homePageType shows null.
      return "OpenArticleDetailsFromCompletion(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + ", homePageType=" + getHomePageType()
          + ", scrollToSelriTia=" + isScrollToSelriTia()
          + ", isFromPelvaTo=" + isFromPelvaTo()
          + ", isDeepLinkArticle=" + isDeepLinkArticle()
          + "}";
    }
  }

  /**
   * Carries a single required SwipeArticleStory and no optional values.
   */
  public static class OpenArticleSwipeFromCompletion implements NavDirections {
    @NonNull
    public final HashMap arguments = new HashMap();

    /**
     * The null check runs before the put, so the map never holds a null story from this
     * constructor.
     */
    public OpenArticleSwipeFromCompletion(@NonNull SwipeArticleStory swipeArticleStory) {
      if (swipeArticleStory == null) {
        throw new IllegalArgumentException(
            "Argument \"swipeArticleStory\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("swipeArticleStory", swipeArticleStory);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The type test runs against the declared class, not the stored instance. Whichever branch
      // wins depends only on what SwipeArticleStory implements.
      if (arguments.containsKey("swipeArticleStory")) {
        SwipeArticleStory swipeArticleStory = (SwipeArticleStory) arguments.get("swipeArticleStory");
        // A null value also takes this branch. Parcelable.class.cast(null) returns null, so the
        // Bundle gets a null entry rather than an exception.
        if (Parcelable.class.isAssignableFrom(SwipeArticleStory.class) || swipeArticleStory == null) {
          __result.putParcelable("swipeArticleStory", Parcelable.class.cast(swipeArticleStory));
        } else if (Serializable.class.isAssignableFrom(SwipeArticleStory.class)) {
          __result.putSerializable("swipeArticleStory", Serializable.class.cast(swipeArticleStory));
        } else {
          // Fails at getArguments time rather than at construction, so the object can be created
          // and compared even when its story cannot be put in a Bundle.
          throw new UnsupportedOperationException(SwipeArticleStory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.openArticleSwipeFromCompletion;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SwipeArticleStory getSwipeArticleStory() {
      // Returns the stored reference itself, so a change to that object is seen by later calls to
      // getArguments, equals and hashCode.
      return (SwipeArticleStory) arguments.get("swipeArticleStory");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OpenArticleSwipeFromCompletion that = (OpenArticleSwipeFromCompletion) object;
      // Compares the story with its own equals method. Two distinct story objects with equal
      // content make equal directions only if SwipeArticleStory defines equality.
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

    @Override
    public int hashCode() {
      int result = 1;
      // Gives 31 * (31 + storyHash) + actionId, which is 961 + 31 * storyHash + actionId, with
      // wraparound. A null story contributes 0.
      result = 31 * result + (getSwipeArticleStory() != null ? getSwipeArticleStory().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OpenArticleSwipeFromCompletion(actionId=" + getActionId() + "){"
          + "swipeArticleStory=" + getSwipeArticleStory()
          + "}";
    }
  }

  /**
   * Carries the id plus four optional booleans. Unlike the other article directions,
   * isSingleArticle defaults to true here.
   */
  public static class OpenTodayArticleFragmentFromCompletion implements NavDirections {
    @NonNull
    public final HashMap arguments = new HashMap();

    public OpenTodayArticleFragmentFromCompletion(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException(
            "Argument \"id\" is marked as non-null but was passed a null value.");
      }
      // Only "id" is put, so all four booleans start absent and take their defaults.
      this.arguments.put("id", id);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      }
      // A missing key is written as true, the one boolean in this class whose default is not
      // false.
      if (arguments.containsKey("isSingleArticle")) {
        boolean isSingleArticle = (boolean) arguments.get("isSingleArticle");
        __result.putBoolean("isSingleArticle", isSingleArticle);
      } else {
        __result.putBoolean("isSingleArticle", true);
      }
      // The remaining flags follow the same pattern: the stored value if present, otherwise false.
      if (arguments.containsKey("scrollToSelriTia")) {
        boolean scrollToSelriTia = (boolean) arguments.get("scrollToSelriTia");
        __result.putBoolean("scrollToSelriTia", scrollToSelriTia);
      } else {
        __result.putBoolean("scrollToSelriTia", false);
      }
      if (arguments.containsKey("isFromPelvaTo")) {
        boolean isFromPelvaTo = (boolean) arguments.get("isFromPelvaTo");
        __result.putBoolean("isFromPelvaTo", isFromPelvaTo);
      } else {
        __result.putBoolean("isFromPelvaTo", false);
      }
      if (arguments.containsKey("isDeepLinkArticle")) {
        boolean isDeepLinkArticle = (boolean) arguments.get("isDeepLinkArticle");
        __result.putBoolean("isDeepLinkArticle", isDeepLinkArticle);
      } else {
        __result.putBoolean("isDeepLinkArticle", false);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Names the action to the today-article destination. It also feeds equals and hashCode.
      return R.id.openTodayArticleFragmentFromCompletion;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getId() {
      return (String) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    public boolean isSingleArticle() {
      // Returns the same true default as getArguments, so both agree when the key is absent.
      return arguments.containsKey("isSingleArticle") ? (boolean) arguments.get("isSingleArticle") : true;
    }

    @SuppressWarnings("unchecked")
    public boolean isScrollToSelriTia() {
      return arguments.containsKey("scrollToSelriTia") ? (boolean) arguments.get("scrollToSelriTia") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean isFromPelvaTo() {
      return arguments.containsKey("isFromPelvaTo") ? (boolean) arguments.get("isFromPelvaTo") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean isDeepLinkArticle() {
      return arguments.containsKey("isDeepLinkArticle") ? (boolean) arguments.get("isDeepLinkArticle") : false;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OpenTodayArticleFragmentFromCompletion that = (OpenTodayArticleFragmentFromCompletion) object;
      // Checks key presence and then the value for each argument in turn, exactly as the
      // article-details equals does. The first difference ends the check.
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

    @Override
    public int hashCode() {
      int result = 1;
      // isSingleArticle adds 1 when it is absent or true, so an object with no flags set adds 1,
      // 0, 0 and 0 across the four boolean steps.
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
      return "OpenTodayArticleFragmentFromCompletion(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + ", isSingleArticle=" + isSingleArticle()
          + ", scrollToSelriTia=" + isScrollToSelriTia()
          + ", isFromPelvaTo=" + isFromPelvaTo()
          + ", isDeepLinkArticle=" + isDeepLinkArticle()
          + "}";
    }
  }

  /**
   * Carries id, a nullable content_origin and homePageType, plus four optional booleans that
   * default to false, false, false and true.
   */
  public static class OpenLifeStyleArticleFragmentFromCompletion implements NavDirections {
    @NonNull
    public final HashMap arguments = new HashMap();

    public OpenLifeStyleArticleFragmentFromCompletion(@NonNull String id,
        @Nullable String content_origin, @NonNull String homePageType) {
      if (id == null) {
        throw new IllegalArgumentException(
            "Argument \"id\" is marked as non-null but was passed a null value.");
      }
      // content_origin is put even when null, so containsKey reports true for it and the Bundle
      // later receives a null string under that key.
      this.arguments.put("id", id);
      this.arguments.put("content_origin", content_origin);
      // This check runs after the first two puts. A null homePageType throws before the object is
      // returned, so the half-filled map is never seen.
      if (homePageType == null) {
        throw new IllegalArgumentException(
            "Argument \"homePageType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("homePageType", homePageType);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      }
      // Always true after construction, because the constructor puts the key even for a null
      // value.
      if (arguments.containsKey("content_origin")) {
        String content_origin = (String) arguments.get("content_origin");
        __result.putString("content_origin", content_origin);
      }
      // No default is applied here, unlike the article-details class. The constructor already
      // requires a non-null homePageType.
      if (arguments.containsKey("homePageType")) {
        String homePageType = (String) arguments.get("homePageType");
        __result.putString("homePageType", homePageType);
      }
      if (arguments.containsKey("scrollToSelriTia")) {
        boolean scrollToSelriTia = (boolean) arguments.get("scrollToSelriTia");
        __result.putBoolean("scrollToSelriTia", scrollToSelriTia);
      } else {
        __result.putBoolean("scrollToSelriTia", false);
      }
      if (arguments.containsKey("isFromPelvaTo")) {
        boolean isFromPelvaTo = (boolean) arguments.get("isFromPelvaTo");
        __result.putBoolean("isFromPelvaTo", isFromPelvaTo);
      } else {
        __result.putBoolean("isFromPelvaTo", false);
      }
      if (arguments.containsKey("isDeepLinkArticle")) {
        boolean isDeepLinkArticle = (boolean) arguments.get("isDeepLinkArticle");
        __result.putBoolean("isDeepLinkArticle", isDeepLinkArticle);
      } else {
        __result.putBoolean("isDeepLinkArticle", false);
      }
      // isSingleArticle is written last and defaults to true, as in the today-article class.
      if (arguments.containsKey("isSingleArticle")) {
        boolean isSingleArticle = (boolean) arguments.get("isSingleArticle");
        __result.putBoolean("isSingleArticle", isSingleArticle);
      } else {
        __result.putBoolean("isSingleArticle", true);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.openLifeStyleArticleFragmentFromCompletion;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getId() {
      return (String) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getContentOrigin() {
      return (String) arguments.get("content_origin");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getHomePageType() {
      return (String) arguments.get("homePageType");
    }

    @SuppressWarnings("unchecked")
    public boolean isScrollToSelriTia() {
      return arguments.containsKey("scrollToSelriTia") ? (boolean) arguments.get("scrollToSelriTia") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean isFromPelvaTo() {
      return arguments.containsKey("isFromPelvaTo") ? (boolean) arguments.get("isFromPelvaTo") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean isDeepLinkArticle() {
      return arguments.containsKey("isDeepLinkArticle") ? (boolean) arguments.get("isDeepLinkArticle") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean isSingleArticle() {
      return arguments.containsKey("isSingleArticle") ? (boolean) arguments.get("isSingleArticle") : true;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OpenLifeStyleArticleFragmentFromCompletion that = (OpenLifeStyleArticleFragmentFromCompletion) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
        return false;
      }
      // Both content_origin keys are always present after construction, so this presence test only
      // matters if a caller removed the key from the map.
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
      // A null content_origin adds 0 at its step, the same as an empty string only if that
      // string's hash were 0. An empty string's hash is 0, so null and "" hash alike, though
      // equals still tells them apart.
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
      return "OpenLifeStyleArticleFragmentFromCompletion(actionId=" + getActionId() + "){"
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
   * Has the same arguments, defaults and checks as the lifestyle class. Only the action id and the
   * class identity differ.
   */
  public static class OpenLuxuryArticleFragmentFromCompletion implements NavDirections {
    @NonNull
    public final HashMap arguments = new HashMap();

    public OpenLuxuryArticleFragmentFromCompletion(@NonNull String id,
        @Nullable String content_origin, @NonNull String homePageType) {
      if (id == null) {
        throw new IllegalArgumentException(
            "Argument \"id\" is marked as non-null but was passed a null value.");
      }
      // As in the lifestyle constructor, content_origin is stored as given, null included, between
      // the two non-null checks.
      this.arguments.put("id", id);
      this.arguments.put("content_origin", content_origin);
      if (homePageType == null) {
        throw new IllegalArgumentException(
            "Argument \"homePageType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("homePageType", homePageType);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      }
      // The key is always present, so a null origin reaches the Bundle as a null string entry.
      if (arguments.containsKey("content_origin")) {
        String content_origin = (String) arguments.get("content_origin");
        __result.putString("content_origin", content_origin);
      }
      if (arguments.containsKey("homePageType")) {
        String homePageType = (String) arguments.get("homePageType");
        __result.putString("homePageType", homePageType);
      }
      if (arguments.containsKey("scrollToSelriTia")) {
        boolean scrollToSelriTia = (boolean) arguments.get("scrollToSelriTia");
        __result.putBoolean("scrollToSelriTia", scrollToSelriTia);
      } else {
        __result.putBoolean("scrollToSelriTia", false);
      }
      if (arguments.containsKey("isFromPelvaTo")) {
        boolean isFromPelvaTo = (boolean) arguments.get("isFromPelvaTo");
        __result.putBoolean("isFromPelvaTo", isFromPelvaTo);
      } else {
        __result.putBoolean("isFromPelvaTo", false);
      }
      if (arguments.containsKey("isDeepLinkArticle")) {
        boolean isDeepLinkArticle = (boolean) arguments.get("isDeepLinkArticle");
        __result.putBoolean("isDeepLinkArticle", isDeepLinkArticle);
      } else {
        __result.putBoolean("isDeepLinkArticle", false);
      }
      // A missing key becomes true, so callers who never set it get the default for this flag.
      if (arguments.containsKey("isSingleArticle")) {
        boolean isSingleArticle = (boolean) arguments.get("isSingleArticle");
        __result.putBoolean("isSingleArticle", isSingleArticle);
      } else {
        __result.putBoolean("isSingleArticle", true);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Equal arguments on the lifestyle and luxury classes still do not make them equal, because
      // the class check comes first and the action ids differ as well.
      return R.id.openLuxuryArticleFragmentFromCompletion;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getId() {
      return (String) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getContentOrigin() {
      return (String) arguments.get("content_origin");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getHomePageType() {
      return (String) arguments.get("homePageType");
    }

    @SuppressWarnings("unchecked")
    public boolean isScrollToSelriTia() {
      return arguments.containsKey("scrollToSelriTia") ? (boolean) arguments.get("scrollToSelriTia") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean isFromPelvaTo() {
      return arguments.containsKey("isFromPelvaTo") ? (boolean) arguments.get("isFromPelvaTo") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean isDeepLinkArticle() {
      return arguments.containsKey("isDeepLinkArticle") ? (boolean) arguments.get("isDeepLinkArticle") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean isSingleArticle() {
      return arguments.containsKey("isSingleArticle") ? (boolean) arguments.get("isSingleArticle") : true;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Follows the same presence-then-value order as the other article classes, over the same
      // seven keys.
      OpenLuxuryArticleFragmentFromCompletion that = (OpenLuxuryArticleFragmentFromCompletion) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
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
      // Uses the same field order as the lifestyle hash, so two objects of the two classes with
      // the same values differ only through their action id.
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
      return "OpenLuxuryArticleFragmentFromCompletion(actionId=" + getActionId() + "){"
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
   * Carries a required Game and a required entry source string.
   */
  public static class OpenGameDetail implements NavDirections {
    @NonNull
    public final HashMap arguments = new HashMap();

    /**
     * The game is checked and put before entrySource is checked. A null entrySource still throws,
     * and the object is never returned.
     */
    public OpenGameDetail(@NonNull Game game, @NonNull String entrySource) {
      if (game == null) {
        throw new IllegalArgumentException(
            "Argument \"game\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("game", game);
      if (entrySource == null) {
        throw new IllegalArgumentException(
            "Argument \"entrySource\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("entrySource", entrySource);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The form is chosen by the declared Game class: Parcelable first, then Serializable,
      // otherwise UnsupportedOperationException when the Bundle is built.
      if (arguments.containsKey("game")) {
        Game game = (Game) arguments.get("game");
        // A null game, possible only through the public map, is written with putParcelable as a
        // null entry.
        if (Parcelable.class.isAssignableFrom(Game.class) || game == null) {
          __result.putParcelable("game", Parcelable.class.cast(game));
        } else if (Serializable.class.isAssignableFrom(Game.class)) {
          __result.putSerializable("game", Serializable.class.cast(game));
        } else {
          throw new UnsupportedOperationException(Game.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Copied as a plain string with no default. The constructor already requires it to be
      // non-null.
      if (arguments.containsKey("entrySource")) {
        String entrySource = (String) arguments.get("entrySource");
        __result.putString("entrySource", entrySource);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The destination id comes from this action, not from the game or the entrySource value.
      return R.id.openGameDetail;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Game getGame() {
      return (Game) arguments.get("game");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEntrySource() {
      return (String) arguments.get("entrySource");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Game equality relies on Game's own equals. Without an override, only the same game
      // instance compares equal.
      OpenGameDetail that = (OpenGameDetail) object;
      if (arguments.containsKey("game") != that.arguments.containsKey("game")) {
        return false;
      }
      if (getGame() != null ? !getGame().equals(that.getGame()) : that.getGame() != null) {
        return false;
      }
      if (arguments.containsKey("entrySource") != that.arguments.containsKey("entrySource")) {
        return false;
      }
      if (getEntrySource() != null ? !getEntrySource().equals(that.getEntrySource()) : that.getEntrySource() != null) {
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
      // Gives 961 + 31 * gameHash + entrySourceHash, then times 31 plus actionId at the last step,
      // with int overflow wrapping.
      result = 31 * result + (getGame() != null ? getGame().hashCode() : 0);
      result = 31 * result + (getEntrySource() != null ? getEntrySource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OpenGameDetail(actionId=" + getActionId() + "){"
          + "game=" + getGame()
          + ", entrySource=" + getEntrySource()
          + "}";
    }
  }

  /**
   * Carries only a required Game, under the same "game" key used by the game-detail direction.
   */
  public static class OpenGameArchive implements NavDirections {
    @NonNull
    public final HashMap arguments = new HashMap();

    public OpenGameArchive(@NonNull Game game) {
      if (game == null) {
        throw new IllegalArgumentException(
            "Argument \"game\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("game", game);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Present unless removed from the public map, in which case the Bundle is returned empty.
      if (arguments.containsKey("game")) {
        Game game = (Game) arguments.get("game");
        // Same branch order as in the game-detail class. The Parcelable test wins whenever Game
        // implements it, even if it is also Serializable.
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

    @Override
    @IdRes
    public int getActionId() {
      // This action id is the only thing that separates this route from the game detail route when
      // both carry the same game.
      return R.id.openGameArchive;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Game getGame() {
      return (Game) arguments.get("game");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // A game-detail direction and an archive direction with the same game are never equal,
      // because the class check rejects them first.
      OpenGameArchive that = (OpenGameArchive) object;
      if (arguments.containsKey("game") != that.arguments.containsKey("game")) {
        return false;
      }
      if (getGame() != null ? !getGame().equals(that.getGame()) : that.getGame() != null) {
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
      // Gives 31 * (31 + gameHash) + actionId. With a null game this becomes 961 + actionId.
      result = 31 * result + (getGame() != null ? getGame().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and the game's own toString. A null game shows as "null".
      return "OpenGameArchive(actionId=" + getActionId() + "){"
          + "game=" + getGame()
          + "}";
    }
  }
}
