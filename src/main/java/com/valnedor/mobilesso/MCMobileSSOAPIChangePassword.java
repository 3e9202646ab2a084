/*
 * Changes the user's password. request copies the public fields into the shared request parameters
 * and posts them to the URL that getUrl(false) builds, with accessToken sent as a bearer
 * Authorization header. Success or an error message then goes to the listener.
 */
package com.valnedor.mobilesso;

import android.content.Context;

import org.json.JSONObject;

public class MCMobileSSOAPIChangePassword extends MCMobileSSOAPIBase {
    public String clientId;
    public String clientSecret;
    public String accessToken;
    public String currentPassword;
    public String newPassword;
    public String confirmPassword;

    public MCMobileSSOAPIChangePassword() {
        super();
        task = "changepassword";
    }

    /**
     * Set all fields before calling, since they are read only at this point; the context argument
     * is not used here.
     */
    public void request(Context context, final SSOChangePasswordListener listener) {
        requestParams.put("client_id", clientId);
        requestParams.put("secret_key", clientSecret);
        requestParams.put("current_password", currentPassword);
        requestParams.put("new_password", newPassword);
        requestParams.put("confirm_password", confirmPassword);
        // The service is built for baseUrl on each call, and the full URL from getUrl picks the
        // endpoint.
        MCMobileSSOService service = SSOResponseCallback.service(baseUrl);
        service.postAuthorized(getUrl(false), "Bearer " + accessToken, requestParams).enqueue(new SSOResponseCallback(new SSOResponseCallback.MessageListener() {
            @Override
            public void onSuccess(JSONObject result) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                listener.onError(error);
            }
        }));
    }

    public interface SSOChangePasswordListener {
        void onSuccess(JSONObject result);

        void onError(String error);
    }
}
