/*
 * Exchanges a saved access token for a sign-in and reports to the SSOAutoSigninListener on the
 * main thread. request sends the client credentials, with the token as a bearer value, through a
 * Retrofit AutoSignInService. parserAutoSignInResponse reads the "url" field out of a response
 * object.
 */
package com.valnedor.mobilesso;

import android.net.Uri;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.network.StandInServerInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MCMobileSSOAutoSignin extends MCMobileSSOAPIBase {

    /**
     * The access token sent as the bearer credential; set it before calling request.
     */
    public String token;
    public String clientId;
    public String clientSecret;

    private SSOAutoSigninListener _listener;

    /**
     * Returns the "url" string, or null when getString throws, e.g. when the key is absent.
     */
    protected static String parserAutoSignInResponse(JSONObject responseJSON) {
        try {
            return responseJSON.getString("url");
        } catch (JSONException e) {
            return null;
        }
    }

    public MCMobileSSOAutoSignin() {
        super();
        task = "autosignin";
    }

    @Override
    protected String getUrl()
    {
        // Returns the URL unchanged, as baseUrl + "autosignin".
        Uri.Builder uri = Uri.parse(super.getUrl()).buildUpon();
        return uri.build().toString();
    }

    /**
     * Unlike the sign-in and sign-up calls, this takes no Context.
     */
    public void request(SSOAutoSigninListener listener)
    {
        _listener = listener;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().addInterceptor(StandInServerInterceptor.INSTANCE).build())
                .addConverterFactory(GsonConverterFactory.create())
                // The answer reaches the listener on the main thread, as Retrofit does on a device.
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .build();

        AutoSignInService service = retrofit.create(AutoSignInService.class);

        requestParams.put("client_id", clientId);
        requestParams.put("secret_key", clientSecret);

        // The token is prefixed with "Bearer "; e.g. "abc" becomes "Bearer abc" and a null token
        // gives "Bearer null".
        Call<ResponseBody> autoSignInCall = service.autosignin("Bearer " + token ,requestParams);

        autoSignInCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only 200 counts as success; a 200 body that is not JSON still reports "Invalid
                // response".
                if (response.code() == 200) {
                    try {
                        JSONObject result = new JSONObject(response.body().string());
                        listener.onSuccess(result);
                    } catch (Exception e) {
                        listener.onError("Invalid response");
                    }
                } else {
                    try {
                        // The message comes from the error body's "error" field, falling back to
                        // "Invalid response".
                        JSONObject responseErrorJSON = new JSONObject(response.errorBody().string());
                        String message = responseErrorJSON.getString("error");
                        listener.onError(message);
                    } catch (Exception e) {
                        listener.onError("Invalid response");
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Called when no HTTP response arrives, and reported as "Network error".
                listener.onError("Network error");
            }
        });
    }

    public interface SSOAutoSigninListener
    {
        void onSuccess(JSONObject result);
        void onError(String error);
    }
}
