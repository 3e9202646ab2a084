/*
 * Builds the navigation request from the forgot screen back to default sign-in, carrying the
 * caller's PendingAction. The action keeps that value in a map under "pending_action" and writes
 * it into a Bundle when its arguments are requested. It bases equals and hashCode on that value
 * together with the destination id.
 */
package com.zennoren.ui.authentication.forgot;

import android.os.Bundle;
import android.os.Parcelable;

import com.zennoren.R;
import com.zennoren.ui.PendingAction;

import java.io.Serializable;
import java.util.HashMap;

import signinsupport.SyntheticMarker;

import androidx.navigation.NavDirections;

public class ForgotDirections {
  /**
   * The marker argument is null, so construction forwards to the one-argument constructor, which
   * throws IllegalArgumentException on a null pendingAction.
   */
  public static OpenDefaultSignInAction toDefaultSignIn(PendingAction pendingAction) {
    return new OpenDefaultSignInAction(pendingAction, null);
  }

  public static class OpenDefaultSignInAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    // The marker parameter is unused; callers pass null.
    public OpenDefaultSignInAction(PendingAction pendingAction, SyntheticMarker marker) {
      this(pendingAction);
    }

    public OpenDefaultSignInAction(PendingAction pendingAction) {
      if (pendingAction == null) {
        throw new IllegalArgumentException("Argument \"pending_action\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pending_action", pendingAction);
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("pending_action")) {
        PendingAction pendingAction = (PendingAction) arguments.get("pending_action");
        // The choice rests on PendingAction's declared type. A Parcelable type goes through
        // putParcelable; otherwise a Serializable type goes through putSerializable. A null value
        // is written with putParcelable.
        if (Parcelable.class.isAssignableFrom(PendingAction.class) || pendingAction == null) {
          __outBundle.putParcelable("pending_action", Parcelable.class.cast(pendingAction));
        } else if (Serializable.class.isAssignableFrom(PendingAction.class)) {
          __outBundle.putSerializable("pending_action", Serializable.class.cast(pendingAction));
        } else {
          // Thrown on every call if PendingAction implements neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(PendingAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.NavIds.openDefaultSignIn;
    }

    public PendingAction getPendingAction() {
      return (PendingAction) arguments.get("pending_action");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OpenDefaultSignInAction that = (OpenDefaultSignInAction) object;
      // Comparing key presence first separates an absent key from a stored null, which
      // getPendingAction cannot tell apart.
      if (arguments.containsKey("pending_action") != that.arguments.containsKey("pending_action")) {
        return false;
      }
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
      // For a PendingAction hash of 0 and action id 5, the result is 31 * (31 * 1 + 0) + 5 = 961 +
      // 5 = 966.
      result = 31 * result + (getPendingAction() != null ? getPendingAction().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The output has the form OpenDefaultSignIn(actionId=<id>){pendingAction=<value>}, using
      // PendingAction's own toString.
      return "OpenDefaultSignIn(actionId=" + getActionId() + "){"
          + "pendingAction=" + getPendingAction()
          + "}";
    }
  }
}
