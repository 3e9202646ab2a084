/*
 * Gathers view and display helpers, most of which depend only on their arguments. The exception is
 * activityLifecycleEvents, which turns application-wide activity lifecycle callbacks into an
 * Observable: a callbacks object is registered for each subscription and unregistered when that
 * subscription is cancelled, and events from every activity in the app are emitted.
 */
package com.zennoren.app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zennoren.app.R;

import java.util.ArrayList;

import rx.Emitter;
import rx.Observable;

public final class ViewUtil {

    /**
     * densityDpi is held as a float, so the division is not truncated: at 480 dpi the factor is
     * 480/160 = 3, and 90 px becomes 30 dp. System display metrics are used rather than the
     * caller's resources.
     */
    public static float pxToDp(float px) {
        float densityDpi = Resources.getSystem().getDisplayMetrics().densityDpi;
        return px / (densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 10 dp is 27.5, which becomes 28 px.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.density));
        return px;
    }

    public static void hideKeyboard(Activity activity) {
        // The decor view's window token identifies the window whose soft keyboard should be
        // hidden.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static Observable<ActivityEvent> activityLifecycleEvents(Context context) {
        // Each subscriber gets its own callbacks object. BUFFER mode queues events when the
        // subscriber falls behind instead of dropping them.
        return Observable.create((Emitter<ActivityEvent> objectEmitter) -> {
            final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                    objectEmitter.onNext(ActivityEvent.ONCREATE);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    objectEmitter.onNext(ActivityEvent.ONSTART);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    objectEmitter.onNext(ActivityEvent.ONRESUME);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    objectEmitter.onNext(ActivityEvent.ONPAUSE);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    objectEmitter.onNext(ActivityEvent.ONSTOP);
                }

                // Saving instance state is deliberately left out of the emitted events.
                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    objectEmitter.onNext(ActivityEvent.ONDESTROY);
                }
            };

            // Lifecycle callbacks can only be registered on the Application, so the application
            // context is cast whatever kind of context was passed in.
            final Application app = (Application) context.getApplicationContext();

            // Without this, the callbacks would stay registered and keep emitting after the
            // subscriber has gone.
            objectEmitter.setCancellation(() -> app.unregisterActivityLifecycleCallbacks(callbacks));

            app.registerActivityLifecycleCallbacks(callbacks);

        }, Emitter.BackpressureMode.BUFFER);
    }

    public static boolean isTablet(Context context) {
        // Reads a boolean resource, so the answer follows whichever resource qualifiers match the
        // current device.
        return context.getResources().getBoolean(R.bool.isTablet);
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Applies only to items laid out by a StaggeredGridLayoutManager; views with any other layout
     * params are left unchanged. Setting the params again asks the view to lay out anew.
     */
    public static void setFullSpan(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params =
                    (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            params.setFullSpan(true);
            view.setLayoutParams(params);
        }
    }

    /**
     * Searches depth-first and does not check the root itself. A group's matching descendants are
     * added before the group, so a root containing tagged A, which contains tagged B, yields [B,
     * A]. Tags are compared with equals.
     */
    public static ArrayList<View> getViewsByTag(ViewGroup root, Object tag) {
        ArrayList<View> views = new ArrayList<View>();
        final int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = root.getChildAt(i);
            if (child instanceof ViewGroup) {
                views.addAll(getViewsByTag((ViewGroup) child, tag));
            }

            final Object tagObj = child.getTag();
            if (tagObj != null && tagObj.equals(tag)) {
                views.add(child);
            }

        }
        return views;
    }

    public static void setLeftDrawable(Context context, TextView textView, int resourceId) {
        // AppCompatResources is used so that vector drawable resources also load here; the
        // drawable's intrinsic size sets its bounds.
        Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public static void setRightDrawable(Context context, TextView textView, int resourceId) {
        Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }
}
