/*
 * Builds the navigation request that leads from this screen to the destination
 * R.id.openForgotFragment, carrying an email string and a boolean flag. The static factory returns
 * an OpenForgotFragmentAction, and the Navigation library reads getActionId for the target and
 * getArguments for the Bundle the destination receives. The constructor fills a private map once,
 * and the getters, equals, hashCode and toString all read back from that map.
 */
package com.zennoren.ui.authentication.login;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zennoren.R;

import java.util.HashMap;

public class LoginFragmentDirections {
    public static OpenForgotFragmentAction actionOpenForgotFragment(String email, boolean moveDefaultPage) {
        return new OpenForgotFragmentAction(email, moveDefaultPage);
    }

    public static class OpenForgotFragmentAction implements NavDirections {
        /**
         * Keys match the Bundle keys, "email" and "move_default_page". Only the constructor writes
         * here, so both keys are present once an instance exists.
         */
        private final HashMap arguments = new HashMap();

        public OpenForgotFragmentAction(String email, boolean moveDefaultPage) {
            // A null email is rejected at construction, so getEmail and the Bundle never carry
            // null. The flag is stored boxed as a Boolean.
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
                // The cast unboxes the Boolean the constructor stored, so it cannot be null here.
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
                LoginFragmentDirections.OpenForgotFragmentAction that = (LoginFragmentDirections.OpenForgotFragmentAction) object;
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

                    // Key presence is compared first, then the flag values, then the action ids.
                    // Because getActionId returns a constant, two instances of this class differ
                    // only by email or flag.
                    return this.arguments.containsKey("move_default_page") != that.arguments.containsKey("move_default_page") ? false : (this.getMoveDefaultPage() != that.getMoveDefaultPage() ? false : this.getActionId() == that.getActionId());
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // Example: a null email with the flag true gives 31*1+0 = 31, then 31*31+1 = 962, then
            // 962*31 + actionId = 29822 + actionId.
            result = 31 * result + (this.getEmail() != null ? this.getEmail().hashCode() : 0);
            result = 31 * result + (this.getMoveDefaultPage() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "OpenForgotFragment(actionId=" + this.getActionId() + "){email=" + this.getEmail() + ", moveDefaultPage=" + this.getMoveDefaultPage() + "}";
        }
    }
}
