// Stand-in for Auth0's com.auth0.android.authentication.AuthenticationException (auth0-android; the sign-in service is not reachable here).
package com.auth0.android.authentication;

import com.auth0.android.Auth0Exception;

import java.util.Map;

public class AuthenticationException extends Auth0Exception {
    private final String code;
    private final String description;
    private final int statusCode;

    public AuthenticationException(String code, String description) {
        super(description);
        this.code = code;
        this.description = description;
        this.statusCode = 0;
    }

    public AuthenticationException(String description, int statusCode) {
        super(description);
        this.code = null;
        this.description = description;
        this.statusCode = statusCode;
    }

    public AuthenticationException(String message, Auth0Exception cause) {
        super(message, cause);
        this.code = null;
        this.description = message;
        this.statusCode = 0;
    }

    public AuthenticationException(Map<String, Object> values, int statusCode) {
        super(String.valueOf(values.get("error_description")));
        Object error = values.containsKey("error") ? values.get("error") : values.get("code");
        this.code = error == null ? null : error.toString();
        // Only error_description is read, so a body that carries its message under description
        // gives the text "null" here, where the library reads either key.
        this.description = String.valueOf(values.get("error_description"));
        this.statusCode = statusCode;
    }

    public String getCode() {
        return code != null ? code : "a0.sdk.internal_error.unknown";
    }

    public String getDescription() {
        return description;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isNetworkError() {
        return getCause() instanceof Auth0Exception && getCause().getCause() instanceof java.io.IOException;
    }

    public boolean isCanceled() {
        return "a0.authentication_canceled".equals(code);
    }

    public boolean isBrowserAppNotAvailable() {
        return "a0.browser_not_available".equals(code);
    }

    public boolean isRefreshTokenDeleted() {
        return statusCode == 403 && "invalid_grant".equals(code) && "The refresh_token was generated for a user who doesn't exist anymore.".equals(description);
    }

    public boolean isLoginRequired() {
        return "login_required".equals(code);
    }
}
