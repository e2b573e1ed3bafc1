package com.cydelin.data;

/** This interface represents a container for selected items throughout the application.
 *
 * @param <T> - the type of object held by the selection.
 */
public interface Selection<T>
{
  /** Retrieves the selected object.
   *
   * @return the selected object.
   * @throws SelectionException if no object was selected (selection was never set).
   */
  T was() throws SelectionException;

  /** Manually selects a provided object as the active selection.
   *
   * @param selected - the item to set.
   */
  void is(T selected);

  /** Queries whether or not any object was ever selected under this Selection.
   *
   * @return true if an object is currently selected, false if nothing has been selected.
   */
  boolean there();
}
