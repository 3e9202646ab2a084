package ui.onboarding;

import com.zennoren.R;

import app.navigation.NavActionImpl;
import app.navigation.NavDirections;

public class MainNavigation {
    public static NavDirections openMain() {
        return new NavActionImpl(R.id.openMain);
    }

    /**
     * Targets the openOnBoardingNotification action id.
     */
    public static NavDirections openOnBoarding() {
        return new NavActionImpl(R.id.openOnBoardingNotification);
    }
}
