/*
 * Checks the routines screen. The first visit builds three sample routines, and typed names are
 * trimmed and added at the end of the list. Blank or existing names are refused with a message,
 * and the typed text stays. routines opens the screen from Welcome row 0 and waits until exactly
 * three entries are listed.
 */
package com.cydelin.routine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.cydelin.AppTest;
import com.cydelin.R;
import com.cydelin.Welcome;

import org.junit.Test;

/** The routines list, its samples and adding a routine. */
public class RoutinesTest extends AppTest {
	public static Routines routines(Welcome welcome) throws Exception {
		clickRow(welcome, 0);
		final Routines routines = next(welcome);
		// The wait needs exactly three entries, so callers use it on a store that holds only the
		// samples.
		await(() -> list(routines).getAdapter() != null && list(routines).getAdapter().getCount() == 3);
		return routines;
	}

	public static ListView list(Routines routines) {
		return (ListView) routines.findViewById(android.R.id.list);
	}

	static String add(Routines routines, String name) throws Exception {
		((EditText) routines.findViewById(R.id.new_routine_text)).setText(name);
		click(routines, R.id.add_button);
		return message(dialog(routines));
	}

	@Test
	public void firstVisitBuildsTheSamplesAndAddedRoutinesAreListed() throws Exception {
		Welcome welcome = welcome();
		Routines routines = routines(welcome);
		assertEquals("Torso", list(routines).getAdapter().getItem(0).toString());
		assertEquals("Arm and shoulder", list(routines).getAdapter().getItem(1).toString());
		assertEquals("Leg", list(routines).getAdapter().getItem(2).toString());
		assertEquals(6, routines.routines.get(0).getExercises().size());

		// The surrounding spaces are dropped. New routines follow the samples, so Yours is at
		// index 4.
		assertEquals("Added routine Mine", add(routines, " Mine "));
		assertEquals("Added routine Yours", add(routines, "Yours"));
		assertEquals(5, list(routines).getAdapter().getCount());
		assertEquals("Yours", list(routines).getAdapter().getItem(4).toString());

		// a later visit reads the routines back
		leave(routines);
		clickRow(welcome, 0);
		Routines again = next(welcome);
		assertEquals(5, list(again).getAdapter().getCount());
	}

	@Test
	public void emptyAndExistingNamesAreRefused() throws Exception {
		Routines routines = routines(welcome());
		assertEquals("Please enter a name for the routine.", add(routines, "  "));
		assertEquals("A routine with that name already exists.", add(routines, "Leg"));
		assertEquals(3, list(routines).getAdapter().getCount());
		// A refused name leaves the text field as typed.
		assertTrue(((EditText) routines.findViewById(R.id.new_routine_text)).getText().length() > 0);
	}
}
