/*
 * Builds up a ConstraintLayout ConstraintSet for views identified by id, through fluent calls that
 * each return the builder. Size, spacing and margin values arrive in dp and are converted with
 * LayoutUtils.dpToPx, then cast to int, before being set. Percent bounds are scaled by display
 * width or height instead. Higher-level calls lean on the lower ones: applyMargins and createChain
 * go through constrainHorizontal and constrainVertical, and the width entry points go through
 * applySize, which applies height and then width.
 */
package ui.layout;

import android.content.Context;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;

import c4.d_2;

import com.urbanairship.android.layout.property.ConstrainedSize;
import com.urbanairship.android.layout.property.Size;

import properties.Alignment;
import properties.Spacing;

public final class ConstraintSetBuilder {

    /**
     * The builder's own set. getConstraintSet returns this same instance, so later builder calls
     * still change it.
     */
    public final ConstraintSet constraintSet;
    public final Context context;

    /**
     * Same as the one-argument constructor; no base set is given.
     */
    public static ConstraintSetBuilder create(final Context context) {
        return new ConstraintSetBuilder(context);
    }

    public ConstraintSetBuilder(final Context context) {
        this(context, null);
    }

    /**
     * A passed set is handed to s on a fresh ConstraintSet and is not kept by the builder.
     */
    public ConstraintSetBuilder(
            final Context context,
            final ConstraintSet constraintSet
    ) {
        this.context = context;
        this.constraintSet = new ConstraintSet();
        if (constraintSet != null) {
            this.constraintSet.s(constraintSet);
        }
    }

    public ConstraintSet getConstraintSet() {
        return constraintSet;
    }


    public ConstraintSetBuilder clearConstraints(@IdRes final int viewId) {
        // Runs the null-spacing branch of applyMargins for this view.
        return applyMargins(viewId, null);
    }


    public ConstraintSetBuilder applyMargins(
            @IdRes final int viewId,
            @Nullable final Spacing spacing
    ) {
        // Without spacing, no neighbour calls are made. With spacing, the view is tied to the
        // parent (id 0) on all four sides, using the spacing values as dp margins.
        if (spacing == null) {
            constraintSet.g(viewId, 0, 0);
            constraintSet.h(viewId, 0, 0);
        } else {
            constrainHorizontal(
                    viewId,
                    0,
                    0,
                    spacing.getStart(),
                    spacing.getEnd());

            constrainVertical(
                    viewId,
                    0,
                    0,
                    spacing.getTop(),
                    spacing.getBottom()
            );

        }

        return this;
    }

    /**
     * Creates a horizontal chain for the provided views.
     *
     * @param viewIds the ids of the views to chain
     * @param verticalMargin top and bottom margin in dp
     * @param spacing space between neighbouring views in dp
     * @return the ConstraintSetBuilder
     */
    public ConstraintSetBuilder createChain(
            @IdRes final int[] viewIds,
            final int verticalMargin,
            final int spacing
    ) {
        // Needs at least two ids: with one, i == 0 reads viewIds[1] and throws
        // ArrayIndexOutOfBoundsException. An empty array does nothing.
        for (int i = 0; i < viewIds.length; i++) {
            int viewId = viewIds[i];

            // Example with ids {a, b, c} and spacing 8: a goes between the parent and b with
            // margins 0 and 8, b between a and c with 8 and 8, and c between b and the parent with
            // 8 and 0.
            if (i == 0) {
                constrainHorizontal(
                        viewId,
                        0,
                        viewIds[i + 1],
                        0,
                        spacing
                );
            } else if (i == viewIds.length - 1) {
                constrainHorizontal(
                        viewId,
                        viewIds[i - 1],
                        0,
                        spacing,
                        0
                );
            } else {
                constrainHorizontal(
                        viewId,
                        viewIds[i - 1],
                        viewIds[i + 1],
                        spacing,
                        spacing
                );
            }

            // Every view in the chain is tied to the parent at top and bottom with the same
            // verticalMargin.
            constrainVertical(
                    viewId,
                    0,
                    0,
                    verticalMargin,
                    verticalMargin);
        }

        return this;
    }


