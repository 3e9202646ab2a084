// Stand-in for ShapeOfView (io.github.florent37.shapeofview.shapes.RoundRectView, JitPack only): a plain frame, corners not rounded.
package io.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundRectView extends FrameLayout {
    public RoundRectView(Context context) {
        super(context);
    }

    public RoundRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
