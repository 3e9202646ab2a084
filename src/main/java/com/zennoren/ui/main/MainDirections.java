package com.zennoren.ui.main;

import android.os.Bundle;

import app.navigation4.NavActions;

import com.zennoren.R;
import com.zennoren.ui.PendingAction;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class MainDirections {
  /**
   * Passes id through unchanged; the returned NavActions.OpenAudioDetails is whatever
   * NavActions.toAudioDetails builds from it.
   */
  public static NavActions.OpenAudioDetails toArticle(String id) {
    return NavActions.toAudioDetails(id);
  }

  public static OpenMeListenPlayer openMeListenPlayer(String componentId, String uuid) {
    return new OpenMeListenPlayer(componentId, uuid);
  }

  /**
   * Each of the six no-argument methods from here to toWatch returns the NavActions result
   * directly, and no name matches its factory: toLive gives toMyFeed(), toMe gives toSearch(),
   * toMenu gives toSettings(), toNews gives toMenu() and toWatch gives toMessageCenter().
   */
  public static NavDirections toHome() {
    return NavActions.toDownloadedVideo();
  }

  public static NavDirections toLive() {
    return NavActions.toMyFeed();
  }

  public static NavDirections toMe() {
    return NavActions.toSearch();
  }

  public static NavDirections toMenu() {
    return NavActions.toSettings();
  }

  public static NavDirections toNews() {
    return NavActions.toMenu();
  }

  public static NavDirections toWatch() {
    return NavActions.toMessageCenter();
  }

  public static NavActions.OpenInAppWebView toTopic(String url) {
    return NavActions.toInAppWebView(url);
  }

  /**
   * toSortFilter, toAuthAction and toPendingAction all take a PendingAction, but each reaches a
   * different NavActions factory: plain sort filter, luxury sort filter and lifestyle sort filter.
   */
  public static NavActions.OpenSortFilter toSortFilter(PendingAction pendingSuggestedTopicAction) {
    return NavActions.toSortFilter(pendingSuggestedTopicAction);
  }

  public static NavActions.OpenLuxurySortFilter toAuthAction(PendingAction action) {
    return NavActions.toLuxurySortFilter(action);
  }

  public static NavActions.OpenLifeStyleSortFilter toPendingAction(PendingAction action) {
    return NavActions.toLifeStyleSortFilter(action);
  }

  public static NavActions.OpenProgramDetails toTag(String id) {
    return NavActions.toProgramDetails(id);
  }

  /**
   * Arguments live in a public raw map whose keys are also the Bundle keys written in getArguments(). Callers
   * can change the map after construction, and that changes equals and hashCode too.
   */
  public static class OpenMeListenPlayer implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * componentId is checked and stored before uuid is checked, so a null uuid throws with
     * componentId already in the map; the half-filled object is never returned.
     */
    public OpenMeListenPlayer(String componentId, String uuid) {
      if (componentId == null) {
        throw new IllegalArgumentException("Argument \"componentId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("componentId", componentId);
      if (uuid == null) {
        throw new IllegalArgumentException("Argument \"uuid\" is marked as non-null but was passed a null value.");
      }
      arguments.put("uuid", uuid);
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
      return R.id.openMeListenPlayer;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("componentId")) {
        String componentId = (String) arguments.get("componentId");
        __result.putString("componentId", componentId);
      }
      if (arguments.containsKey("uuid")) {
        String uuid = (String) arguments.get("uuid");
        __result.putString("uuid", uuid);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getComponentId() {
      return (String) arguments.get("componentId");
    }

    @SuppressWarnings("unchecked")
    public String getUuid() {
      return (String) arguments.get("uuid");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OpenMeListenPlayer that = (OpenMeListenPlayer) object;
      // For each key, equals first requires both maps to agree on whether the key is present, then
      // compares the values with null-safe equals, and finally compares the action id.
      if (arguments.containsKey("componentId") != that.arguments.containsKey("componentId")) {
        return false;
      }
      if (getComponentId() != null ? !getComponentId().equals(that.getComponentId()) : that.getComponentId() != null) {
        return false;
      }
      if (arguments.containsKey("uuid") != that.arguments.containsKey("uuid")) {
        return false;
      }
      if (getUuid() != null ? !getUuid().equals(that.getUuid()) : that.getUuid() != null) {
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
      // Reads through the getters, so a missing key and a null value both contribute 0 to the
      // hash.
      result = 31 * result + (getComponentId() != null ? getComponentId().hashCode() : 0);
      result = 31 * result + (getUuid() != null ? getUuid().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OpenMeListenPlayer(actionId=" + getActionId() + "){"
          + "componentId=" + getComponentId()
          + ", uuid=" + getUuid()
          + "}";
    }
  }
}
