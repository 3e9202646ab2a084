/*
 * Holds nullable user identity and device fields and turns them into a string map of Adobe
 * analytics parameters. toAdobeParams first chooses a logged-in or logged-out set of values based
 * on ssoId. It then writes the optional fields on top, so a later write to the same key replaces
 * an earlier one.
 */
package analytics

import sg.valnedor.domain.ConstantEnum
import sg.valnedor.domain.adobe.AdobeKeysEnum
import sg.valnedor.domain.model.LoginSourceEnum

data class GlobalUserData(
    var auth0Id: String? = null,
    var ssoId: String? = null,
    var meId: String? = null,
    var lotameId: String? = null,
    var loginSource: LoginSourceEnum? = null,
    var deviceId: String? = null,
    var deviceIdType: String? = null,
    var isNewUser: Boolean? = null,
    var division: String? = null,
    var customData: Map<String, String>? = null,
) {
    fun toAdobeParams(): Map<String, String> {
        val params = mutableMapOf<String, String>()
        // ssoId is copied to a local because a var property cannot be smart-cast after the null
        // check.
        val currentSsoId = ssoId
        // The logged-in branch needs a non-null ssoId that is not blank. AUTH0_ID is
        // only sent in that branch.
        if (currentSsoId != null && !currentSsoId.isBlank()) {
            params[AdobeKeysEnum.LOGIN_STATUS.key] = true.toString()
            // In the logged-in branch, ssoId is sent under both THREE_SIXTY_UID and SSO_ID.
            params[AdobeKeysEnum.THREE_SIXTY_UID.key] = ssoId.toString()
            params[AdobeKeysEnum.SSO_ID.key] = ssoId.toString()
            params[AdobeKeysEnum.USER_TYPE.key] = ConstantEnum.FREE.value
            val currentAuth0Id = auth0Id
            if (currentAuth0Id != null) {
                params[AdobeKeysEnum.AUTH0_ID.key] = currentAuth0Id
            }
        } else {
            params[AdobeKeysEnum.LOGIN_STATUS.key] = false.toString()
            params[AdobeKeysEnum.THREE_SIXTY_UID.key] = ConstantEnum.USER_NOT_LOGGEDIN.value
            params[AdobeKeysEnum.USER_TYPE.key] = ConstantEnum.NA.value
        }
        // This runs after both branches, so a non-empty meId replaces the SSO_ID taken from ssoId,
        // and adds SSO_ID even when logged out; for example, ssoId "a" with meId "b" ends with
        // SSO_ID "b".
        if (!meId.isNullOrEmpty()) {
            params[AdobeKeysEnum.SSO_ID.key] = meId.toString()
        }

        if (!lotameId.isNullOrEmpty()) {
            params[AdobeKeysEnum.LOTAME_ID.key] = lotameId.toString()
        }
        // A null loginSource falls back to the NA constant, so LOGIN_SOURCE is always present.
        params[AdobeKeysEnum.LOGIN_SOURCE.key] = loginSource?.value ?: ConstantEnum.NA.value

        // Only an explicit true counts as new; both null and false yield REPEAT.
        params[AdobeKeysEnum.NEW_REPEAT.key] = if (isNewUser == true) {
            ConstantEnum.NEW.value
        } else {
            ConstantEnum.REPEAT.value
        }

        // When the device fields are null or empty they are left out of the map entirely, not sent
        // as NA.
        if (!deviceId.isNullOrEmpty()) {
            params[AdobeKeysEnum.DEVICE_ID.key] = deviceId.toString()
        }
        if (!deviceIdType.isNullOrEmpty()) {
            params[AdobeKeysEnum.DEVICE_ID_TYPE.key] = deviceIdType.toString()
        }
        return params
    }
}
