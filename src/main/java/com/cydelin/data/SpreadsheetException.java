package com.cydelin.data;

/** This class provides a more self-documenting means of reporting errors within the application.
 */
public class SpreadsheetException extends Exception
{
  /** Computed serial UID.
   */
  private static final long serialVersionUID = 1870519100381727898L;

  /** Deferring to Exception constructor.
   */
  public SpreadsheetException() { super(); }

  /** Deferring to Exception constructor.
   */
  public SpreadsheetException(String detailMessage)
  {
    super(detailMessage);
  }

  /** Deferring to Exception constructor.
   */
  public SpreadsheetException(String detailMessage, Exception cause)
  {
    // Keeps the underlying exception as the cause so the origin of a parse failure survives in the
    // stack trace.
    super(detailMessage, cause);
  }
}
