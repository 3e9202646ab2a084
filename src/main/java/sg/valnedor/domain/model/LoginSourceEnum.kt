package sg.valnedor.domain.model

/** Where the user signed in from, as reported to analytics. */
enum class LoginSourceEnum(val value: String) {
    VALNEDOR("valnedor"),
    GOOGLE("google"),
    FACEBOOK("facebook"),
    APPLE("apple"),
    NA("NA"),
}
