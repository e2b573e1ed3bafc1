package com.cydelin.data.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * A named list of exercises. The name is the routine's identity: it is unique in the store and
 * decides equality.
 */
public class Routine
{
	private String name;
	private List<Exercise> exercises = new ArrayList<Exercise>();

	public Routine(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public List<Exercise> getExercises()
	{
		return exercises;
	}

	// Overridden Methods
	public String toString()
	{
		return this.name;
	}

	@Override
	public int hashCode()
	{
		return (name == null) ? 0 : name.hashCode();
	}

	public boolean equals(Object obj)
	{
		if(this == obj)
		{
			return true;
		}
		if(!(obj instanceof Routine))
		{
			return false;
		}
		Routine other = (Routine) obj;
		return (name == null) ? other.name == null : name.equals(other.name);
	}
}
