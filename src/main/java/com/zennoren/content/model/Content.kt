/*
 * Declares a sealed root type whose subclasses must sit in the same package and module, so when
 * expressions over it can be exhaustive.
 */
package com.zennoren.content.model

sealed class Content
