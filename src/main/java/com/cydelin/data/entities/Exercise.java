/*
 * Holds one exercise's display data as Android resource ids, with a user-entered name and
 * instructions as fallbacks, and turns them into text through the context held by Store. Each text
 * getter uses a resource id above -1 first, then the custom string, then a prompt resource, so -1
 * in an id field means no resource is set. The muscle-name id lists feed getMusclesUsedString.
 * Equality rests only on nameId, attributeId and customName.
 */
package com.cydelin.data.entities;

import com.cydelin.R;

import java.util.ArrayList;
import java.util.List;

public class Exercise 
{
	/**
	 * -1 marks no name resource, so getName falls back to customName.
	 */
	private int nameId = -1;
	private int instructionsId = -1;
	private int attributeId = -1;
	/**
	 * Defaults to the question-mark drawable, which isCustom also treats as the sign of a
	 * user-made exercise.
	 */
	private int thumbnailId = R.drawable.question_mark;
	/**
	 * Stays null after the no-argument and name-only constructors; the varargs constructor stores
	 * an empty array when no image ids are passed.
	 */
	private int[] imageIds;
	private String customInstructions = null;
	private String customName = null;
	private List<Integer> primaryMuscleNameIds = new ArrayList<Integer>();
	private List<Integer> secondaryMuscleNameIds = new ArrayList<Integer>();
	
	public Exercise()
	{
	}
	
	/**
	 * Builds an exercise whose texts all come from resources, while customName stays null.
	 */
	public Exercise(int nameResourceId, int instructionsResourceId, int attributeResourceId, int thumbnailResourceId, int... imageResourceIds)
	{
		this.nameId = nameResourceId;
		this.instructionsId = instructionsResourceId;
		this.attributeId = attributeResourceId;
		this.thumbnailId = thumbnailResourceId;
		this.imageIds = imageResourceIds;
	}
	
	/**
	 * Leaves every id at -1 and the thumbnail at the question mark, so getName returns this name
	 * and isCustom returns true.
	 */
	public Exercise(String name)
	{
		this.customName = name;
	}

	public int getNameId()
	{
		return nameId;
	}

	public void setNameId(int nameId)
	{
		this.nameId = nameId;
	}

	public int getInstructionsId()
	{
		return instructionsId;
	}

	public void setInstructionsId(int instructionsId)
	{
		this.instructionsId = instructionsId;
	}

	public int getAttributeId()
	{
		return attributeId;
	}

	public void setAttributeId(int attributeId)
	{
		this.attributeId = attributeId;
	}
	
	public int getThumbnailId()
	{
		return thumbnailId;
	}

	public void setThumbnailId(int thumbnailId)
	{
		this.thumbnailId = thumbnailId;
	}

	public int[] getImageIds()
	{
		return imageIds;
	}

	public void setImageIds(int[] imageIds)
	{
		this.imageIds = imageIds;
	}

	/**
	 * Returns the live list, so adding to it changes this exercise's muscle text.
	 */
	public List<Integer> getPrimaryMuscleNameIds()
	{
		return primaryMuscleNameIds;
	}

	public void setPrimaryMuscleNameIds(List<Integer> primaryMuscleNameIds)
	{
		this.primaryMuscleNameIds = primaryMuscleNameIds;
	}

	public List<Integer> getSecondaryMuscleNameIds()
	{
		return secondaryMuscleNameIds;
	}

	public void setSecondaryMuscleNameIds(List<Integer> secondaryMuscleNameIds)
	{
		this.secondaryMuscleNameIds = secondaryMuscleNameIds;
	}
	
	public String getName()
	{
		String name;
		// Any id above -1, including 0, goes to getString and wins over a custom name set later.
		if(this.nameId > -1)
			name = Store.getInstance().getContext().getString(this.nameId);
		else if(this.customName != null)
			name = this.customName;
		else
			name = Store.getInstance().getContext().getString(R.string.enter_name_prompt);
		
		return name;
	}
	
