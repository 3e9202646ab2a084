/*
 * Runtime-retained Dagger scope: a component carrying it caches each binding marked with it once.
 */
package com.zennoren.app.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScoped {
}
