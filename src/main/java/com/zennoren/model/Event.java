package com.zennoren.model;

/**
 * A value handed out once: getContentIfNotHandled() returns it on the first call and null after,
 * peekContent() always returns it.
 */
public class Event<T> {
  private final T content;

  private boolean hasBeenHandled = false;

  public Event(T content) {
    this.content = content;
  }

  public boolean getHasBeenHandled() {
    return hasBeenHandled;
  }

  public T getContentIfNotHandled() {
    if (hasBeenHandled) {
      return null;
    }
    hasBeenHandled = true;
    return content;
  }

  public T peekContent() {
    return content;
  }
}
