package com.valnedor.mobilesso;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.network.StandInServerInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Turns an SSO response into onSuccess(body) for 200 and onError(body) otherwise; a body that is
 * not JSON, or no response at all, becomes onError(message), as in the sign-in calls.
 */
final class SSOResponseCallback implements Callback<ResponseBody> {
    interface Listener {
        void onSuccess(JSONObject result);

        void onError(String error);

        void onError(JSONObject error);
    }

    private final Listener listener;

    SSOResponseCallback(Listener listener) {
        this.listener = listener;
    }

    static MCMobileSSOService service(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().addInterceptor(StandInServerInterceptor.INSTANCE).build())
                .addConverterFactory(GsonConverterFactory.create())
                // The answer reaches the listener on the main thread, as Retrofit does on a device.
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .build();
        return retrofit.create(MCMobileSSOService.class);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if (response.code() == 200) {
                listener.onSuccess(new JSONObject(response.body().string()));
            } else {
                listener.onError(new JSONObject(response.errorBody().string()));
            }
        } catch (Exception e) {
            listener.onError("Invalid response");
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        listener.onError("Network error");
    }

    /**
     * For calls whose error body only carries a message under "error".
     */
    abstract static class MessageListener implements Listener {
        @Override
        public void onError(JSONObject error) {
            onError(error.optString("error", "Invalid response"));
        }
    }
}
