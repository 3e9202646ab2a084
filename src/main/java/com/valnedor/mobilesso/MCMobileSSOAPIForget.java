/*
 * Asks the SSO service to send a password reset email. request puts the client credentials, the
 * email and the return URL into the shared request parameters and posts them without authorization
 * to getUrl(false). Success or an error message goes to the listener.
 */
package com.valnedor.mobilesso;

import android.content.Context;

import org.json.JSONObject;

public class MCMobileSSOAPIForget extends MCMobileSSOAPIBase {
    public String clientId;
    public String clientSecret;
    public String email;
    public String returnUrl;

    public MCMobileSSOAPIForget() {
        super();
        task = "forgotpassword";
    }

    public void request(Context context, final SSOForgetListener listener) {
        requestParams.put("client_id", clientId);
        requestParams.put("secret_key", clientSecret);
        requestParams.put("email", email);
        requestParams.put("return_url", returnUrl);
        MCMobileSSOService service = SSOResponseCallback.service(baseUrl);
        // The MessageListener form reports errors only as text, so no JSON error body reaches the
        // caller.
        service.post(getUrl(false), requestParams).enqueue(new SSOResponseCallback(new SSOResponseCallback.MessageListener() {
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

    public interface SSOForgetListener {
        void onSuccess(JSONObject result);

        void onError(String error);
    }
}
