/*
 * bind makes twelve id lookups below the FrameLayout root in a fixed order and hands the two flag
 * views to FlagLabelsBinding.bind. Any exception from those nested binds propagates unchanged. The
 * first absent id is reported by resource name in a NullPointerException. The root is cast to
 * FrameLayout twice: once mid-way as rootFrame and once at construction. The constructor's
 * parameter names differ from the field names, so they must be matched by position.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;

/**
 * Binding for a video card that holds both a real card and a placeholder card, each with its own
 * thumbnail, time info, flag and title. tvFlag and tvPlaceholderFlag are nested FlagLabelsBinding
 * objects. rootFrame is the root itself.
 */
public final class VideoCardBinding8 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * This is set from card_root_54, while placeholderCardRoot54 comes from
     * placeholder_card_root_54. Both are required at once.
     */
    @NonNull
    public final ConstraintLayout cardRoot54;

    @NonNull
    public final AppCompatImageView ivPlaceholderThumbnail;

    @NonNull
    public final AppCompatImageView ivThumbnail;

    @NonNull
    public final FrameLayout layoutPlayBadge;

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ConstraintLayout placeholderCardRoot54;

    @NonNull
    public final TimeInfoView placeholderTimeInfoView;

    @NonNull
    public final TimeInfoView timeInfoView;

    /**
     * durationText is looked up directly under tv_duration, separately from the two TimeInfoView
     * children. findViewById returns the first match in a depth-first search, so if several
     * descendants share tv_duration, this field holds whichever is reached first.
     */
    @NonNull
    public final TextView durationText;

    @NonNull
    public final FlagLabelsBinding tvFlag;

    @NonNull
    public final FlagLabelsBinding tvPlaceholderFlag;

    @NonNull
    public final TextView tvPlaceholderTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters map to fields by position: cardRoot to cardRoot54, thumbnailPlaceholder to
     * ivPlaceholderThumbnail, playBadgeLayout to layoutPlayBadge, flag to tvFlag, and so on.
     */
    public VideoCardBinding8(@NonNull FrameLayout rootView, @NonNull ConstraintLayout cardRoot,
            @NonNull AppCompatImageView thumbnailPlaceholder, @NonNull AppCompatImageView thumbnail,
            @NonNull FrameLayout playBadgeLayout, @NonNull FrameLayout rootFrame,
            @NonNull ConstraintLayout placeholderCardRoot,
            @NonNull TimeInfoView placeholderTimeInfo, @NonNull TimeInfoView timeInfo,
            @NonNull TextView durationText, @NonNull FlagLabelsBinding flag,
            @NonNull FlagLabelsBinding placeholderFlag, @NonNull TextView placeholderTitle,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.cardRoot54 = cardRoot;
        this.ivPlaceholderThumbnail = thumbnailPlaceholder;
        this.ivThumbnail = thumbnail;
        this.layoutPlayBadge = playBadgeLayout;
        this.rootFrame = rootFrame;
        this.placeholderCardRoot54 = placeholderCardRoot;
        this.placeholderTimeInfoView = placeholderTimeInfo;
        this.timeInfoView = timeInfo;
        this.durationText = durationText;
        this.tvFlag = flag;
        this.tvPlaceholderFlag = placeholderFlag;
        this.tvPlaceholderTitle = placeholderTitle;
        this.tvTitle = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoCardBinding8 bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing id is reported below.
        int id;
        missingId: {
            id = R.id.card_root_54;
            ConstraintLayout cardRoot = ViewBindings.findChildViewById(rootView, id);
            if (cardRoot == null) {
                break missingId;
            }

            id = R.id.iv_placeholder_thumbnail;
            AppCompatImageView thumbnailPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailPlaceholder == null) {
                break missingId;
            }

            id = R.id.iv_thumbnail;
            AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.layout_play_badge;
            FrameLayout playBadgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (playBadgeLayout == null) {
                break missingId;
            }

            // rootFrame is the root cast, not a lookup, since findChildViewById never matches the
            // root itself. A non-FrameLayout root throws ClassCastException here, before the
            // placeholder ids are checked.
            FrameLayout rootFrame = (FrameLayout) rootView;

            id = R.id.placeholder_card_root_54;
            ConstraintLayout placeholderCardRoot = ViewBindings.findChildViewById(rootView, id);
            if (placeholderCardRoot == null) {
                break missingId;
            }

            id = R.id.placeholder_time_info_view;
            TimeInfoView placeholderTimeInfo = ViewBindings.findChildViewById(rootView, id);
            if (placeholderTimeInfo == null) {
                break missingId;
            }

            id = R.id.time_info_view;
            TimeInfoView timeInfo = ViewBindings.findChildViewById(rootView, id);
            if (timeInfo == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.tv_flag;
            // The flag is fetched as a plain View because only the FlagLabelsBinding built from it
            // is kept.
            View flag = ViewBindings.findChildViewById(rootView, id);
            if (flag == null) {
                break missingId;
            }
            // This runs before the placeholder flag is looked up. An exception thrown inside
            // FlagLabelsBinding.bind for tv_flag therefore surfaces first and bypasses the
            // missing-id message.
            FlagLabelsBinding binding_flag = FlagLabelsBinding.bind(flag);

            id = R.id.tv_placeholder_flag;
            View placeholderFlag = ViewBindings.findChildViewById(rootView, id);
            if (placeholderFlag == null) {
                break missingId;
            }
            // Builds a second, independent FlagLabelsBinding for the placeholder card's flag view.
            FlagLabelsBinding binding_placeholderFlag = FlagLabelsBinding.bind(placeholderFlag);

            id = R.id.tv_placeholder_title;
            TextView placeholderTitle = ViewBindings.findChildViewById(rootView, id);
            if (placeholderTitle == null) {
                break missingId;
            }

            // tv_title comes from the com.mibefen.sdk R class, while tv_placeholder_title comes
            // from the app's.
            id = com.mibefen.sdk.R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new VideoCardBinding8((FrameLayout) rootView, cardRoot, thumbnailPlaceholder,
                    thumbnail, playBadgeLayout, rootFrame, placeholderCardRoot, placeholderTimeInfo,
                    timeInfo, durationText, binding_flag, binding_placeholderFlag, placeholderTitle,
                    title);
        }
        // For example, if only tv_placeholder_title is absent, ten lookups and both flag binds
        // have already succeeded. id then holds R.id.tv_placeholder_title, and tv_title is never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