    /**
     * Uses the same call as the absolute width in applyWidth.
     */
    public ConstraintSetBuilder setFixedWidth(@IdRes final int viewId, final int desiredWidth) {
        // desiredWidth is taken in dp and truncated to int pixels after conversion.
        constraintSet.x(viewId, (int) LayoutUtils.dpToPx(context, desiredWidth));
        return this;
    }


    public ConstraintSetBuilder setAlignment(
            @Nullable final Alignment alignment,
            @IdRes final int viewId
    ) {
        if (alignment != null) {
            // Runs clearConstraints before the positions are set. A null alignment skips both
            // steps and leaves the view as it was.
            clearConstraints(viewId);

            // START, END and CENTER pass 0, 1 and 0.5f; any other value passes nothing.
            switch (alignment.getHorizontal()) {
                case START:
                    constraintSet.f0(viewId, 0);
                    break;
                case END:
                    constraintSet.f0(viewId, 1);
                    break;
                case CENTER:
                    constraintSet.f0(viewId, 0.5f);
                    break;
                default:
                    break;
            }

            // The vertical mapping follows the same rule: TOP 0, BOTTOM 1, CENTER 0.5f.
            switch (alignment.getVertical()) {
                case TOP:
                    constraintSet.k0(viewId, 0);
                    break;
                case BOTTOM:
                    constraintSet.k0(viewId, 1);
                    break;
                case CENTER:
                    constraintSet.k0(viewId, 0.5f);
                    break;
                default:
                    break;
            }
        }

        return this;
    }


    public ConstraintSetBuilder setVisibility(
            @IdRes final int[] viewIds,
            int visibility
    ) {
        // Applies the same visibility to each id in order; an empty array changes nothing.
        for (int i = 0; i < viewIds.length; i++) {
            constraintSet.g0(viewIds[i], visibility);
        }

        return this;
    }


    public ConstraintSetBuilder setSquareAspectRatio(@IdRes int viewId) {
        constraintSet.d0(viewId, "1:1");
        return this;
    }


    public ConstraintSetBuilder applyWidthOnly(
            @Nullable final Size size,
            @IdRes final int viewId
    ) {
        // Goes through applySize with WRAP_CONTENT and isWidthBased false, so the height is
        // applied as well as the width.
        return applyWidthWithFlag(size, false, viewId);
    }


    public ConstraintSetBuilder applyWidthWithFlag(
            @Nullable final Size size,
            final boolean isWidthBased,
            @IdRes final int viewId
    ) {
        // AUTO sizes on both axes resolve to WRAP_CONTENT through this path.
        return applySize(size, isWidthBased, viewId, ConstraintSet.WRAP_CONTENT);
    }


