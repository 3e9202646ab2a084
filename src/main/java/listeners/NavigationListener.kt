package listeners

/** A host of navigation (HomeActivity); no caller reaches it through members. */
interface NavigationListener
