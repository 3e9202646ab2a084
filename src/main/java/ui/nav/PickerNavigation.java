/*
 * Builds a navigation action with no arguments that opens the picker destination.
 */
package ui.nav;

import com.zennoren.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class PickerNavigation {

    public static NavDirections openPicker() {
        return new ActionOnlyNavDirections(R.id.openPickerFragment);
    }
}
