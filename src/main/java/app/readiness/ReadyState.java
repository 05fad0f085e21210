/*
 * Two-value readiness flag whose constants carry no extra data.
 */
package app.readiness;

public enum ReadyState
{
  NOT_READY,
  READY;
  
  /**
   * Enum constructors are always private in Java, so this changes nothing.
   */
  private ReadyState()
  {
  }
}
