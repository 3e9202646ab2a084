/*
 * Builds navigation requests for two destinations, R.id.openInformationFragment and
 * R.id.openForgotFragment. OpenInformationFragmentAction carries a required PendingAction, and
 * OpenForgotFragmentAction carries an email string plus a boolean flag. Each static factory
 * returns one of these, and the Navigation library reads the target from getActionId and the
 * Bundle from getArguments. Each class keeps its values in a private map that its constructor
 * fills once and that its getters, equals, hashCode and toString read back.
 */
package com.zennoren.ui.authentication.registration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.zennoren.R;
import com.zennoren.ui.PendingAction;

import java.io.Serializable;
import java.util.HashMap;

public class RegistrationInfoDirections {
    /**
     * This returns this file's own OpenForgotFragmentAction, a separate type from the one in
     * LoginFragmentDirections. Because equals compares getClass, instances of the two types never
     * compare equal, even with identical arguments.
     */
    public static OpenForgotFragmentAction actionOpenForgotFragment(String email, boolean moveDefaultPage) {
        return new OpenForgotFragmentAction(email, moveDefaultPage);
    }

    public static OpenInformationFragmentAction actionOpenInformationFragment(PendingAction pendingAction) {
        return new OpenInformationFragmentAction(pendingAction);
    }

    public static class OpenInformationFragmentAction implements NavDirections {
        /**
         * Keyed by "pending_action". The constructor is the only writer, so the key is always
         * present.
         */
        private final HashMap arguments = new HashMap();

        public OpenInformationFragmentAction(PendingAction pendingAction) {
            // Rejecting null here means the Bundle and getPendingAction always see the object that
            // was passed in.
            if (pendingAction == null) {
                throw new IllegalArgumentException("Argument \"pending_action\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("pending_action", pendingAction);
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("pending_action")) {
                PendingAction pendingAction = (PendingAction) this.arguments.get("pending_action");
                // The interface test looks at the PendingAction class, not the value, so every
                // call takes the same branch. Parcelable wins when the class implements both
                // interfaces.
                if (Parcelable.class.isAssignableFrom(PendingAction.class) || pendingAction == null) {
                    __result.putParcelable("pending_action", Parcelable.class.cast(pendingAction));
                } else {
                    // If the class implements neither interface, getArguments throws, so
                    // navigation fails when the Bundle is built rather than at construction.
                    if (!Serializable.class.isAssignableFrom(PendingAction.class)) {
                        throw new UnsupportedOperationException(PendingAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("pending_action", Serializable.class.cast(pendingAction));
                }
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.openInformationFragment;
        }

        public PendingAction getPendingAction() {
            return (PendingAction) this.arguments.get("pending_action");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                RegistrationInfoDirections.OpenInformationFragmentAction that = (RegistrationInfoDirections.OpenInformationFragmentAction) object;
                // The key is present in both maps from construction, so equality rests on
                // PendingAction.equals and then on the constant action id.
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

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // Example: a PendingAction with hashCode 2 gives 31*1+2 = 33, then 33*31 + actionId =
            // 1023 + actionId.
            result = 31 * result + (this.getPendingAction() != null ? this.getPendingAction().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "OpenInformationFragment(actionId=" + this.getActionId() + "){pendingAction=" + this.getPendingAction() + "}";
        }
    }

    public static class OpenForgotFragmentAction implements NavDirections {
        /**
         * Holds "email" and "move_default_page"; the constructor always stores both, with the flag
         * boxed as a Boolean.
         */
        private final HashMap arguments = new HashMap();

        public OpenForgotFragmentAction(String email, boolean moveDefaultPage) {
            // Only the email is checked for null. The flag is a primitive and cannot be null.
            if (email == null) {
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("email", email);
                this.arguments.put("move_default_page", moveDefaultPage);
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("email")) {
                String email = (String) this.arguments.get("email");
                result.putString("email", email);
            }

            if (this.arguments.containsKey("move_default_page")) {
                // Unboxing is safe because the constructor always stored a Boolean under this key.
                boolean moveDefaultPage = (Boolean) this.arguments.get("move_default_page");
                result.putBoolean("move_default_page", moveDefaultPage);
            }

            return result;
        }

        @Override
        public int getActionId() {
            return R.id.openForgotFragment;
        }

        public String getEmail() {
            return (String) this.arguments.get("email");
        }

        public boolean getMoveDefaultPage() {
            return (Boolean) this.arguments.get("move_default_page");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                RegistrationInfoDirections.OpenForgotFragmentAction that = (RegistrationInfoDirections.OpenForgotFragmentAction) object;
                if (this.arguments.containsKey("email") != that.arguments.containsKey("email")) {
                    return false;
                } else {
                    if (this.getEmail() != null) {
                        if (!this.getEmail().equals(that.getEmail())) {
                            return false;
                        }
                    } else if (that.getEmail() != null) {
                        return false;
                    }

                    // Key presence is compared, then the flag values, then the constant action
                    // ids. Two instances of this class therefore differ only by email or flag.
                    return this.arguments.containsKey("move_default_page") != that.arguments.containsKey("move_default_page") ? false : (this.getMoveDefaultPage() != that.getMoveDefaultPage() ? false : this.getActionId() == that.getActionId());
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // Example: a null email with the flag false gives 31*1+0 = 31, then 31*31+0 = 961,
            // then 961*31 + actionId = 29791 + actionId.
            result = 31 * result + (this.getEmail() != null ? this.getEmail().hashCode() : 0);
            result = 31 * result + (this.getMoveDefaultPage() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            // The text shows the numeric action id along with both argument values.
            return "OpenForgotFragment(actionId=" + this.getActionId() + "){email=" + this.getEmail() + ", moveDefaultPage=" + this.getMoveDefaultPage() + "}";
        }
    }
}
