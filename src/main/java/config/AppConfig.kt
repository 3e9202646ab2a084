package config

/** App-wide values the TV screens report with their analytics. */
object AppConfig {
    /** "model|Android release|app label version", set when the home host starts. */
    var deviceInfo: String = ""

    /** The page id the home screen is reported under. */
    const val homeScreenId: String = "cnatv_home_uuid"
}
