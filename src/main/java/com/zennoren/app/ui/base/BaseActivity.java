package com.zennoren.app.ui.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.LongSparseArray;

import com.zennoren.app.R;
import com.zennoren.app.ZennoRenApplication;
import com.zennoren.app.injection.component.ActivityComponent;
import com.zennoren.app.injection.component.ConfigPersistentComponent;
import com.zennoren.app.injection.component.DaggerConfigPersistentComponent;
import com.zennoren.app.injection.module.ActivityModule;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.main.sso.LoginActivity;
import com.zennoren.app.util.persistent.PersistentDataService;

import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens: it keeps the activity's ConfigPersistentComponent across configuration
 * changes (so presenters survive a rotation), hands out the ActivityComponent the screens inject
 * themselves from, and binds the views (the optional toolbar and progress bar here, the screen's
 * own in its binding) once the content view is set.
 */
public class BaseActivity extends AppCompatActivity {

    private static final String KEY_ACTIVITY_ID = "KEY_ACTIVITY_ID";
    // Starts at the clock, not 0, so a process never hands out an id that a screen restored from
    // an earlier process still holds.
    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis());
    private static final LongSparseArray<ConfigPersistentComponent> sComponentsMap = new LongSparseArray<>();

    @Nullable
    protected Toolbar toolbar;
    @Nullable
    protected ProgressBar progressBar;

    @Inject
    protected EventTracker eventTracker;
    @Inject
    protected PersistentDataService persistentDataService;

    private ActivityComponent mActivityComponent;
    private long mActivityId;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Create the ActivityComponent and reuses cached ConfigPersistentComponent if this is
        // being called after a configuration change.
        mActivityId = savedInstanceState != null
                ? savedInstanceState.getLong(KEY_ACTIVITY_ID) : NEXT_ID.getAndIncrement();
        ConfigPersistentComponent configPersistentComponent = sComponentsMap.get(mActivityId);
        if (configPersistentComponent == null) {
            configPersistentComponent = DaggerConfigPersistentComponent.builder()
                    .applicationComponent(ZennoRenApplication.get(this).getComponent())
                    .build();
            sComponentsMap.put(mActivityId, configPersistentComponent);
        }
        mActivityComponent = configPersistentComponent.activityComponent(new ActivityModule(this));
        mActivityComponent.inject(this);
        setOrientation();
    }

    /** Runs inside setContentView, before the screens' own onContentChanged reads their views. */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        unbinder = ButterKnife.bind(this);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(KEY_ACTIVITY_ID, mActivityId);
    }

    @Override
    protected void onDestroy() {
        if (!isChangingConfigurations()) {
            sComponentsMap.remove(mActivityId);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /** Phones show the screens upright; tablets turn with the device. Screens may choose otherwise. */
    protected void setOrientation() {
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** Full screen: the status bar hidden. */
    protected void hideStatusBarFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    /** The action bar with the given title and the up arrow. */
    public void setupActionBar(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(title);
        }
    }

    /** Whether the SDK switches let Google ads show (SDKConfigServiceRepoImp stores them). */
    protected boolean isEnableGoogleAds() {
        return persistentDataService.restore("IS_SDK_GOOGLE_ADS_ENABLE", true);
    }

    /** The shared error message for the error type (the screens that show their own override it). */
    public void showError(ErrorType errorType, String... message) {
        BaseUtils.showGenericErrorMessage(this, errorType, message);
    }

    public void showProgressBar(boolean show) {
        if (progressBar != null) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Sign-in first: the login screen, which comes back here afterwards. */
    public void gotoLoginPage() {
        startActivity(LoginActivity.getStartIntent(this, getIntent()));
    }

    public ActivityComponent activityComponent() {
        return mActivityComponent;
    }
}
