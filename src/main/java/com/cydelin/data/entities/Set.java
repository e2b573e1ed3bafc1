/*
 * Records one performed set: the exercise, a weight in one of three units, and a rep count. The
 * add methods change weight and reps by a delta and clamp at zero, while the plain setters store
 * values unchecked. equivalent compares all four fields.
 */
package com.cydelin.data.entities;

import com.cydelin.R;

public class Set
{
	/**
	 * getUnitsAbbreviation maps each constant to its own string resource.
	 */
	public static enum Unit
	{
		Pounds,
		Kilograms,
		Bodyweight;
	}
	
	private Exercise exercise = null;
	private float weight = 0.0F;
	private int reps = 0;
	private Unit units = Unit.Pounds;
	
	public Set(Exercise exercise)
	{
		this.exercise = exercise;
	}

	public void addWeight(float weightChange)
	{
		this.weight += weightChange;
		// Clamps at zero: a weight of 5 plus -10 gives -5, which is stored as 0.
		if(this.weight < 0.0F) this.weight = 0.0F;
	}

	public void addReps(int repsChange)
	{
		this.reps += repsChange;
		// Reps get the same floor: 2 plus -3 stores 0.
		if(this.reps < 0) this.reps = 0;
	}
	
	public void setExercise(Exercise exercise)
	{
		this.exercise = exercise;
	}
	
	public Exercise getExercise()
	{
		return exercise;
	}
	
	public void setWeight(float weight)
	{
		this.weight = weight;
	}
	
	public float getWeight()
	{
		return weight;
	}
	
	public void setReps(int reps)
	{
		this.reps = reps;
	}
	
	public int getReps()
	{
		return reps;
	}
	
	public void setUnits(Unit units)
	{
		this.units = units;
	}
	
	public Unit getUnits()
	{
		return units;
	}
	
	/**
	 * Each of the three constants has a case; the empty default is returned only if none matches.
	 */
	public String getUnitsAbbreviation()
	{
		String abbreviation = "";
		switch(units)
		{
		case Pounds:
			abbreviation = Store.getInstance().getContext().getString(R.string.abbreviated_unit_pounds);
			break;
		case Kilograms:
			abbreviation = Store.getInstance().getContext().getString(R.string.abbreviated_unit_kilograms);
			break;
		case Bodyweight:
			abbreviation = Store.getInstance().getContext().getString(R.string.abbreviated_unit_body_weight);
			break;
		default:
			break;
		}
		return abbreviation;
	}
	
	/**
	 * Kept apart from equals, so hashing and collections still use object identity while this
	 * method compares field by field.
	 */
	public boolean equivalent(Object obj)
	{
		if(this == obj)
		{
			return true;
		}
		if(obj == null)
		{
			return false;
		}
		if(!(obj instanceof Set))
		{
			return false;
		}
		Set other = (Set) obj;
		if(exercise == null)
		{
			if(other.exercise != null)
			{
				return false;
			}
		}
		else if(!exercise.equals(other.exercise))
		{
			return false;
		}
		if(reps != other.reps)
		{
			return false;
		}
		if(units == null)
		{
			if(other.units != null)
			{
				return false;
			}
		}
		else if(!units.equals(other.units))
		{
			return false;
		}
		// Comparing bit patterns makes NaN match NaN and treats 0.0 and -0.0 as different.
		if(Float.floatToIntBits(weight) != Float.floatToIntBits(other.weight))
		{
			return false;
		}
		return true;
	}
	
}
