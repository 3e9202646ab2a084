/*
 * Connects a RhythmBreakerBannerViewHolder to its inflated layout. The constructor resolves the
 * image, title, description, extended description and call-to-action views by id and assigns them
 * to the holder, throwing if any of them is missing or of the wrong type. The shadow view is
 * looked up with a plain findViewById, so it stays null when the layout has no such view, which is
 * why the delegate null-checks it. unbind nulls every field and throws if called a second time.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class RhythmBreakerBannerAdapterDelegate$RhythmBreakerBannerViewHolder_ViewBinding implements Unbinder {
    private RhythmBreakerBannerAdapterDelegate.RhythmBreakerBannerViewHolder target;

    @UiThread
    public RhythmBreakerBannerAdapterDelegate$RhythmBreakerBannerViewHolder_ViewBinding(RhythmBreakerBannerAdapterDelegate.RhythmBreakerBannerViewHolder target,
                                                                                        View source) {
        this.target = target;
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textDescription = Utils
                .findRequiredViewAsType(source, R.id.text_description, "field 'textDescription'", TextView.class);
        target.textExtendedDescription = Utils
                .findRequiredViewAsType(source, R.id.text_extended_description, "field 'textExtendedDescription'", TextView.class);
        target.textButton = Utils.findRequiredViewAsType(source, R.id.button_call_to_action, "field 'textButton'", TextView.class);
        // Optional lookup: there is no type check and no failure when the view is absent.
        target.viewShadow = source.findViewById(R.id.shadow);
    }

    @Override
    @CallSuper
    public void unbind() {
        RhythmBreakerBannerAdapterDelegate.RhythmBreakerBannerViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.textTitle = null;
        target.textDescription = null;
        target.textExtendedDescription = null;
        target.textButton = null;
        target.viewShadow = null;
    }
}
