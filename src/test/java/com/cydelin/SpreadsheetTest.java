/*
 * Checks CSV export of a date range and CSV import from the working folder, driving History's
 * actions and reading the object database directly. importFile picks a file in the import dialog
 * and waits for the import to end; workouts lists every stored Workout. The round-trip test erases
 * the stored workouts before importing, so only rows read back from the file remain. Hand-written
 * files check lookup by name and a malformed line. The last test follows the error dialog to the
 * mail intent it starts.
 */
package com.cydelin;

import static com.cydelin.HistoryTest.BENCH;
import static com.cydelin.HistoryTest.SQUAT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.cydelin.data.WorkoutSpreadsheet;
import com.cydelin.data.entities.Exercise;
import com.cydelin.data.entities.Set;
import com.cydelin.data.entities.Store;
import com.cydelin.data.entities.Workout;
import com.cydelin.utility.Constants;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.neodatis.odb.Objects;

/** CSV export and import, and the error dialog's report. */
public class SpreadsheetTest extends AppTest {
	/**
	 * Opens the file list through History's row 3 and clicks every entry whose text equals name.
	 * It then waits until the state holds an error or its message no longer starts with Importing.
	 * If no entry matches, nothing is clicked, and the wait depends only on the current message.
	 */
	static void importFile(History history, String name) throws Exception {
		clickRow(history, 3);
		AlertDialog files = (AlertDialog) shadowOf(history).getDialogById(Constants.IMPORT_SELECT_FILE_DIALOG);
		for (int i = 0; i < files.getListView().getAdapter().getCount(); i++) {
			if (files.getListView().getAdapter().getItem(i).equals(name)) {
				files.getListView().performItemClick(null, i, i);
			}
		}
		await(() -> history.getState().error != null || !history.getState().message.startsWith("Importing"));
	}

	static List<Workout> workouts() {
		// Reads every Workout straight from the database and copies them into an ArrayList, so
		// callers can index it and size it.
		Objects<Workout> all = Store.getInstance().getObjectDatabase().getObjects(Workout.class);
		return new java.util.ArrayList<Workout>(all);
	}

	@Test
	public void exportedRangeImportsBackAfterTheWorkoutsAreGone() throws Exception {
		final History history = HistoryTest.history();
		HistoryTest.workout(2026, 5, 1, BENCH, 8, SQUAT, 5);
		HistoryTest.workout(2026, 5, 2, SQUAT, 6);
		HistoryTest.workout(2026, 6, 1, SQUAT, 7);
		// Action 2 exports. The month arguments are zero-based, as the asserted file name and date
		// string show, and the third workout lies outside the range.
		HistoryTest.range(history, 2, new int[] {2026, 5, 1}, new int[] {2026, 5, 30});
		await(() -> history.getState().message.startsWith("Exported"));
		File file = new File(WorkoutSpreadsheet.getFilePath());
		assertEquals("060126_063026.csv", file.getName());
		assertEquals("Exported to " + file.getPath(), message(dialog(history)));
		List<String> lines = Files.readAllLines(file.toPath());
		// One line per set: bench and squat from the first workout, squat from the second, giving
		// 3.
		assertEquals(3, lines.size());
		// Each line holds the id, quoted name, reps, weight, unit, a number matched only by \d+ so
		// its value is not pinned, and a quoted date-time.
		assertTrue(lines.get(0), lines.get(0).matches(BENCH + ", \"The Bench Press\", 8, 50.0, Pounds, \\d+, \"06/01/2026 10:30:00\""));

		// With the store emptied, everything checked afterwards comes from the file alone.
		for (Workout workout : workouts()) {
			Store.getInstance().erase(workout);
		}
		importFile(history, file.getName());
		assertEquals("Imported from " + file.getPath(), message(dialog(history)));
		List<Workout> back = workouts();
		// Two workouts come back, one per day in the file. The database's order is not assumed, so
		// the first day's workout is picked by having two sets.
		assertEquals(2, back.size());
		Workout first = back.get(0).getSets().size() == 2 ? back.get(0) : back.get(1);
		assertEquals("06/01/2026", first.dateString());
		// Sets keep the file's order, so the squat is second.
		Set squat = first.getSets().get(1);
		assertEquals("The Squat", squat.getExercise().getName());
		assertEquals(5, squat.getReps());
		assertEquals(52f, squat.getWeight(), 0f);
	}

	@Test
	public void importFindsTheExerciseByItsNameWhenTheIdMatchesNone() throws Exception {
		final History history = HistoryTest.history();
		// The custom exercise exists before import. The file's id -7 matches no stored exercise,
		// so import must fall back to the quoted name and reuse this exercise's id.
		Exercise mine = Store.getInstance().exerciseFor("Hammer Row", true);
		File file = new File(WorkoutSpreadsheet.getWorkingFolderPath(), "other.csv");
		Files.write(file.toPath(), "-7, \"Hammer Row\", 8, 20.0, Pounds, 1780000000000, \"x\"\n".getBytes());
		importFile(history, "other.csv");
		assertEquals("Imported from " + file.getPath(), message(dialog(history)));
		assertEquals(mine.getNameId(), workouts().get(0).getSets().get(0).getExercise().getNameId());
	}

	@Test
	public void malformedLineStopsTheImportAndTheErrorReportGoesToSupport() throws Exception {
		final History history = HistoryTest.history();
		File file = new File(WorkoutSpreadsheet.getWorkingFolderPath(), "bad.csv");
		// The second line has a word where reps belong. The error ends with that line, and no
		// workout is stored, so the valid first line is not kept either.
		Files.write(file.toPath(), (BENCH + ", \"The Bench Press\", 8, 50.0, Pounds, 1780000000000, \"x\"\n"
			+ BENCH + ", \"The Bench Press\", eight, 50.0, Pounds, 1780000000000, \"x\"\n").getBytes());
		importFile(history, "bad.csv");
		assertTrue(history.getState().error.getMessage(), history.getState().error.getMessage()
			.endsWith("Could not read the line: " + BENCH + ", \"The Bench Press\", eight, 50.0, Pounds, 1780000000000, \"x\""));
		assertEquals(0, workouts().size());

		// The positive button on the error dialog starts a send intent. The test checks its
		// action, recipient, subject and body prefix.
		AlertDialog error = (AlertDialog) shadowOf(history).getDialogById(Constants.ERROR);
		assertTrue(error.isShowing());
		click(error, DialogInterface.BUTTON_POSITIVE);
		Intent mail = shadowOf(history).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("support@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Error report", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Error log follows:"));
	}
}
