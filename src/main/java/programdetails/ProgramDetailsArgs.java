/*
 * Reads the required programme id from a navigation bundle. The holder can only be built through
 * fromBundle, which refuses a missing or null id.
 */
package programdetails;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** Typed holder for a podcast page's argument: the programme's id (required). */
public class ProgramDetailsArgs implements NavArgs {
    private final String id;

    private ProgramDetailsArgs(String id) {
        this.id = id;
    }

    public static ProgramDetailsArgs fromBundle(Bundle bundle) {
        // Set so that the bundle unparcels its values with this app's class loader.
        bundle.setClassLoader(ProgramDetailsArgs.class.getClassLoader());
        String id = bundle.getString("id");
        if (id == null) {
            throw new IllegalArgumentException("Required argument \"id\" is missing or null.");
        }
        return new ProgramDetailsArgs(id);
    }

    public String getId() {
        return id;
    }
}
