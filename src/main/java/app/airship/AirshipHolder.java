/*
 * Process-wide static entry point that initializes one shared AirshipSetup with the application
 * context and reports its state.
 */
package app.airship;

import android.content.Context;

public final class AirshipHolder {

    public static AirshipSetup setup = new AirshipSetup();

    public static void initialize(Context context) {
        setup.initialize(context.getApplicationContext());
    }

    public static boolean isInitialized() {
        return setup.isInitialized();
    }
}
