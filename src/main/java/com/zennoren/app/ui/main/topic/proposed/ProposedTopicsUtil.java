/*
 * Fills a container with one toggle button per proposed topic and wires each button's click to
 * selection styling, event tracking and two optional callbacks. applyProposedTopics is the single
 * entry point. It appends buttons to viewGroup without removing existing children. It uses a fixed
 * limit of nine to decide whether the "view more" view and the overflow buttons are visible.
 * Selection state lives only in each button's tag, so it is lost if the buttons are rebuilt.
 */
package com.zennoren.app.ui.main.topic.proposed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.zennoren.app.R;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.util.CollectionUtils;
import com.zennoren.app.util.ViewUtil;

import java.util.List;

import javax.annotation.Nullable;

public class ProposedTopicsUtil {

    /**
     * Tag value marking a button as selected; a null tag means unselected.
     */
    private static final String TOPIC_SELECTED = "TOPIC_SELECTED";

    public static void applyProposedTopics(List<String> proposedTopics, ViewGroup viewGroup, View viewMore,
                                           Context context, @Nullable Runnable callback,
                                           @Nullable OnSelectedTopic onSelectedTopic, EventTracker eventTracker,
                                           String screenVariant) {
        // When the list is empty, nothing is inflated and viewMore keeps its current visibility.
        if (CollectionUtils.isEmpty(proposedTopics)) {
            return;
        }

        final int DEFAULT_TAG_IN_LINE_NUMBERS = 9;
        // With 12 topics, viewMore keeps its current visibility because buttons from index 9 up
        // may be hidden. With 9 or fewer it is hidden, because no button falls past the limit.
        if (proposedTopics.size() <= DEFAULT_TAG_IN_LINE_NUMBERS) {
            viewMore.setVisibility(View.GONE);
        }

        // Every button shares these two Drawable instances. Their bounds are set once here because
        // setCompoundDrawables draws with the bounds exactly as given.
        final Drawable plusIcon = AppCompatResources.getDrawable(context, R.drawable.ic_plus);
        plusIcon.setBounds(0, 0, plusIcon.getIntrinsicWidth(), plusIcon.getIntrinsicHeight());

        final Drawable checkedIcon = AppCompatResources.getDrawable(context, R.drawable.ic_checked);
        checkedIcon.setBounds(0, 0, checkedIcon.getIntrinsicWidth(), checkedIcon.getIntrinsicHeight());

        for (int i = 0; i < proposedTopics.size(); i++) {
            String topic = proposedTopics.get(i);
            Button button = (Button) LayoutInflater.from(context).inflate(R.layout.button_tagged_topic,
                                                                          viewGroup, false);
            button.setBackground(ContextCompat.getDrawable(context, R.drawable.round_tag));
            button.setCompoundDrawables(null, null, plusIcon, null);

            // On phones only indices 0 to 8 show, matching the limit above; tablets show every
            // topic.
            if (!ViewUtil.isTablet(context)) {
                if (i >= 9) {
                    button.setVisibility(View.GONE);
                }
            }

            button.setText(topic);
            button.setOnClickListener(view -> {
                // The button toggles, but the follow event is tracked only on selection, never on
                // deselection.
                if (button.getTag() == null) {
                    eventTracker.trackFollowTopic(screenVariant, "vertical menu", topic);
                    button.setTag(TOPIC_SELECTED);
                    button.setBackground(ContextCompat.getDrawable(context, R.drawable.round_tag_light_grey));
                    button.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
                    button.setCompoundDrawables(null, null, checkedIcon, null);
                } else {
                    button.setBackground(ContextCompat.getDrawable(context, R.drawable.round_tag));
                    button.setTextColor(ContextCompat.getColor(context, R.color.gray));
                    button.setCompoundDrawables(null, null, plusIcon, null);
                    button.setTag(null);
                }

                // Called on both select and deselect with the same text, so the receiver must
                // track the toggle itself; callback runs after it.
                if (onSelectedTopic != null) {
                    onSelectedTopic.onSelected(button.getText().toString());
                }

                if (callback != null) {
                    callback.run();
                }
            });

            viewGroup.addView(button);
        }
    }
}
