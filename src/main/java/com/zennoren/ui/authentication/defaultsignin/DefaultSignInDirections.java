/*
 * Builds navigation requests out of the default sign-in screen. Two actions carry a required
 * PendingAction to the credentials and authentication destinations, and a third goes to the main
 * destination with no arguments. Each argument-carrying action stores its PendingAction in a map
 * under "pending_action" and copies it into a Bundle when getArguments() is called. Equality and
 * hashing rest on that value plus the action id.
 */
package com.zennoren.ui.authentication.defaultsignin;

import android.os.Bundle;
import android.os.Parcelable;

import com.zennoren.R;
import com.zennoren.ui.PendingAction;

import java.io.Serializable;
import java.util.HashMap;

import signinsupport.SyntheticMarker;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class DefaultSignInDirections {
  /**
   * Passing null as the marker routes through the one-argument constructor, which throws
   * IllegalArgumentException when pendingAction is null.
   */
  public static CredentialsFragmentAction toCredentials(PendingAction pendingAction) {
    return new CredentialsFragmentAction(pendingAction, null);
  }

  public static OpenAuthenticationAction toAuthentication(PendingAction pendingAction) {
    return new OpenAuthenticationAction(pendingAction, null);
  }

  /**
   * This destination takes no arguments, so a plain ActionOnlyNavDirections holding just the id is
   * returned.
   */
  public static NavDirections toMain() {
    return new ActionOnlyNavDirections(R.NavIds.openMain);
  }

  public static class CredentialsFragmentAction implements NavDirections {
    /**
     * The map is public and mutable, so replacing or removing "pending_action" after construction
     * changes what getArguments, equals and hashCode see.
     */
    public final HashMap arguments = new HashMap();

    // The marker parameter is unused; callers pass null.
    public CredentialsFragmentAction(PendingAction pendingAction, SyntheticMarker marker) {
      this(pendingAction);
    }

    public CredentialsFragmentAction(PendingAction pendingAction) {
      // Rejecting null here means a freshly built action always holds a non-null value under
      // "pending_action".
      if (pendingAction == null) {
        throw new IllegalArgumentException("Argument \"pending_action\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pending_action", pendingAction);
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The key is absent only if the public map was edited; in that case an empty Bundle is
      // returned.
      if (arguments.containsKey("pending_action")) {
        PendingAction pendingAction = (PendingAction) arguments.get("pending_action");
        // The test is on the declared PendingAction class, not the instance, so the branch is
        // fixed for every call: Parcelable types go through putParcelable and Serializable ones
        // through putSerializable. A null value also takes the Parcelable path and stores null
        // under the key.
        if (Parcelable.class.isAssignableFrom(PendingAction.class) || pendingAction == null) {
          __outBundle.putParcelable("pending_action", Parcelable.class.cast(pendingAction));
        } else if (Serializable.class.isAssignableFrom(PendingAction.class)) {
          __outBundle.putSerializable("pending_action", Serializable.class.cast(pendingAction));
        } else {
          // Reached only if PendingAction implements neither interface, which would make every
          // getArguments call fail.
          throw new UnsupportedOperationException(PendingAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.NavIds.credentialsFragment;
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
      CredentialsFragmentAction that = (CredentialsFragmentAction) object;
      // Key presence is compared first to separate a missing key from a stored null, since
      // getPendingAction returns null for both.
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
      // For example, a PendingAction hashing to 7 with action id 100 gives 31 * (31 * 1 + 7) + 100
      // = 31 * 38 + 100 = 1278.
      result = 31 * result + (getPendingAction() != null ? getPendingAction().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "CredentialsFragment(actionId=" + getActionId() + "){"
          + "pendingAction=" + getPendingAction()
          + "}";
    }
  }

  /**
   * Same shape as CredentialsFragmentAction, differing only in destination id and toString label;
   * instances of the two classes never compare equal, because equals requires matching getClass().
   */
  public static class OpenAuthenticationAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    // The marker parameter is unused; callers pass null.
    public OpenAuthenticationAction(PendingAction pendingAction, SyntheticMarker marker) {
      this(pendingAction);
    }

    public OpenAuthenticationAction(PendingAction pendingAction) {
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
        if (Parcelable.class.isAssignableFrom(PendingAction.class) || pendingAction == null) {
          __outBundle.putParcelable("pending_action", Parcelable.class.cast(pendingAction));
        } else if (Serializable.class.isAssignableFrom(PendingAction.class)) {
          __outBundle.putSerializable("pending_action", Serializable.class.cast(pendingAction));
        } else {
          throw new UnsupportedOperationException(PendingAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.NavIds.openAuthentication;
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
      OpenAuthenticationAction that = (OpenAuthenticationAction) object;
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
      result = 31 * result + (getPendingAction() != null ? getPendingAction().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OpenAuthentication(actionId=" + getActionId() + "){"
          + "pendingAction=" + getPendingAction()
          + "}";
    }
  }
}
