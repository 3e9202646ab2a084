/*
 * Builds NavDirections for leaving the search result screen. openTodayArticle forwards a context
 * id to NavActions, and openSortFilterAlgolia wraps a required PendingAction in
 * OpenSortFilterAlgolia. That class keeps the action in a map under "pendingAction". When
 * getArguments() runs, it writes the action into the Bundle as a Parcelable or a Serializable,
 * depending on which interface PendingAction implements. getActionId() pairs it with
 * R.id.openSortFilterAlgolia.
 */
package com.zennoren.ui.main.search.search_result;

import android.os.Bundle;
import android.os.Parcelable;

import app.navigation4.NavActions;

import com.zennoren.R;
import com.zennoren.ui.PendingAction;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class SearchResultDirections {
  public static NavActions.OpenTodayArticleFragment openTodayArticle(String contextId) {
    return NavActions.toTodayArticle(contextId);
  }

  public static OpenSortFilterAlgolia openSortFilterAlgolia(PendingAction pendingAction) {
    return new OpenSortFilterAlgolia(pendingAction);
  }

  public static class OpenSortFilterAlgolia implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * The null check runs before the put, so a constructed instance always holds a non-null
     * PendingAction under its key.
     */
    public OpenSortFilterAlgolia(PendingAction pendingAction) {
      if (pendingAction == null) {
        throw new IllegalArgumentException("Argument \"pendingAction\" is marked as non-null but was passed a null value.");
      }
      arguments.put("pendingAction", pendingAction);
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
      return R.id.openSortFilterAlgolia;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("pendingAction")) {
        PendingAction pendingAction = (PendingAction) arguments.get("pendingAction");
        // The test is on the declared class, so every call takes the same branch; a null value,
        // which only an edited public map can hold, always goes to putParcelable.
        if (Parcelable.class.isAssignableFrom(PendingAction.class) || pendingAction == null) {
          __result.putParcelable("pendingAction", Parcelable.class.cast(pendingAction));
        } else if (Serializable.class.isAssignableFrom(PendingAction.class)) {
          __result.putSerializable("pendingAction", Serializable.class.cast(pendingAction));
        } else {
          // Reached only if PendingAction implements neither interface. The failure then shows up
          // when getArguments() runs, not at construction.
          throw new UnsupportedOperationException(PendingAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public PendingAction getPendingAction() {
      return (PendingAction) arguments.get("pendingAction");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OpenSortFilterAlgolia that = (OpenSortFilterAlgolia) object;
      if (arguments.containsKey("pendingAction") != that.arguments.containsKey("pendingAction")) {
        return false;
      }
      // Equality defers to PendingAction.equals, so whether two instances match depends on how
      // that class defines it.
      if (getPendingAction() != null ? !getPendingAction().equals(that.getPendingAction()) : that.getPendingAction() != null) {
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
      // Worked number: with no pendingAction this step gives 31 * 1 + 0 = 31, and the next gives
      // 31 * 31 plus the action id, that is 961 plus the id.
      result = 31 * result + (getPendingAction() != null ? getPendingAction().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OpenSortFilterAlgolia(actionId=" + getActionId() + "){"
          + "pendingAction=" + getPendingAction()
          + "}";
    }
  }
}
