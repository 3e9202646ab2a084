/*
 * Creates navigation requests for the following feed. The three kinds are a filter request
 * carrying a pending action, a topic-management request with only an action id, and a topic
 * request handed off to NavActions. The filter request rejects a null pending action and stores it
 * in a public map under "pendingAction". It writes that value to the Bundle as Parcelable or
 * Serializable depending on how PendingAction is declared, and throws if it is neither.
 */
package com.zennoren.ui.main.tab.my_feed.following;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zennoren.R;
import com.zennoren.ui.PendingAction;

import java.io.Serializable;
import java.util.HashMap;

import app.navigation4.NavActions;

public class FollowingDirections {
  public static MyFeedFilter toMyFeedFilter(PendingAction pendingAction) {
    return new MyFeedFilter(pendingAction);
  }

  public static NavDirections toManageTopics() {
    // ActionOnlyNavDirections carries the action id with an empty argument Bundle, so this route
    // needs no local class.
    return new ActionOnlyNavDirections(R.id.openManageTopicsFragment);
  }

  public static NavActions.OpenTodayArticleFragment toFollowingTopic(String topicCode) {
    return NavActions.toTodayArticle(topicCode);
  }

  public static class MyFeedFilter implements NavDirections {
    public final HashMap arguments = new HashMap();

    public MyFeedFilter(PendingAction pendingAction) {
      if (pendingAction == null) {
        throw new IllegalArgumentException("Argument \"pendingAction\" is marked as non-null but was passed a null value.");
      }
      arguments.put("pendingAction", pendingAction);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("pendingAction")) {
        PendingAction pendingAction = (PendingAction) arguments.get("pendingAction");
        // The check is on the PendingAction class rather than the instance, so every call takes
        // the same branch for a given PendingAction type.
        if (Parcelable.class.isAssignableFrom(PendingAction.class) || pendingAction == null) {
          __result.putParcelable("pendingAction", Parcelable.class.cast(pendingAction));
        } else if (Serializable.class.isAssignableFrom(PendingAction.class)) {
          __result.putSerializable("pendingAction", Serializable.class.cast(pendingAction));
        } else {
          throw new UnsupportedOperationException(PendingAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.myFeedFilter;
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
      MyFeedFilter that = (MyFeedFilter) object;
      if (arguments.containsKey("pendingAction") != that.arguments.containsKey("pendingAction")) {
        return false;
      }
      // A missing key and a stored null both give a null getter result; the presence check above
      // keeps those two cases unequal.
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
      // For a pending action with hash h this gives 31 + h, and the next line makes 31 * (31 + h)
      // + actionId; with h = 0 that is 961 + actionId.
      result = 31 * result + (getPendingAction() != null ? getPendingAction().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MyFeedFilter(actionId=" + getActionId() + "){"
          + "pendingAction=" + getPendingAction()
          + "}";
    }
  }
}
