/*
 * Signs up a user who arrived through a social provider. request puts the client credentials,
 * names, provider, device id, opt-in flag and expiry into the shared parameters and posts them to
 * the v3 URL from getUrl(true), with token sent as a bearer Authorization header.
 */
package com.valnedor.mobilesso;

import org.json.JSONObject;

public class MCMobileSSOSocialSignup extends MCMobileSSOAPIBase {
    public String clientId;
    public String clientSecret;
    public String token;
    public String firstName;
    public String lastName;
    public String provider;
    public String deviceId;
    public String optIn;
    public long expiry;

    public MCMobileSSOSocialSignup() {
        super();
        task = "socialsignup";
    }

    /**
     * Unlike the other requests it takes no Context. Set the fields first, since errors reach the
     * listener only as text.
     */
    public void request(final SSOSocialSignupListener listener) {
        requestParams.put("client_id", clientId);
        requestParams.put("secret_key", clientSecret);
        requestParams.put("first_name", firstName);
        requestParams.put("last_name", lastName);
        requestParams.put("provider", provider);
        requestParams.put("device_id", deviceId);
        requestParams.put("opt_in", optIn);
        requestParams.put("token_expiry", expiry);
        MCMobileSSOService service = SSOResponseCallback.service(baseUrl);
        service.postAuthorized(getUrl(true), "Bearer " + token, requestParams).enqueue(new SSOResponseCallback(new SSOResponseCallback.MessageListener() {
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

    public interface SSOSocialSignupListener {
        void onSuccess(JSONObject result);

        void onError(String error);
    }
}
