package app.story.list;

import androidx.annotation.NonNull;

import app.navigation4.NavActions;

/**
 * Directions from the Home tab's top stories that NavActions has no setter for: customising the home page with
 * the prompt shown when the reader saves.
 */
public class HomeDirections {
    private HomeDirections() {
    }

    @NonNull
    public static OpenCustomiseHome openCustomiseHome() {
        return new OpenCustomiseHome();
    }

    /** NavActions' customise-home action, with its showPromptOnSaveClick argument settable. */
    public static class OpenCustomiseHome extends NavActions.OpenCustomiseHomePageFragment {
        OpenCustomiseHome() {
            super(null);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public OpenCustomiseHome setShowPromptOnSaveClick(boolean showPromptOnSaveClick) {
            this.arguments.put("showPromptOnSaveClick", showPromptOnSaveClick);
            return this;
        }
    }
}
