/*
 * Checks Welcome's first start: the licence dialog, that accepting it is remembered, and that
 * refusing closes the screen and asks again next time. It also checks that each menu row opens its
 * screen and that the last row closes the app.
 */
package com.cydelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.cydelin.routine.Routines;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The licence on first start, then the menu. */
public class WelcomeTest extends AppTest {
	@Test
	public void licenceAcceptedOpensTheMenuAndIsNotAskedAgain() {
		Welcome first = Robolectric.buildActivity(Welcome.class).setup().get();
		AlertDialog eula = latestAlert();
		assertEquals("Licence agreement", shadowOf(eula).getTitle());
		assertTrue(message(eula).startsWith("END USER LICENCE AGREEMENT"));
		click(eula, DialogInterface.BUTTON_POSITIVE);
		assertFalse(eula.isShowing());
		assertFalse(first.isFinishing());
		// Four menu rows, the same four that menuRowsOpenTheirScreens clicks.
		assertEquals(4, ((ListView) first.findViewById(android.R.id.list)).getAdapter().getCount());

		// Resetting the dialog record lets the second build show whether a new licence dialog
		// appears. None appearing means acceptance persisted.
		ShadowDialog.reset();
		Robolectric.buildActivity(Welcome.class).setup();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void licenceRefusedClosesTheAppAndIsAskedAgain() {
		Welcome first = Robolectric.buildActivity(Welcome.class).setup().get();
		click(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(first.isFinishing());

		// After a refusal, the next start shows the licence dialog again.
		ShadowDialog.reset();
		Robolectric.buildActivity(Welcome.class).setup();
		assertTrue(latestAlert().isShowing());
	}

	@Test
	public void menuRowsOpenTheirScreens() throws Exception {
		Welcome welcome = welcome();
		clickRow(welcome, 0);
		assertTrue(next(welcome) instanceof Routines);
		clickRow(welcome, 1);
		assertTrue(next(welcome) instanceof History);
		clickRow(welcome, 2);
		assertTrue(next(welcome) instanceof BodyMap);
		// Row 3 opens no screen; it finishes Welcome.
		clickRow(welcome, 3);
		assertTrue(welcome.isFinishing());
	}
}
