/*
 * Extends the seek bar with a thumbnail preview that follows the thumb while the user drags. Touch
 * and progress callbacks from the base seek bar go out to a list of OnPreviewChangeListener.
 * attachPreviewFrameLayout must run first: it places the ThumbnailView in a frame layout, builds
 * the PreviewAnimator and registers a default listener that shows, moves and hides the preview and
 * asks the current PreviewLoader for images. reset undoes that attachment and sets the loader back
 * to PreviewLoader.EMPTY, so attach must be called again before previews work. mShowing keeps
 * showPreview and hidePreview from driving the animator twice in a row.
 */
package com.brightcove.player.mediacontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.brightcove.player.mediacontroller.animator.PreviewAnimator;
import com.brightcove.player.mediacontroller.animator.PreviewAnimatorImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BrightcovePreviewSeekBar extends BrightcoveSeekBar implements PreviewThumbnailView {

    /**
     * The listener installed by the last attachPreviewFrameLayout, kept so a later attach or reset
     * can unregister it rather than leave a stale one in the list.
     */
    private DefaultPreviewChangeListener mDefaultPreviewChangeListener;

    /**
     * Read by the default listener's onStartPreview; it is separate from the view's own enabled
     * state, which attach and reset toggle.
     */
    private boolean mEnabled;

    private PreviewAnimator mPreviewAnimator;

    /**
     * Listeners in registration order; addOnPreviewChangeListener keeps out duplicates, so each
     * listener is called at most once per event.
     */
    private List<OnPreviewChangeListener> mOnPreviewChangeListeners;

    /**
     * Loader handed to each new default listener, kept here so a loader set before attach still
     * takes effect.
     */
    private PreviewLoader mPreviewLoader;

    private final ThumbnailView mThumbnailView;

    private ViewGroup mPreviewParent;

    /**
     * True from a showPreview that reached the animator until the next hidePreview that reached
     * it.
     */
    private boolean mShowing;

    public BrightcovePreviewSeekBar(Context context) {
        this(context, null);
    }

    public BrightcovePreviewSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrightcovePreviewSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The actual parent of this thumbnail is not yet known, so inflate against the current parent.
        ViewGroup dummyParent = (ViewGroup) getParent();
        // Inflated once with attachToRoot false, so this same ThumbnailView instance is later
        // added to whichever frame layout attachPreviewFrameLayout receives.
        mThumbnailView = (ThumbnailView) LayoutInflater.from(context).inflate(R.layout.thumbnail_layout, dummyParent, false);
        mOnPreviewChangeListeners = new ArrayList<>();
        // Copies the view's enabled state at construction into the preview flag; after that the
        // two change independently.
        setPreviewEnabled(isEnabled());
        mPreviewLoader = PreviewLoader.EMPTY;
    }

    @Override
    public void addOnPreviewChangeListener(OnPreviewChangeListener onPreviewChangeListener) {
        Objects.requireNonNull(onPreviewChangeListener, "OnPreviewChangeListener must not be null");
        // An equal listener already in the list is not added again.
        if (!mOnPreviewChangeListeners.contains(onPreviewChangeListener)) {
            mOnPreviewChangeListeners.add(onPreviewChangeListener);
        }
    }

    @Override
    public void attachPreviewFrameLayout(FrameLayout frameLayout, BrightcoveControlBar controlBar) {
        mPreviewParent = frameLayout;
        // The thumbnail is sized from its own reported thumbnail dimensions, not from the frame
        // layout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mThumbnailView.getThumbnailWidth(), mThumbnailView.getThumbnailHeight());
        frameLayout.addView(mThumbnailView, params);
        mPreviewAnimator = new PreviewAnimatorImpl(frameLayout, BrightcovePreviewSeekBar.this, controlBar);
        // On a second attach the old default listener is removed first, so only the newest one
        // reacts to drags.
        if (mDefaultPreviewChangeListener != null) {
            removeOnPreviewChangeListener(mDefaultPreviewChangeListener);
        }
        mDefaultPreviewChangeListener = new DefaultPreviewChangeListener(mThumbnailView, mPreviewAnimator);
        // Passes on the loader set earlier, so setPreviewLoader may be called before or after
        // attach.
        mDefaultPreviewChangeListener.setPreviewLoader(mPreviewLoader);
        addOnPreviewChangeListener(mDefaultPreviewChangeListener);
        // Starts invisible; bringing it into view is left to the animator once showPreview runs.
        mThumbnailView.setVisibility(INVISIBLE);
        setEnabled(true);
    }

    @Override
    public ThumbnailView getThumbnailView() {
        return mThumbnailView;
    }

    @Override
    public void hidePreview() {
        // The animator check makes calls before attach or after reset do nothing, leaving mShowing
        // unchanged.
        if (mShowing && mPreviewAnimator != null) {
            mPreviewAnimator.hide();
            mShowing = false;
        }
    }

    @Override
    public boolean isPreviewEnabled() {
        return mEnabled;
    }

    @Override
    public boolean isShowingPreview() {
        return mShowing;
    }

    @Override
    public void onBrightcoveProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every progress change, programmatic ones included, reaches each listener; the default
        // listener ignores those not made by the user.
        for (OnPreviewChangeListener previewChangeListener : mOnPreviewChangeListeners) {
            previewChangeListener.onPreview(this, progress, fromUser);
        }
    }

    @Override
    public void onBrightcoveStartTrackingTouch(SeekBar seekBar) {
        for (OnPreviewChangeListener previewChangeListener : mOnPreviewChangeListeners) {
            // Listeners get the progress at the moment the touch starts, read from the seek bar
            // passed in.
            previewChangeListener.onStartPreview(this, seekBar.getProgress());
        }
    }

    @Override
    public void onBrightcoveStopTrackingTouch(SeekBar seekBar) {
        for (OnPreviewChangeListener previewChangeListener : mOnPreviewChangeListeners) {
            previewChangeListener.onStopPreview(this, seekBar.getProgress());
        }
    }

    @Override
    public void removeOnPreviewChangeListener(OnPreviewChangeListener onPreviewChangeListener) {
        Objects.requireNonNull(onPreviewChangeListener, "OnPreviewChangeListener must not be null");
        // Removing a listener that was never added changes nothing.
        mOnPreviewChangeListeners.remove(onPreviewChangeListener);
    }

    @Override
    public void reset() {
        // Disables the seek bar, the counterpart of the setEnabled(true) done by
        // attachPreviewFrameLayout.
        setEnabled(false);
        if (mPreviewParent != null) {
            mPreviewParent.removeView(mThumbnailView);
            mPreviewParent = null;
        }
        if (mDefaultPreviewChangeListener != null) {
            removeOnPreviewChangeListener(mDefaultPreviewChangeListener);
            mDefaultPreviewChangeListener = null;
        }
        // With the animator gone, showPreview and hidePreview do nothing until the next attach.
        mPreviewAnimator = null;
        mShowing = false;
        // The loader goes back to EMPTY, so a loader must be set again after reset.
        mPreviewLoader = PreviewLoader.EMPTY;
    }

    @Override
    public void setPreviewEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    @Override
    public void setPreviewLoader(PreviewLoader previewLoader) {
        Objects.requireNonNull(previewLoader, "PreviewLoader must not be null");
        mPreviewLoader = previewLoader;
        // Before attach there is no default listener; the stored loader is passed on when attach
        // creates one.
        if (mDefaultPreviewChangeListener != null) {
            mDefaultPreviewChangeListener.setPreviewLoader(previewLoader);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // INVISIBLE and GONE close an open preview; VISIBLE leaves it as it is.
        if (visibility != VISIBLE) {
            hidePreview();
        }
    }

    @Override
    public void showPreview() {
        if (!mShowing && mPreviewAnimator != null) {
            mPreviewAnimator.show();
            mShowing = true;
        }
    }

    /**
     * Behaviour wired in by attachPreviewFrameLayout: on touch start it shows the preview if
     * enabled and loads the thumbnail for the starting progress, on user drags while showing it
     * moves the preview and loads the thumbnail for the new progress, and on touch stop it hides
     * the preview. Progress and the seek bar's getMax are passed to the loader as the preview time
     * and the maximum time.
     */
    private class DefaultPreviewChangeListener implements OnPreviewChangeListener {

        private final PreviewAnimator previewAnimator;

        private final ThumbnailView thumbnailView;

        private PreviewLoader previewLoader;

        private DefaultPreviewChangeListener(ThumbnailView thumbnailView, PreviewAnimator previewAnimator) {
            Objects.requireNonNull(previewAnimator, "PreviewAnimator must not be null");
            this.previewAnimator = previewAnimator;
            Objects.requireNonNull(thumbnailView, "ThumbnailView must not be null");
            this.thumbnailView = thumbnailView;
            this.previewLoader = PreviewLoader.EMPTY;
        }

        private void setPreviewLoader(PreviewLoader previewLoader) {
            Objects.requireNonNull(previewLoader, "PreviewLoader must not be null");
            this.previewLoader = previewLoader;
        }

        @Override
        public void onPreview(PreviewThumbnailView pPreviewView, int progress, boolean fromUser) {
            Objects.requireNonNull(pPreviewView, "PreviewView must not be null");
            // Only user drags move the preview; progress set with fromUser false, for example
            // during playback, leaves the preview where it is.
            if (fromUser && pPreviewView.isShowingPreview()) {
                previewAnimator.move();
                previewLoader.loadPreview(thumbnailView, progress, getMax());
            }
        }

        @Override
        public void onStartPreview(PreviewThumbnailView pPreviewView, int startProgress) {
            Objects.requireNonNull(pPreviewView, "PreviewView must not be null");
            // When previews are disabled nothing is shown or loaded, and onPreview then stays idle
            // as well because isShowingPreview is false.
            if (pPreviewView.isPreviewEnabled()) {
                pPreviewView.showPreview();
                previewLoader.loadPreview(thumbnailView, startProgress, getMax());
            }
        }

        @Override
        public void onStopPreview(PreviewThumbnailView pPreviewView, int state) {
            Objects.requireNonNull(pPreviewView, "PreviewView must not be null");
            if (pPreviewView.isShowingPreview()) {
                pPreviewView.hidePreview();
            }
        }
    }

}
