/*
 * Seeds workouts through HistoryTest, opens the Progress screen for a date range with next, and
 * checks the exercise spinner's entries and the graph's points per exercise. A range with no sets
 * must give a message instead.
 */
package com.cydelin;

import static com.cydelin.HistoryTest.BENCH;
import static com.cydelin.HistoryTest.SQUAT;
import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.Spinner;

import com.cydelin.widgets.GraphView;

import org.junit.Test;

/** The progress graph over a date range. */
public class ProgressTest extends AppTest {
	@Test
	public void spinnerListsTheLoggedExercisesAndPickingOneGraphsItsSets() throws Exception {
		History history = HistoryTest.history();
		HistoryTest.workout(2026, 3, 1, BENCH, 8, SQUAT, 5);
		HistoryTest.workout(2026, 3, 3, BENCH, 6);
		HistoryTest.workout(2026, 4, 1, SQUAT, 6);
		// Only the first two workouts fall inside this range. Squat is already listed from the
		// first workout, so the spinner holds the prompt plus two exercises.
		HistoryTest.range(history, 1, new int[] {2026, 3, 1}, new int[] {2026, 3, 30});
		final Progress progress = next(history);
		final Spinner spinner = (Spinner) progress.findViewById(R.id.units_spinner);
		// The adapter is set only after loading, so the test waits for it before reading it.
		await(() -> spinner.getAdapter() != null);
		assertEquals(3, spinner.getAdapter().getCount());
		assertEquals("Pick an exercise", spinner.getAdapter().getItem(0).toString());
		assertEquals("The Bench Press", spinner.getAdapter().getItem(1).toString());
		assertEquals("The Squat", spinner.getAdapter().getItem(2).toString());

		// The graph is the layout's first child. It is fetched once, and its values are polled
		// after each selection.
		final GraphView graph = (GraphView) ((LinearLayout) progress.findViewById(R.id.graph_layout)).getChildAt(0);
		// Squat in range has only the 5-rep set from the first workout, so it gives one point.
		// Bench then gives two points, 8 and 6 reps, with the 6 second.
		spinner.setSelection(2);
		await(() -> graph.getValues().size() == 1);
		assertEquals(5, graph.getValues().get(0).getReps());
		spinner.setSelection(1);
		await(() -> graph.getValues().size() == 2);
		assertEquals(6, graph.getValues().get(1).getReps());
	}

	@Test
	public void noSetsInTheRangeGivesAMessage() throws Exception {
		History history = HistoryTest.history();
		HistoryTest.workout(2026, 3, 1, BENCH, 8);
		HistoryTest.range(history, 1, new int[] {2026, 5, 1}, new int[] {2026, 5, 30});
		final Progress progress = next(history);
		// The dialog is read only once the state's message shows the empty-range text.
		await(() -> progress.getState().message.startsWith("No sets"));
		assertEquals("No sets were logged in that date range.", message(dialog(progress)));
	}
}
