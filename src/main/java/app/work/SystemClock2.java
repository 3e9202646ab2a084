/*
 * A Clock that returns the device wall-clock time from System.currentTimeMillis.
 */
package app.work;

import androidx.work.Clock;

public class SystemClock2 implements Clock {
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
