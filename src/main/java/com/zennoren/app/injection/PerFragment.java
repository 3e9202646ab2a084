/*
 * Runtime-retained Dagger scope: bindings marked with it are cached per owning component instance.
 */
package com.zennoren.app.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerFragment {
}
