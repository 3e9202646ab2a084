package playerhost

import com.app.cna.player.interfaces.PlayerFragmentItemClickListeners

/** A host of the player (PlayerActivity): the player's "more" and add-to-list buttons call it. */
interface PlayerHost : PlayerFragmentItemClickListeners
