/*
 * Runtime-retained Dagger qualifier; ApplicationComponent uses it to tag the Context it exposes to
 * dependent components.
 */
package com.zennoren.app.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
