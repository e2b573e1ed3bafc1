package com.cydelin.data;

import com.cydelin.data.entities.Store;

import org.neodatis.odb.Objects;
import org.neodatis.odb.core.query.IQuery;
import org.neodatis.odb.core.query.criteria.Where;
import org.neodatis.odb.impl.core.query.criteria.CriteriaQuery;

/** This class acts as a provider-agnostic means of providing selections to the data layer,
 * implementing the selection through the use of storage.
 *
 * @param <T> - the type of object being represented as the selection.
 */
public class SelectionImpl<T> implements Selection<T>
{
  // Selected item
  private T item = null;

  // Type of selection
  private String type = null;

  /*
   * (non-Javadoc)
   *
   * @see com.cydelin.data.Selection#was()
   */
  public T was() throws SelectionException
  {
    // Check item
    if(this.item == null)
    {
      // A null in memory triggers a storage lookup, so a selection saved in an earlier run is
      // restored on first access. After that the value is cached and not read again.
      this.item = fetch();
    }

    // Check null
    if(this.item == null)
    {
      throw new SelectionException("item is somehow null");
    }

    // Return the item
    return this.item;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.cydelin.data.Selection#is(java.lang.Object)
   */
  public void is(T selected)
  {
    // Null is stored as well, and then was() throws and there() returns false.
    this.item = selected;
    store();
  }

  /*
   * (non-Javadoc)
   *
   * @see com.cydelin.data.Selection#there()
   */
  public boolean there()
  {
    if(this.item == null)
    {
      this.item = fetch();
    }
    return (this.item != null);
  }

  public T getItem()
  {
    return item;
  }

  public void setItem(T item)
  {
    this.item = item;
  }

  public String getType()
  {
    return type;
  }

  public void setType(String type)
  {
    this.type = type;
  }

  /**
   * The query matches on the field named type, so that field must keep its name.
   */
  @SuppressWarnings("unchecked")
  private T fetch()
  {
    // The current item
    T result = null;

    // Prepare the query
    IQuery query = new CriteriaQuery(SelectionImpl.class, Where.equal("type", type));

    // Execute the query
    Objects<SelectionImpl<T>> selections = Store.getInstance().getObjectDatabase().getObjects(query);

    // Use the first existing selection, if any
    if(selections.hasNext())
    {
      result = selections.next().item;
    }

    // Return the result
    return result;
  }

  @SuppressWarnings("unchecked")
  private void store()
  {
    // Keep a copy of this
    SelectionImpl<T> selected = this;

    // Prepare the query
    IQuery query = new CriteriaQuery(SelectionImpl.class, Where.equal("type", type));

    // Execute the query
    Objects<SelectionImpl<T>> selections = Store.getInstance().getObjectDatabase().getObjects(query);

    // Reuse the first existing selection, if any
    if(selections.hasNext())
    {
      // The first stored record for this type is updated instead of saving this instance, so a new
      // record is written only when none matches.
      selected = selections.next();
      selected.item = this.item;
    }

    // Store the selection
    Store.getInstance().save(selected);
  }
}
