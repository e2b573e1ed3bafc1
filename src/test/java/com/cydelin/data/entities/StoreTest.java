/*
 * Checks Store's lookup rules on an instance initialized before each test. exerciseFor and
 * muscleFor return null for unknown ids or when not asked to create, create entries only for known
 * ids, and link a muscle to its primary exercises. Custom exercises get ids from -1 downward and
 * are found by name or id. Workout.getCurrent keeps one workout per day and saves it once its date
 * has passed.
 */
package com.cydelin.data.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cydelin.AppTest;
import com.cydelin.R;
import com.cydelin.utility.Dates;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules the screens rest on: store lookups, custom exercise ids and the current workout. */
public class StoreTest extends AppTest {
	private static final int BENCH = R.string.b101_the_bench_press_name;
	private Store store;

	/**
	 * Runs before each test, so each one starts from an instance initialized for the test
	 * application.
	 */
	@Before
	public void open() {
		Store.initializeInstance(RuntimeEnvironment.getApplication());
		store = Store.getInstance();
	}

	@Test
	public void lookupsCreateOnlyKnownExercisesAndMuscles() {
		// False never creates. True creates only for ids with known exercise data, so 12345 yields
		// null even when creating.
		assertNull(store.exerciseFor(BENCH, false));
		Exercise bench = store.exerciseFor(BENCH, true);
		assertEquals(R.string.b101_attribution, bench.getAttributeId());
		assertEquals(bench, store.exerciseFor(BENCH, false));
		assertNull(store.exerciseFor(12345, true));

		assertNull(store.muscleFor(R.string.chest_muscle_group, false));
		assertNull(store.muscleFor(12345, true));
		Muscle chest = store.muscleFor(R.string.chest_muscle_group, true);
		// Creating the muscle links it to the bench already created, and the bench records the
		// muscle as primary.
		assertTrue(chest.getPrimaryExercises().contains(bench));
		assertTrue(store.exerciseFor(BENCH, false).getPrimaryMuscleNameIds().contains(R.string.chest_muscle_group));
		assertSame(chest, store.muscleFor(R.string.chest_muscle_group, true));
	}

	@Test
	public void customExercisesTakeIdsCountingDownFromMinusOne() {
		// A built-in exercise is created first, yet the first custom id is still -1, so custom ids
		// do not depend on built-in entries.
		store.exerciseFor(BENCH, true);
		assertNull(store.exerciseFor("Mine", false));
		Exercise mine = store.exerciseFor("Mine", true);
		assertEquals(-1, mine.getNameId());
		assertEquals("Mine", mine.getName());
		assertTrue(mine.isCustom());
		assertEquals(-2, store.exerciseFor("Yours", true).getNameId());
		// Asking to create an existing name returns the existing exercise without using up an id,
		// so the next new name gets -3.
		assertEquals(mine, store.exerciseFor("Mine", true));
		assertEquals(mine, store.exerciseFor(-1, false));
		assertEquals(-3, store.exerciseFor("Theirs", true).getNameId());
	}

	@Test
	public void currentWorkoutIsKeptForTheDayThenSavedAndReplaced() {
		Workout today = Workout.getCurrent();
		assertSame(today, Workout.getCurrent());
		today.getSets().add(new Set(store.exerciseFor(BENCH, true)));
		// One millisecond before Dates.bod of now makes the workout belong to an earlier day. The
		// next getCurrent saves it with its one set and returns a new workout whose date string
		// matches a new Workout's.
		today.setDate(new Date(Dates.bod(new Date()).getTime() - 1));
		Workout next = Workout.getCurrent();
		assertNotSame(today, next);
		assertEquals(new Workout().dateString(), next.dateString());
		Workout saved = (Workout) store.getObjectDatabase().getObjects(Workout.class).getFirst();
		assertEquals(today.getDate(), saved.getDate());
		assertEquals(1, saved.getSets().size());
	}
}
