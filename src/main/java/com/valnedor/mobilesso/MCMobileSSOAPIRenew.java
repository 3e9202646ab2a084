/*
 * Renews an access token. request sends the client credentials and the wanted tokenExpiry to
 * getUrl(false), with the current accessToken as a bearer Authorization header, and forwards
 * success or an error message to the listener.
 */
package com.valnedor.mobilesso;

import android.content.Context;

import org.json.JSONObject;

public class MCMobileSSOAPIRenew extends MCMobileSSOAPIBase {
    public String clientId;
    public String clientSecret;
    public String accessToken;
    public long tokenExpiry;

    public MCMobileSSOAPIRenew() {
        super();
        task = "renewtoken";
    }

    public void request(Context context, final SSORenewListener listener) {
        requestParams.put("client_id", clientId);
        requestParams.put("secret_key", clientSecret);
        // The token itself is not among the parameters; the server gets it only from the header
        // built below.
        requestParams.put("token_expiry", tokenExpiry);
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

    public interface SSORenewListener {
        void onSuccess(JSONObject result);

        void onError(String error);
    }
}
