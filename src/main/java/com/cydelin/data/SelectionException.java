package com.cydelin.data;

/** This exception is to be thrown when operations cannot be performed on selections,
 * due to lack of this or that item being selected.
 */
public class SelectionException extends Exception
{
  /** Computed serial UID.
   */
  private static final long serialVersionUID = -3667104228478768989L;

  /** Deferring to Exception constructor.
   */
  public SelectionException() { super(); }

  /** Deferring to Exception constructor.
   */
  public SelectionException(String detailMessage)
  {
    super(detailMessage);
  }

  /** Attaches, as the cause of this exception, a simulated exception carrying the
   * stack captured when the selection was set.
   *
   * @param stack - the captured stack.
   */
  public void addSetterTrace(StackTraceElement[] stack)
  {
    SelectionException cause = new SelectionException("stack at time of setting was:");
    // With a null stack, the cause keeps the trace captured when it was built here.
    if(stack != null) cause.setStackTrace(stack);
    // initCause may be called only once per exception, so a second call throws
    // IllegalStateException.
    initCause(cause);
  }
}
