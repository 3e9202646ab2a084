/*
 * Trades a provider's auth code for an SSO token. request copies the fields into the shared
 * request parameters and posts them with no Authorization header. The URL comes from getUrl, which
 * is chosen by isV3Connect. The callback's three outcomes pass straight to the listener.
 */
package com.valnedor.mobilesso;

import android.content.Context;

import org.json.JSONObject;

public class MCMobileSSOAPIConnect extends MCMobileSSOAPIBase {
    public String clientId;
    public String clientSecret;
    public String authCode;
    public String provider;
    public long tokenExpiry;
    public boolean isV3Connect;

    public MCMobileSSOAPIConnect() {
        super();
        task = "connect";
    }

    public void request(Context context, final SSOConnectListener listener) {
        requestParams.put("client_id", clientId);
        requestParams.put("secret_key", clientSecret);
        requestParams.put("auth_code", authCode);
        requestParams.put("provider", provider);
        // Sent as a number, so an expiry that was never set goes as 0.
        requestParams.put("token_expiry", tokenExpiry);
        MCMobileSSOService service = SSOResponseCallback.service(baseUrl);
        service.post(getUrl(isV3Connect), requestParams).enqueue(new SSOResponseCallback(new SSOResponseCallback.Listener() {
            @Override
            public void onSuccess(JSONObject result) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                listener.onError(error);
            }

            // Unlike the message-only requests, this listener also gets errors as JSON, so callers
            // can read a token or an error code from them.
            @Override
            public void onError(JSONObject error) {
                listener.onError(error);
            }
        }));
    }

    public interface SSOConnectListener {
        void onSuccess(JSONObject result);

        void onError(String error);

        void onError(JSONObject error);
    }
}
