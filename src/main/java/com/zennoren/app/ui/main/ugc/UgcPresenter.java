/*
 * Validates a user-submitted Ugc record and uploads it through UgcAPIServiceRepo, reporting
 * progress, success and errors to an attached view. updateUgcContent runs validateAllData, resets
 * the per-upload counters, shows progress at 0 and starts the upload with two callbacks. A
 * Retrofit callback handles the final result, and an upload-progress callback turns per-file
 * percentages into one overall percentage. fileCount and totalFiles are shared between these
 * callbacks and are reset on every new upload. A request stopped through cancelRequest is reported
 * by hiding progress, not as an error.
 */
package com.zennoren.app.ui.main.ugc;

import android.content.Context;
import android.text.TextUtils;

import com.zennoren.app.R;
import com.zennoren.app.feature.ugc.UgcAPIServiceRepo;
import com.zennoren.app.feature.ugc.model.Ugc;
import com.zennoren.app.injection.ApplicationContext;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.base.BasePresenter;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.base.MvpView;
import com.zennoren.app.util.NetworkUtils;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@ConfigPersistent
class UgcPresenter extends BasePresenter<UgcPresenter.UgcMvpView> {

    interface UgcMvpView extends MvpView {

        void showSnackBar(String msg);

        void showProgress(boolean show, int percent);

        void finished();

        void openBrowser(String url);
    }

    private final Context context;
    private final UgcAPIServiceRepo followService;
    /**
     * fileCount is the number of files whose upload finished (raised in onFinish), and totalFiles
     * is the selected media count; together they scale per-file progress onto 0 to 100.
     */
    private int fileCount;
    private int totalFiles;

    @Inject
    public UgcPresenter(UgcAPIServiceRepo followService,
                        @ApplicationContext Context context) {
        this.followService = followService;
        this.context = context;
    }

    @Override
    public void attachView(UgcMvpView mvpView) {
        super.attachView(mvpView);
    }

    // Cancel the running upload request
    public void cancelRequest() {
        followService.cancelRequest();
    }

    /**
     * Expects an attached view, since showProgress is called directly on getMvpView(). If
     * validation fails, a message is shown and nothing is sent.
     */
    public void updateUgcContent(final Ugc ugc) {
        // Validation
        if (!validateAllData(ugc)) {
            return;
        }

        this.fileCount = 0;
        this.totalFiles = ugc.getSelectedMedia().size();
        getMvpView().showProgress(true, 0);

        followService.uploadUgcContent(
                ugc,
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response != null && isViewAttached()) {
                            // Only HTTP 201 counts as success; any other code, including 200, is
                            // shown as a server error with the response's status message.
                            if (response.code() == 201) {
                                getMvpView().finished();
                            } else {
                                getMvpView().showError(ErrorType.SERVER, response.message());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (!isViewAttached())
                            return;
                        // A cancel from cancelRequest arrives here; the progress display is hidden
                        // silently instead of showing an error.
                        if (call.isCanceled()) {
                            getMvpView().showProgress(false, 0);
                        } else {
                            getMvpView().showError(ErrorType.SERVER, t.getMessage());
                        }
                    }
                },
                new ProgressRequestBody.UploadCallbacks() {
                    @Override
                    public void uploadStart() {
                        // No need to implement
                    }

                    @Override
                    public void onProgressUpdate(int percentage) {
                        // Completed files add 100/totalFiles each, and the current file adds its
                        // share; with integer division, for example, totalFiles 4, fileCount 1 and
                        // percentage 50 give 25 + 12 = 37.
                        int tempPercentage = 0;
                        tempPercentage += ((fileCount * 100) / totalFiles);
                        tempPercentage += (percentage / totalFiles);

                        if (isViewAttached())
                            getMvpView().showProgress(true, tempPercentage);
                    }

                    @Override
                    public void onError() {
                        // Goes through showMsg, so nothing is shown when no view is attached.
                        showMsg("Sorry! try again.");
                    }

                    @Override
                    public void onFinish() {
                        fileCount++;
                    }
                });

    }

    public void openWebSite(String url) {
        getMvpView().openBrowser(url);
    }

    private void showMsg(String msg) {
        if (isViewAttached())
            getMvpView().showSnackBar(msg);
    }

    /**
     * The checks run in order and stop at the first failure, so only one message appears.
     * Connectivity comes first, so an offline user sees that instead of a field message.
     * TextUtils.isEmpty treats null and "" alike. The selected media list is not checked.
     */
    private boolean validateAllData(Ugc ugc) {
        // Check any networks availability
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showMsg(context.getString(R.string.no_internet_connection));
            return false;
        }

        if (TextUtils.isEmpty(ugc.getDescription())) {
            showMsg(context.getString(R.string.msg_fill_the_field));
            return false;
        }

        if (TextUtils.isEmpty(ugc.getFullName())) {
            showMsg(context.getString(R.string.msg_fill_the_field));
            return false;
        }

        if (TextUtils.isEmpty(ugc.getMobile())) {
            showMsg(context.getString(R.string.msg_fill_the_field));
            return false;
        }

        if (TextUtils.isEmpty(ugc.getLocation())) {
            showMsg(context.getString(R.string.msg_fill_the_field));
            return false;
        }

        return true;
    }
}
