package com.cydelin.data;

import com.cydelin.data.entities.Store;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.neodatis.odb.ODB;
import org.neodatis.odb.OID;
import org.neodatis.odb.ObjectRepresentation;
import org.neodatis.odb.core.trigger.DeleteTrigger;
import org.neodatis.odb.core.trigger.InsertTrigger;
import org.neodatis.odb.core.trigger.UpdateTrigger;

/** This class abstracts the process of listening for changes to the database which are performed by
 * other portions of the application.
 *
 * @param <T> - the class of entity to be watched.
 */
public class ChangeNotifier<T>
{
  // Map that tracks all established notifiers
  private static final Map<Class, ChangeNotifier> notifiers =
    new HashMap<Class, ChangeNotifier>();

  // The class to observe
  private Class<T> changeClass = null;

  // Insert trigger
  private InsertedTrigger insertedTrigger = new InsertedTrigger();

  // Update trigger
  private UpdatedTrigger updatedTrigger = new UpdatedTrigger();

  // Delete trigger
  private DeletedTrigger deletedTrigger = new DeletedTrigger();

  // Listeners for the class
  private final List<ChangeListener<T>> listeners = new LinkedList<ChangeListener<T>>();

  /** Initialize the change notifier with the specified class for which notifications are to
   * be requested.
   *
   * @param clazz - the class for which to guard trigger requests.
   */
  private ChangeNotifier(Class<T> clazz)
  {
    changeClass = clazz;
  }

  /** Initiate notification requests for the specified change class.
   *
   * @param notificationClass - the type of change class for which to respond.
   * @param listener - the listener implementation to associate.
   */
  @SuppressWarnings("unchecked")
  public static <K> void notify(Class<K> notificationClass,
      ChangeListener<K> listener)
  {
    // Get the notifier
    ChangeNotifier<K> notifier = notifiers.get(notificationClass);
    // Check to see if one exists
    if(notifier == null)
    {
      // Only the first listener for a class creates its notifier and adds its triggers to the
      // current database, so triggers are added once per class per database handle.
      notifier = new ChangeNotifier<K>(notificationClass);
      notifier.connect(Store.getInstance().getObjectDatabase());
      notifiers.put(notificationClass, notifier);
    }
    // Add the listener
    notifier.listeners.add(listener);
  }

  /** Stop notification requests for the specified change class and listener.
   *
   * @param notificationClass - the type of change class for which to stop responding.
   * @param listener - the listener implementation to dissociate.
   */
  @SuppressWarnings("unchecked")
  public static <K> void forget(Class<K> notificationClass,
      ChangeListener<K> listener)
  {
    // Get the notifier
    ChangeNotifier<K> notifier = notifiers.get(notificationClass);
    // Remove the listener
    if((notifier != null) && notifier.listeners.contains(listener))
    {
      // The notifier and its triggers stay in place after the last listener leaves; the triggers
      // then loop over an empty list.
      notifier.listeners.remove(listener);
    }
  }

  /** Iterates the currently registered change notifiers and reconnects their trigger hooks with the database.
   */
  public static void reconnect(ODB odb)
  {
    // Triggers are bound to the database handle passed to connect, so every class registered
    // earlier must be rebound whenever a new handle is opened, or it stops receiving events.
    for(ChangeNotifier notifier : notifiers.values())
    {
      notifier.connect(odb);
    }
  }

  private void connect(ODB odb)
  {
    odb.addInsertTrigger(changeClass, insertedTrigger);
    odb.addUpdateTrigger(changeClass, updatedTrigger);
    odb.addDeleteTrigger(changeClass, deletedTrigger);
  }

  /** Class that implements the insert trigger.
   */
  private class InsertedTrigger extends InsertTrigger
  {
    public void afterInsert(Object object, OID oid)
    {
      // The class must match exactly, so nulls and instances of subclasses of the watched class
      // are ignored.
      if((object == null) || !object.getClass().equals(changeClass))
      {
        return;
      }
      T inserted = changeClass.cast(object);
      // Listeners run in registration order, and one that throws stops those after it. A listener
      // must not call notify or forget for this class from inside a callback, because the list is
      // being iterated.
      for(ChangeListener<T> listener : listeners)
      {
        listener.onInsert(inserted);
      }
    }

    public boolean beforeInsert(Object object)
    {
      return false;
    }
  }

  /** Class that implements the update trigger.
   */
  private class UpdatedTrigger extends UpdateTrigger
  {
    public void afterUpdate(ObjectRepresentation oldSerializedObject, Object newObject, OID oid)
    {
      // Same exact-class filter as on insert.
      if((newObject == null) || !newObject.getClass().equals(changeClass))
      {
        return;
      }
      T updated = changeClass.cast(newObject);
      for(ChangeListener<T> listener : listeners)
      {
        listener.onUpdate(updated);
      }
    }

    public boolean beforeUpdate(ObjectRepresentation oldSerializedObject, Object newObject, OID oid)
    {
      return false;
    }
  }

  /** Class that implements the delete trigger.
   */
  private class DeletedTrigger extends DeleteTrigger
  {
    public void afterDelete(Object object, OID oid)
    {
      // Same exact-class filter as on insert.
      if((object == null) || !object.getClass().equals(changeClass))
      {
        return;
      }
      T deleted = changeClass.cast(object);
      for(ChangeListener<T> listener : listeners)
      {
        listener.onDelete(deleted);
      }
    }

    public boolean beforeDelete(Object object, OID oid)
    {
      return false;
    }
  }
}
