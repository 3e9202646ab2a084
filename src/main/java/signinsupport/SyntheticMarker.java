package signinsupport;

/**
 * The type of the unused second parameter of the sign-in actions' constructors (callers pass
 * null), as Safe Args marks its synthetic constructors.
 */
public final class SyntheticMarker {
  private SyntheticMarker() {}
}
