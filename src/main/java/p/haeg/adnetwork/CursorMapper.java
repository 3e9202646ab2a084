/*
 * Converts the current row of a Cursor into an E.
 */
package p.haeg.adnetwork;

import android.database.Cursor;

public abstract class CursorMapper<E> {
	public abstract E mapCursor(Cursor cursor);
}
