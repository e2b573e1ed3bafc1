package com.cydelin.data;

/** This class abstracts the process of listening for changes to the database which are performed by
 * other portions of the application.
 *
 * @param <T> - the class of entity to be watched.
 */
public interface ChangeListener<T>
{
  /** Called upon insertion of a notified entity. The entity passed as the parameter is guaranteed
   * to be an instance of the notified class type.
   *
   * @param inserted - the saved entity.
   */
  void onInsert(T inserted);

  /** Called upon update of a notified entity. The entity passed as the parameter is guaranteed
   * to be an instance of the notified class type.
   *
   * @param updated - the updated object.
   */
  void onUpdate(T updated);

  /** Called upon deletion of a notified entity. The entity passed as the parameter is guaranteed
   * to be an instance of the notified class type.
   *
   * @param deleted - the deleted object.
   */
  void onDelete(T deleted);
}
