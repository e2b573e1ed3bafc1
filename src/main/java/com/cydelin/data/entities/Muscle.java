/*
 * Names a muscle group by its string resource id and keeps the exercises that work it as primary
 * or secondary targets; equality and hashing rest on that id alone.
 */
package com.cydelin.data.entities;

import com.cydelin.R;

import java.util.ArrayList;
import java.util.List;

public class Muscle 
{
	private List<Exercise> primaryExercises = new ArrayList<Exercise>();
	private List<Exercise> secondaryExercises = new ArrayList<Exercise>();
	/**
	 * Used both as the name resource and as the only equality key.
	 */
	private int muscleId;
	
	public Muscle(int nameResourceId)
	{
		this.muscleId = nameResourceId;
	}

	/**
	 * Returns the live list, so callers add exercises to it directly.
	 */
	public List<Exercise> getPrimaryExercises()
	{
		return primaryExercises;
	}

	public void setPrimaryExercises(List<Exercise> exercises)
	{
		this.primaryExercises = exercises;
	}

	public List<Exercise> getSecondaryExercises()
	{
		return secondaryExercises;
	}

	public void setSecondaryExercises(List<Exercise> secondaryExercises)
	{
		this.secondaryExercises = secondaryExercises;
	}
	
	public int getMuscleId()
	{
		return muscleId;
	}

	public void setMuscleId(int muscleId)
	{
		this.muscleId = muscleId;
	}

	public String getName()
	{
		String name;
		// A negative id resolves to the unknown-muscle-group string instead of being passed to
		// getString.
		if(this.muscleId > -1)
			name = Store.getInstance().getContext().getString(this.muscleId);
		else
			name = Store.getInstance().getContext().getString(R.string.unknown_muscle_group);
		
		return name;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + muscleId;
		return result;
	}

	/**
	 * Muscles with the same id are equal whatever exercises they list, matching hashCode.
	 */
	public boolean equals(Object obj)
	{
		if(this == obj) return true;
		if(obj == null) return false;
		if(!(obj instanceof Muscle)) return false;
		Muscle other = (Muscle) obj;
		if(muscleId != other.muscleId) return false;
		else return true;
	}
	
}
