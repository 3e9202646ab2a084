// Stand-in for ethanhua's skeleton library (com.ethanhua:skeleton, not served by Maven Central):
// Skeleton.bind(view) starts a placeholder for that view, Skeleton.bind(list) placeholder rows.
package com.ethanhua.skeleton;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class Skeleton {
    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
