package app.work;

public class SystemClock2 implements Clock2 {
    @Override
    public long currentTimeMillis() {
        // Wall-clock time, so it can jump when the device clock is changed.
        return System.currentTimeMillis();
    }
}
