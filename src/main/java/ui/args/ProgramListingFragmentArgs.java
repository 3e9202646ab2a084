/*
 * Navigation arguments for a program listing screen, read from a Bundle into a map. fromBundle
 * requires a non-null station and defaults showToolBar to true when it is absent. The getters,
 * equals, hashCode and toString all read that map.
 */
package ui.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.zennoren.ui.main.tab.menu.listen.listing.program.Station;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class ProgramListingFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    public static ProgramListingFragmentArgs fromBundle(Bundle bundle) {
        ProgramListingFragmentArgs __result = new ProgramListingFragmentArgs();
        // Setting the class loader first lets the bundle unparcel the app's Station class.
        bundle.setClassLoader(ProgramListingFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("station")) {
            // Station's type is fixed, so this check either always passes or always throws,
            // whatever the bundle holds.
            if (Parcelable.class.isAssignableFrom(Station.class) || Serializable.class.isAssignableFrom(Station.class)) {
                Station station = (Station) bundle.get("station");
                if (station == null) {
                    throw new IllegalArgumentException("Argument \"station\" is marked as non-null but was passed a null value.");
                }
                __result.values.put("station", station);
                if (bundle.containsKey("showToolBar")) {
                    boolean showToolBar = bundle.getBoolean("showToolBar");
                    __result.values.put("showToolBar", Boolean.valueOf(showToolBar));
                } else {
                    // An absent showToolBar becomes true, while a present key is read with
                    // getBoolean.
                    __result.values.put("showToolBar", true);
                }
                return __result;
            }
            throw new UnsupportedOperationException(Station.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"station\" is missing and does not have an android:defaultValue");
    }

    public boolean getShowToolBar() {
        // Unboxes the stored Boolean, so the map must already hold the key, as fromBundle ensures;
        // otherwise this throws NullPointerException.
        return (Boolean) this.values.get("showToolBar");
    }

    public Station getStation() {
        return (Station) this.values.get("station");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProgramListingFragmentArgs that = (ProgramListingFragmentArgs) object;
        if (this.values.containsKey("station") != that.values.containsKey("station")) {
            return false;
        }
        if (getStation() != null) {
            if (!getStation().equals(that.getStation())) {
                return false;
            }
        } else if (that.getStation() != null) {
            return false;
        }
        // Two instances are equal only when both maps agree on which keys they hold and both
        // values match.
        return this.values.containsKey("showToolBar") == that.values.containsKey("showToolBar") && getShowToolBar() == that.getShowToolBar();
    }

    public int hashCode() {
        // The hash is seeded with 31, so a station hashing to 10 with showToolBar true gives (31 +
        // 10) * 31 + 1 = 1272.
        int result = 1 * 31;
        return ((result + (getStation() != null ? getStation().hashCode() : 0)) * 31) + (getShowToolBar() ? 1 : 0);
    }

    public String toString() {
        return "ProgramListingFragmentArgs{station=" + getStation() + ", showToolBar=" + getShowToolBar() + "}";
    }
}
