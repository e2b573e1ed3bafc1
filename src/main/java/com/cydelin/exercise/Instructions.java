/*
 * Shows the selected exercise's instructions, muscles used and attribution as three stacked white
 * text views inside a scrolling column, all built in code in onCreate. Each text is read from the
 * exercise held in Selected.exercise, and only the attribution is centered and turned into
 * clickable links.
 */
package com.cydelin.exercise;

import android.graphics.Color;
import android.os.Bundle;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cydelin.BaseActivity;
import com.cydelin.data.Selected;
import com.cydelin.utility.Constants;

public class Instructions extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		// Any failure while building the views is kept in the state and reported through the ERROR
		// dialog instead of ending the activity.
		try
		{ 
			ScrollView vscroll =  new ScrollView(this);
			vscroll.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
			setContentView(vscroll); 
			LinearLayout layout = new LinearLayout(this);
			layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
			layout.setOrientation(LinearLayout.VERTICAL);
			// A ScrollView takes a single direct child, so the three texts go into this vertical
			// LinearLayout and not into the scroll view itself.
			vscroll.addView(layout);
			TextView instructionsText = new TextView(this);
			instructionsText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			instructionsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			instructionsText.setPadding(10, 10, 10, 0);
			instructionsText.setTextColor(Color.WHITE);
			// Selected.exercise.was() is read again for each text, so a null selection throws a
			// NullPointerException here and goes to the catch before any text is added.
			instructionsText.setText(Selected.exercise.was().getInstructions());
			layout.addView(instructionsText);
			TextView musclesText = new TextView(this);
			musclesText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			musclesText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			musclesText.setPadding(10, 10, 10, 0);
			musclesText.setTextColor(Color.WHITE);
			musclesText.setText(Selected.exercise.was().getMusclesUsedString());
			layout.addView(musclesText);
			TextView attributionText = new TextView(this);
			attributionText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			attributionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			attributionText.setPadding(10, 10, 10, 0);
			attributionText.setTextColor(Color.WHITE);
			attributionText.setText(Selected.exercise.was().getAttributionString());
			attributionText.setGravity(Gravity.CENTER_HORIZONTAL);
			// Linkify scans the text already set, so it must run after setText; ALL makes web
			// addresses, emails, phone numbers and map addresses in the attribution tappable.
			Linkify.addLinks(attributionText, Linkify.ALL);
			layout.addView(attributionText);
		}
		catch (Throwable t)
		{
			getState().error = t; 
			showDialog(Constants.ERROR);
		}
	}
}
