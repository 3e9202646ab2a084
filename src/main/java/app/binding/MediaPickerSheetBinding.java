/*
 * Binds a media picker bottom sheet with three picker buttons, a cancel button, two dividers and
 * an inner layout, all under a ConstraintLayout root. bind requires all seven children and checks
 * them in this order: camera image, camera video, cancel, library, divider1, divider2, inner
 * layout. The first absent one ends the search with a NullPointerException naming it. The
 * constructor only stores the references it is given.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MediaPickerSheetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnPickerCameraImage;

    @NonNull
    public final Button btnPickerCameraVideo;

    /**
     * Typed as AppCompatButton while the other three buttons are plain Button, so the view under
     * btn_picker_cancel must be an AppCompatButton or the cast in bind fails.
     */
    @NonNull
    public final AppCompatButton btnPickerCancel;

    @NonNull
    public final Button btnPickerLibrary;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    /**
     * An inner ConstraintLayout found by its own ID and distinct from rootView, unlike the
     * container fields in several other bindings, which reuse the root.
     */
    @NonNull
    public final ConstraintLayout layoutBottomSheet;

    public MediaPickerSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnPickerCameraImage, @NonNull Button btnPickerCameraVideo,
            @NonNull AppCompatButton btnPickerCancel, @NonNull Button btnPickerLibrary,
            @NonNull View divider1, @NonNull View divider2,
            @NonNull ConstraintLayout layoutBottomSheet) {
        this.rootView = rootView;
        this.btnPickerCameraImage = btnPickerCameraImage;
        this.btnPickerCameraVideo = btnPickerCameraVideo;
        this.btnPickerCancel = btnPickerCancel;
        this.btnPickerLibrary = btnPickerLibrary;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.layoutBottomSheet = layoutBottomSheet;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaPickerSheetBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup below sets id before searching, so a break carries the missing view's ID to
        // the error path.
        missingId: {
            id = R.id.btn_picker_camera_image;
            Button btnPickerCameraImage = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnPickerCameraImage == null) {
                break missingId;
            }

            id = R.id.btn_picker_camera_video;
            Button btnPickerCameraVideo = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnPickerCameraVideo == null) {
                break missingId;
            }

            id = R.id.btn_picker_cancel;
            AppCompatButton btnPickerCancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnPickerCancel == null) {
                break missingId;
            }

            id = R.id.btn_picker_library;
            Button btnPickerLibrary = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnPickerLibrary == null) {
                break missingId;
            }

            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            // The inner layout is checked last, so if it and an earlier child are both missing,
            // the message names the earlier one.
            id = R.id.layout_bottom_sheet_cl_medi_picke;
            ConstraintLayout layoutBottomSheet = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomSheet == null) {
                break missingId;
            }

            // Reached once all seven lookups succeed. The root itself must be a ConstraintLayout
            // or the cast throws.
            return new MediaPickerSheetBinding((ConstraintLayout) rootView, btnPickerCameraImage,
                    btnPickerCameraVideo, btnPickerCancel, btnPickerLibrary, divider1, divider2,
                    layoutBottomSheet);
        }
        // getResourceName turns the saved ID into its readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
