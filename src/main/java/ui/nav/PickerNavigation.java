package ui.nav;

import com.zennoren.R;

import app.navigation.NavActionImpl;
import app.navigation.NavDirections;

public class PickerNavigation {

    /**
     * Builds an action from the openPickerFragment id alone.
     */
    public static NavDirections openPicker() {
        return new NavActionImpl(R.id.openPickerFragment);
    }
}
