/*
 * Abstract type with no members that combines ApplicationInjector, the interface BaseApplication
 * casts its component to, with fragment, video activity, context and builder entry points.
 */
package app.navigation4;

import app.di.component.ComponentBuilders;
import app.generated.GeneratedComponent;
import app.utils.ContextUtils;

import com.zennoren.di.BaseFragmentEntryPoint;
import com.zennoren.di.FullscreenVideoActivityEntryPoint;
import com.zennoren.di.PlayShortsActivityEntryPoint;
import com.zennoren.di.PlayVideoActivityEntryPoint;

public abstract class BaseFragmentComponent implements ApplicationInjector, BaseFragmentEntryPoint, FullscreenVideoActivityEntryPoint, PlayVideoActivityEntryPoint, PlayShortsActivityEntryPoint, ContextUtils.Entry, ComponentBuilders.FragmentEntryPoint, GeneratedComponent {
}
