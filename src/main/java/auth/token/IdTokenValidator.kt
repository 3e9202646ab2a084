/*
 * Checks a decoded ID token against VerifyOptions and throws a specific TokenValidationException
 * subclass at the first failed check; it returns normally only when every check passes. The checks
 * run in a fixed order: optional signature, issuer, subject, audience, expiry with leeway, and
 * issued-at presence. After those come nonce and organization when the options set them,
 * authorized party for tokens with several audiences, and auth_time against maxAge when set. One
 * Calendar serves both time computations, and options.clock, when given, replaces the current
 * time.
 */
package auth.token

import android.text.TextUtils
import com.auth0.android.provider.AudClaimMismatchException
import com.auth0.android.provider.AudClaimMissingException
import com.auth0.android.provider.AuthTimeClaimMismatchException
import com.auth0.android.provider.AuthTimeClaimMissingException
import com.auth0.android.provider.AzpClaimMismatchException
import com.auth0.android.provider.AzpClaimMissingException
import com.auth0.android.provider.ExpClaimMissingException
import com.auth0.android.provider.IatClaimMissingException
import com.auth0.android.provider.IdTokenExpiredException
import com.auth0.android.provider.IssClaimMismatchException
import com.auth0.android.provider.IssClaimMissingException
import com.auth0.android.provider.NonceClaimMismatchException
import com.auth0.android.provider.NonceClaimMissingException
import com.auth0.android.provider.OrgClaimMismatchException
import com.auth0.android.provider.OrgClaimMissingException
import com.auth0.android.provider.OrgNameClaimMismatchException
import com.auth0.android.provider.OrgNameClaimMissingException
import com.auth0.android.provider.SignatureVerifierMissingException
import com.auth0.android.provider.SubClaimMissingException
import com.auth0.android.provider.TokenValidationException
import com.auth0.android.request.internal.Jwt
import java.util.Calendar
import java.util.Locale

class IdTokenValidator {

    /**
     * When shouldVerifySignature is false, only the signature step is skipped and every claim
     * check still runs. When it is true and options has no signatureVerifier,
     * SignatureVerifierMissingException is thrown.
     */
    @Throws(TokenValidationException::class)
    fun verify(
        idTokenJWT: Jwt,
        options: VerifyOptions,
        shouldVerifySignature: Boolean
    ) {
        if (shouldVerifySignature) {
            // Verify the token signature
            options.signatureVerifier?.verify(idTokenJWT)
                ?: throw SignatureVerifierMissingException()
        }

        // ID Token MUST contain iss claim
        val issuer = idTokenJWT.issuer
        if (TextUtils.isEmpty(issuer)) {
            throw IssClaimMissingException()
        }

        // Issuer must match the provided issuer
        if (idTokenJWT.issuer != options.issuer) {
            throw IssClaimMismatchException(options.issuer, idTokenJWT.issuer)
        }

        // ID Token MUST contain sub claim
        val subject = idTokenJWT.subject
        if (TextUtils.isEmpty(subject)) {
            throw SubClaimMissingException()
        }

        // ID Token MUST contain Audience claim
        val audience = idTokenJWT.audience
        // aud is a list, and the token passes when options.audience is any one of its entries.
        if (audience.isEmpty()) {
            throw AudClaimMissingException()
        }

        // Audience must match the provided audience
        if (!audience.contains(options.audience)) {
            throw AudClaimMismatchException(options.audience, idTokenJWT.audience)
        }

        // Setup the calendar instance and clock skew
        val calendar = Calendar.getInstance()
        // calendar.time still holds the real current time here, so it is the fallback when no
        // clock is given.
        val currentDate = options.clock ?: calendar.time
        var expirationLeeway = options.leeway
        if (expirationLeeway == null) {
            // default clock skew in seconds
            expirationLeeway = 60
        }

        // ID Token MUST contain exp claim
        if (idTokenJWT.expiresAt == null) {
            throw ExpClaimMissingException()
        }
        // Expiry example: exp 12:00:00 with 60 seconds of leeway gives a limit of 12:01:00, so
        // 12:00:30 passes and 12:01:01 throws. Because after() is strict, a time exactly equal to
        // the limit passes.
        calendar.time = idTokenJWT.expiresAt
        calendar.add(Calendar.SECOND, expirationLeeway)
        val tokenExpirationDate = calendar.time
        if (currentDate.after(tokenExpirationDate)) {
            // Both times are reported in epoch seconds.
            throw IdTokenExpiredException(
                currentDate.time / 1000,
                tokenExpirationDate.time / 1000
            )
        }

        // ID Token MUST contain iat claim
        if (idTokenJWT.issuedAt == null) {
            // iat is only required to be present; its value is not compared with any time.
            throw IatClaimMissingException()
        }

        // Nonce claim must match the provided nonce
        options.nonce?.also {
            val tokenNonce = idTokenJWT.nonce
            // A null or empty nonce claim counts as missing, and a present one must match exactly.
            if (TextUtils.isEmpty(tokenNonce)) {
                throw NonceClaimMissingException()
            }
            if (it != tokenNonce) {
                throw NonceClaimMismatchException(it, tokenNonce)
            }
        }

        // Organization claim must match the provided organization id or name
        options.organization?.also {
            // An org_ prefix marks an organization id, which is compared exactly with the token's
            // id claim. Any other value is checked as an organization name.
            if (it.startsWith("org_")) {
                val tokenOrganizationId = idTokenJWT.organizationId
                if (TextUtils.isEmpty(tokenOrganizationId)) {
                    throw OrgClaimMissingException()
                }
                if (it != tokenOrganizationId) {
                    throw OrgClaimMismatchException(it, tokenOrganizationId)
                }
            } else {
                val tokenOrganizationName = idTokenJWT.organizationName
                if (TextUtils.isEmpty(tokenOrganizationName)) {
                    throw OrgNameClaimMissingException()
                }
                // Only the expected name is lower-cased, with Locale.ROOT. An option of MyOrg
                // therefore matches a token name of myorg but not MyOrg.
                if ((it.toLowerCase(Locale.ROOT)) != tokenOrganizationName) {
                    throw OrgNameClaimMismatchException(it, tokenOrganizationName)
                }
            }
        }

        // Authorized Party claim must be present if the ID Token has multiple audiences
        if (audience.size > 1) {
            val authorizedParty = idTokenJWT.authorizedParty
            if (TextUtils.isEmpty(authorizedParty)) {
                throw AzpClaimMissingException()
            }

            // Authorized Party claim must match the provided client id
            if (!(options.audience == authorizedParty)) {
                throw AzpClaimMismatchException(options.audience, authorizedParty)
            }
        }

        // When a max age is set, ID Token MUST contain auth_time claim
        options.maxAge?.also {
            // The limit is auth_time plus maxAge plus leeway. For example, 10:00:00 plus 3600 plus
            // 60 gives 11:01:00, so a current time of 11:00:59 passes.
            val authTime = idTokenJWT.authenticationTime
                ?: throw AuthTimeClaimMissingException()
            // Setting time replaces the expiry value left in the reused calendar, so nothing from
            // that check carries over.
            calendar.time = authTime
            calendar.add(Calendar.SECOND, it)
            calendar.add(Calendar.SECOND, expirationLeeway)
            val authTimeExpirationDate = calendar.time
            if (currentDate.after(authTimeExpirationDate)) {
                throw AuthTimeClaimMismatchException(
                    currentDate.time / 1000,
                    authTimeExpirationDate.time / 1000
                )
            }
        }
    }
}
