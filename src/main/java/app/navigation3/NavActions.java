package app.navigation3;

import com.zennoren.ui.PendingAction;

import directions.MainFragmentDirections;

import androidx.navigation.NavDirections;

/**
 * Class to represent all route actions
 */
public class NavActions
{
	/**
	 * Main route
	 */
	public static NavDirections mainRoute()
	{
		return MainFragmentDirections.mainAction();
	}

	/**
	 * Setting route
	 */
	public static NavDirections settingsRoute()
	{
		return MainFragmentDirections.settingsAction();
	}

	/**
	 * Search Route
	 */
	public static NavDirections searchRoute()
	{
		return MainFragmentDirections.searchAction();
	}

	/**
	 * Profile route
	 */
	public static NavDirections profileRoute() {
		return MainFragmentDirections.profileAction();
	}

	/**
	 * Pending action route
	 */
	public static MainFragmentDirections.OpenSortFilter pendingActionRoute(final PendingAction pendingAction)
	{
		// Every route here comes from MainFragmentDirections. This is the only one that carries an
		// argument, and it forwards the given PendingAction unchanged.
		return MainFragmentDirections.openSortFilter(pendingAction);
	}
}
