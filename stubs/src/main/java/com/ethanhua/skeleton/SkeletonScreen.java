// Stand-in for ethanhua's skeleton library (com.ethanhua:skeleton, not served by Maven Central):
// a placeholder shown while a screen loads.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
