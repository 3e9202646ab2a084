/*
 * Shows a dismissible banner with a title and description that starts hidden, appears when error
 * text is set, and hides itself after five seconds or when its close icon is tapped. A single
 * Handler and Runnable pair carries the auto-hide, and both setErrorText and the close icon remove
 * any pending Runnable first, so at most one hide is queued at a time.
 */
package com.zennoren.app.ui.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.app.R;

public class ResultLayout extends ConstraintLayout {
    /**
     * A no-argument Handler binds to the Looper of the thread that constructs this view, so the
     * delayed hide runs on that thread.
     */
    private final Handler handler = new Handler();
    private Context context;
    private ImageView imageViewLeftIcon;
    private TextView textViewTitle;
    private TextView textViewDescription;

    public ResultLayout(Context context) {
        super(context);
        initViews(context);
    }

    public ResultLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ResultLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        final View view = inflate(context, R.layout.layout_result, this);
        imageViewLeftIcon = view.findViewById(R.id.imgIcon);
        textViewTitle = view.findViewById(R.id.tvTitle);
        textViewDescription = view.findViewById(R.id.tvDescription);

        // Cancelling the queued hide here means a later setViewVisibility(VISIBLE) is not undone
        // by a leftover timer.
        view.findViewById(R.id.imgClose).setOnClickListener(v -> {
            handler.removeCallbacks(runnable);
            setVisibility(GONE);
        });

        setVisibility(GONE);
    }

    Runnable runnable = () -> setVisibility(GONE);

    public void setErrorText(String errorTitle, String errorDescription) {
        // TextUtils.isEmpty is true for null or zero length, so a missing part hides its row
        // instead of leaving a blank gap.
        if (TextUtils.isEmpty(errorTitle)) textViewTitle.setVisibility(GONE);
        else {
            textViewTitle.setVisibility(VISIBLE);
            textViewTitle.setText(errorTitle);
        }

        if (TextUtils.isEmpty(errorDescription)) textViewDescription.setVisibility(GONE);
        else {
            textViewDescription.setVisibility(VISIBLE);
            textViewDescription.setText(errorDescription);
        }

        setVisibility(VISIBLE);

        // Restarts the auto-hide countdown each time an error is shown.
        dismissLayout();
    }

    private void dismissLayout() {
        handler.removeCallbacks(runnable);
        // The delay is 5000 milliseconds, and because the old callback is removed first, two
        // errors within that window restart the countdown rather than queuing two hides.
        handler.postDelayed(runnable, 5000);
    }

    /**
     * Only replaces the texts: visibility and the auto-hide timer are untouched, and a row hidden
     * by an earlier empty error stays hidden.
     */
    public void setSuccess(String title, String description) {
        textViewTitle.setText(title);
        textViewDescription.setText(description);
    }

    public void setViewVisibility(int visible) {
        setVisibility(visible);
    }
}
