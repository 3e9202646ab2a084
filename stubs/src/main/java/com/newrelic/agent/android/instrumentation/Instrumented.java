// Stand-in for New Relic's Android agent marker annotation (com.newrelic.agent.android.instrumentation.Instrumented).
package com.newrelic.agent.android.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {}
