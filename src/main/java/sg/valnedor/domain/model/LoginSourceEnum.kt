package sg.valnedor.domain.model

/**
 * Where the signed-in account comes from; NA when unknown.
 */
enum class LoginSourceEnum {
    VALNEDOR,
    GOOGLE,
    FACEBOOK,
    APPLE,
    NA
}
