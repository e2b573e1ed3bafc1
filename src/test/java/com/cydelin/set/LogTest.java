/*
 * Checks the Log screen where a set is entered. log opens it from the chest details' start-set
 * button, and press holds a button for a given time by idling the looper between down and up.
 * logTwoSets steps weight and reps, saves twice and returns the third Log screen. Saved sets go to
 * Workout.getCurrent. Each save finishes the screen and opens a new one that keeps the last weight
 * and unit.
 */
package com.cydelin.set;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cydelin.AppTest;
import com.cydelin.R;
import com.cydelin.data.entities.Set;
import com.cydelin.data.entities.Workout;
import com.cydelin.exercise.DetailsTest;
import com.cydelin.exercise.ExercisesTest;


import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Logging a set. */
public class LogTest extends AppTest {
	/** Opens the Log screen for the named chest exercise from its details. */
	public static Log log(String exercise) throws Exception {
		android.app.Activity details = DetailsTest.pick(ExercisesTest.group(ExercisesTest.start(welcome()), 150, 90), exercise);
		click(details, R.id.start_set_button);
		return next(details);
	}

	/**
	 * The looper advances by holdMillis between down and up, so timed repeats fire as if the
	 * button were held; with 0 the button steps once.
	 */
	static void press(Log log, int id, long holdMillis) {
		View button = log.findViewById(id);
		long now = SystemClock.uptimeMillis();
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		ShadowLooper.idleMainLooper(holdMillis, java.util.concurrent.TimeUnit.MILLISECONDS);
		button.dispatchTouchEvent(MotionEvent.obtain(now, now + holdMillis, MotionEvent.ACTION_UP, 5, 5, 0));
		idle();
	}

	static String text(Log log, int id) {
		return ((TextView) log.findViewById(id)).getText().toString();
	}

	/** Types weight and reps, steps them, saves twice and checks the reopened screens. */
	public static Log logTwoSets(Log log) throws Exception {
		assertEquals("The Bench Press", text(log, R.id.exercise_name_text));
		((EditText) log.findViewById(R.id.weight_text)).setText("100");
		press(log, R.id.weight_plus10, 0);
		press(log, R.id.weight_plus2_5, 0);
		press(log, R.id.weight_minus1, 0);
		// 100 + 10 + 2.5 - 1 = 111.5.
		assertEquals("111.5", text(log, R.id.weight_text));
		((EditText) log.findViewById(R.id.reps_text)).setText("3");
		press(log, R.id.reps_plus5, 0);
		press(log, R.id.reps_minus1, 0);
		// 3 + 5 - 1 = 7.
		assertEquals("7", text(log, R.id.reps_text));
		((Spinner) log.findViewById(R.id.units_spinner)).setSelection(1);
		idle();
		click(log, R.id.save_button);
		// The save finishes this screen and starts a new Log carrying weight and unit, and a toast
		// confirms it.
		Log second = next(log);
		assertEquals(true, log.isFinishing());
		assertEquals("111.5", text(second, R.id.weight_text));
		assertEquals(1, ((Spinner) second.findViewById(R.id.units_spinner)).getSelectedItemPosition());
		assertEquals("Set saved", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastTextView)).getText());
		((EditText) second.findViewById(R.id.reps_text)).setText("5");
		click(second, R.id.save_button);
		return next(second);
	}

	@Test
	public void savedSetsGoToTodaysWorkoutWithWeightAndUnitsKept() throws Exception {
		logTwoSets(log("The Bench Press"));
		java.util.List<Set> sets = Workout.getCurrent().getSets();
		assertEquals(2, sets.size());
		assertEquals(111.5f, sets.get(0).getWeight(), 0f);
		assertEquals(7, sets.get(0).getReps());
		assertEquals(Set.Unit.Kilograms, sets.get(0).getUnits());
		assertEquals(111.5f, sets.get(1).getWeight(), 0f);
		assertEquals(5, sets.get(1).getReps());
		assertEquals(Set.Unit.Kilograms, sets.get(1).getUnits());
	}

	@Test
	public void holdButtonsRepeatWhileHeldAndNeverGoBelowZero() throws Exception {
		Log log = log("The Bench Press");
		// a press steps once; held, it repeats after 750 ms, then every 250 ms
		press(log, R.id.weight_plus10, 1100);
		// Held for 1100 ms, the button steps on press and again at 750 and 1000 ms: three steps of
		// 10, so the weight goes from 0 to 30.0.
		assertEquals("30.0", text(log, R.id.weight_text));
		press(log, R.id.reps_plus1, 0);
		press(log, R.id.reps_minus1, 0);
		press(log, R.id.reps_minus1, 0);
		// One step up and two down stop at 0 rather than -1.
		assertEquals("0", text(log, R.id.reps_text));
		// Held for 5000 ms, the weight would fall well below zero, but it stays at 0.0.
		press(log, R.id.weight_minus1, 5000);
		assertEquals("0.0", text(log, R.id.weight_text));
	}
}
