package lanvobex;

import com.zennoren.ui.visual_stories.VisualStoriesActivity;

/**
 * Injection hook listed by the generated components: fills VisualStoriesActivity's members.
 */
public interface LanvoBexInjector {
    void injectVisualStoriesActivity(VisualStoriesActivity visualStoriesActivity);
}
