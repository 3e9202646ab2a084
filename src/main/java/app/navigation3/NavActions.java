package app.navigation3;

import com.zennoren.ui.PendingAction;

import directions.MainFragmentDirections;

import r8.h1_2;

/**
 * Class to represent all route actions
 */
public class NavActions
{
	/**
	 * Main route
	 */
	public static h1_2 mainRoute()
	{
		return MainFragmentDirections.mainAction();
	}

	/**
	 * Setting route
	 */
	public static h1_2 settingsRoute()
	{
		return MainFragmentDirections.settingsAction();
	}

	/**
	 * Search Route
	 */
	public static h1_2 searchRoute()
	{
		return MainFragmentDirections.searchAction();
	}

	/**
	 * Profile route
	 */
	public static h1_2 profileRoute() {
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
