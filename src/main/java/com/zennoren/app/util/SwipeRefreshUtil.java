/*
 * Styles a SwipeRefreshLayout and wires up its pull gesture. With a network the caller's refresh
 * callback runs; without one a no-connection snackbar appears instead. A null layout is ignored.
 */
package com.zennoren.app.util;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennoren.app.R;

public class SwipeRefreshUtil {
    public interface OnRefreshListener {
        void refresh();
    }

    public static void applyCommonSwipeRefresh(Activity activity, SwipeRefreshLayout swipeRefresher, OnRefreshListener onRefreshListener) {
        if (swipeRefresher != null) {
            swipeRefresher.setColorSchemeResources(R.color.colorRed);
            swipeRefresher.setProgressViewOffset(true,
                    (int) activity.getResources().getDimension(R.dimen.pull_to_refresh_start_offset),
                    (int) activity.getResources().getDimension(R.dimen.pull_to_refresh_end_offset));
            swipeRefresher.setOnRefreshListener(() -> {
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    onRefreshListener.refresh();
                    // The spinner is cleared straight after refresh() returns, so it does not wait
                    // for any asynchronous work that the callback starts.
                    swipeRefresher.setRefreshing(false);
                } else {
                    SnackBar.show(activity, activity.getString(R.string.no_internet_connection));
                    swipeRefresher.setRefreshing(false);
                }
            });
        }
    }
}
