/*
 * Runtime-retained Dagger scope carried by ActivityComponent: one cached instance per component
 * instance.
 */
package com.zennoren.app.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
