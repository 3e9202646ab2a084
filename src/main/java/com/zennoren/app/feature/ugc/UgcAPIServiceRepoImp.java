/*
 * Builds one Retrofit service for the submission host when the object is constructed, then sends
 * each story as a multipart form. The text fields are added first, followed by one
 * progress-reporting part per selected media path, all under the key "mediaFiles". The latest Call
 * is kept in a field so cancelRequest can abort it. Retrofit callbacks are posted to the main
 * looper.
 */
package com.zennoren.app.feature.ugc;

import com.zennoren.app.feature.ugc.model.Ugc;
import com.zennoren.app.ui.main.ugc.ProgressRequestBody;
import com.zennoren.app.util.FileUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Singleton
public class UgcAPIServiceRepoImp implements UgcAPIServiceRepo {

    private UgcService ugcService;
    /**
     * Holds only the most recent upload; starting another replaces it, so cancelRequest can no
     * longer reach the earlier call.
     */
    private Call<ResponseBody> ugcCall;

    @Inject
    public UgcAPIServiceRepoImp(OkHttpClient okHttpClient) {
       this.initApiEndpoints(okHttpClient);
    }

    private void initApiEndpoints(OkHttpClient okHttpClient) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://submit.newsapp.example")
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .client(okHttpClient)
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .build();
        ugcService = retrofit.create(UgcService.class);
    }

    @Override
    public void uploadUgcContent(Ugc model, Callback<ResponseBody> callback, ProgressRequestBody.UploadCallbacks uploadCallback) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        builder.addFormDataPart("date", model.getDate());
        builder.addFormDataPart("checkSelf", String.valueOf(model.getCheckSelf()));
        builder.addFormDataPart("allowCredits", String.valueOf(model.getAllowCredits()));
        builder.addFormDataPart("channel", model.getChannel());
        // trim() throws a NullPointerException if any of these four getters returns null; date and
        // channel are sent untrimmed.
        builder.addFormDataPart("mobile", model.getMobile().trim());
        builder.addFormDataPart("description", model.getDescription().trim());
        builder.addFormDataPart("fullName", model.getFullName().trim());
        builder.addFormDataPart("location", model.getLocation().trim());

        List<String> selectedMedia = model.getSelectedMedia();
        // Every path becomes a File whose MIME type is worked out from the path, and the same
        // uploadCallback object is given to every file body.
        for (int index = 0, size = selectedMedia.size(); index < size; index++) {
            File file = new File(selectedMedia.get(index));
            ProgressRequestBody fileBody = new ProgressRequestBody(file, MediaType.parse(FileUtils.getMimeType(selectedMedia.get(index))), uploadCallback);
            builder.addFormDataPart("mediaFiles", file.getName(), fileBody);
        }

        MultipartBody requestBody = builder.build();
        // The call is stored before it is enqueued, so a cancelRequest made right after this
        // method returns can still abort it.
        ugcCall = ugcService.uploadMultiFile(requestBody);
        ugcCall.enqueue(callback);
    }

    @Override
    public void cancelRequest() {
        // The null check covers a cancel that arrives before any upload has started.
        if (ugcCall != null) {
            ugcCall.cancel();
        }
    }
}
