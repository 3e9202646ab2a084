/*
 * Builds the navigation request to the destination R.id.defaultSignInFragment, carrying one
 * required PendingAction. The static factory returns a DefaultSignInFragmentAction. The Navigation
 * library then reads its action id, and reads the Bundle from getArguments, where the
 * PendingAction is written as a Parcelable or a Serializable depending on which interface its
 * class implements. The value sits in a private map that the constructor fills once and every
 * other method reads.
 */
package com.zennoren.ui.authentication.registration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.zennoren.R;
import com.zennoren.ui.PendingAction;

import java.io.Serializable;
import java.util.HashMap;

public class DefaultSignInDirections {
    public static DefaultSignInFragmentAction actionDefaultSignInFragment(PendingAction pendingAction) {
        return new DefaultSignInFragmentAction(pendingAction);
    }

    public static class DefaultSignInFragmentAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        public DefaultSignInFragmentAction(PendingAction pendingAction) {
            if (pendingAction == null) {
                // Null is refused here, so afterwards getPendingAction returns the object that was
                // passed in and the Bundle receives a non-null value.
                throw new IllegalArgumentException("Argument \"pending_action\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("pending_action", pendingAction);
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("pending_action")) {
                PendingAction pendingAction = (PendingAction) this.arguments.get("pending_action");
                // The test is made on the PendingAction class, not on the instance, so every call
                // takes the same branch. Parcelable wins when the class implements both
                // interfaces.
                if (Parcelable.class.isAssignableFrom(PendingAction.class) || pendingAction == null) {
                    result.putParcelable("pending_action", Parcelable.class.cast(pendingAction));
                } else {
                    // If the class implements neither interface, the failure comes here, when the
                    // Bundle is requested, and not at construction.
                    if (!Serializable.class.isAssignableFrom(PendingAction.class)) {
                        throw new UnsupportedOperationException(PendingAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    result.putSerializable("pending_action", Serializable.class.cast(pendingAction));
                }
            }

            return result;
        }

        @Override
        public int getActionId() {
            return  R.id.defaultSignInFragment;
        }

        public PendingAction getPendingAction() {
            return (PendingAction) this.arguments.get("pending_action");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                DefaultSignInDirections.DefaultSignInFragmentAction that = (DefaultSignInDirections.DefaultSignInFragmentAction) object;
                if (this.arguments.containsKey("pending_action") != that.arguments.containsKey("pending_action")) {
                    return false;
                } else {
                    // Equality is delegated to PendingAction.equals, so actions built from
                    // distinct but equal PendingAction objects compare equal.
                    if (this.getPendingAction() != null) {
                        if (!this.getPendingAction().equals(that.getPendingAction())) {
                            return false;
                        }
                    } else if (that.getPendingAction() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // Example: a PendingAction whose hashCode is 5 gives 31*1+5 = 36, then 36*31 +
            // actionId = 1116 + actionId. The same field feeds equals, so equal actions hash
            // alike.
            result = 31 * result + (this.getPendingAction() != null ? this.getPendingAction().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "DefaultSignInFragment(actionId=" + this.getActionId() + "){pendingAction=" + this.getPendingAction() + "}";
        }
    }
}
