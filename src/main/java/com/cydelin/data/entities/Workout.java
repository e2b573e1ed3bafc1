/*
 * Groups the sets done on one date and keeps a single current workout that rolls over by day.
 * getCurrent reuses the current workout while its date is still recent; otherwise it saves that
 * workout through Store and starts a new one. The two formatters turn the date into display text.
 */
package com.cydelin.data.entities;

import com.cydelin.utility.Dates;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Workout 
{
  /**
   * SimpleDateFormat keeps mutable state while formatting, so each use below locks on the
   * formatter.
   */
  private static final DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
  private static final DateFormat longFormatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
  /**
   * Shared by all callers of getCurrent and guarded by the class lock.
   */
  private static Workout current = null;
  
  private Date date;
  private List<Set> sets;
  
  public Workout() 
  {
	  date = new Date();
	  sets = new ArrayList<Set>();
  }

  public Date getDate() 
  {
    return date;
  }

  public void setDate(Date date) 
  {
    this.date = date;
  }
  
  public List<Set> getSets() 
  {
    return sets;
  }

  public void setSets(List<Set> sets) 
  {
    this.sets = sets;
  }
  
  public String dateString()
  {
  	// The lock is the shared formatter's, since it is shared by every workout.
  	synchronized (formatter)
  	{
  		// A null date shows as "..." rather than being passed to format.
  		return date == null ? "..." : formatter.format(date); 	
  	}
  }
  
  public String longDateString()
  {
  	synchronized (longFormatter)
  	{
  		return date == null ? "..." : longFormatter.format(date); 	
  	}
  }
  
  public static synchronized Workout getCurrent()
  {
  	if (current == null) 
  	{
  		current = new Workout(); 
  	}
  	else if (current.date == null)
  	{
  		current.date = new Date();
  	}
  	else
  	{
  		// If Dates.eod of the workout's date falls before Dates.bod of now, the workout belongs to
  		// an earlier day, so it is saved before a new one replaces it.
  		Date bodToday = Dates.bod(new Date());
  		Date eodWorkout = Dates.eod(current.date);
  		if (eodWorkout.before(bodToday)) 
  		{
  			Store.getInstance().save(current); 
  			current = new Workout();
  		}
  	}
  	return current;
  }

  	public String toString()
  	{
  		return dateString();
  	}  	
	
  	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((date == null) ? 0 : date.hashCode());
		return result;
	}

	/**
	 * Two workouts with the same date are equal whatever their sets, matching hashCode.
	 */
	public boolean equals(Object obj)
	{
		if(this == obj)
		{
			return true;
		}
		if(obj == null)
		{
			return false;
		}
		if(!(obj instanceof Workout))
		{
			return false;
		}
		Workout other = (Workout) obj;
		if(date == null)
		{
			if(other.date != null)
			{
				return false;
			}
		}
		else if(!date.equals(other.date))
		{
			return false;
		}
		return true;
	}	
}
