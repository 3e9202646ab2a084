/*
 * Holds expected claims for IdTokenValidator; a null optional field skips its check or falls back
 * to a default.
 */
package auth.token

import java.util.Date

class VerifyOptions(
    val issuer: String,
    val audience: String,
    val signatureVerifier: SignatureVerifier?
) {
    var nonce: String? = null
    var organization: String? = null
    var maxAge: Int? = null
    var leeway: Int? = null
    var clock: Date? = null
}
