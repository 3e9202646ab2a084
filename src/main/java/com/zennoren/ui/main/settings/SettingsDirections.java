/*
 * Builds NavDirections for leaving the settings screen. Most methods wrap a single resource id in
 * ActionOnlyNavDirections with no arguments, toSettingsPage defers to NavActions, and
 * toInAppWebView creates the local OpenInAppWebView. That class stores only url in its map.
 * getArguments() and the flag getters treat the three boolean flags as showToolbar true,
 * bottomBarSpacing false and showLoader true unless the map holds an entry for them. hashCode and
 * toString read the flags through those getters.
 */
package com.zennoren.ui.main.settings;

import android.os.Bundle;

import app.navigation4.NavActions;

import com.zennoren.R;

import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class SettingsDirections {
  /**
   * Each of these returns a new ActionOnlyNavDirections built from a resource id alone; nothing
   * else is passed.
   */
  public static NavDirections toBookmarks() {
    return new ActionOnlyNavDirections(R.id.openBookmarks);
  }

  public static OpenInAppWebView toInAppWebView(String url) {
    return new OpenInAppWebView(url);
  }

  /**
   * Returns NavActions.toCustomiseHomePage() directly, with nothing passed in.
   */
  public static NavActions.OpenCustomiseHomePageFragment toSettingsPage() {
    return NavActions.toCustomiseHomePage();
  }

  public static NavDirections toCnaEyewitness() {
    return new ActionOnlyNavDirections(R.id.openCNAEyewitness);
  }

  public static NavDirections toDisplaySettings() {
    return new ActionOnlyNavDirections(R.id.openSettingsDisplay);
  }

  public static NavDirections toEditionSettings() {
    return new ActionOnlyNavDirections(R.id.openSettingsEdition);
  }

  public static NavDirections toNotificationSettings() {
    return new ActionOnlyNavDirections(R.id.openSettingsNotifications);
  }

  public static NavDirections toRewards() {
    return new ActionOnlyNavDirections(R.id.openMeRewardsFragment);
  }

  /**
   * This is not the same type as NavActions.OpenInAppWebView. Only url is required, and this class
   * has no setters for the three flags, so getArguments() falls back to defaults for them.
   */
  public static class OpenInAppWebView implements NavDirections {
    /**
     * Only the constructor writes here, and only url. A flag entry added through this public map
     * must be a Boolean, because the (boolean) casts unbox it and a null or any other type throws.
     */
    public final HashMap arguments = new HashMap();

    /**
     * The null check precedes the put, so url is always present and non-null after construction.
     */
    public OpenInAppWebView(String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      arguments.put("url", url);
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
      return R.id.openInAppWebView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      // Every flag is written whether or not it was set. Worked example: new
      // OpenInAppWebView("x").getArguments() holds url "x", showToolbar true, bottomBarSpacing
      // false and showLoader true.
      if (arguments.containsKey("showToolbar")) {
        boolean showToolbar = (boolean) arguments.get("showToolbar");
        __result.putBoolean("showToolbar", showToolbar);
      } else {
        __result.putBoolean("showToolbar", true);
      }
      if (arguments.containsKey("bottomBarSpacing")) {
        boolean bottomBarSpacing = (boolean) arguments.get("bottomBarSpacing");
        __result.putBoolean("bottomBarSpacing", bottomBarSpacing);
      } else {
        __result.putBoolean("bottomBarSpacing", false);
      }
      if (arguments.containsKey("showLoader")) {
        boolean showLoader = (boolean) arguments.get("showLoader");
        __result.putBoolean("showLoader", showLoader);
      } else {
        __result.putBoolean("showLoader", true);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getUrl() {
      return (String) arguments.get("url");
    }

    /**
     * Reads the raw map entry, falling back to the same true default used by getArguments().
     */
    @SuppressWarnings("unchecked")
    public boolean getShowToolbar() {
      return arguments.containsKey("showToolbar") ? (boolean) arguments.get("showToolbar") : true;
    }

    @SuppressWarnings("unchecked")
    public boolean getBottomBarSpacing() {
      // Defaults to false, matching the bottomBarSpacing value getArguments() writes when the key
      // is absent.
      return arguments.containsKey("bottomBarSpacing") ? (boolean) arguments.get("bottomBarSpacing") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getShowLoader() {
      // Defaults to true, again matching what getArguments() writes.
      return arguments.containsKey("showLoader") ? (boolean) arguments.get("showLoader") : true;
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
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      // equals and hashCode read the flags through the getters, which apply the same defaults as
      // getArguments().
      if (arguments.containsKey("showToolbar") != that.arguments.containsKey("showToolbar")) {
        return false;
      }
      // Presence is compared before the value, so an object with showToolbar put as true is not
      // equal to one without the entry, although both report true and share a hash code.
      if (getShowToolbar() != that.getShowToolbar()) {
        return false;
      }
      if (arguments.containsKey("bottomBarSpacing") != that.arguments.containsKey("bottomBarSpacing")) {
        return false;
      }
      if (getBottomBarSpacing() != that.getBottomBarSpacing()) {
        return false;
      }
      if (arguments.containsKey("showLoader") != that.arguments.containsKey("showLoader")) {
        return false;
      }
      if (getShowLoader() != that.getShowLoader()) {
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
      // Each flag adds 1 or 0. Worked example with the defaults: after the url step gives 31 + u
      // for url hash u, the flag steps add 1, then 0, then 1, giving ((31 + u) * 31 + 1) * 961 + 1
      // before the action id step.
      result = 31 * result + (getShowToolbar() ? 1 : 0);
      result = 31 * result + (getBottomBarSpacing() ? 1 : 0);
      result = 31 * result + (getShowLoader() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the effective flag values from the getters, so defaults show as if they had been
      // set.
      return "OpenInAppWebView(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + ", showToolbar=" + getShowToolbar()
          + ", bottomBarSpacing=" + getBottomBarSpacing()
          + ", showLoader=" + getShowLoader()
          + "}";
    }
  }
}
