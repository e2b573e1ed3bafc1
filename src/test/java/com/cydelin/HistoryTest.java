/*
 * Tests the history screens end to end. history() opens History from the welcome list, and range
 * picks a row and then answers the start and end date dialogs. workout() saves workouts straight
 * to the Store. The tests then check which workouts are listed, how an Entry groups sets, and that
 * deleting cascades.
 */
package com.cydelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelin.data.Selected;
import com.cydelin.data.entities.Set;
import com.cydelin.data.entities.Store;
import com.cydelin.data.entities.Workout;
import com.cydelin.set.Entry;

import java.util.Date;

import org.junit.Test;
import org.neodatis.odb.Objects;
import org.robolectric.shadows.ShadowDialog;

/** Workouts in a date range, reviewing one and deleting its sets. */
public class HistoryTest extends AppTest {
	public static History history() throws Exception {
		Welcome welcome = welcome();
		clickRow(welcome, 1);
		return next(welcome);
	}

	/** Picks the history row, then sets the start and end dates in the two date dialogs. */
	public static void range(History history, int row, int[] start, int[] end) {
		clickRow(history, row);
		noError(history);
		// The start dialog comes first. Each date dialog is found as the latest one after the
		// previous dialog was answered.
		for (int[] date : new int[][] {start, end}) {
			DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
			// Months are zero-based here too, so {2026, 0, 5} is 5 January 2026.
			dialog.updateDate(date[0], date[1], date[2]);
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
		}
	}

	/** A workout on that day with a set of each exercise and reps given. */
	public static Workout workout(int year, int month, int day, int... exercisesAndReps) {
		Workout workout = new Workout();
		// The deprecated constructor takes the year minus 1900 and a zero-based month:
		// workout(2026, 0, 5) is 10:30 local time on 5 January 2026.
		workout.setDate(new Date(year - 1900, month, day, 10, 30));
		for (int i = 0; i < exercisesAndReps.length; i += 2) {
			// Arguments come in pairs of exercise name resource and reps; an odd count throws at i
			// + 1.
			Set set = new Set(Store.getInstance().exerciseFor(exercisesAndReps[i], true));
			set.setReps(exercisesAndReps[i + 1]);
			// The weight grows with the index: pairs at i = 0, 2, 4 give 50, 52 and 54. The first
			// pair's set is therefore the only one at 50.0.
			set.setWeight(50f + i);
			workout.getSets().add(set);
		}
		Store.getInstance().save(workout);
		return workout;
	}

	public static final int BENCH = R.string.b101_the_bench_press_name;
	public static final int SQUAT = R.string.b101_the_squat_name;

	@Test
	public void workoutsInTheRangeAreListedAndNoneGivesAMessageThenCloses() throws Exception {
		History history = history();
		// These are saved after History opens; Workouts reads the Store only once a range is
		// picked.
		workout(2026, 0, 5, BENCH, 8);
		workout(2026, 0, 9, SQUAT, 5);
		workout(2026, 0, 10, SQUAT, 6);
		range(history, 0, new int[] {2026, 0, 5}, new int[] {2026, 0, 9});
		final Workouts workouts = next(history);
		// The list is filled by a background thread, so the adapter may be null right after start.
		await(() -> workouts.getListAdapter() != null);
		assertEquals(2, workouts.getListAdapter().getCount());
		// Items print as MM/dd/yyyy. The 10:30 workout on the 9th is listed, so the end day counts
		// in full, while the 10th is left out.
		assertEquals("01/05/2026", workouts.getListAdapter().getItem(0).toString());
		assertEquals("01/09/2026", workouts.getListAdapter().getItem(1).toString());

		range(history, 0, new int[] {2025, 0, 1}, new int[] {2025, 11, 31});
		final Workouts none = next(history);
		// With no workouts, the screen sets finish and shows its message instead of a list.
		await(() -> none.getState().finish);
		assertEquals("No workouts were logged in that date range.", message(dialog(none)));
		answer(none, DialogInterface.BUTTON_NEUTRAL);
		assertTrue(none.isFinishing());
	}

	@Test
	public void workoutShowsSetsByExerciseAndDeletesASetOrItself() throws Exception {
		History history = history();
		workout(2026, 2, 1, BENCH, 8, SQUAT, 5, BENCH, 6);
		workout(2026, 2, 2, SQUAT, 4);
		range(history, 0, new int[] {2026, 2, 1}, new int[] {2026, 2, 2});
		final Workouts workouts = next(history);
		await(() -> workouts.getListAdapter() != null);
		clickRow(workouts, 0);
		Entry entry = next(workouts);
		assertEquals("03/01/2026", ((TextView) entry.findViewById(R.id.date_label)).getText().toString());
		LinearLayout entries = (LinearLayout) entry.findViewById(R.id.entries_layout);
		// two titles, three rows
		assertEquals(5, entries.getChildCount());
		// The group order is not fixed. If bench is first, its title is child 0; otherwise squat's
		// title and one row come first and bench's title is child 2. Either way, bench + 1 is the
		// first bench row.
		int bench = "The Bench Press".equals(((TextView) entries.getChildAt(0)).getText().toString()) ? 0 : 2;
		assertEquals("50.0 lb  X  8 reps", ((TextView) ((ViewGroup) entries.getChildAt(bench + 1)).getChildAt(0)).getText().toString());

		((Button) ((ViewGroup) entries.getChildAt(bench + 1)).getChildAt(1)).performClick();
		idle();
		// This confirms deleting the row's set: five children become four, and the workout keeps
		// two of its three sets.
		answer(entry, DialogInterface.BUTTON_POSITIVE);
		assertEquals(4, entries.getChildCount());
		assertEquals(2, Selected.workout.was().getSets().size());

		click(entry, R.id.delete_workout_button);
		// This confirms deleting the whole workout. Only the March 2 workout and its one set
		// remain, so deleting a workout also removes its sets.
		answer(entry, DialogInterface.BUTTON_POSITIVE);
		assertTrue(entry.isFinishing());
		assertEquals(1, workouts.getListAdapter().getCount());
		Objects<Workout> left = Store.getInstance().getObjectDatabase().getObjects(Workout.class);
		assertEquals(1, left.size());
		assertEquals(1, Store.getInstance().getObjectDatabase().getObjects(Set.class).size());
	}
}
