/*
 * Builds navigation requests for two destinations, R.id.consentFragment and
 * R.id.openGenderFragment. ConsentFragmentAction carries a PendingAction and
 * OpenGenderFragmentAction carries a gender string. Each static factory returns one of these, and
 * the Navigation library reads the target from getActionId and the arguments from getArguments.
 * Each class keeps its value in its own private map, which its constructor fills once and its
 * getter, equals, hashCode and toString read back.
 */
package com.zennoren.ui.authentication.registration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.zennoren.R;
import com.zennoren.ui.PendingAction;

import java.io.Serializable;
import java.util.HashMap;

public class RegistrationGenderDirections {
    /**
     * The constructor throws IllegalArgumentException on null, so this factory never returns an
     * action without a gender.
     */
    public static OpenGenderFragmentAction actionOpenGenderFragment(String gender) {
        return new OpenGenderFragmentAction(gender);
    }

    public static ConsentFragmentAction actionConsentFragment(PendingAction pendingAction) {
        return new ConsentFragmentAction(pendingAction);
    }

    public static class ConsentFragmentAction implements NavDirections {
        /**
         * Keyed by "pending_action", the same key the destination finds in the Bundle. The
         * constructor is the only writer.
         */
        private final HashMap arguments = new HashMap();

        public ConsentFragmentAction(PendingAction pendingAction) {
            if (pendingAction == null) {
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
                // The choice between Parcelable and Serializable depends only on what the
                // PendingAction class implements, so every call takes the same branch. A class
                // that implements both goes in as a Parcelable.
                if (Parcelable.class.isAssignableFrom(PendingAction.class) || pendingAction == null) {
                    result.putParcelable("pending_action", Parcelable.class.cast(pendingAction));
                } else {
                    // A PendingAction class that implements neither interface makes getArguments
                    // throw, so the failure appears when navigation asks for the Bundle.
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
            return R.id.consentFragment;
        }

        public PendingAction getPendingAction() {
            return (PendingAction) this.arguments.get("pending_action");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                RegistrationGenderDirections.ConsentFragmentAction that = (RegistrationGenderDirections.ConsentFragmentAction) object;
                // Both maps hold the key from construction, so this check passes, and the outcome
                // rests on PendingAction.equals.
                if (this.arguments.containsKey("pending_action") != that.arguments.containsKey("pending_action")) {
                    return false;
                } else {
                    if (this.getPendingAction() != null) {
                        if (!this.getPendingAction().equals(that.getPendingAction())) {
                            return false;
                        }
                    } else if (that.getPendingAction() != null) {
                        return false;
                    }

                    // The action id is a constant for this class, so this comparison holds once
                    // getClass has already matched.
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // Example: a PendingAction with hashCode h gives 31*1+h = 31+h, then (31+h)*31 +
            // actionId.
            result = 31 * result + (this.getPendingAction() != null ? this.getPendingAction().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ConsentFragment(actionId=" + this.getActionId() + "){pendingAction=" + this.getPendingAction() + "}";
        }
    }

    public static class OpenGenderFragmentAction implements NavDirections {
        /**
         * Holds the single key "gender", which the constructor always fills with a non-null
         * string.
         */
        private final HashMap arguments = new HashMap();

        public OpenGenderFragmentAction(String gender) {
            if (gender == null) {
                throw new IllegalArgumentException("Argument \"gender\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("gender", gender);
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("gender")) {
                String gender = (String) this.arguments.get("gender");
                // Written with putString under "gender", the same key the destination reads.
                result.putString("gender", gender);
            }

            return result;
        }

        @Override
        public int getActionId() {
            return R.id.openGenderFragment;
        }

        public String getGender() {
            return (String) this.arguments.get("gender");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                RegistrationGenderDirections.OpenGenderFragmentAction that = (RegistrationGenderDirections.OpenGenderFragmentAction) object;
                if (this.arguments.containsKey("gender") != that.arguments.containsKey("gender")) {
                    return false;
                } else {
                    // Gender strings are compared with String.equals, so values differing only in
                    // letter case make two actions unequal.
                    if (this.getGender() != null) {
                        if (!this.getGender().equals(that.getGender())) {
                            return false;
                        }
                    } else if (that.getGender() != null) {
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
            // A gender with hashCode h gives (31+h)*31 + actionId. Because the action id is
            // constant, only the gender varies the hash between instances.
            result = 31 * result + (this.getGender() != null ? this.getGender().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            // The output shows the numeric action id, not a resource name.
            return "OpenGenderFragment(actionId=" + this.getActionId() + "){gender=" + this.getGender() + "}";
        }
    }
}
