/*
 * Callback for a fragment to be told that it became visible.
 */
package com.fentario.journal.full;

public interface VisibleFragment {
    void fragmentBecameVisible();
}