    public ConstraintSetBuilder applyWidth(
            @Nullable final Size size,
            final boolean isWidthBased,
            @IdRes final int viewId,
            final int wrapBehavior
    ) {
        // A null size returns with no change, so applySize does nothing for null.
        if (size == null) {
            return this;
        }

        // Only a ConstrainedSize reaches the min and max steps, and each of the two bounds is
        // skipped when it is null.
        if (size instanceof ConstrainedSize) {
            ConstrainedSize constraints = (ConstrainedSize) size;
            ConstrainedSize.b_2 minWidth = constraints.g();

            if (minWidth != null) {
                // Kinds other than ABSOLUTE and PERCENT fall through with no call.
                switch (minWidth.c()) {
                    case ABSOLUTE:
                        constraintSet.A(viewId, (int) LayoutUtils.dpToPx(context, minWidth.b()));
                        break;
                    case PERCENT:
                        // Percent bounds scale by the display width and truncate: an a() of 0.25
                        // on a display width of 1081 gives 270.
                        final float minWidthPercent = minWidth.a() * LayoutUtils.getDisplayWidth(context, isWidthBased);
                        constraintSet.A(viewId, (int) minWidthPercent);
                        break;
                }
            }

            ConstrainedSize.b_2 maxWidth = constraints.e();
            if (maxWidth != null) {
                switch (maxWidth.c()) {
                    case ABSOLUTE:
                        constraintSet.y(viewId, (int) LayoutUtils.dpToPx(context, maxWidth.b()));
                        break;
                    case PERCENT:
                        final float maxWidthPercent = maxWidth.a() * LayoutUtils.getDisplayWidth(context, isWidthBased);
                        constraintSet.y(viewId, (int) maxWidthPercent);
                        break;
                }
            }
        }

        final Size.c_2 width = size.b();
        switch (width.c()) {
            case ABSOLUTE:
                // Absolute widths go through the same dp conversion and truncation as
                // setFixedWidth.
                constraintSet.x(viewId, (int) LayoutUtils.dpToPx(context, width.b()));
                break;
            case PERCENT:
                // Exactly 1.0f is set as MATCH_CONSTRAINT through the same call as an absolute
                // width. Any other fraction, such as 0.5f, is passed unchanged to C.
                if (width.a() == 1.0f) {
                    constraintSet.x(viewId, ConstraintSet.MATCH_CONSTRAINT);
                } else {
                    constraintSet.C(viewId, width.a());
                }
                break;
            case AUTO:
                // AUTO uses the caller's wrapBehavior, which is WRAP_CONTENT when reached from
                // applyWidthWithFlag.
                constraintSet.x(viewId, wrapBehavior);
                break;
        }

        return this;
    }


    public ConstraintSetBuilder applySize(
            @Nullable final Size size,
            final boolean isWidthBased,
            @IdRes final int viewId,
            final int wrapBehavior
    ) {

        // Height is applied before width. Both steps return early on a null size and take the same
        // isWidthBased flag and wrapBehavior.
        applyHeight(size, isWidthBased, viewId, wrapBehavior);
        applyWidth(size, isWidthBased, viewId, wrapBehavior);

        return this;
    }


    public ConstraintSetBuilder applyHeight(
            @Nullable final Size size,
            final boolean isWidthBased,
            @IdRes final int viewId,
            final int wrapBehavior
    ) {
        if (size == null) {
            return this;
        }

        if (size instanceof ConstrainedSize) {
            ConstrainedSize constraints = (ConstrainedSize) size;
            ConstrainedSize.b_2 minHeight = constraints.h();
            if (minHeight != null) {
                switch (minHeight.c()) {
                    case ABSOLUTE:
                        constraintSet.B(viewId, (int) LayoutUtils.dpToPx(context, minHeight.b()));
                        break;
                    case PERCENT:
                        // Same truncation as the width bounds, but scaled by the display height;
                        // the isWidthBased flag is passed through unchanged.
                        final float minHeightPercent = minHeight.a() * LayoutUtils.getDisplayHeight(context, isWidthBased);
                        constraintSet.B(viewId, (int) minHeightPercent);
                        break;
                }
            }

            ConstrainedSize.b_2 maxHeight = constraints.f();
            if (maxHeight != null) {
                switch (maxHeight.c()) {
                    case ABSOLUTE:
                        constraintSet.z(viewId, (int) LayoutUtils.dpToPx(context, maxHeight.b()));
                        break;
                    case PERCENT:
                        final float maxHeightPercent = maxHeight.a() * LayoutUtils.getDisplayHeight(context, isWidthBased);
                        constraintSet.z(viewId, (int) maxHeightPercent);
                        break;
                }
            }
        }

        final Size.c_2 height = size.c();
        switch (height.c()) {
            case ABSOLUTE:
                // Absolute heights are dp values, converted and then truncated to int.
                constraintSet.E(viewId, (int) LayoutUtils.dpToPx(context, height.b()));
                break;
            case PERCENT:
                // Mirrors the width rule: exactly 1.0f becomes MATCH_CONSTRAINT, and any other
                // fraction is passed unchanged to D.
                if (height.a() == 1.0f) {
                    constraintSet.E(viewId, ConstraintSet.MATCH_CONSTRAINT);
                } else {
                    constraintSet.D(viewId, height.a());
                }
                break;
            case AUTO:
                constraintSet.E(viewId, wrapBehavior);
                break;
        }

        return this;
    }

