package app.schedule;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The arguments of the TV schedule destination, in the style of Safe Args: "landingId" and
 * "programFile" are required (WatchDirections.OpenScheduleProgram writes them); "isLiveFilter"
 * (default true: the programme on air is marked) and "isBottomBarShown" (default true) may be absent.
 */
public class ScheduleProgramArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ScheduleProgramArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ScheduleProgramArgs fromBundle(@NonNull Bundle bundle) {
        ScheduleProgramArgs __result = new ScheduleProgramArgs();
        bundle.setClassLoader(ScheduleProgramArgs.class.getClassLoader());
        if (!bundle.containsKey("landingId") || bundle.getString("landingId") == null) {
            throw new IllegalArgumentException("Required argument \"landingId\" is missing and does not have an android:defaultValue");
        }
        __result.arguments.put("landingId", bundle.getString("landingId"));
        if (!bundle.containsKey("programFile") || bundle.getString("programFile") == null) {
            throw new IllegalArgumentException("Required argument \"programFile\" is missing and does not have an android:defaultValue");
        }
        __result.arguments.put("programFile", bundle.getString("programFile"));
        __result.arguments.put("isLiveFilter", bundle.getBoolean("isLiveFilter", true));
        __result.arguments.put("isBottomBarShown", bundle.getBoolean("isBottomBarShown", true));
        return __result;
    }

    @NonNull
    public String getLandingId() {
        return (String) arguments.get("landingId");
    }

    @NonNull
    public String getProgramFile() {
        return (String) arguments.get("programFile");
    }

    public boolean isLiveFilter() {
        return (boolean) arguments.get("isLiveFilter");
    }

    /** Shown inside the tab host (with its bottom bar), as WatchDirections' "isBottomBarShown" says. */
    public boolean isTabbed() {
        return (boolean) arguments.get("isBottomBarShown");
    }
}
