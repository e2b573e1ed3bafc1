/*
 * Checks the exercise details screens reached from a muscle group list: tabbed details,
 * flipping-image details, and custom details with editable instructions. It also checks adding an
 * exercise to a routine, either straight into the routine opened first or through the Add screen.
 * pick and stored are shared with other tests. stored closes the object database and clears
 * Store's odb field before querying, so assertions see what was written.
 */
package com.cydelin.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cydelin.AppTest;
import com.cydelin.BodyMap;
import com.cydelin.R;
import com.cydelin.data.entities.Routine;
import com.cydelin.data.entities.Store;
import com.cydelin.routine.Add;
import com.cydelin.routine.Open;
import com.cydelin.routine.OpenTest;
import com.cydelin.routine.Routines;
import com.cydelin.routine.RoutinesTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTabHost;
import org.neodatis.odb.Objects;
import org.neodatis.odb.core.query.criteria.Where;
import org.neodatis.odb.impl.core.query.criteria.CriteriaQuery;

/** Exercise details and adding an exercise to a routine. */
public class DetailsTest extends AppTest {
	/** Clicks the exercise of that name in the list and opens its details. */
	public static <T extends android.app.Activity> T pick(Exercises exercises, String name) throws Exception {
		// Matches each item's toString and clicks the first match, returning the started activity
		// as the caller's type. A wrong expected type fails with a ClassCastException at the call
		// site, because the generic cast happens there.
		ListAdapter adapter = ExercisesTest.list(exercises).getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i).toString().equals(name)) {
				clickRow(exercises, i);
				return next(exercises);
			}
		}
		throw new AssertionError(name + " not listed");
	}

	/** The routine as stored, read back after the database is reopened as on a new start. */
	public static Routine stored(String name) throws Exception {
		// The database is closed and the odb field cleared through set, so the query below runs on
		// a database opened again. The query matches the name field and returns the first hit.
		Store.getInstance().getObjectDatabase().close();
		set(Store.class, Store.getInstance(), "odb", null);
		Objects<Routine> found = Store.getInstance().getObjectDatabase().getObjects(new CriteriaQuery(Routine.class, Where.equal("name", name)));
		return found.next();
	}

	@Test
	public void b101DetailsShowIllustrationAndInstructionsTabs() throws Exception {
		// 150, 90 is the chest region, as eachRegionOpensItsMuscleGroup maps it.
		Exercises chest = ExercisesTest.group(ExercisesTest.start(welcome()), 150, 90);
		B101Details details = pick(chest, "The Bench Press");
		assertEquals("The Bench Press", details.getTitle());
		// Robolectric's TabHost keeps the tabs' intents; the tab's activity is built as the tab would
		ShadowTabHost tabs = shadowOf(details.getTabHost());
		assertEquals("Illustration", shadowOf(tabs.getSpecByTag("illustration")).getIndicatorLabel());
		Intent illustration = shadowOf(tabs.getSpecByTag("illustration")).getContentAsIntent();
		// The tab's activity is built from the intent the tab holds, and its content's first child
		// must be the image.
		Activity image = Robolectric.buildActivity(Illustration.class, illustration).setup().get();
		assertTrue(((ViewGroup) image.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView);
		assertEquals("Instructions", shadowOf(tabs.getSpecByTag("instructions")).getIndicatorLabel());
		Intent instructions = shadowOf(tabs.getSpecByTag("instructions")).getContentAsIntent();
		Activity tab = Robolectric.buildActivity(Instructions.class, instructions).setup().get();
		// Instructions nests a ScrollView holding a group whose three text children are
		// instructions, muscles and attribution, in that order.
		ViewGroup text = (ViewGroup) ((ScrollView) ((ViewGroup) tab.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		assertEquals("The instructions for this exercise are not included.", ((TextView) text.getChildAt(0)).getText().toString());
		assertTrue(((TextView) text.getChildAt(1)).getText().toString().startsWith("Primary muscles: Chest"));
		assertEquals("The illustration source is not included.", ((TextView) text.getChildAt(2)).getText().toString());
	}

	@Test
	public void h24DetailsFlipImagesAndShowInstructionsMusclesAndAttribution() throws Exception {
		Exercises chest = ExercisesTest.group(ExercisesTest.start(welcome()), 150, 90);
		H24Details details = pick(chest, "Dumbbell Chest Press");
		ViewFlipper flipper = (ViewFlipper) details.findViewById(R.id.exercise_animation);
		// More than one child and isFlipping together show the images cycle on their own.
		assertTrue(flipper.getChildCount() > 1);
		assertTrue(flipper.isFlipping());
		assertEquals("The instructions for this exercise are not included.", text(details, R.id.exercise_instructions));
		assertTrue(text(details, R.id.muscles_used_label).startsWith("Primary muscles: Chest"));
		assertEquals("The illustration source is not included.", text(details, R.id.attribution_label));
	}

	public static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void customDetailsKeepEditedInstructionsAfterLeaving() throws Exception {
		BodyMap map = ExercisesTest.start(welcome());
		Exercises biceps = ExercisesTest.group(map, 50, 130);
		ExercisesTest.addCustom(biceps, "Hammer Row");
		CustomDetails details = pick(biceps, "Hammer Row");
		EditText instructions = (EditText) details.findViewById(R.id.exercise_instructions);
		assertEquals("Tap to enter instructions", instructions.getText().toString());
		// Clicking clears the placeholder. The typed text must survive leaving and then reopening
		// the details through a fresh group list.
		instructions.performClick();
		assertEquals("", instructions.getText().toString());
		instructions.setText("Slow and steady");
		leave(details);

		Exercises again = ExercisesTest.group(map, 50, 130);
		CustomDetails reopened = pick(again, "Hammer Row");
		assertEquals("Slow and steady", text(reopened, R.id.exercise_instructions));
	}

	@Test
	public void addGoesToTheOpenRoutineOnce() throws Exception {
		Routines routines = RoutinesTest.routines(welcome());
		// Routine 0 is Torso. Reaching details from its add button makes the details' add button
		// add to Torso directly.
		Open open = OpenTest.open(routines, 0);
		click(open, R.id.add_button);
		Exercises chest = ExercisesTest.group(next(open), 150, 90);
		B101Details details = pick(chest, "The Bench Press");
		click(details, R.id.add_button);
		// The second add is refused by message. Stored Torso then holds 7 exercises: its 6 samples
		// plus the bench once.
		assertEquals("Added to Torso", details.getState().message);
		click(details, R.id.add_button);
		assertEquals("Already added to Torso", details.getState().message);
		assertEquals(7, stored("Torso").getExercises().size());
	}

	@Test
	public void withNoRoutineOpenAddPicksOneOnTheAddScreen() throws Exception {
		// Routines is visited only so the three samples exist. No routine is opened, so the
		// details' add button leads to the Add screen listing those three.
		RoutinesTest.routines(welcome());
		Exercises chest = ExercisesTest.group(ExercisesTest.start(welcome()), 150, 90);
		H24Details details = pick(chest, "Dumbbell Fly");
		click(details, R.id.add_button);
		Add add = next(details);
		assertEquals(3, ExercisesTest.list(add).getAdapter().getCount());
		// Row 2 is Leg, which grows from 5 to 6 exercises with Dumbbell Fly last.
		clickRow(add, 2);
		assertEquals("Added to Leg", message(dialog(add)));
		// Neutral dismisses the confirmation and finishes Add.
		answer(add, DialogInterface.BUTTON_NEUTRAL);
		assertTrue(add.isFinishing());
		Routine leg = stored("Leg");
		assertEquals(6, leg.getExercises().size());
		assertEquals("Dumbbell Fly", leg.getExercises().get(5).getName());
	}
}
