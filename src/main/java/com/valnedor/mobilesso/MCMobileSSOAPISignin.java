/*
 * Signs a user in with credentials and reports the outcome to the SSOSigninListener on the main
 * thread. request copies the public fields into requestParams and posts them through a Retrofit
 * SignInService built on the shared baseUrl. A 200 response whose body parses as JSON goes to
 * onSuccess; anything else becomes an error string.
 */
package com.valnedor.mobilesso;

import android.content.Context;
import android.net.Uri;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.network.StandInServerInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MCMobileSSOAPISignin extends MCMobileSSOAPIBase {

    public String clientId;
    public String clientSecret;
    public String username;
    public String password;
    public String deviceId;
    public long expiry;

    private SSOSigninListener _listener;

    public MCMobileSSOAPISignin() {
        super();
        task = "signin";
    }

    @Override
    protected String getUrl()
    {
        // Round-trips the URL through Uri.Builder without adding anything, so the result stays
        // baseUrl + "signin".
        Uri.Builder uri = Uri.parse(super.getUrl()).buildUpon();

        return uri.build().toString();
    }

    public void request(Context context, SSOSigninListener listener)
    {
        _listener = listener;

        // Retrofit needs a base URL ending in "/", which baseUrl has. A new Retrofit and OkHttp
        // client are built on every call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().addInterceptor(StandInServerInterceptor.INSTANCE).build())
                .addConverterFactory(GsonConverterFactory.create())
                // The answer reaches the listener on the main thread, as Retrofit does on a device,
                // also where Retrofit does not recognise the platform as Android.
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .build();

        SignInService service = retrofit.create(SignInService.class);
        requestParams.put("client_id", clientId);
        requestParams.put("secret_key", clientSecret);
        requestParams.put("username", username);
        requestParams.put("password", password);
        requestParams.put("device_id", deviceId);
        // Sent as a long, unlike the sign-up call, which sends it as a string.
        requestParams.put("token_expiry", expiry);

        Call<ResponseBody> signInCall = service.signIn(requestParams);
        signInCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only 200 counts as success; any other status, including other 2xx codes, goes
                // down the error path.
                if (response.code() == 200) {
                    try {
                        JSONObject result = new JSONObject(response.body().string());
                        listener.onSuccess(result);
                    } catch (Exception e) {
                        listener.onError("Invalid response");
                    }
                } else {
                    try {
                        JSONObject responseErrorJSON = new JSONObject(response.errorBody().string());
                        // The server's message is read from the "error" field; a missing field or
                        // a body that is not JSON gives "Invalid response".
                        String message = responseErrorJSON.getString("error");
                        listener.onError(message);
                    } catch (Exception e) {
                        listener.onError("Invalid response");
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures, such as no connection or a timeout, are reported as "Network
                // error" and never reach the status check.
                listener.onError("Network error");
            }
        });
    }

    public interface SSOSigninListener
    {
        void onSuccess(JSONObject result);
        void onError(String error);
    }

}
