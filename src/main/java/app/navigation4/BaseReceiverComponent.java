/*
 * Abstract type with no members that joins the receiver injector with a view-model entry point.
 */
package app.navigation4;

import app.generated.GeneratedComponent;
import app.injectors.ReceiverInjector;
import app.viewmodel.ViewModelOwnerModule;

public abstract class BaseReceiverComponent implements ReceiverInjector, ViewModelOwnerModule.Entry, GeneratedComponent {
}
