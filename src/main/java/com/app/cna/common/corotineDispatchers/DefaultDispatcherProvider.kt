package com.app.cna.common.corotineDispatchers

/**
 * Default implementation of [DispatcherProvider] that uses the standard dispatchers
 * provided by the interface.
 */
class DefaultDispatcherProvider : DispatcherProvider
