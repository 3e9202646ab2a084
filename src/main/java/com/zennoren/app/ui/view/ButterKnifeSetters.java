/*
 * A holder class that cannot be instantiated; its only member is a private constructor.
 */
package com.zennoren.app.ui.view;

public final class ButterKnifeSetters {

    private ButterKnifeSetters() { }

}