    /**
     * Constrains the view horizontally between the given views. An id of 0 constrains
     * that side to the parent; other neighbours are constrained back to the view.
     *
     * @param viewId the id of the view to constrain
     * @param startId the id of the view to constrain to on the left side
     * @param endId the id of the view to constrain to on the right side
     * @param startMargin the margin to apply on the left side
     * @param endMargin the margin to apply on the right side
     * @return the ConstraintSetBuilder
     */
    public ConstraintSetBuilder constrainHorizontal(
            @IdRes final int viewId,
            @IdRes final int startId,
            @IdRes final int endId,
            final int startMargin,
            final int endMargin
    ) {
        // A parent id pairs LEFT with the parent's LEFT; any other id pairs it with that view's
        // RIGHT. The absolute LEFT and RIGHT sides are used here, not START and END as in
        // setMargins. Example: startId 0 with startMargin 16 passes LEFT, 0, LEFT and dpToPx of
        // 16.
        constraintSet.v(viewId,
             ConstraintSet.LEFT,
             startId,
             startId == ConstraintSet.PARENT_ID
                    ? ConstraintSet.LEFT
                    : ConstraintSet.RIGHT,
             (int) LayoutUtils.dpToPx(context, startMargin)
        );

        // The end side mirrors the start: a parent id pairs RIGHT with RIGHT, and any other id
        // pairs RIGHT with the neighbour's LEFT.
        constraintSet.v(viewId,
                ConstraintSet.RIGHT,
                endId,
                endId == ConstraintSet.PARENT_ID
                        ? ConstraintSet.RIGHT
                        : ConstraintSet.LEFT,
                (int) LayoutUtils.dpToPx(context, endMargin)
        );

        // The reverse link back from a neighbour always passes margin 0, whatever margins were
        // given.
        if (startId != ConstraintSet.PARENT_ID) {
            constraintSet.v(startId,
                    ConstraintSet.RIGHT,
                    viewId,
                    ConstraintSet.LEFT,
                    0);
        }

        if (endId != ConstraintSet.PARENT_ID) {
            constraintSet.v(endId,
                    ConstraintSet.LEFT,
                    viewId,
                    ConstraintSet.RIGHT,
                    0);
        }

        return this;
    }

    /**
     * Constrains the view vertically between the given views. An id of 0 constrains
     * that side to the parent; other neighbours are constrained back to the view.
     *
     * @param viewId the id of the view to constrain
     * @param topId the id of the view to constrain to on the top side
     * @param bottomId the id of the view to constrain to on the bottom side
     * @param topMargin the margin to apply on the top side
     * @param bottomMargin the margin to apply on the bottom side
     * @return the ConstraintSetBuilder
     */
    public ConstraintSetBuilder constrainVertical(
            @IdRes final int viewId,
            @IdRes final int topId,
            @IdRes final int bottomId,
            final int topMargin,
            final int bottomMargin
    ) {
        // Same anchor rule vertically: a parent id pairs TOP with TOP and BOTTOM with BOTTOM, and
        // any other id pairs TOP with the neighbour's BOTTOM and the reverse.
        constraintSet.v(viewId,
                ConstraintSet.TOP,
                topId,
                topId == ConstraintSet.PARENT_ID
                        ? ConstraintSet.TOP
                        : ConstraintSet.BOTTOM,
                (int) LayoutUtils.dpToPx(context, topMargin)
        );

        constraintSet.v(viewId,
                ConstraintSet.BOTTOM,
                bottomId,
                bottomId == ConstraintSet.PARENT_ID
                        ? ConstraintSet.BOTTOM
                        : ConstraintSet.TOP,
                (int) LayoutUtils.dpToPx(context, bottomMargin));

        if (topId != ConstraintSet.PARENT_ID) {
            constraintSet.v(topId,
                    ConstraintSet.BOTTOM,
                    viewId,
                    ConstraintSet.TOP,
                    0);
        }

        if (bottomId != ConstraintSet.PARENT_ID) {
            constraintSet.v(bottomId,
                    ConstraintSet.TOP,
                    viewId,
                    ConstraintSet.BOTTOM,
                    0);
        }

        return this;
    }

