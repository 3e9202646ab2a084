package browse

import com.zennoren.cna.screen.showsearch.interfaces.IShowsItemActionListener

/** A host of the browse menu (HomeActivity): the shows screen's rails and buttons call it. */
interface BrowseMenuListener : IShowsItemActionListener