	public String getInstructions()
	{
		String instructions;
		if(this.instructionsId > -1)
			instructions = Store.getInstance().getContext().getString(this.instructionsId);
		else if (this.customInstructions != null)
			instructions = this.customInstructions;
		else
			instructions = Store.getInstance().getContext().getString(R.string.enter_description_prompt);
		
		return instructions;
	}

	public String getCustomInstructions()
	{
		return customInstructions;
	}

	public void setCustomInstructions(String customInstructions)
	{
		this.customInstructions = customInstructions;
	}

	public String getCustomName()
	{
		return customName;
	}

	public void setCustomName(String customName)
	{
		this.customName = customName;
	}
	
	/**
	 * True for a name-only exercise, and also for any exercise still on the default question-mark
	 * thumbnail, even when its name comes from a resource.
	 */
	public boolean isCustom()
	{
		return this.customName != null || this.thumbnailId == R.drawable.question_mark;
	}
	
	public boolean hasInstructions()
	{
		return this.instructionsId != -1 || this.customInstructions != null;
	}

	/**
	 * With primary ids [a, b] and secondary [c] the result is the primary label, a space, "a, b",
	 * a newline, then the secondary label, a space and "c"; with both lists empty it returns "".
	 */
	public String getMusclesUsedString()
	{
		StringBuilder musclesUsed = new StringBuilder();
		
		if(this.getPrimaryMuscleNameIds().size() > 0)
		{
			musclesUsed.append(Store.getInstance().getContext().getString(R.string.text_primary_muscles));
			musclesUsed.append(' ');
			musclesUsed.append(Store.getInstance().getContext().getString(this.getPrimaryMuscleNameIds().get(0)));
			// The first name is appended before the loop so that commas go only between names.
			for(int i = 1; i < this.getPrimaryMuscleNameIds().size(); i++)
			{
				musclesUsed.append(", ");
				musclesUsed.append(Store.getInstance().getContext().getString(this.getPrimaryMuscleNameIds().get(i)));
			}
			// The newline is added only when a secondary line follows, so the text never ends with
			// a line break.
			if(this.getSecondaryMuscleNameIds().size() > 0)
				musclesUsed.append("\n");
		}
		if(this.getSecondaryMuscleNameIds().size() > 0)
		{
			musclesUsed.append(Store.getInstance().getContext().getString(R.string.text_secondary_muscles));
			musclesUsed.append(' ');
			musclesUsed.append(Store.getInstance().getContext().getString(this.getSecondaryMuscleNameIds().get(0)));
			for(int i = 1; i < this.getSecondaryMuscleNameIds().size(); i++)
			{
				musclesUsed.append(", ");
				musclesUsed.append(Store.getInstance().getContext().getString(this.getSecondaryMuscleNameIds().get(i)));
			}
		}
		
		return musclesUsed.toString();
	}
	
	/**
	 * Returns an empty string, not null, when no attribution resource is set.
	 */
	public String getAttributionString()
	{
		String attributionString = "";
		if(this.attributeId != -1)
			attributionString = Store.getInstance().getContext().getString(this.getAttributeId());
		
		return attributionString;
	}
	
	// Overridden Methods
	public String toString()
	{
		return this.getName();
	}
	
	/**
	 * Mixes the same three fields that equals compares, so equal exercises hash alike;
	 * instructions, thumbnail, images and muscles play no part.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + attributeId;
		result = prime * result + ((customName == null) ? 0 : customName.hashCode());
		result = prime * result + nameId;
		return result;
	}

	/**
	 * Two exercises with equal nameId, attributeId and customName are equal even if their
	 * instructions or muscle lists differ.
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
		if(!(obj instanceof Exercise))
		{
			return false;
		}
		Exercise other = (Exercise) obj;
		if(attributeId != other.attributeId)
		{
			return false;
		}
		if(customName == null)
		{
			if (other.customName != null)
				return false;
		}
		else if(!customName.equals(other.customName))
		{
			return false;
		}
		if(nameId != other.nameId)
		{
			return false;
		}
		return true;
	}
}
