/*
 * Binds a reading-progress layout with a ConstraintLayout root to its linear progress indicator
 * and two text views. bind resolves the three children in a fixed order: progress first, then the
 * count text, then the done text. The first one not found ends the call with an exception naming
 * its resource. Only when all three exist is the root cast and the instance built.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReadProgressBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearProgressIndicator progress;

    @NonNull
    public final AppCompatTextView readCount;

    @NonNull
    public final AppCompatTextView readDone;

    public ReadProgressBinding(@NonNull ConstraintLayout rootView,
                               @NonNull LinearProgressIndicator progress,
                               @NonNull AppCompatTextView readCount,
                               @NonNull AppCompatTextView readDone) {
        this.rootView = rootView;
        this.progress = progress;
        this.readCount = readCount;
        this.readDone = readDone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadProgressBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it names the missing view. For
        // example, if tv_read_count is absent, the progress lookup has already succeeded and the
        // message reports tv_read_count.
        int id;
        missingId:
        {
            id = R.id.pb_read_progress;
            LinearProgressIndicator progress = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tv_read_count;
            AppCompatTextView readCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (readCount == null) {
                break missingId;
            }

            id = R.id.tv_read_done;
            AppCompatTextView readDone = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (readDone == null) {
                break missingId;
            }

            return new ReadProgressBinding((ConstraintLayout) rootView, progress, readCount,
                    readDone);
        }
        // Runs only via break missingId, since every successful path returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
