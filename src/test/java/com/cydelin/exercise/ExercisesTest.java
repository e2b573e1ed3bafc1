/*
 * Checks the body map and the muscle group lists it opens. tap turns a screen point into a touch
 * on the scroller view, and group taps and waits for the list. The tests map each region to a
 * muscle group id, compare a list across visits, and add custom exercises. Other test classes
 * reuse start, group, list and addCustom to reach the exercise screens.
 */
package com.cydelin.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.cydelin.AppTest;
import com.cydelin.BodyMap;
import com.cydelin.R;
import com.cydelin.Welcome;
import com.cydelin.data.entities.Store;

import org.junit.Test;

/** The body map's regions, the muscle group lists and custom exercises. */
public class ExercisesTest extends AppTest {
	/** Opens the body map from the menu. */
	public static BodyMap start(Welcome welcome) throws Exception {
		clickRow(welcome, 2);
		return next(welcome);
	}

	/**
	 * Sends a down, then an up 50 ms later at the same point, to the scroller. It then idles, so
	 * any started activity or dialog is recorded before the caller looks.
	 */
	public static void tap(BodyMap map, float x, float y) {
		android.view.View scroller = map.findViewById(R.id.scroller);
		long now = SystemClock.uptimeMillis();
		scroller.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		scroller.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	/** Taps a region and opens the muscle group's list, waiting for it to be built. */
	public static Exercises group(BodyMap map, float x, float y) throws Exception {
		tap(map, x, y);
		final Exercises exercises = next(map);
		// The list fills after the screen opens, so the test waits for a non-empty adapter; an
		// empty group never satisfies this wait.
		await(() -> list(exercises).getAdapter() != null && list(exercises).getAdapter().getCount() > 0);
		return exercises;
	}

	public static ListView list(android.app.Activity exercises) {
		return (ListView) exercises.findViewById(android.R.id.list);
	}

	@Test
	public void eachRegionOpensItsMuscleGroup() throws Exception {
		BodyMap map = start(welcome());
		// Points and expected group ids pair by index. Calves appears twice, so two regions open
		// the same group.
		float[][] taps = {{50, 60}, {50, 90}, {50, 130}, {50, 170}, {150, 90}, {150, 150}, {350, 120},
			{450, 120}, {450, 170}, {150, 250}, {150, 320}, {450, 215}, {450, 260}, {450, 350}};
		int[] groups = {R.string.trapezius_muscle_group, R.string.shoulders_muscle_group,
			R.string.biceps_muscle_group, R.string.forearms_muscle_group, R.string.chest_muscle_group,
			R.string.abdominals_muscle_group, R.string.triceps_muscle_group, R.string.upper_back_muscle_group,
			R.string.lower_back_muscle_group, R.string.quadriceps_muscle_group, R.string.calves_muscle_group,
			R.string.gluteals_muscle_group, R.string.hamstrings_muscle_group, R.string.calves_muscle_group};
		for (int i = 0; i < taps.length; i++) {
			tap(map, taps[i][0], taps[i][1]);
			// Only the queued intent is read. Taking it off the queue on each pass keeps each
			// tap's intent apart from the next one.
			Intent intent = shadowOf(map).getNextStartedActivity();
			assertEquals("tap " + i, groups[i], intent.getIntExtra(Exercises.BUNDLED_ID_KEY, 0));
			// every group can be built
			assertTrue(Store.getInstance().muscleFor(groups[i], true).getPrimaryExercises().size() > 0);
		}
		// The point 280, 20 finishes the map instead of opening a group.
		tap(map, 280, 20);
		assertTrue(map.isFinishing());
	}

	@Test
	public void muscleGroupIsBuiltOnFirstVisitAndReadBackAfter() throws Exception {
		BodyMap map = start(welcome());
		Exercises chest = group(map, 150, 90);
		int count = list(chest).getAdapter().getCount();
		assertEquals("Exercises: Chest", chest.getTitle());
		assertEquals("Cable Cross Overs", list(chest).getAdapter().getItem(0).toString());
		// A second visit must list the same number of exercises as the first.
		Exercises again = group(map, 150, 90);
		assertEquals(count, list(again).getAdapter().getCount());
	}

	/**
	 * Types the name, presses add and returns the message of the dialog that follows, whether it
	 * reports success or a refusal.
	 */
	public static String addCustom(Exercises exercises, String name) throws Exception {
		((EditText) exercises.findViewById(R.id.new_exercise_text)).setText(name);
		click(exercises, R.id.add_button);
		return message(dialog(exercises));
	}

	@Test
	public void customExercisesAreListedAndEmptyOrExistingNamesRefused() throws Exception {
		Exercises biceps = group(start(welcome()), 50, 130);
		int count = list(biceps).getAdapter().getCount();
		assertEquals("Added exercise Hammer Row", addCustom(biceps, "Hammer Row"));
		assertEquals("Added exercise Cable Twist", addCustom(biceps, "Cable Twist"));
		assertEquals(count + 2, list(biceps).getAdapter().getCount());
		// A blank name and a name already in the group are both refused, so the count stays two
		// above where it started.
		assertEquals("Please enter a name for the exercise.", addCustom(biceps, " "));
		assertEquals("That exercise is already in this muscle group.", addCustom(biceps, "Hammer Row"));
		assertEquals(count + 2, list(biceps).getAdapter().getCount());
	}
}
