/*
 * Shows a scrollable body image and turns a tap on it into a muscle group to browse. Touches on
 * both the vertical and the horizontal scroll views reach onTouch, which tracks whether the finger
 * drifted more than PIXEL_THRESHOLD pixels from where movement began. A release without such drift
 * is converted to content coordinates by adding scroll offsets and passed to onCoordinatesClicked.
 * That method matches fixed pixel rectangles, either finishing the screen for the top-bar back
 * areas or opening Exercises with the chosen muscle group's string resource id.
 */
package com.cydelin;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.cydelin.exercise.Exercises;
import com.cydelin.utility.Constants;

public class BodyMap extends BaseActivity implements View.OnTouchListener
{
	/**
	 * Drift in pixels that must be exceeded, not just reached, on either axis before a gesture
	 * counts as a scroll rather than a tap.
	 */
	private static final int	PIXEL_THRESHOLD	= 6;

	private boolean				moving			= false;
	private ScrollView			verticalScroll	= null;
	private HorizontalScrollView	horizontalScroll	= null;
	/**
	 * Float.MIN_VALUE serves as a marker that no move event has been recorded since the last
	 * reset.
	 */
	private float				lastX			= Float.MIN_VALUE;
	private float				lastY			= Float.MIN_VALUE;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		try
		{
			setContentView(R.layout.bodymap);

			verticalScroll = (ScrollView) findViewById(R.id.container);
			verticalScroll.setOnTouchListener(this);

			horizontalScroll = (HorizontalScrollView) findViewById(R.id.scroller);
			horizontalScroll.setOnTouchListener(this);
		}
		catch (Throwable t)
		{
			getState().error = t;
			showDialog(Constants.ERROR);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		try
		{
			switch (event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					reset();
					break;
				case MotionEvent.ACTION_UP:
					// A release after any drift is treated as the end of a scroll and produces no
					// click.
					if (!moving)
					{
						// need to account for touches on the hscroller, as well
						float x = event.getX();
						// Only a touch reported by the horizontal view gets its scroll added; for
						// example x = 100 with scrollX = 300 becomes 400, which falls in the back
						// column. The vertical offset is added for either source on the next step.
						if (v == horizontalScroll)
							x += horizontalScroll.getScrollX();

						float y = event.getY() + verticalScroll.getScrollY();

						onCoordinatesClicked(x, y);
					}
					reset();
					break;
				case MotionEvent.ACTION_CANCEL:
					reset();
					break;
				case MotionEvent.ACTION_MOVE:
					// The first move only records the origin; later moves are measured against
					// that fixed origin, not the previous sample, so slow drift still adds up.
					if (lastX == Float.MIN_VALUE)
					{
						lastX = event.getX();
						lastY = event.getY();
					}
					else
					{
						float hi = Math.max(event.getY(), lastY);
						float lo = Math.min(event.getY(), lastY);
						// Vertical drift is checked first and the break leaves the switch at once,
						// skipping the horizontal check.
						if ((hi - lo) > PIXEL_THRESHOLD)
						{
							moving = true;
							break;
						}
						hi = Math.max(event.getX(), lastX);
						lo = Math.min(event.getX(), lastX);
						if ((hi - lo) > PIXEL_THRESHOLD)
							moving = true;
					}
					break;
			}
		}
		catch (Throwable t)
		{
			getState().error = t;
			showDialog(Constants.ERROR);
		}

		// Returning false leaves the event unconsumed, so the scroll views still scroll normally.
		return false;
	}

	/**
	 * Clears drift tracking so each new gesture starts undecided.
	 */
	private void reset()
	{
		moving = false;
		lastX = Float.MIN_VALUE;
		lastY = Float.MIN_VALUE;
	}

	private void showMuscleGroup(int id)
	{
		try
		{
			Intent openNext = new Intent(BodyMap.this, Exercises.class);
			openNext.putExtra(Exercises.BUNDLED_ID_KEY, id);
			startActivity(openNext);
		}
		catch (Throwable t)
		{
			// Closes any progress dialog before the error dialog is shown.
			dismissProgress();
			getState().error = t;
			showDialog(Constants.ERROR);
		}
	}

	/**
	 * Checks fixed pixel rectangles against content coordinates, so they must match the bodymap
	 * layout. For example (100, 90) misses the top bar, is above 201, lies in the chest column and
	 * between 71 and 115, so the chest group opens. Points in no rectangle do nothing.
	 */
	private void onCoordinatesClicked(float x, float y)
	{
		// Any tap in this band is handled here, so a tap outside both back areas does nothing
		// rather than falling into the body checks.
		if (y >= 7 && y < 33)
		{
			// all in the top bar are via the back button
			if (x >= 266 && x < 310) // back button
				finish();
			else if (x >= 589 && x < 633) // back button
				finish();
		}
		else
		{
			// Upper body; taps above 48 outside the top bar match no row in the columns below.
			if (y < 201)
			{
				if ((x >= 18 && x < 87) || (x >= 216 && x < 292)) // left arm
				{
					if (y >= 48 && y < 71)
						showMuscleGroup(R.string.trapezius_muscle_group);
					else if (y >= 71 && y < 115)
						showMuscleGroup(R.string.shoulders_muscle_group);
					else if (y >= 115 && y < 156)
						showMuscleGroup(R.string.biceps_muscle_group);
					else if (y >= 156)
						showMuscleGroup(R.string.forearms_muscle_group);
				}
				else if (x >= 87 && x < 216) // chest
				{
					if (y >= 48 && y < 71)
						showMuscleGroup(R.string.trapezius_muscle_group);
					else if (y >= 71 && y < 115) // chest
						showMuscleGroup(R.string.chest_muscle_group);
					else if (y >= 115)
						showMuscleGroup(R.string.abdominals_muscle_group);
				}
				else if ((x >= 327 && x < 394) || (x >= 556 && x < 617)) // right arm
				{
					// The right arm column uses different row bounds from the left one and
					// includes triceps instead of trapezius and biceps.
					if (y >= 48 && y < 96)
						showMuscleGroup(R.string.shoulders_muscle_group);
					else if (y >= 96 && y < 146)
						showMuscleGroup(R.string.triceps_muscle_group);
					else if (y >= 146)
						showMuscleGroup(R.string.forearms_muscle_group);
				}
				else if (x >= 394 && x < 556) // back
				{
					if (y > 48 && y < 96)
						showMuscleGroup(R.string.trapezius_muscle_group);
					else if (y >= 96 && y < 146)
						showMuscleGroup(R.string.upper_back_muscle_group);
					else if (y >= 146)
						showMuscleGroup(R.string.lower_back_muscle_group);
				}
			}
			else
			{
				if (x > 69 && x < 234) // front legs
				{
					if (y >= 201 && y < 299)
						showMuscleGroup(R.string.quadriceps_muscle_group);
					else if (y >= 299)
						showMuscleGroup(R.string.calves_muscle_group);
				}
				else if (x > 398 && x < 552) // back legs
				{
					// This branch only runs for y of at least 201, so y below 230 means rows 201
					// to 229.
					if (y < 230)
						showMuscleGroup(R.string.gluteals_muscle_group);
					else if (y >= 230 && y < 309)
						showMuscleGroup(R.string.hamstrings_muscle_group);
					else if (y >= 309)
						showMuscleGroup(R.string.calves_muscle_group);
				}
			}
		}
	}
}
