/*
 * Enumerates user identifier keys, each paired with its string name.
 */
package com.zennoren.analytics.domain

enum class UserIdentifiersType(val value: String) {
    AUTH0_ID("auth0Id"),
    SSO_ID("ssoId"),
    ME_ID("meId"),
    LOTAME_ID("lotameId"),
    DEVICE_ID("deviceId"),
    DEVICE_ID_TYPE("deviceIdType"),
    DIVISION("division"),
    /**
     * IS_NEW_USER and the entries after it have no field in updatedUserData.
     */
    IS_NEW_USER("isNewUser"),
    LOGIN_SOURCE("loginSource"),
    CUSTOM_DATA("custom_data"),
    LOGGED_OUT("loggedout")

}
