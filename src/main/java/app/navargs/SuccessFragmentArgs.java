/*
 * Typed wrapper for the single required pending_action argument of this screen, built from a
 * navigation Bundle. fromBundle rejects a missing key or a null value with
 * IllegalArgumentException, so a returned instance carries a real PendingAction that the getter,
 * equals, hashCode and toString read back from the arguments map.
 */
package app.navargs;

import android.os.Bundle;
import android.os.Parcelable;

import com.zennoren.ui.PendingAction;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class SuccessFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static SuccessFragmentArgs fromBundle(Bundle bundle) {
        SuccessFragmentArgs successFragmentArgs = new SuccessFragmentArgs();
        // Must run before bundle.get so the PendingAction can be unparcelled with this app's class
        // loader.
        bundle.setClassLoader(SuccessFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("pending_action")) {
            PendingAction pendingAction;
            // A class-level check with a fixed outcome; the UnsupportedOperationException branch
            // is taken only if PendingAction is neither Parcelable nor Serializable.
            if (Parcelable.class.isAssignableFrom(PendingAction.class) || Serializable.class.isAssignableFrom(PendingAction.class)) {
                pendingAction = (PendingAction) bundle.get("pending_action");
            } else {
                throw new UnsupportedOperationException(PendingAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (pendingAction != null) {
                successFragmentArgs.arguments.put("pending_action", pendingAction);
                return successFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"pending_action\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"pending_action\" is missing and does not have an android:defaultValue");
    }

    public PendingAction getPendingAction() {
        return (PendingAction) this.arguments.get("pending_action");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SuccessFragmentArgs successFragmentArgs = (SuccessFragmentArgs) object;
        // Unequal when only one side contains the key, regardless of both getters possibly
        // returning null.
        if (this.arguments.containsKey("pending_action") != successFragmentArgs.arguments.containsKey("pending_action")) {
            return false;
        }
        if (getPendingAction() == null ? successFragmentArgs.getPendingAction() == null : getPendingAction().equals(successFragmentArgs.getPendingAction())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // For example, a null action yields 31, and an action whose hash is 10 yields 41.
        return 31 + (getPendingAction() != null ? getPendingAction().hashCode() : 0);
    }

    public String toString() {
        return "SuccessFragmentArgs{pendingAction=" + getPendingAction() + "}";
    }
}
