/*
 * Builds navigation requests for the watch area. Most factory methods hand off to NavActions. Two
 * build local NavDirections classes: one for a scheduled program with two required strings and two
 * optional flags, and one for video details with a single required id. Each local class stores its
 * arguments in a public map keyed by argument name and copies them to a Bundle in getArguments.
 * For the schedule request, flags that were never set are still written to the Bundle with
 * defaults, false for isFromSectionMenu and true for isBottomBarShown, and the getters apply the
 * same defaults.
 */
package com.zennoren.ui.main.tab.watch;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zennoren.R;

import java.util.HashMap;

import app.navigation4.NavActions;

public class WatchDirections {
  public static NavActions.OpenArticleDetails toArticle(String articleId) {
    return NavActions.toArticleDetails(articleId);
  }

  public static NavActions.OpenAudioDetails toSection(String landingId) {
    return NavActions.toAudioDetails(landingId);
  }

  public static NavDirections toWatchHome() {
    return NavActions.toMenu();
  }

  public static NavActions.OpenProgramDetails toProgram(String programId) {
    return NavActions.toProgramDetails(programId);
  }

  /**
   * Both strings must be non-null; the flags start unset and resolve to their defaults until
   * setFromSectionMenu is called on the returned object.
   */
  public static OpenScheduleProgram toScheduleProgram(String landingId,
      String programFile) {
    return new OpenScheduleProgram(landingId, programFile);
  }

  /**
   * The id and the deep-link flag are forwarded unchanged; this class adds no check of its own on
   * either value.
   */
  public static NavActions.OpenEvneBex toLiveStream(String id, boolean isDeepLink) {
    return NavActions.toEvneBex(id, isDeepLink);
  }

  public static OpenVideoDetails toVideoDetails(String videoId) {
    return new OpenVideoDetails(videoId);
  }

  public static NavDirections toWatchLive() {
    return NavActions.toVodAllVideo();
  }

  public static NavDirections toWatchSchedule() {
    return NavActions.toVodListing();
  }

  public static NavActions.OpenWatchProgramLanding toVideoCategory(String landingSubId) {
    return NavActions.toWatchProgramLanding(landingSubId);
  }

  public static class OpenScheduleProgram implements NavDirections {
    /**
     * Argument values by name; the constructor always fills landingId and programFile, while the
     * flag keys appear only once they are put in.
     */
    public final HashMap arguments = new HashMap();

    public OpenScheduleProgram(String landingId, String programFile) {
      if (landingId == null) {
        throw new IllegalArgumentException("Argument \"landingId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("landingId", landingId);
      // A null programFile throws after landingId is already stored, but the object under
      // construction is never returned.
      if (programFile == null) {
        throw new IllegalArgumentException("Argument \"programFile\" is marked as non-null but was passed a null value.");
      }
      arguments.put("programFile", programFile);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("landingId")) {
        String landingId = (String) arguments.get("landingId");
        __result.putString("landingId", landingId);
      }
      if (arguments.containsKey("programFile")) {
        String programFile = (String) arguments.get("programFile");
        __result.putString("programFile", programFile);
      }
      // Optional flags are written on both branches, so a fresh request yields four entries: the
      // two strings plus isFromSectionMenu false and isBottomBarShown true.
      if (arguments.containsKey("isFromSectionMenu")) {
        // The unboxing cast expects a Boolean under this key, which setFromSectionMenu stores
        // through autoboxing.
        boolean isFromSectionMenu = (boolean) arguments.get("isFromSectionMenu");
        __result.putBoolean("isFromSectionMenu", isFromSectionMenu);
      } else {
        __result.putBoolean("isFromSectionMenu", false);
      }
      if (arguments.containsKey("isBottomBarShown")) {
        boolean isBottomBarShown = (boolean) arguments.get("isBottomBarShown");
        __result.putBoolean("isBottomBarShown", isBottomBarShown);
      } else {
        __result.putBoolean("isBottomBarShown", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.openScheduleProgram;
    }

    @SuppressWarnings("unchecked")
    public String getLandingId() {
      return (String) arguments.get("landingId");
    }

    @SuppressWarnings("unchecked")
    public String getProgramFile() {
      return (String) arguments.get("programFile");
    }

    public boolean isFromSectionMenu() {
      // Unset flag falls back to the same default as getArguments()
      if (!arguments.containsKey("isFromSectionMenu")) {
        return false;
      }
      return (boolean) arguments.get("isFromSectionMenu");
    }

    @SuppressWarnings("unchecked")
    public boolean isBottomBarShown() {
      // Unset flag falls back to the same default as getArguments()
      if (!arguments.containsKey("isBottomBarShown")) {
        return true;
      }
      return (boolean) arguments.get("isBottomBarShown");
    }

    /**
     * Mutates this request in place and returns it so the call can be chained onto
     * toScheduleProgram; once set, the key counts as present in equals even when the value matches
     * the default.
     */
    public OpenScheduleProgram setFromSectionMenu(boolean isFromSectionMenu) {
      this.arguments.put("isFromSectionMenu", isFromSectionMenu);
      return this;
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
      if (arguments.containsKey("landingId") != that.arguments.containsKey("landingId")) {
        return false;
      }
      if (getLandingId() != null ? !getLandingId().equals(that.getLandingId()) : that.getLandingId() != null) {
        return false;
      }
      if (arguments.containsKey("programFile") != that.arguments.containsKey("programFile")) {
        return false;
      }
      if (getProgramFile() != null ? !getProgramFile().equals(that.getProgramFile()) : that.getProgramFile() != null) {
        return false;
      }
      // Because presence is compared before the effective value, a request with isFromSectionMenu
      // unset and one with it set to false are unequal, yet their hash codes match, since hashCode
      // uses only the effective values.
      if (arguments.containsKey("isFromSectionMenu") != that.arguments.containsKey("isFromSectionMenu")) {
        return false;
      }
      if (isFromSectionMenu() != that.isFromSectionMenu()) {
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
      result = 31 * result + (getLandingId() != null ? getLandingId().hashCode() : 0);
      result = 31 * result + (getProgramFile() != null ? getProgramFile().hashCode() : 0);
      // Booleans fold in as 1 or 0; with both flags at their defaults these two steps add 0 and
      // then 1 before the action id is mixed in.
      result = 31 * result + (isFromSectionMenu() ? 1 : 0);
      result = 31 * result + (isBottomBarShown() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OpenScheduleProgram(actionId=" + getActionId() + "){"
          + "landingId=" + getLandingId()
          + ", programFile=" + getProgramFile()
          + ", isFromSectionMenu=" + isFromSectionMenu()
          + ", isBottomBarShown=" + isBottomBarShown()
          + "}";
    }
  }

  public static class OpenVideoDetails implements NavDirections {
    public final HashMap arguments = new HashMap();

    public OpenVideoDetails(String videoId) {
      if (videoId == null) {
        throw new IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.");
      }
      // The id is the only argument and is required, so a request always carries a non-null
      // videoId once built.
      arguments.put("videoId", videoId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("videoId")) {
        String videoId = (String) arguments.get("videoId");
        // A String needs no Parcelable or Serializable test and goes straight in with putString.
        __result.putString("videoId", videoId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.openVideoDetails;
    }

    @SuppressWarnings("unchecked")
    public String getVideoId() {
      return (String) arguments.get("videoId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OpenVideoDetails that = (OpenVideoDetails) object;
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
      // For videoId "a", whose hash is 97, this gives 31 + 97 = 128, and the next line yields 128
      // * 31 + actionId = 3968 + actionId.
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
}
