package sg.valnedor.domain.model

/**
 * Where the signed-in account comes from; NA when unknown. [value] is the Adobe login source, as in
 * Profile.adobeIdentityProvider.
 */
enum class LoginSourceEnum(val value: String) {
    VALNEDOR("ValneDor"),
    GOOGLE("Google"),
    FACEBOOK("FACEBOOK"),
    APPLE("Apple"),
    NA("NA")
}
