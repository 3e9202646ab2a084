/*
 * A function object that returns a comma for every input string.
 */
package com.zennoren.analytics

internal object ProgramContextSeparator : (String) -> CharSequence {
    override fun invoke(it: String) = ","
}
