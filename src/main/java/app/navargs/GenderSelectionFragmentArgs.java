/*
 * Extracts the required gender string from a navigation Bundle into a typed argument holder.
 * fromBundle stores it in the arguments map only when the key exists and the value is non-null;
 * getGender, equals, hashCode and toString all read that entry.
 */
package app.navargs;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class GenderSelectionFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static GenderSelectionFragmentArgs fromBundle(Bundle bundle) {
        GenderSelectionFragmentArgs genderSelectionFragmentArgs = new GenderSelectionFragmentArgs();
        bundle.setClassLoader(GenderSelectionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("gender")) {
            // getString yields null both for a null value and for a non-String value under this
            // key, so either lands in the null-value exception.
            String string = bundle.getString("gender");
            if (string != null) {
                genderSelectionFragmentArgs.arguments.put("gender", string);
                return genderSelectionFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"gender\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"gender\" is missing and does not have an android:defaultValue");
    }

    public String getGender() {
        return (String) this.arguments.get("gender");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GenderSelectionFragmentArgs genderSelectionFragmentArgs = (GenderSelectionFragmentArgs) object;
        // A present-but-null entry and an absent key compare unequal, though getGender returns
        // null for both.
        if (this.arguments.containsKey("gender") != genderSelectionFragmentArgs.arguments.containsKey("gender")) {
            return false;
        }
        if (getGender() == null ? genderSelectionFragmentArgs.getGender() == null : getGender().equals(genderSelectionFragmentArgs.getGender())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Example: gender "a" has String hash 97, giving 31 + 97 = 128.
        return 31 + (getGender() != null ? getGender().hashCode() : 0);
    }

    public String toString() {
        return "GenderSelectionFragmentArgs{gender=" + getGender() + "}";
    }
}
