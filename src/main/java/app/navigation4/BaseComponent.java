/*
 * Abstract type with no members that gathers article, view, fullscreen video and other injectors
 * with view-model and fragment-manager entry points. A component that extends it answers casts to
 * each of them.
 */
package app.navigation4;

import app.article.ArticleInjector;
import app.di.component.FragmentComponentManager;
import app.generated.GeneratedComponent;
import app.injectors.ViewInjector;
import app.ui.FeaturedTopStorySection;
import app.viewmodel.ViewModelFactories;
import ui.video.YouTubeFullscreenInjector;
import lanvobex.LanvoBexInjector;

public abstract class BaseComponent implements FeaturedTopStorySection, YouTubeFullscreenInjector, ArticleInjector, LanvoBexInjector, ViewInjector, ViewModelFactories.FactoryEntryPoint, FragmentComponentManager.ManagerEntryPoint, GeneratedComponent {
}
