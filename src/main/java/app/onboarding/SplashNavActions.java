/*
 * Two static factories that return argument-less directions, one to onboarding and one to the main
 * screen, each identified only by action ID.
 */
package app.onboarding;

import com.zennoren.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class SplashNavActions {
    public static NavDirections toOnboardingAction() {
        return new ActionOnlyNavDirections(R.NavIds.openOnboardingRevamp);
    }

    public static NavDirections toMainAction() {
        return new ActionOnlyNavDirections(R.NavIds.openMain);
    }
}
