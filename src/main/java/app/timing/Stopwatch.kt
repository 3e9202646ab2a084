package app.timing

/** A simple stopwatch for measuring elapsed time. */
public interface Stopwatch {
  /**
   * Elapsed time in the units of the implementation's clock.
   */
  public val time: Long

  public fun start()

  public fun stop()
}
