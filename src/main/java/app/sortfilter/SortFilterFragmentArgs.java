/*
 * Builds typed arguments from a Bundle whose single required entry, inputs, must hold a
 * PendingAction. fromBundle either returns a filled instance or throws, so an instance it returns
 * always has the key. getInputs, equals, hashCode and toString all read that one map entry.
 */
package app.sortfilter;

import android.os.Bundle;
import android.os.Parcelable;

import com.zennoren.ui.PendingAction;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class SortFilterFragmentArgs implements NavArgs {
    /**
     * Holds at most the one key, inputs. An instance made with the bare constructor has none, and
     * getInputs then returns null.
     */
    public final HashMap arguments = new HashMap();

    public static SortFilterFragmentArgs fromBundle(Bundle bundle) {
        SortFilterFragmentArgs sortFilterFragmentArgs = new SortFilterFragmentArgs();
        // Set before reading so that a parcelled PendingAction is unmarshalled with this class's
        // loader.
        bundle.setClassLoader(SortFilterFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("inputs")) {
            // The test depends only on the PendingAction class, so it gives the same answer on
            // every call. The cast after it throws ClassCastException if the stored value is of
            // another type.
            if (Parcelable.class.isAssignableFrom(PendingAction.class) || Serializable.class.isAssignableFrom(PendingAction.class)) {
                PendingAction pendingAction = (PendingAction) bundle.get("inputs");
                if (pendingAction == null) {
                    throw new IllegalArgumentException("Argument \"inputs\" is marked as non-null but was passed a null value.");
                }
                sortFilterFragmentArgs.arguments.put("inputs", pendingAction);
                // This is the only success exit. Every other path ends in an exception.
                return sortFilterFragmentArgs;
            }
            // Reached only when PendingAction implements neither interface, whatever the bundle
            // holds.
            throw new UnsupportedOperationException(PendingAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A missing key fails here. A present key holding null fails earlier, with a different
        // message.
        throw new IllegalArgumentException("Required argument \"inputs\" is missing and does not have an android:defaultValue");
    }

    public PendingAction getInputs() {
        return (PendingAction) this.arguments.get("inputs");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SortFilterFragmentArgs that = (SortFilterFragmentArgs) object;
        if (this.arguments.containsKey("inputs") != that.arguments.containsKey("inputs")) {
            return false;
        }
        // A null inputs equals only another null inputs.
        if (getInputs() != null ? !getInputs().equals(that.getInputs()) : that.getInputs() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Gives 31 for null inputs, otherwise 31 plus its hash; for example, a hash of 5 gives 36.
        return 31 + (getInputs() != null ? getInputs().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SortFilterFragmentArgs{inputs=" + getInputs() + "}";
    }
}
