package settings

/** A host of the settings screens (HomeActivity); no caller reaches it through members. */
interface SettingsListener
