package radio;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The arguments of the radio schedule (NavActions.OpenCna938Schedule writes them), in the style of Safe Args:
 * "id" is an optional landing id whose radio hero shows above the schedule.
 */
public class Cna938ScheduleFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private Cna938ScheduleFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings({"unchecked", "deprecation"})
    public static Cna938ScheduleFragmentArgs fromBundle(@NonNull Bundle bundle) {
        Cna938ScheduleFragmentArgs __result = new Cna938ScheduleFragmentArgs();
        bundle.setClassLoader(Cna938ScheduleFragmentArgs.class.getClassLoader());
        __result.arguments.put("id", bundle.containsKey("id") ? bundle.getString("id") : null);
        return __result;
    }

    @Nullable
    public String getId() {
        return (String) arguments.get("id");
    }
}
