package settings

import com.zennoren.cna.screen.profile.interfaces.UserProfileMenuClickListeners

/** A host of the settings screens (HomeActivity): the profile screen's menu calls it. */
interface SettingsListener : UserProfileMenuClickListeners
