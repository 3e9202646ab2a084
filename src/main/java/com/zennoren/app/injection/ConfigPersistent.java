/*
 * Runtime-retained Dagger scope carried by ConfigPersistentComponent, whose scoped bindings live
 * as long as that component.
 */
package com.zennoren.app.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigPersistent {
}
