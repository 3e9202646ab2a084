package browse

/** A host of the browse menu (HomeActivity); no caller reaches it through members. */
interface BrowseMenuListener
