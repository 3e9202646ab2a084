/*
 * Asks the SSO service whether an account exists for a user name. Set clientId and userName before
 * calling request(), because it copies them into the inherited requestParams at call time. It then
 * posts them to the "userexist" task URL and passes the parsed JSON, or an error message, to the
 * caller's listener.
 */
package com.valnedor.mobilesso;

import org.json.JSONObject;

public class MCMobileSSOUserExist extends MCMobileSSOAPIBase {
    public String clientId;
    public String userName;

    /**
     * True when the service says an account with the user name exists.
     */
    static boolean parseUserExistsResponse(JSONObject response) {
        // Uses the nested "data" object when the response has one, and otherwise the top level, so
        // {"data":{"user_exists":true}} gives true.
        JSONObject data = response.optJSONObject("data") != null ? response.optJSONObject("data") : response;
        // The "exists" key wins over "user_exists", and a response with neither key counts as
        // false.
        return data.optBoolean("exists", data.optBoolean("user_exists", false));
    }

    public MCMobileSSOUserExist() {
        super();
        task = "userexist";
    }

    public void request(final SSOUserExistListener listener) {
        requestParams.put("client_id", clientId);
        requestParams.put("username", userName);
        MCMobileSSOService service = SSOResponseCallback.service(baseUrl);
        service.post(getUrl(true), requestParams).enqueue(new SSOResponseCallback(new SSOResponseCallback.MessageListener() {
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

    public interface SSOUserExistListener {
        void onSuccess(JSONObject result);

        void onError(String error);
    }
}
