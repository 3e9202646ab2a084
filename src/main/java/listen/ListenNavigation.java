/*
 * Builds the navigation directions the listen landing can take. Seven of the eight factories hand
 * straight to NavActions and return what it builds. Only openSettingsPage builds its own
 * directions object; its optional id is set by chaining setId before the object goes to the
 * navigator.
 */
package listen;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import app.navigation4.NavActions;

import com.zennoren.R;

/**
 * The listen landing's actions, in the style of Safe Args' generated directions. All but the settings
 * page are the main graph's global actions (NavActions); the settings page carries the landing's id.
 */
public class ListenNavigation {
    private ListenNavigation() {
    }

    @NonNull
    public static NavDirections openMenuFragment() {
        // Returned as plain NavDirections, while the other NavActions factories here keep their
        // specific types.
        return NavActions.toMenu();
    }

    @NonNull
    public static NavActions.OpenArticleDetails openArticleDetails(@NonNull String id) {
        return NavActions.toArticleDetails(id);
    }

    @NonNull
    public static NavActions.OpenAudioDetails openAudioDetails(@NonNull String id) {
        return NavActions.toAudioDetails(id);
    }

    @NonNull
    public static NavActions.OpenProgramDetails openProgramDetails(@NonNull String id) {
        return NavActions.toProgramDetails(id);
    }

    @NonNull
    public static NavActions.OpenWatchProgramLanding openWatchProgramLanding(@NonNull String landingId) {
        return NavActions.toWatchProgramLanding(landingId);
    }

    @NonNull
    public static NavActions.OpenEvneBex openEvneBex(@NonNull String id, boolean isVideoProgram) {
        return NavActions.toEvneBex(id, isVideoProgram);
    }

    @NonNull
    public static NavActions.OpenVideoDetails openVideoDetails(@NonNull String id) {
        return NavActions.toVideoDetails(id);
    }

    @NonNull
    public static OpenSettingsPage openSettingsPage() {
        // Starts with a null id; call setId on the result to carry a landing's id to the settings
        // page.
        return new OpenSettingsPage();
    }

    /** Directions for R.id.openSettings with an optional "id" (null unless setId is chained). */
    public static class OpenSettingsPage implements NavDirections {
        @Nullable
        private String id;

        private OpenSettingsPage() {
        }

        @NonNull
        public OpenSettingsPage setId(@Nullable String id) {
            // Returns this so the id can be set in the same expression that builds the directions.
            this.id = id;
            return this;
        }

        @Nullable
        public String getId() {
            return id;
        }

        @Override
        public int getActionId() {
            return R.id.openSettings;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The key is written even when id is null, so the bundle holds "id" mapped to null
            // rather than no "id" key.
            __result.putString("id", id);
            return __result;
        }
    }
}