    /**
     * Sets the margins for the view with the given ID.
     *
     * @param spacing  The Spacing object containing the spacing values
     * @param viewId   The ID of the view for which margins are set
     * @return         The ConstraintSetBuilder object with the updated margins
     */
    public ConstraintSetBuilder setMargins(
            @Nullable final Spacing spacing,
            @IdRes final int viewId
    ) {
        // Null spacing leaves all four margins as they were, unlike setMarginsWithInsets.
        if (spacing == null) {
            return this;
        }

        // Each side is converted separately, so each one is truncated on its own.
        constraintSet.h0(
                viewId,
                ConstraintSet.TOP,
                (int) LayoutUtils.dpToPx(
                        context,
                        spacing.getTop()));

        constraintSet.h0(
                viewId,
                ConstraintSet.BOTTOM,
                (int) LayoutUtils.dpToPx(
                        context,
                        spacing.getBottom()));

        // Horizontal margins use START and END here, while constrainHorizontal works on LEFT and
        // RIGHT.
        constraintSet.h0(
                viewId,
                ConstraintSet.START,
                (int) LayoutUtils.dpToPx(context, spacing.getStart()));

        constraintSet.h0(
                viewId,
                ConstraintSet.END,
                (int) LayoutUtils.dpToPx(
                        context,
                        spacing.getEnd())
        );
        
        return this;
    }

    /**
     * Sets the margins for the view with the given ID, considering the content insets.
     *
     * @param spacing  The Spacing object containing the spacing values
     * @param insets   The insets values added to the margins
     * @param viewId   The ID of the view for which margins are set
     * @return         The ConstraintSetBuilder object with the updated margins
     */
    public ConstraintSetBuilder setMarginsWithInsets(
            @Nullable final Spacing spacing,
            final d_2 insets,
            @IdRes final int viewId
    ) {
        // Null spacing counts as all zeros, so the insets are still applied.
        final var _spacing = spacing != null ? spacing : new Spacing(0, 0, 0, 0);

        // Inset fields are added as they are, without dp conversion: insets.b goes to TOP, d to
        // BOTTOM, a to START and c to END. With an insets.b of 24 and a top spacing that converts
        // to 16, TOP gets 40.
        constraintSet.h0(
                viewId,
                ConstraintSet.TOP,
                insets.b + (int) LayoutUtils.dpToPx(
                        context,
                        _spacing.getTop())
        );

        constraintSet.h0(
                viewId,
                ConstraintSet.BOTTOM,
                insets.d + (int) LayoutUtils.dpToPx(
                        context,
                        _spacing.getBottom())
        );

        constraintSet.h0(
                viewId,
                ConstraintSet.START,
                insets.a + (int) LayoutUtils.dpToPx(context, _spacing.getStart())
        );

        constraintSet.h0(
                viewId,
                ConstraintSet.END,
                insets.c + (int) LayoutUtils.dpToPx(
                        context,
                        _spacing.getEnd())
        );
        
        return this;
    }
}
