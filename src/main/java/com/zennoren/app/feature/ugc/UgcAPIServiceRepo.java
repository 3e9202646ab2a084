/*
 * Contract for sending a user story with media and cancelling it; results arrive through the
 * Retrofit callback and progress through the upload callbacks.
 */
package com.zennoren.app.feature.ugc;

import com.zennoren.app.feature.ugc.model.Ugc;
import com.zennoren.app.ui.main.ugc.ProgressRequestBody;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public interface UgcAPIServiceRepo {
  void uploadUgcContent(
      Ugc ugcModel, Callback<ResponseBody> callback, ProgressRequestBody.UploadCallbacks uploadCallback);
  void cancelRequest();
}
