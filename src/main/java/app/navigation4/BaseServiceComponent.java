/*
 * Abstract type with no members that joins the service injector with activity-manager and
 * service-builder entry points for one component.
 */
package app.navigation4;

import app.di.component.ActivityComponentManager;
import app.di.component.ComponentBuilders;
import app.generated.GeneratedComponent;
import app.injectors.ServiceInjector;

public abstract class BaseServiceComponent implements ServiceInjector, ActivityComponentManager.Entry, ComponentBuilders.ServiceEntryPoint, GeneratedComponent {
}
