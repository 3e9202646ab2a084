/*
 * Fixed strings such as NA, true and default names; each constant exposes its text through value.
 */
package sg.valnedor.domain

enum class ConstantEnum(val value: String) {
    NA("NA"),
    TRUE("true"),
    FREE("Free"),
    NEW("New"),
    REPEAT("Repeat"),
    USER_NOT_LOGGEDIN("User not Logged-In"),
    DEFAULT_MEDIA_TITLE_CNA("cna_NA"),
    DEFAULT_PLAYER_NAME("media.playerName"),
    ERROR_MEDIA("errorMedia"),
}
