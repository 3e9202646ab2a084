/*
 * Builds NavDirections for leaving the search screen. openSectionLanding and openEvneBex hand
 * their arguments to NavActions unchanged. openSearchResult creates an OpenSearchResult that holds
 * the keyword in a map under "keyword"; getArguments() copies it into a Bundle as a string, and
 * getActionId() pairs it with R.id.openSearchResult.
 */
package com.zennoren.ui.main.search;

import android.os.Bundle;

import app.navigation4.NavActions;

import com.zennoren.R;
import com.zennoren.content.model.SectionMenu;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class SearchDirections {
  /**
   * The SectionMenu is forwarded as is; whatever NavActions.toSectionLanding does with it decides
   * the arguments.
   */
  public static NavActions.OpenSectionLanding openSectionLanding(SectionMenu sectionMenu) {
    return NavActions.toSectionLanding(sectionMenu);
  }

  /**
   * Forwards the tag id and the deep-link flag unchanged to NavActions.toEvneBex.
   */
  public static NavActions.OpenEvneBex openEvneBex(String tagId, boolean isDeepLink) {
    return NavActions.toEvneBex(tagId, isDeepLink);
  }

  public static OpenSearchResult openSearchResult(String keyword) {
    return new OpenSearchResult(keyword);
  }

  public static class OpenSearchResult implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * A null keyword is rejected before anything is stored, so a constructed object always holds
     * the key with a non-null value until a caller edits the public map.
     */
    public OpenSearchResult(String keyword) {
      if (keyword == null) {
        throw new IllegalArgumentException("Argument \"keyword\" is marked as non-null but was passed a null value.");
      }
      arguments.put("keyword", keyword);
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
      return R.id.openSearchResult;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The containsKey guard only matters if the key was removed from the public map; in that
      // case the returned Bundle is empty.
      if (arguments.containsKey("keyword")) {
        String keyword = (String) arguments.get("keyword");
        __result.putString("keyword", keyword);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getKeyword() {
      return (String) arguments.get("keyword");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OpenSearchResult that = (OpenSearchResult) object;
      // Two instances are equal only if both have or both lack the key and their keywords match;
      // the getClass() check above keeps other NavDirections types out.
      if (arguments.containsKey("keyword") != that.arguments.containsKey("keyword")) {
        return false;
      }
      if (getKeyword() != null ? !getKeyword().equals(that.getKeyword()) : that.getKeyword() != null) {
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
      // Worked number: keyword "a" hashes to 97, so this step gives 31 * 1 + 97 = 128. The next
      // step gives 31 * 128 + getActionId(), which is 3968 plus the action id.
      result = 31 * result + (getKeyword() != null ? getKeyword().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OpenSearchResult(actionId=" + getActionId() + "){"
          + "keyword=" + getKeyword()
          + "}";
    }
  }
}
