/*
 * Navigation actions with no arguments: one opens the main screen and one opens the onboarding
 * notification screen, each as a bare action id.
 */
package ui.onboarding;

import com.zennoren.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class MainNavigation {
    public static NavDirections openMain() {
        return new ActionOnlyNavDirections(R.id.openMain);
    }

    public static NavDirections openOnBoarding() {
        return new ActionOnlyNavDirections(R.id.openOnBoardingNotification);
    }
}
