/*
 * Keeps one shared NeoDatis object database for the app and builds the built-in exercise catalogue
 * in it on demand. initializeInstance must run first to record the Android Context, and
 * getInstance then hands out that one Store. Every data method reaches the database through
 * getObjectDatabase, which opens the file on first use, adds unique indexes on the Exercise,
 * Muscle, Routine and Workout key fields, and passes the database to ChangeNotifier. muscleFor
 * looks a muscle group up by its string resource id and, when asked to, creates it and links its
 * exercises through addPrimary and addSecondary, which fetch or build each Exercise with the
 * id-based exerciseFor and record the link on both objects. User-made exercises are found by
 * custom name instead and get negative name ids counting down from -1, which keeps them apart from
 * the positive resource ids of built-in ones; every save and erase commits at once.
 */
package com.cydelin.data.entities;

import android.content.Context;
import android.util.Log;

import com.cydelin.R;
import com.cydelin.data.ChangeNotifier;

import java.io.File;
import java.math.BigDecimal;

import org.neodatis.odb.ClassRepresentation;
import org.neodatis.odb.ODB;
import org.neodatis.odb.ODBFactory;
import org.neodatis.odb.Objects;
import org.neodatis.odb.OdbConfiguration;
import org.neodatis.odb.Values;
import org.neodatis.odb.core.query.IQuery;
import org.neodatis.odb.core.query.criteria.Where;
import org.neodatis.odb.impl.core.query.criteria.CriteriaQuery;
import org.neodatis.odb.impl.core.query.values.ValuesCriteriaQuery;

/**
 * Holds the single Store: the static instance field and the private constructor mean callers reach
 * it only through initializeInstance and getInstance, and every method here shares the one ODB
 * handle that getObjectDatabase opens and keeps.
 */
public class Store {
	/**
	 * Exercise field that holds the name id. It names the unique index, it is the field
	 * exerciseFor(int) queries, and it is the field nextCustomExerciseId takes the minimum of.
	 * Renaming that field in Exercise without changing this string breaks all three uses.
	 */
	private static final String EXERCISE_FIELD = "nameId";
	/**
	 * Routine field given a unique index. Once the index exists, two routines with the same value
	 * in this field cannot both be stored.
	 */
	private static final String ROUTINE_FIELD = "name";
	/**
	 * Workout field given a unique index, so storing a second workout whose value in this field
	 * equals a stored one is refused by the index.
	 */
	private static final String WORKOUT_FIELD = "date";
	/**
	 * File name appended to the private directory path in getObjectDatabase. Changing it would
	 * open a new, empty database file and leave the file holding existing data unused.
	 */
	private static final String ODB_NAME = "cydelin.odb";
	/**
	 * Muscle field that holds the muscle group's string resource id. It names the unique index on
	 * Muscle and is the field muscleFor searches on.
	 */
	private static final String MUSCLE_FIELD = "muscleId";
	/**
	 * Assigned once by initializeInstance and never cleared in this class, so getInstance returns
	 * null until that first call has run.
	 */
	private static Store instance = null;

	/**
	 * Context given at initialisation. getObjectDatabase uses it to find the private data
	 * directory, and getContext returns it unchanged.
	 */
	private Context context = null;
	/**
	 * Opened lazily by getObjectDatabase; null means not opened yet. Nothing in this class closes
	 * it or sets it back to null, so after the first open the same handle serves every later call.
	 */
	private ODB odb = null;

	/**
	 * Private, so the only instance is the one initializeInstance creates.
	 */
	private Store(Context ctx) {
		this.context = ctx;
	}

	/**
	 * Only the first call creates the Store. Later calls are ignored even when they pass a
	 * different Context, and the first Context stays in use. The database is not opened here; that
	 * waits for the first getObjectDatabase call.
	 */
	public static void initializeInstance(Context ctx) {
		if (instance == null) {
			instance = new Store(ctx);
		}
	}
	
	/**
	 * Builds the index name as the class name plus "_" plus the field, for example
	 * "com.cydelin.data.entities.Exercise_nameId". Existing database files are checked by this
	 * exact name, so changing the format would make the check miss indexes already created in
	 * them.
	 */
	private static String indexNameFor(Class<?> clazz, String field) {
		return new StringBuilder(clazz.getName()).append("_").append(field)
				.toString();
	}

	/**
	 * Returns the shared database, opening it and preparing its indexes the first time. Every data
	 * method of this class calls this before touching data, so whichever one runs first pays the
	 * cost of opening the file and checking the indexes.
	 */
	public ODB getObjectDatabase() {
		// Lazy open: once odb is set, later calls skip the whole block and return the stored
		// handle.
		if (this.odb == null) {
			// Open the database
			File directory = this.context.getDir("data", Context.MODE_PRIVATE);
			// The path is the app's private "data" directory plus "/cydelin.odb". Android
			// creates that directory if it is missing.
			String fileName = new StringBuilder(directory.getAbsolutePath())
					.append("/").append(ODB_NAME).toString();

			// Opens the database at that path, creating the file when it does not exist yet, so a
			// first run starts from an empty database.
			this.odb = ODBFactory.open(fileName);
			// Static setting of the NeoDatis library, not a property of this handle, turned on
			// here right after the first open.
			OdbConfiguration.setReconnectObjectsToSession(true);
			// Each of the four classes follows the same steps: fetch its class representation,
			// then add a unique index on its key field only when no index with the computed name
			// exists yet. This makes reopening an existing file skip indexes it already has
			// instead of creating them again.
			ClassRepresentation rep = this.odb
					.getClassRepresentation(Exercise.class);
			// Unique index on nameId. Built-in exercises carry positive string resource ids and
			// custom ones carry negative ids from nextCustomExerciseId, and the index refuses two
			// exercises with the same value, which is why the two ranges must not meet.
			if (!rep.existIndex(indexNameFor(Exercise.class, EXERCISE_FIELD))) {
				rep.addUniqueIndexOn(
						indexNameFor(Exercise.class, EXERCISE_FIELD),
						new String[] { EXERCISE_FIELD }, true);
			}

			// Unique index on muscleId, so there is at most one stored Muscle per group and
			// muscleFor can take the first query result as the only one.
			rep = this.odb.getClassRepresentation(Muscle.class);
			if (!rep.existIndex(indexNameFor(Muscle.class, MUSCLE_FIELD))) {
				rep.addUniqueIndexOn(
						indexNameFor(Muscle.class, MUSCLE_FIELD),
						new String[] { MUSCLE_FIELD }, true);
			}
			// Unique index on the routine name field, checked and created by the same steps as the
			// others.
			rep = this.odb.getClassRepresentation(Routine.class);
			if (!rep.existIndex(indexNameFor(Routine.class, ROUTINE_FIELD))) {
				rep.addUniqueIndexOn(
						indexNameFor(Routine.class, ROUTINE_FIELD),
						new String[] { ROUTINE_FIELD }, true);
			}
			rep = this.odb.getClassRepresentation(Workout.class);
			if (!rep.existIndex(indexNameFor(Workout.class, WORKOUT_FIELD))) {
				rep.addUniqueIndexOn(
						indexNameFor(Workout.class, WORKOUT_FIELD),
						new String[] { WORKOUT_FIELD }, true);
			}
			// Runs only on the first open and only after all four index checks, handing the newly
			// opened database to ChangeNotifier.
			ChangeNotifier.reconnect(this.odb);

		}
		return this.odb;
	}

	/**
	 * Returns the same Context object that was passed to the first initializeInstance call.
	 */
	public Context getContext() {
		return this.context;
	}

	/**
	 * Stores the object and commits at once, so every save is its own transaction. A run of saves,
	 * as when muscleFor builds a group, commits once per object.
	 */
	public void save(Object obj) {
		// Both calls go through getObjectDatabase, so a save can also be the first database access
		// and will open the file itself.
		getObjectDatabase().store(obj);
		// Committing right after the store means a failure on a later save leaves the earlier
		// saves already written.
		getObjectDatabase().commit();
	}

	/**
	 * Deletes and commits at once. Erasing a Muscle does not remove its id from the exercises'
	 * muscle id lists, since this class only ever appends to those lists.
	 */
	public void erase(Object obj) {
		getObjectDatabase().delete(obj);
		getObjectDatabase().commit();
	}

	/**
	 * Returns null until initializeInstance has run, so callers must initialise first.
	 */
	public static Store getInstance() {
		return instance;
	}

	/**
	 * Picks the nameId for a new custom exercise from the smallest stored nameId. While no
	 * negative id exists the answer is -1; otherwise it is one below the current minimum. Example:
	 * stored ids include -1 and -3 plus positive resource ids, so the minimum is -3 and the result
	 * is -4. Gaps such as the missing -2 are never filled.
	 */
	private int nextCustomExerciseId() {
		// Result for an empty database, or for one whose ids are all zero or positive.
		int nextId = -1;

		// Aggregate query over every stored Exercise that yields one row holding the minimum of
		// nameId.
		Values values = getObjectDatabase().getValues(
				new ValuesCriteriaQuery(Exercise.class).min(EXERCISE_FIELD));
		// No row means no aggregate result, and nextId stays -1.
		if (values.hasNext()) {
			Object[] objectValues = values.next().getValues();
			// A row whose value array is null or empty also falls through to -1.
			if (objectValues != null && objectValues.length > 0) {
				// The minimum is accepted only as a BigDecimal; a value of any other type leaves
				// the default -1 in place.
				if (objectValues[0] instanceof BigDecimal) {
					BigDecimal smallest = (BigDecimal) objectValues[0];
					// Only a negative minimum moves the result; a zero or positive minimum means
					// no custom exercise is stored yet. If the minimum were Integer.MIN_VALUE, the
					// subtraction below would wrap around to Integer.MAX_VALUE.
					if (smallest.intValue() < 0) {
						nextId = smallest.intValue() - 1;
					}
				}
			}
		}

		// Logs the chosen id at info level, with the class name as the tag.
		Log.i(getClass().getName(), "nextCustomExerciseId returning " + nextId);
		return nextId;
	}
	/**
	 * Returns the stored Muscle for a muscle group resource id, or builds and saves it when
	 * autocreate is true and none is stored. It returns null when autocreate is false and nothing
	 * is stored, or when the id has no case below. Building a group also creates or updates each
	 * exercise it lists, each committed on its own, and the muscle is committed last.
	 */
	public Muscle muscleFor(int muscleId, boolean autocreate) {
		Muscle muscle = null;
		IQuery query;
		// Exact match on muscleId; the unique index keeps the result to one object at most.
		query = new CriteriaQuery(Muscle.class, Where.equal(
				MUSCLE_FIELD, muscleId));
		Objects<Muscle> muscles = getObjectDatabase()
				.getObjects(query);
		// A stored muscle is returned as it is and its exercise lists are not rebuilt. Edits to
		// the cases below therefore only reach databases where that group has not been created
		// yet.
		if (muscles.hasNext()) {
			muscle = muscles.next();			
		} else {
			// With autocreate false, a group that is not stored yields null and nothing is
			// written.
			if (autocreate) {
				// Case labels are R.string constants, which compiles because the generated R
				// fields of an application module are constant. The resource id that matches
				// becomes the new Muscle's muscleId.
				switch (muscleId) {
				// Pattern for every group: build the Muscle with its resource id, then register
				// each exercise as primary or secondary. The order of the calls sets the order of
				// the muscle's exercise lists and of the separate commits.
				case R.string.upper_back_muscle_group:
					muscle = new Muscle(R.string.upper_back_muscle_group);
					addPrimary(muscle, R.string.h24_widegrip_lateral_pulldown_with_theraband_name);
					addPrimary(muscle, R.string.h24_unsupported_t_bar_row__name);
					addPrimary(muscle, R.string.h24_standing_row_with_theraband_name);
					addPrimary(muscle, R.string.h24_narrowgrip_lateral_pulldown_with_theraband_name);
					addPrimary(muscle, R.string.h24_lateral_pulldown_name);
					addPrimary(muscle, R.string.h24_dumbbell_bent_over_row_name);
					addPrimary(muscle, R.string.h24_bent_over_barbell_row__name);
					addPrimary(muscle, R.string.h24_seated_row_name);
					// A secondary link among primaries: the under-grip chin-up is only secondary
					// for this group, while the biceps case makes it primary, so one Exercise ends
					// up holding muscle ids in both of its lists.
					addSecondary(muscle, R.string.b101_the_under_grip_close_handed_chin_up_name);
					addPrimary(muscle, R.string.b101_t_bar_rowing_name);
					addPrimary(muscle, R.string.b101_the_dumbbell_pullover_name);
					addPrimary(muscle, R.string.b101_the_one_arm_dumbbell_row_name);
					addPrimary(muscle, R.string.b101_the_seated_cable_row_name);
					addPrimary(muscle, R.string.b101_lat_machine_pull_down_name);
					addPrimary(muscle, R.string.b101_the_wide_grip_chin_up_name);
					addPrimary(muscle, R.string.b101_the_barbell_bent_over_row_name);
					break;
				// Several exercises here also appear in other groups. Example for the dumbbell
				// deadlift: if this group is built first, exerciseFor creates it and its primary
				// id list becomes the lower back id. Building abdominals later finds it stored and
				// appends that id to its secondary list, and building quadriceps appends a second
				// primary id.
				case R.string.lower_back_muscle_group:
					muscle = new Muscle(R.string.lower_back_muscle_group);
					addSecondary(muscle, R.string.b101_the_dumbbell_stiff_leg_deadlift_name);
					addSecondary(muscle, R.string.b101_the_stiff_leg_dead_lift_name);
					addSecondary(muscle, R.string.h24_body_raise_for_glutes_name);
					addSecondary(muscle, R.string.h24_stiff_legged_dead_lift_name);
					addPrimary(muscle, R.string.h24_one_leg_dead_lift_name);
					addPrimary(muscle, R.string.b101_the_dumbbell_deadlift_name);
					addPrimary(muscle, R.string.b101_hyperextenions_name);
					addPrimary(muscle, R.string.b101_good_mornings_name);
					addPrimary(muscle, R.string.b101_the_dead_lift_name);
					addPrimary(muscle, R.string.h24_back_exercise_on_all_4s_with_ball_name);
					addPrimary(muscle, R.string.h24_back_exercise_on_all_4s_name);
					addPrimary(muscle, R.string.h24_hyperextensions_name);
					addSecondary(muscle, R.string.h24_four_point_arm_raise_name);
					break;
				// The deadlift and pelvic bridging entries are secondary here, so those exercises
				// list abdominals as a secondary muscle, while other groups may make them primary.
				case R.string.abdominals_muscle_group:
					muscle = new Muscle(R.string.abdominals_muscle_group);
					addPrimary(muscle, R.string.b101_roman_chair_sit_ups_name);
					addPrimary(muscle, R.string.b101_incline_sit_ups_name);
					addPrimary(muscle, R.string.b101_incline_knee_raises_name);
					addPrimary(muscle, R.string.b101_the_hanging_leg_raise_name);
					addPrimary(muscle, R.string.b101_the_abdominal_crunch_name);
					addSecondary(muscle, R.string.b101_the_dumbbell_deadlift_name);
					addSecondary(muscle, R.string.b101_the_dead_lift_name);
					addSecondary(muscle, R.string.h24_pelvic_bridging_with_extended_leg_name);
					addSecondary(muscle, R.string.h24_pelvic_bridging_with_ball_and_extended_leg_name);
					addSecondary(muscle, R.string.h24_pelvic_bridging_name);
					addSecondary(muscle, R.string.h24_pelvic_bridging_with_ball_name);
					addPrimary(muscle, R.string.h24_torso_and_leg_lift_name);
					addPrimary(muscle, R.string.h24_reverse_curls_name);
					addPrimary(muscle, R.string.h24_reverse_crunches_name);
					addPrimary(muscle, R.string.h24_obliques_on_back_with_ball_name);
					addPrimary(muscle, R.string.h24_oblique_diagonal_crunches_name);
					addPrimary(muscle, R.string.h24_oblique_crunches_with_ball_name);
					addPrimary(muscle, R.string.h24_oblique_crunches_name);
					addPrimary(muscle, R.string.h24_leg_raises_name);
					addPrimary(muscle, R.string.h24_fingers_to_toes_name);
					addPrimary(muscle, R.string.h24_boxing_abdominal_exercise_name);
					addPrimary(muscle, R.string.h24_bicycle_crunches_name);
					addPrimary(muscle, R.string.h24_crunch_with_resistance_name);
					addPrimary(muscle, R.string.h24_abdominal_twist_with_theraband__name);
					addPrimary(muscle, R.string.h24_ab_crunches_with_small_ball_name);
					addPrimary(muscle, R.string.h24_abdominal_crunches_name);
					addPrimary(muscle, R.string.h24_abdominal_curls_name);
					// The ball press is secondary here, secondary again for triceps and primary
					// for chest, so once all three groups are built it holds one primary and two
					// secondary muscle ids.
					addSecondary(muscle, R.string.h24_ball_press_name);
					addPrimary(muscle, R.string.h24_russian_twist_name);
					break;
					// Triceps group: the b101 pressing and fly exercises come in as secondary,
					// then the h24 run from the bodyweight dip press through the bench dips is
					// primary, and a final h24 run is secondary.
					case R.string.triceps_muscle_group:
						muscle = new Muscle(R.string.triceps_muscle_group);
						addPrimary(muscle, R.string.b101_seated_triceps_dumbbell_extension_name);
						addPrimary(muscle, R.string.b101_one_arm_dumbbell_extension_name);
						addPrimary(muscle, R.string.b101_overhead_rope_extensions_name);
						addPrimary(muscle, R.string.b101_the_triceps_kickback_name);
						addPrimary(muscle, R.string.b101_seated_overhead_barbell_extension_name);
						addPrimary(muscle, R.string.b101_standing_cable_press_downs_name);
						addPrimary(muscle, R.string.b101_lying_tricep_extensions_name);
						addPrimary(muscle, R.string.b101_the_close_grip_bench_press_name);
						addSecondary(muscle, R.string.b101_the_arnold_press_name);
						addSecondary(muscle, R.string.b101_the_seated_dumbbell_press_name);
						addSecondary(muscle, R.string.b101_press_behind_the_neck_name);
						addSecondary(muscle, R.string.b101_cable_cross_overs_name);
						addSecondary(muscle, R.string.b101_the_dumbbell_pullover_name);
						addSecondary(muscle, R.string.b101_the_incline_dumbbell_fly_name);
						addSecondary(muscle, R.string.b101_the_decline_dumbbell_bench_press_name);
						addSecondary(muscle, R.string.b101_the_parallel_bar_dip__name);
						addSecondary(muscle, R.string.b101_the_incline_dumbbell_bench_press_name);
						addSecondary(muscle, R.string.b101_the_incline_bench_press_name);
						addSecondary(muscle, R.string.b101_the_flat_bench_dumbbell_fly__name);
						addSecondary(muscle, R.string.b101_the_flat_dumbbell_bench_press_name);
						addSecondary(muscle, R.string.b101_the_bench_press_name);
						addPrimary(muscle, R.string.h24_triceps_bodyweight_dip_press_name);
						addPrimary(muscle, R.string.h24_standing_tricep_press_down_name);
						addPrimary(muscle, R.string.h24_tricep_kickbacks_name);
						addPrimary(muscle, R.string.h24_tricep_extension_with_theraband_name);
						addPrimary(muscle, R.string.h24_tricep_pressdown_with_theraband__name);
						addPrimary(muscle, R.string.h24_tricep_extension_using_both_hands_name);
						addPrimary(muscle, R.string.h24_triceps_overhead_press_name);
						addPrimary(muscle, R.string.h24_one_arm_triceps_extension_name);
						addPrimary(muscle, R.string.h24_cable_front_raises_name);
					    addPrimary(muscle, R.string.h24_bench_dips_with_feet_raised_name);
					    addPrimary(muscle, R.string.h24_bench_dips_with_feet_on_floor_name);
					    addSecondary(muscle, R.string.h24_wall_push_ups_name);
					    addSecondary(muscle, R.string.h24_horizontal_chest_press_name);
					    addSecondary(muscle, R.string.h24_french_press_name);
					    addSecondary(muscle, R.string.h24_floor_push_ups_name);
					    addSecondary(muscle, R.string.h24_dumbbell_chest_press_name);
					    addSecondary(muscle, R.string.h24_bench_press_name);
					    addSecondary(muscle, R.string.h24_ball_press_name);						
						break;
					// Only the dumbbell shrug is primary here and every other entry is secondary.
					// No other case adds this group, so the shrug is the only exercise that lists
					// trapezius among its primary muscles.
					case R.string.trapezius_muscle_group:
						muscle = new Muscle(R.string.trapezius_muscle_group);
						addSecondary(muscle, R.string.b101_single_side_cable_lateral_raise_name);
						addSecondary(muscle, R.string.b101_single_arm_lateral_raise_with_dumbbell_name);
						addSecondary(muscle, R.string.b101_the_arnold_press_name);
						addSecondary(muscle, R.string.b101_dumbbell_bent_over_laterals_name);
						addSecondary(muscle, R.string.b101_the_dumbbell_lateral_raise_name);
						addSecondary(muscle, R.string.b101_the_seated_dumbbell_press_name);
						addSecondary(muscle, R.string.b101_press_behind_the_neck_name);
						addPrimary(muscle, R.string.b101_the_dumbbell_shrug_name);
						addSecondary(muscle, R.string.h24_shoulder_press_with_theraband_name);
					    addSecondary(muscle, R.string.h24_seated_shoulder_press_name);
					    addSecondary(muscle, R.string.h24_dumbbell_shoulder_press_name);
					    break;
					// The b101 curls and extensions come first as secondary, then the raises and
					// presses as primary. The Arnold press, seated dumbbell press and press behind
					// the neck are primary here but secondary for triceps and trapezius.
					case R.string.shoulders_muscle_group:
						muscle = new Muscle(R.string.shoulders_muscle_group);
						addSecondary(muscle, R.string.b101_seated_triceps_dumbbell_extension_name);
						addSecondary(muscle, R.string.b101_one_arm_dumbbell_extension_name);
						addSecondary(muscle, R.string.b101_the_under_grip_close_handed_chin_up_name);
						addSecondary(muscle, R.string.b101_overhead_rope_extensions_name);
						addSecondary(muscle, R.string.b101_flat_bench_lying_dumbbell_curl_name);
						addSecondary(muscle, R.string.b101_the_standing_alternate_dumbbell_curl_name);
						addSecondary(muscle, R.string.b101_the_triceps_kickback_name);
						addSecondary(muscle, R.string.b101_the_incline_dumbbell_curl_name);
						addSecondary(muscle, R.string.b101_seated_overhead_barbell_extension_name);
						addSecondary(muscle, R.string.b101_the_preacher_curl_name);
						addSecondary(muscle, R.string.b101_concentration_curl_name);
						addSecondary(muscle, R.string.b101_lying_tricep_extensions_name);
						addSecondary(muscle, R.string.b101_the_seated_alternate_dumbbell_curl_name);
						addSecondary(muscle, R.string.b101_the_close_grip_bench_press_name);
						addSecondary(muscle, R.string.b101_the_standing_barbell_curl_name);
						addPrimary(muscle, R.string.b101_single_side_cable_lateral_raise_name);
						addPrimary(muscle, R.string.b101_single_arm_lateral_raise_with_dumbbell_name);
						addPrimary(muscle, R.string.b101_the_arnold_press_name);
						addPrimary(muscle, R.string.b101_dumbbell_bent_over_laterals_name);
						addPrimary(muscle, R.string.b101_alternate_front_dumbbell_raise_name);
						addPrimary(muscle, R.string.b101_the_dumbbell_lateral_raise_name);
						addPrimary(muscle, R.string.b101_the_seated_dumbbell_press_name);
						addPrimary(muscle, R.string.b101_press_behind_the_neck_name);
						addSecondary(muscle, R.string.b101_t_bar_rowing_name);
						addSecondary(muscle, R.string.b101_cable_cross_overs_name);
						addSecondary(muscle, R.string.b101_the_dumbbell_pullover_name);
						addSecondary(muscle, R.string.b101_the_incline_dumbbell_fly_name);
						addSecondary(muscle, R.string.b101_the_decline_dumbbell_bench_press_name);
						addSecondary(muscle, R.string.b101_the_parallel_bar_dip__name);
						addSecondary(muscle, R.string.b101_the_one_arm_dumbbell_row_name);
						addSecondary(muscle, R.string.b101_the_incline_dumbbell_bench_press_name);
						addSecondary(muscle, R.string.b101_the_seated_cable_row_name);
						addSecondary(muscle, R.string.b101_the_incline_bench_press_name);
						addSecondary(muscle, R.string.b101_lat_machine_pull_down_name);
						addSecondary(muscle, R.string.b101_the_flat_bench_dumbbell_fly__name);
						addSecondary(muscle, R.string.b101_the_wide_grip_chin_up_name);
						addSecondary(muscle, R.string.b101_the_flat_dumbbell_bench_press_name);
						addSecondary(muscle, R.string.b101_the_barbell_bent_over_row_name);
						addSecondary(muscle, R.string.b101_the_bench_press_name);
						addSecondary(muscle, R.string.h24_tricep_kickbacks_name);
						addSecondary(muscle, R.string.h24_wall_push_ups_name);
						addSecondary(muscle, R.string.h24_floor_push_ups_name);
						addSecondary(muscle, R.string.h24_dumbbell_fly_name);
						addSecondary(muscle, R.string.h24_diagonal_fly_with_theraband_name);
						addPrimary(muscle, R.string.h24_upright_row_with_theraband_name);
					    addPrimary(muscle, R.string.h24_standing_military_press__name);
					    addPrimary(muscle, R.string.h24_standing_lateral_shoulder_raise_name);
					    addPrimary(muscle, R.string.h24_standing_dumbbell_lateral_raise__name);
					    addPrimary(muscle, R.string.h24_side_lateral_raises_with_theraband_name);
					    addPrimary(muscle, R.string.h24_shoulder_press_with_theraband_name);
					    addPrimary(muscle, R.string.h24_seated_shoulder_press_name);
					    addPrimary(muscle, R.string.h24_rowing_with_theraband_name);
					    addPrimary(muscle, R.string.h24_reverse_fly_name);
					    addPrimary(muscle, R.string.h24_outward_rotator_cuff_name);
					    addPrimary(muscle, R.string.h24_inward_rotator_cuff_name);
					    addPrimary(muscle, R.string.h24_four_point_arm_raise_name);
					    addPrimary(muscle, R.string.h24_dumbbell_shoulder_press_name);
					    addPrimary(muscle, R.string.h24_dumbbell_front_shoulder_raise_name);
					    addPrimary(muscle, R.string.h24_cable_lateral_raises_name);
					    break;
											
					// The under-grip chin-up is primary here and secondary for upper back,
					// shoulders and forearms. The h24 row exercises at the end are only secondary
					// here.
					case R.string.biceps_muscle_group:
						muscle = new Muscle(R.string.biceps_muscle_group);
						addPrimary(muscle, R.string.b101_the_under_grip_close_handed_chin_up_name);
						addPrimary(muscle, R.string.b101_flat_bench_lying_dumbbell_curl_name);
						addPrimary(muscle, R.string.b101_the_standing_alternate_dumbbell_curl_name);
						addPrimary(muscle, R.string.b101_the_incline_dumbbell_curl_name);
						addPrimary(muscle, R.string.b101_the_preacher_curl_name);
						addSecondary(muscle, R.string.b101_the_reverse_wrist_curl_name);
						addPrimary(muscle, R.string.b101_concentration_curl_name);
						addSecondary(muscle, R.string.b101_the_wrist_curl_name);
						addPrimary(muscle, R.string.b101_the_seated_alternate_dumbbell_curl_name);
						addSecondary(muscle, R.string.b101_the_reverse_barbell_curl_name);
						addPrimary(muscle, R.string.b101_the_standing_barbell_curl_name);
						addSecondary(muscle, R.string.b101_the_dumbbell_deadlift_name);
						addSecondary(muscle, R.string.b101_t_bar_rowing_name);
						addSecondary(muscle, R.string.b101_the_dead_lift_name);
						addSecondary(muscle, R.string.b101_the_one_arm_dumbbell_row_name);
						addSecondary(muscle, R.string.b101_the_seated_cable_row_name);
						addSecondary(muscle, R.string.b101_lat_machine_pull_down_name);
						addSecondary(muscle, R.string.b101_the_wide_grip_chin_up_name);
						addSecondary(muscle, R.string.b101_the_barbell_bent_over_row_name);
						addPrimary(muscle, R.string.h24_standing_one_arm_curl_on_low_pulley_name);
					    addPrimary(muscle, R.string.h24_seated_bicep_curls_with_dumbbells_name);
					    addPrimary(muscle, R.string.h24_one_arm_preacher_bench_name);
					    addPrimary(muscle, R.string.h24_hammer_curls_with_theraband_name);
					    addPrimary(muscle, R.string.h24_dumbbell_hammer_curls_name);
					    addPrimary(muscle, R.string.h24_dumbbell_arnold_press_name);
					    addPrimary(muscle, R.string.h24_bodyweight_pull_ups_name);
					    addPrimary(muscle, R.string.h24_bicep_reverse_curl_name);
					    addPrimary(muscle, R.string.h24_bicep_curls_with_theraband_name);
					    addPrimary(muscle, R.string.h24_bicep_curls_with_dumbbells_name);
					    addPrimary(muscle, R.string.h24_bar_curl_name);
					    addSecondary(muscle, R.string.h24_standing_row_with_theraband_name);
					    addSecondary(muscle, R.string.h24_dumbbell_bent_over_row_name);
					    addSecondary(muscle, R.string.h24_seated_row_name);
					    addSecondary(muscle, R.string.h24_rowing_with_theraband_name);
					    break;
					// The close-grip bench press and lying tricep extensions are only secondary
					// here, while the triceps case makes them primary. Every h24 entry from the
					// wall push-ups onward is primary.
					case R.string.chest_muscle_group:
						muscle = new Muscle(R.string.chest_muscle_group);
						addSecondary(muscle, R.string.b101_lying_tricep_extensions_name);
						addSecondary(muscle, R.string.b101_the_close_grip_bench_press_name);
						addSecondary(muscle, R.string.b101_alternate_front_dumbbell_raise_name);
						addPrimary(muscle, R.string.b101_cable_cross_overs_name);
						addPrimary(muscle, R.string.b101_the_dumbbell_pullover_name);
						addPrimary(muscle, R.string.b101_the_incline_dumbbell_fly_name);
						addPrimary(muscle, R.string.b101_the_decline_dumbbell_bench_press_name);
						addPrimary(muscle, R.string.b101_the_parallel_bar_dip__name);
						addPrimary(muscle, R.string.b101_the_incline_dumbbell_bench_press_name);
						addPrimary(muscle, R.string.b101_the_incline_bench_press_name);
						addPrimary(muscle, R.string.b101_the_flat_bench_dumbbell_fly__name);
						addPrimary(muscle, R.string.b101_the_flat_dumbbell_bench_press_name);
						addPrimary(muscle, R.string.b101_the_bench_press_name);
						addPrimary(muscle, R.string.h24_wall_push_ups_name);
					    addPrimary(muscle, R.string.h24_pecs_with_dumbbells_name);
					    addPrimary(muscle, R.string.h24_pectoral_flies_with_theraband__name);
					    addPrimary(muscle, R.string.h24_pec_decs_name);
					    addPrimary(muscle, R.string.h24_ladies_push_up_name);
					    addPrimary(muscle, R.string.h24_incline_dumbbell_press_name);
					    addPrimary(muscle, R.string.h24_horizontal_chest_press_name);
					    addPrimary(muscle, R.string.h24_high_pulley_cable_cross_overs_name);
					    addPrimary(muscle, R.string.h24_french_press_name);
					    addPrimary(muscle, R.string.h24_floor_push_ups_name);
					    addPrimary(muscle, R.string.h24_dumbbell_fly_name);
					    addPrimary(muscle, R.string.h24_dumbbell_chest_press_name);
					    addPrimary(muscle, R.string.h24_diagonal_fly_with_theraband_name);
					    addPrimary(muscle, R.string.h24_bench_press_name);
					    addPrimary(muscle, R.string.h24_ball_press_name);
					    break;
					// Mirrors the biceps case with the roles swapped: the wrist curl, reverse
					// wrist curl and reverse barbell curl are primary here and secondary there,
					// while the curl variations are secondary here and primary there.
					case R.string.forearms_muscle_group:
						muscle = new Muscle(R.string.forearms_muscle_group);
						addSecondary(muscle, R.string.b101_the_under_grip_close_handed_chin_up_name);
						addSecondary(muscle, R.string.b101_flat_bench_lying_dumbbell_curl_name);
						addSecondary(muscle, R.string.b101_the_standing_alternate_dumbbell_curl_name);
						addSecondary(muscle, R.string.b101_the_incline_dumbbell_curl_name);
						addSecondary(muscle, R.string.b101_the_preacher_curl_name);
						addPrimary(muscle, R.string.b101_the_reverse_wrist_curl_name);
						addSecondary(muscle, R.string.b101_concentration_curl_name);
						addPrimary(muscle, R.string.b101_the_wrist_curl_name);
						addSecondary(muscle, R.string.b101_the_seated_alternate_dumbbell_curl_name);
						addPrimary(muscle, R.string.b101_the_reverse_barbell_curl_name);
						addSecondary(muscle, R.string.b101_the_standing_barbell_curl_name);
						addPrimary(muscle, R.string.h24_outside_forearm_name);
					    addPrimary(muscle, R.string.h24_inside_forearm_name);
					    break;
					// The torso and leg lift at the end is secondary here and primary for
					// abdominals, so its two muscle ids sit in different lists.
					case R.string.quadriceps_muscle_group:
						muscle = new Muscle(R.string.quadriceps_muscle_group);
						addSecondary(muscle, R.string.b101_how_to_do_the_sissy_squat_name);
						addPrimary(muscle, R.string.b101_the_dumbbell_squat_name);
						addPrimary(muscle, R.string.b101_the_dumbbell_lunge_name);
						addPrimary(muscle, R.string.b101_the_hack_squat_name);
						addPrimary(muscle, R.string.b101_the_leg_extension_name);
						addPrimary(muscle, R.string.b101_the_squat_name);
						addPrimary(muscle, R.string.b101_the_dumbbell_deadlift_name);
						addSecondary(muscle, R.string.b101_good_mornings_name);
						addPrimary(muscle, R.string.b101_the_dead_lift_name);
						addPrimary(muscle, R.string.b101_the_leg_press_name);
						// Starts the h24 entries, which mix primary and secondary links for the
						// same exercises that hamstrings and gluteals also list.
						addPrimary(muscle, R.string.h24_side_leg_with_theraband_name);	
						addPrimary(muscle, R.string.h24_standing_side_leg_lifts_name);
					    addPrimary(muscle, R.string.h24_standing_front_leg_extensions_name);
					    addSecondary(muscle, R.string.h24_side_lunges_name);
					    addPrimary(muscle, R.string.h24_one_leg_squat_with_ball__name);
					    addPrimary(muscle, R.string.h24_leg_press_name);
					    addPrimary(muscle, R.string.h24_leg_extensions_with_machine_name);
					    addPrimary(muscle, R.string.h24_abduction_lying_with_theraband_name);
					    addPrimary(muscle, R.string.h24_abduction_lying__name);
					    addSecondary(muscle, R.string.h24_step_up_and_extend_with_dumbbells_name);
					    addSecondary(muscle, R.string.h24_step_ups_name);
					    addSecondary(muscle, R.string.h24_star_lunges_with_dumbbells_name);
					    addSecondary(muscle, R.string.h24_squats_with_dumbbells_name);
					    addSecondary(muscle, R.string.h24_squat_with_big_ball_name);
					    addSecondary(muscle, R.string.h24_squat_lunges_name);
					    addSecondary(muscle, R.string.h24_squats_against_wall_with_small_ball_name);
					    addSecondary(muscle, R.string.h24_squat_lunge_combo_with_dumbbells_name);
					    addPrimary(muscle, R.string.h24_quadriceps_tubing_squat_name);
					    addPrimary(muscle, R.string.h24_power_lunges_name);
					    addSecondary(muscle, R.string.h24_front_and_rear_dumbbell_lunge_name);
					    addSecondary(muscle, R.string.h24_bodyweight_squats_with_side_lateral_raises_name);
					    addSecondary(muscle, R.string.h24_torso_and_leg_lift_name);
					    break;
					// Star lunges with dumbbells are primary here but secondary for quadriceps and
					// calves. The h24 stiff-legged dead lift is primary here and secondary for
					// lower back and gluteals.
					case R.string.hamstrings_muscle_group:
						muscle = new Muscle(R.string.hamstrings_muscle_group);
						addSecondary(muscle, R.string.b101_how_to_do_the_sissy_squat_name);
						addSecondary(muscle, R.string.b101_the_dumbbell_squat_name);
						addSecondary(muscle, R.string.b101_the_dumbbell_lunge_name);
						addSecondary(muscle, R.string.b101_the_hack_squat_name);
						addSecondary(muscle, R.string.b101_the_squat_name);
						addSecondary(muscle, R.string.b101_the_leg_press_name);
						addSecondary(muscle, R.string.b101_the_dumbbell_deadlift_name);
						addSecondary(muscle, R.string.b101_hyperextenions_name);
						addSecondary(muscle, R.string.b101_good_mornings_name);
						addSecondary(muscle, R.string.b101_the_dead_lift_name);
						addPrimary(muscle, R.string.b101_the_dumbbell_stiff_leg_deadlift_name);
						addPrimary(muscle, R.string.b101_the_stiff_leg_dead_lift_name);
						addPrimary(muscle, R.string.b101_the_leg_curl_name);
						addPrimary(muscle, R.string.h24_standing_leg_curl_with_theraband_name);
					    addPrimary(muscle, R.string.h24_standing_leg_curl_name);
					    addSecondary(muscle, R.string.h24_side_lunges_name);
					    addSecondary(muscle, R.string.h24_leg_press_name);
					    addPrimary(muscle, R.string.h24_hamstring_curls_with_theraband_name);
					    addPrimary(muscle, R.string.h24_hamstrings_with_theraband_name);
					    addPrimary(muscle, R.string.h24_hamstring_curls_with_machine_name);
					    addPrimary(muscle, R.string.h24_adduction_lying_with_theraband_name);
					    addPrimary(muscle, R.string.h24_adduction_lying_with_small_ball_name);
					    addPrimary(muscle, R.string.h24_adduction_lying__name);
					    addSecondary(muscle, R.string.h24_step_ups_name);
					    addPrimary(muscle, R.string.h24_star_lunges_with_dumbbells_name);
					    addSecondary(muscle, R.string.h24_squats_with_dumbbells_name);
					    addSecondary(muscle, R.string.h24_squat_lunges_name);
					    addSecondary(muscle, R.string.h24_squats_against_wall_with_small_ball_name);
					    addSecondary(muscle, R.string.h24_squat_lunge_combo_with_dumbbells_name);
					    addSecondary(muscle, R.string.h24_pelvic_bridging_with_ball_name);
					    addSecondary(muscle, R.string.h24_bodyweight_squats_with_side_lateral_raises_name);
					    addSecondary(muscle, R.string.h24_body_weight_squats_name);
					    addSecondary(muscle, R.string.h24_backward_straight_leg_raise_name);
						addPrimary(muscle, R.string.h24_stiff_legged_dead_lift_name);
					    addSecondary(muscle, R.string.h24_one_leg_dead_lift_name);
					    break;
					// Most h24 squat, lunge and pelvic bridging exercises are primary here, while
					// the b101 leg press, hack squat and both stiff-leg deadlifts are secondary.
					case R.string.gluteals_muscle_group:
						muscle = new Muscle(R.string.gluteals_muscle_group);
						addSecondary(muscle, R.string.b101_how_to_do_the_sissy_squat_name);
						addPrimary(muscle, R.string.b101_the_dumbbell_squat_name);
						addSecondary(muscle, R.string.b101_the_dumbbell_lunge_name);
						addSecondary(muscle, R.string.b101_the_hack_squat_name);
						addSecondary(muscle, R.string.b101_the_squat_name);
						addSecondary(muscle, R.string.b101_the_leg_press_name);
						addPrimary(muscle, R.string.b101_the_dumbbell_deadlift_name);
						addSecondary(muscle, R.string.b101_hyperextenions_name);
						addSecondary(muscle, R.string.b101_good_mornings_name);
						addPrimary(muscle, R.string.b101_the_dead_lift_name);
						addSecondary(muscle, R.string.b101_the_dumbbell_stiff_leg_deadlift_name);
						addSecondary(muscle, R.string.b101_the_stiff_leg_dead_lift_name);
						addSecondary(muscle, R.string.b101_the_leg_curl_name);
						addPrimary(muscle, R.string.h24_side_lunges_name);
					    addSecondary(muscle, R.string.h24_one_leg_squat_with_ball__name);
					    addPrimary(muscle, R.string.h24_lunges_with_dumbbells__name);
					    addSecondary(muscle, R.string.h24_leg_press_name);
					    addPrimary(muscle, R.string.h24_step_up_and_extend_with_dumbbells_name);
					    addPrimary(muscle, R.string.h24_step_ups_name);
					    addPrimary(muscle, R.string.h24_squats_with_dumbbells_name);
					    addPrimary(muscle, R.string.h24_squat_with_big_ball_name);
					    addPrimary(muscle, R.string.h24_squat_lunges_name);
					    addPrimary(muscle, R.string.h24_squats_against_wall_with_small_ball_name);
					    addPrimary(muscle, R.string.h24_squat_lunge_combo_with_dumbbells_name);
					    addPrimary(muscle, R.string.h24_side_leg_lifts_name);
					    addSecondary(muscle, R.string.h24_power_lunges_name);
					    addPrimary(muscle, R.string.h24_pelvic_bridging_with_extended_leg_name);
					    addPrimary(muscle, R.string.h24_pelvic_bridging_with_ball_and_extended_leg_name);
					    addPrimary(muscle, R.string.h24_pelvic_bridging_name);
					    addPrimary(muscle, R.string.h24_pelvic_bridging_with_ball_name);
					    addPrimary(muscle, R.string.h24_olympic_bar_squats_name);
					    addPrimary(muscle, R.string.h24_front_and_rear_dumbbell_lunge_name);
					    addPrimary(muscle, R.string.h24_bodyweight_squats_with_side_lateral_raises_name);
					    addPrimary(muscle, R.string.h24_body_weight_squats_name);
					    addPrimary(muscle, R.string.h24_body_raise_for_glutes_name);
					    addPrimary(muscle, R.string.h24_bent_kick_crosses_name);
					    addPrimary(muscle, R.string.h24_backward_straight_leg_raise_name);
						addPrimary(muscle, R.string.h24_backward_leg_extensions_with_theraband_name);
						addSecondary(muscle, R.string.h24_stiff_legged_dead_lift_name);
					    addSecondary(muscle, R.string.h24_one_leg_dead_lift_name);
					    break;
					// Only the calf raise, toe raise and calf contraction exercises are primary.
					// The squats, lunges and deadlifts are secondary, so building this group adds
					// the calves id to many exercises already linked elsewhere.
					case R.string.calves_muscle_group:
						muscle = new Muscle(R.string.calves_muscle_group);
						addSecondary(muscle, R.string.b101_how_to_do_the_sissy_squat_name);
						addSecondary(muscle, R.string.b101_the_dumbbell_squat_name);
						addPrimary(muscle, R.string.b101_the_donkey_calf_raise_name);
						addSecondary(muscle, R.string.b101_the_dumbbell_lunge_name);
						addSecondary(muscle, R.string.b101_the_hack_squat_name);
						addPrimary(muscle, R.string.b101_the_seated_calf_raise_name);
						addPrimary(muscle, R.string.b101_the_standing_calf_raise_name);
						addSecondary(muscle, R.string.b101_the_squat_name);
						addSecondary(muscle, R.string.b101_the_dumbbell_deadlift_name);
						addSecondary(muscle, R.string.b101_hyperextenions_name);
						addSecondary(muscle, R.string.b101_good_mornings_name);
						addSecondary(muscle, R.string.b101_the_dead_lift_name);
						addSecondary(muscle, R.string.b101_the_dumbbell_stiff_leg_deadlift_name);
						addSecondary(muscle, R.string.b101_the_stiff_leg_dead_lift_name);
						addSecondary(muscle, R.string.b101_the_leg_curl_name);
						addPrimary(muscle, R.string.h24_toe_raises_name);
					    addPrimary(muscle, R.string.h24_standing_calf_raises_name);
					    addPrimary(muscle, R.string.h24_seated_calf_raises_name);
					    addPrimary(muscle, R.string.h24_leg_press_machine_calf_raises_name);
					    addPrimary(muscle, R.string.h24_calf_contractions_name);
					    addSecondary(muscle, R.string.h24_star_lunges_with_dumbbells_name);
					    addSecondary(muscle, R.string.h24_squat_lunges_name);
					    addSecondary(muscle, R.string.h24_squat_lunge_combo_with_dumbbells_name);
					    break;

				}
				// Still null only when autocreate met a muscle id with no case. Every add call
				// sits inside a case, so in that event no exercise was touched and nothing is
				// saved.
				if (muscle != null) {
					// Saved after all its exercises, whose own saves have already committed, so
					// the muscle's exercise lists refer to Exercise objects already in the
					// database.
					save(muscle);
				}
			}
		}
		return muscle;
	}
	
	/**
	 * Links an exercise to the muscle as primary on both sides: the exercise gets the muscle id in
	 * its primary id list, and the muscle gets the Exercise object in its primary list.
	 * exerciseNameId must be an id exerciseFor can build or has already stored, because a null
	 * result would fail on the next call.
	 */
	private void addPrimary(Muscle muscle, int exerciseNameId) {
		// autosave is false, so a newly built exercise is written once below, after the muscle id
		// is added, not once bare and again after the change.
		Exercise ex = exerciseFor(exerciseNameId, true, false);
		// Appends without checking for the id already being there. If a muscle is erased and later
		// rebuilt by muscleFor, exercises kept in the database receive the same id a second time.
		ex.getPrimaryMuscleNameIds().add(muscle.getMuscleId());
		// An exercise that was already stored is updated here with the extra muscle id, and the
		// update commits at once.
		save(ex);
		// The muscle is not saved here; muscleFor saves it once after all of its links are added.
		muscle.getPrimaryExercises().add(ex);
	}

	/**
	 * Same steps as addPrimary, but on the secondary lists of both objects. One exercise can be in
	 * one muscle's primary list and another muscle's secondary list at once.
	 */
	private void addSecondary(Muscle muscle, int exerciseNameId) {
		Exercise ex = exerciseFor(exerciseNameId, true, false);
		ex.getSecondaryMuscleNameIds().add(muscle.getMuscleId());
		save(ex);
		muscle.getSecondaryExercises().add(ex);
	}
	
	/**
	 * Looks up a built-in exercise by its name string resource id. When autocreate is set and none
	 * is stored, it builds the exercise from the matching case with its instructions string,
	 * attribution string and image ids. autosave decides whether a new object is saved here; a
	 * found exercise is returned unchanged and is not saved again. An id with no case returns null
	 * even with autocreate.
	 */
	private Exercise exerciseFor(int nameId, boolean autocreate, boolean autosave) {
		Exercise exercise = null;
		IQuery query;
		// Matches nameId exactly. A negative id finds a custom exercise here too, since both kinds
		// share this field.
		query = new CriteriaQuery(Exercise.class, Where.equal(
				EXERCISE_FIELD, nameId));
		Objects<Exercise> exercises = getObjectDatabase()
				.getObjects(query);
		// The first match is taken; the unique index on nameId keeps it to one.
		if (exercises.hasNext()) {
			exercise = exercises.next();
		} else {
			if (autocreate) {
				// Each case passes its own name id again as the first constructor argument, so the
				// stored nameId equals the searched id and a later call finds the stored object
				// instead of building a second one, which the unique index would refuse.
				switch (nameId) {
				// b101 exercises pass five ids: the name, the instructions, the shared b101
				// attribution, then the same image id twice.
				case R.string.b101_incline_sit_ups_name:
					exercise = new Exercise(R.string.b101_incline_sit_ups_name,
											R.string.b101_incline_sit_ups_instructions,
											R.string.b101_attribution,
											R.drawable.b101_incline_sit_ups, 
											R.drawable.b101_incline_sit_ups);
					break;
				case R.string.b101_incline_knee_raises_name:
					exercise = new Exercise(R.string.b101_incline_knee_raises_name,
											R.string.b101_incline_knee_raises_instructions,
											R.string.b101_attribution,
											R.drawable.b101_incline_knee_raises, 
											R.drawable.b101_incline_knee_raises);
					break;
				case R.string.b101_the_hanging_leg_raise_name:
					exercise = new Exercise(R.string.b101_the_hanging_leg_raise_name,
											R.string.b101_the_hanging_leg_raise_instructions,
											R.string.b101_attribution,
											R.drawable.b101_hanging_leg_raise, 
											R.drawable.b101_hanging_leg_raise);
					break;
				case R.string.b101_the_abdominal_crunch_name:
					exercise = new Exercise(R.string.b101_the_abdominal_crunch_name,
											R.string.b101_the_abdominal_crunch_instructions,
											R.string.b101_attribution,
											R.drawable.b101_crunches_1, 
											R.drawable.b101_crunches_1);
					break;
				case R.string.b101_roman_chair_sit_ups_name:
					exercise = new Exercise(R.string.b101_roman_chair_sit_ups_name,
											R.string.b101_roman_chair_sit_ups_instructions,
											R.string.b101_attribution,
											R.drawable.b101_roman_chair_sit_ups, 
											R.drawable.b101_roman_chair_sit_ups);
					break;
				case R.string.b101_seated_triceps_dumbbell_extension_name:
					exercise = new Exercise(R.string.b101_seated_triceps_dumbbell_extension_name,
											R.string.b101_seated_triceps_dumbbell_extension_instructions,
											R.string.b101_attribution,
											R.drawable.b101_seated_single_dumbbell_extension_2, 
											R.drawable.b101_seated_single_dumbbell_extension_2);
					break;
				case R.string.b101_one_arm_dumbbell_extension_name:
					exercise = new Exercise(R.string.b101_one_arm_dumbbell_extension_name,
											R.string.b101_one_arm_dumbbell_extension_instructions,
											R.string.b101_attribution,
											R.drawable.b101_one_arm_dumbbell_extensions, 
											R.drawable.b101_one_arm_dumbbell_extensions);
					break;
				case R.string.b101_the_under_grip_close_handed_chin_up_name:
					exercise = new Exercise(
											R.string.b101_the_under_grip_close_handed_chin_up_name,
											R.string.b101_the_under_grip_close_handed_chin_up_instructions,
											R.string.b101_attribution,
											R.drawable.b101_under_grip_chin_up_1, 
											R.drawable.b101_under_grip_chin_up_1);
					break;
				case R.string.b101_overhead_rope_extensions_name:
					exercise = new Exercise(R.string.b101_overhead_rope_extensions_name,
											R.string.b101_overhead_rope_extensions_instructions,
											R.string.b101_attribution,
											R.drawable.b101_overhead_rope_extensions, 
											R.drawable.b101_overhead_rope_extensions);
					break;
				case R.string.b101_flat_bench_lying_dumbbell_curl_name:
					exercise = new Exercise(
											R.string.b101_flat_bench_lying_dumbbell_curl_name,
											R.string.b101_flat_bench_lying_dumbbell_curl_instructions,
											R.string.b101_attribution,
											R.drawable.b101_flat_bench_dumbbell_curl_1, 
											R.drawable.b101_flat_bench_dumbbell_curl_1);
					break;
				case R.string.b101_the_standing_alternate_dumbbell_curl_name:
					exercise = new Exercise(
											R.string.b101_the_standing_alternate_dumbbell_curl_name,
											R.string.b101_the_standing_alternate_dumbbell_curl_instructions,
											R.string.b101_attribution,
											R.drawable.b101_standing_alternate_dumbbell_curl, 
											R.drawable.b101_standing_alternate_dumbbell_curl);
					break;
				case R.string.b101_the_triceps_kickback_name:
					exercise = new Exercise(R.string.b101_the_triceps_kickback_name,
											R.string.b101_the_triceps_kickback_instructions,
											R.string.b101_attribution,
											R.drawable.b101_triceps_kickback, 
											R.drawable.b101_triceps_kickback);
					break;
				case R.string.b101_the_incline_dumbbell_curl_name:
					exercise = new Exercise(R.string.b101_the_incline_dumbbell_curl_name,
											R.string.b101_the_incline_dumbbell_curl_instructions,
											R.string.b101_attribution,
											R.drawable.b101_incline_dumbbell_curl, 
											R.drawable.b101_incline_dumbbell_curl);
					break;
				case R.string.b101_seated_overhead_barbell_extension_name:
					exercise = new Exercise(
											R.string.b101_seated_overhead_barbell_extension_name,
											R.string.b101_seated_overhead_barbell_extension_instructions,
											R.string.b101_attribution,
											R.drawable.b101_overhead_triceps_extensions, 
											R.drawable.b101_overhead_triceps_extensions);
					break;
				case R.string.b101_the_preacher_curl_name:
					exercise = new Exercise(R.string.b101_the_preacher_curl_name,
											R.string.b101_the_preacher_curl_instructions,
											R.string.b101_attribution,
											R.drawable.b101_preacher_curl_1, 
											R.drawable.b101_preacher_curl_1);
					break;
				case R.string.b101_the_reverse_wrist_curl_name:
					exercise = new Exercise(R.string.b101_the_reverse_wrist_curl_name,
											R.string.b101_the_reverse_wrist_curl_instructions,
											R.string.b101_attribution,
											R.drawable.b101_reverse_wrist_curl_2, 
											R.drawable.b101_reverse_wrist_curl_2);
					break;
				case R.string.b101_standing_cable_press_downs_name:
					exercise = new Exercise(R.string.b101_standing_cable_press_downs_name,
											R.string.b101_standing_cable_press_downs_instructions,
											R.string.b101_attribution,
											R.drawable.b101_standing_cable_pressdowns, 
											R.drawable.b101_standing_cable_pressdowns);
					break;
				case R.string.b101_concentration_curl_name:
					exercise = new Exercise(R.string.b101_concentration_curl_name,
											R.string.b101_concentration_curl_instructions,
											R.string.b101_attribution,
											R.drawable.b101_concentration_curl, 
											R.drawable.b101_concentration_curl);
					break;
				case R.string.b101_the_wrist_curl_name:
					exercise = new Exercise(R.string.b101_the_wrist_curl_name,
											R.string.b101_the_wrist_curl_instructions,
											R.string.b101_attribution,
											R.drawable.b101_wrist_curl_2, 
											R.drawable.b101_wrist_curl_2);
					break;
				case R.string.b101_lying_tricep_extensions_name:
					exercise = new Exercise(R.string.b101_lying_tricep_extensions_name,
											R.string.b101_lying_tricep_extensions_instructions,
											R.string.b101_attribution,
											R.drawable.b101_lying_triceps_extensions, 
											R.drawable.b101_lying_triceps_extensions);
					break;
				case R.string.b101_the_seated_alternate_dumbbell_curl_name:
					exercise = new Exercise(
											R.string.b101_the_seated_alternate_dumbbell_curl_name,
											R.string.b101_the_seated_alternate_dumbbell_curl_instructions,
											R.string.b101_attribution,
											R.drawable.b101_seated_alternate_dumbbell_curl, 
											R.drawable.b101_seated_alternate_dumbbell_curl);
					break;
				case R.string.b101_the_reverse_barbell_curl_name:
					exercise = new Exercise(R.string.b101_the_reverse_barbell_curl_name,
											R.string.b101_the_reverse_barbell_curl_instructions,
											R.string.b101_attribution,
											R.drawable.b101_reverse_barbell_curl_2, 
											R.drawable.b101_reverse_barbell_curl_2);
					break;
				case R.string.b101_the_close_grip_bench_press_name:
					exercise = new Exercise(R.string.b101_the_close_grip_bench_press_name,
											R.string.b101_the_close_grip_bench_press_instructions,
											R.string.b101_attribution,
											R.drawable.b101_close_grip_bench_press, 
											R.drawable.b101_close_grip_bench_press);
					break;
				case R.string.b101_the_standing_barbell_curl_name:
					exercise = new Exercise(R.string.b101_the_standing_barbell_curl_name,
											R.string.b101_the_standing_barbell_curl_instructions,
											R.string.b101_attribution,
											R.drawable.b101_barbell_curl_1, 
											R.drawable.b101_barbell_curl_1);
					break;
				case R.string.b101_single_side_cable_lateral_raise_name:
					exercise = new Exercise(
											R.string.b101_single_side_cable_lateral_raise_name,
											R.string.b101_single_side_cable_lateral_raise_instructions,
											R.string.b101_attribution,
											R.drawable.b101_side_cable_lateral_1, 
											R.drawable.b101_side_cable_lateral_1);
					break;
				case R.string.b101_how_to_do_the_sissy_squat_name:
					exercise = new Exercise(R.string.b101_how_to_do_the_sissy_squat_name,
											R.string.b101_how_to_do_the_sissy_squat_instructions,
											R.string.b101_attribution,
											R.drawable.b101_sissy_squat_1, 
											R.drawable.b101_sissy_squat_1);
					break;
				case R.string.b101_single_arm_lateral_raise_with_dumbbell_name:
					exercise = new Exercise(
											R.string.b101_single_arm_lateral_raise_with_dumbbell_name,
											R.string.b101_single_arm_lateral_raise_with_dumbbell_instructions,
											R.string.b101_attribution,
											R.drawable.b101_single_side_dumbbell_laterals, 
											R.drawable.b101_single_side_dumbbell_laterals);
					break;
				case R.string.b101_the_dumbbell_squat_name:
					exercise = new Exercise(R.string.b101_the_dumbbell_squat_name,
											R.string.b101_the_dumbbell_squat_instructions,
											R.string.b101_attribution,
											R.drawable.b101_dumbbell_squat, 
											R.drawable.b101_dumbbell_squat);
					break;
				// Separate record from the h24 dumbbell Arnold press. muscleFor links this one to
				// shoulders as primary and to triceps and trapezius as secondary, and the h24 one
				// only to biceps as primary.
				case R.string.b101_the_arnold_press_name:
					exercise = new Exercise(R.string.b101_the_arnold_press_name,
											R.string.b101_the_arnold_press_instructions,
											R.string.b101_attribution,
											R.drawable.b101_arnold_press, 
											R.drawable.b101_arnold_press);
					break;
				case R.string.b101_the_donkey_calf_raise_name:
					exercise = new Exercise(R.string.b101_the_donkey_calf_raise_name,
											R.string.b101_the_donkey_calf_raise_instructions,
											R.string.b101_attribution,
											R.drawable.b101_donkey_calf_raise_1, 
											R.drawable.b101_donkey_calf_raise_1);
					break;
				case R.string.b101_the_dumbbell_lunge_name:
					exercise = new Exercise(R.string.b101_the_dumbbell_lunge_name,
											R.string.b101_the_dumbbell_lunge_instructions,
											R.string.b101_attribution,
											R.drawable.b101_dumbbell_lunges, 
											R.drawable.b101_dumbbell_lunges);
					break;
				case R.string.b101_dumbbell_bent_over_laterals_name:
					exercise = new Exercise(R.string.b101_dumbbell_bent_over_laterals_name,
											R.string.b101_dumbbell_bent_over_laterals_instructions,
											R.string.b101_attribution,
											R.drawable.b101_bent_over_lateral_raise, 
											R.drawable.b101_bent_over_lateral_raise);
					break;
				case R.string.b101_the_hack_squat_name:
					exercise = new Exercise(R.string.b101_the_hack_squat_name,
											R.string.b101_the_hack_squat_instructions,
											R.string.b101_attribution,
											R.drawable.b101_hack_squat, 
											R.drawable.b101_hack_squat);
					break;
				case R.string.b101_alternate_front_dumbbell_raise_name:
					exercise = new Exercise(
											R.string.b101_alternate_front_dumbbell_raise_name,
											R.string.b101_alternate_front_dumbbell_raise_instructions,
											R.string.b101_attribution,
											R.drawable.b101_alternate_front_dumbbell_raise, 
											R.drawable.b101_alternate_front_dumbbell_raise);
					break;
				case R.string.b101_the_leg_extension_name:
					exercise = new Exercise(R.string.b101_the_leg_extension_name,
											R.string.b101_the_leg_extension_instructions,
											R.string.b101_attribution,
											R.drawable.b101_leg_extensions, 
											R.drawable.b101_leg_extensions);
					break;
				case R.string.b101_the_dumbbell_lateral_raise_name:
					exercise = new Exercise(
											R.string.b101_the_dumbbell_lateral_raise_name,
											R.string.b101_the_dumbbell_lateral_raise_instructions,
											R.string.b101_attribution,
											R.drawable.b101_side_dumbbell_lateral_raise, 
											R.drawable.b101_side_dumbbell_lateral_raise);
					break;
				case R.string.b101_the_seated_calf_raise_name:
					exercise = new Exercise(R.string.b101_the_seated_calf_raise_name,
											R.string.b101_the_seated_calf_raise_instructions,
											R.string.b101_attribution,
											R.drawable.b101_seated_calf_raises, 
											R.drawable.b101_seated_calf_raises);
					break;
				case R.string.b101_the_leg_press_name:
					exercise = new Exercise(R.string.b101_the_leg_press_name,
											R.string.b101_the_leg_press_instructions,
											R.string.b101_attribution,
											R.drawable.b101_leg_press, 
											R.drawable.b101_leg_press);
					break;
				case R.string.b101_the_seated_dumbbell_press_name:
					exercise = new Exercise(
											R.string.b101_the_seated_dumbbell_press_name,
											R.string.b101_the_seated_dumbbell_press_instructions,
											R.string.b101_attribution,
											R.drawable.b101_seated_dumbbell_press, 
											R.drawable.b101_seated_dumbbell_press);
					break;
				case R.string.b101_the_standing_calf_raise_name:
					exercise = new Exercise(R.string.b101_the_standing_calf_raise_name,
											R.string.b101_the_standing_calf_raise_instructions,
											R.string.b101_attribution,
											R.drawable.b101_standing_calf_raises, 
											R.drawable.b101_standing_calf_raises);
					break;
				case R.string.b101_the_squat_name:
					exercise = new Exercise(R.string.b101_the_squat_name,
											R.string.b101_the_squat_instructions,
											R.string.b101_attribution,
											R.drawable.b101_the_squat, 
											R.drawable.b101_the_squat);
					break;
				case R.string.b101_press_behind_the_neck_name:
					exercise = new Exercise(R.string.b101_press_behind_the_neck_name,
											R.string.b101_press_behind_the_neck_instructions,
											R.string.b101_attribution,
											R.drawable.b101_press_behind_the_neck, 
											R.drawable.b101_press_behind_the_neck);
					break;
				case R.string.b101_the_dumbbell_deadlift_name:
					exercise = new Exercise(R.string.b101_the_dumbbell_deadlift_name,
											R.string.b101_the_dumbbell_deadlift_instructions,
											R.string.b101_attribution,
											R.drawable.b101_dumbbell_dead_lift, 
											R.drawable.b101_dumbbell_dead_lift);
					break;
				case R.string.b101_t_bar_rowing_name:
					exercise = new Exercise(R.string.b101_t_bar_rowing_name,
											R.string.b101_t_bar_rowing_instructions,
						R.string.b101_attribution,
						R.drawable.b101_t_bar_row, 
						R.drawable.b101_t_bar_row);
					break;
				case R.string.b101_cable_cross_overs_name:
					exercise = new Exercise(R.string.b101_cable_cross_overs_name,
											R.string.b101_cable_cross_overs_instructions,
											R.string.b101_attribution,
											R.drawable.b101_cable_crossovers_1, 
											R.drawable.b101_cable_crossovers_1);
					break;
				case R.string.b101_hyperextenions_name:
					exercise = new Exercise(R.string.b101_hyperextenions_name,
											R.string.b101_hyperextenions_instructions,
											R.string.b101_attribution,
											R.drawable.b101_hyperextensions_1, 
											R.drawable.b101_hyperextensions_1);
					break;
				case R.string.b101_the_dumbbell_pullover_name:
					exercise = new Exercise(R.string.b101_the_dumbbell_pullover_name,
											R.string.b101_the_dumbbell_pullover_instructions,
											R.string.b101_attribution,
											R.drawable.b101_dumbbell_pullover, 
											R.drawable.b101_dumbbell_pullover);
					break;
				case R.string.b101_good_mornings_name:
					exercise = new Exercise(R.string.b101_good_mornings_name,
											R.string.b101_good_mornings_instructions,
											R.string.b101_attribution,
											R.drawable.b101_good_mornings, 
											R.drawable.b101_good_mornings);
					break;
				case R.string.b101_the_incline_dumbbell_fly_name:
					exercise = new Exercise(
											R.string.b101_the_incline_dumbbell_fly_name,
											R.string.b101_the_incline_dumbbell_fly_instructions,
											R.string.b101_attribution,
											R.drawable.b101_incline_dumbbell_fly, 
											R.drawable.b101_incline_dumbbell_fly);
					break;
				case R.string.b101_the_dumbbell_shrug_name:
					exercise = new Exercise(R.string.b101_the_dumbbell_shrug_name,
											R.string.b101_the_dumbbell_shrug_instructions,
											R.string.b101_attribution,
											R.drawable.b101_shrugs_small, 
											R.drawable.b101_shrugs_small);
					break;
				case R.string.b101_the_decline_dumbbell_bench_press_name:
					exercise = new Exercise(
											R.string.b101_the_decline_dumbbell_bench_press_name,
											R.string.b101_the_decline_dumbbell_bench_press_instructions,
											R.string.b101_attribution,
											R.drawable.b101_decline_dumbbell_bench_press, 
											R.drawable.b101_decline_dumbbell_bench_press);
					break;
				case R.string.b101_the_dead_lift_name:
					exercise = new Exercise(R.string.b101_the_dead_lift_name,
											R.string.b101_the_dead_lift_instructions,
											R.string.b101_attribution,
											R.drawable.b101_deadlift, 
											R.drawable.b101_deadlift);
					break;
				case R.string.b101_the_parallel_bar_dip__name:
					exercise = new Exercise(R.string.b101_the_parallel_bar_dip__name,
											R.string.b101_the_parallel_bar_dip__instructions,
											R.string.b101_attribution,
											R.drawable.b101_parallel_bar_dips, 
											R.drawable.b101_parallel_bar_dips);
					break;
				case R.string.b101_the_one_arm_dumbbell_row_name:
					exercise = new Exercise(R.string.b101_the_one_arm_dumbbell_row_name,
											R.string.b101_the_one_arm_dumbbell_row_instructions,
											R.string.b101_attribution,
											R.drawable.b101_one_arm_dumbbell_row, 
											R.drawable.b101_one_arm_dumbbell_row);
					break;
				case R.string.b101_the_incline_dumbbell_bench_press_name:
					exercise = new Exercise(
											R.string.b101_the_incline_dumbbell_bench_press_name,
											R.string.b101_the_incline_dumbbell_bench_press_instructions,
											R.string.b101_attribution,
											R.drawable.b101_incline_dumbbell_bench_press, 
											R.drawable.b101_incline_dumbbell_bench_press);
					break;
				case R.string.b101_the_seated_cable_row_name:
					exercise = new Exercise(R.string.b101_the_seated_cable_row_name,
											R.string.b101_the_seated_cable_row_instructions,
											R.string.b101_attribution,
											R.drawable.b101_seated_cable_rows, 
											R.drawable.b101_seated_cable_rows);
					break;
				case R.string.b101_the_incline_bench_press_name:
					exercise = new Exercise(R.string.b101_the_incline_bench_press_name,
											R.string.b101_the_incline_bench_press_instructions,
											R.string.b101_attribution,
											R.drawable.b101_incline_barbell_bench_press, 
											R.drawable.b101_incline_barbell_bench_press);
					break;
				case R.string.b101_lat_machine_pull_down_name:
					exercise = new Exercise(R.string.b101_lat_machine_pull_down_name,
											R.string.b101_lat_machine_pull_down_instructions,
											R.string.b101_attribution,
											R.drawable.b101_lat_machine_pulldowns, 
											R.drawable.b101_lat_machine_pulldowns);
					break;
				case R.string.b101_the_dumbbell_stiff_leg_deadlift_name:
					exercise = new Exercise(
											R.string.b101_the_dumbbell_stiff_leg_deadlift_name,
											R.string.b101_the_dumbbell_stiff_leg_deadlift_instructions,
											R.string.b101_attribution,
											R.drawable.b101_dumbbell_stiff_leg_deadlift, 
											R.drawable.b101_dumbbell_stiff_leg_deadlift);
					break;
				case R.string.b101_the_flat_bench_dumbbell_fly__name:
					exercise = new Exercise(
											R.string.b101_the_flat_bench_dumbbell_fly__name,
											R.string.b101_the_flat_bench_dumbbell_fly__instructions,
											R.string.b101_attribution,
											R.drawable.b101_flat_bench_fly, 
											R.drawable.b101_flat_bench_fly);
					break;
				case R.string.b101_the_wide_grip_chin_up_name:
					exercise = new Exercise(R.string.b101_the_wide_grip_chin_up_name,
											R.string.b101_the_wide_grip_chin_up_instructions,
											R.string.b101_attribution,
											R.drawable.b101_wide_grip_chin_ups, 
											R.drawable.b101_wide_grip_chin_ups);
					break;
				case R.string.b101_the_stiff_leg_dead_lift_name:
					exercise = new Exercise(
											R.string.b101_the_stiff_leg_dead_lift_name,
											R.string.b101_the_stiff_leg_dead_lift_instructions,
											R.string.b101_attribution,
											R.drawable.b101_stiff_leg_deadlifts, 
											R.drawable.b101_stiff_leg_deadlifts);
					break;
				case R.string.b101_the_flat_dumbbell_bench_press_name:
					exercise = new Exercise(
											R.string.b101_the_flat_dumbbell_bench_press_name,
											R.string.b101_the_flat_dumbbell_bench_press_instructions,
											R.string.b101_attribution,
											R.drawable.b101_flat_bench_press, 
											R.drawable.b101_flat_bench_press);
					break;
				case R.string.b101_the_barbell_bent_over_row_name:
					exercise = new Exercise(
											R.string.b101_the_barbell_bent_over_row_name,
											R.string.b101_the_barbell_bent_over_row_instructions,
											R.string.b101_attribution,
											R.drawable.b101_bent_over_rowing, 
											R.drawable.b101_bent_over_rowing);
					break;
				case R.string.b101_the_leg_curl_name:
					exercise = new Exercise(R.string.b101_the_leg_curl_name,
											R.string.b101_the_leg_curl_instructions,
											R.string.b101_attribution,
											R.drawable.b101_leg_curl, 
											R.drawable.b101_leg_curl);
					break;
				case R.string.b101_the_bench_press_name:
					exercise = new Exercise(R.string.b101_the_bench_press_name,
											R.string.b101_the_bench_press_instructions,
											R.string.b101_attribution,
											R.drawable.b101_bench_press_medium, 
											R.drawable.b101_bench_press_medium);
					break;
				// h24 exercises pass the h24 attribution and four image ids, the first image
				// repeated and then two more, so their constructor calls take seven arguments
				// where b101 ones take five.
				case R.string.h24_toe_raises_name:
					exercise = new Exercise(R.string.h24_toe_raises_name,
											R.string.h24_toe_raises_instructions,
											R.string.h24_attribution,
											R.drawable.h24_toeraises1, 
											R.drawable.h24_toeraises1,
											R.drawable.h24_toeraises2,
											R.drawable.h24_toeraises3);
					break;
				case R.string.h24_standing_leg_curl_with_theraband_name:
					exercise = new Exercise(R.string.h24_standing_leg_curl_with_theraband_name,
											R.string.h24_standing_leg_curl_with_theraband_instructions,
											R.string.h24_attribution,
											R.drawable.h24_standing_hamstring_curl_1, 
											R.drawable.h24_standing_hamstring_curl_1,
											R.drawable.h24_standing_hamstring_curl_2,
											R.drawable.h24_standing_hamstring_curl_3);
					break;
				case R.string.h24_standing_calf_raises_name:
					exercise = new Exercise(R.string.h24_standing_calf_raises_name,
											R.string.h24_standing_calf_raises_instructions,
											R.string.h24_attribution,
											R.drawable.h24_standing_calf_raises_1, 
											R.drawable.h24_standing_calf_raises_1,
											R.drawable.h24_standing_calf_raises_2,
											R.drawable.h24_standing_calf_raises_3);
					break;
				case R.string.h24_side_leg_with_theraband_name:
					exercise = new Exercise(R.string.h24_side_leg_with_theraband_name,
											R.string.h24_side_leg_with_theraband_instructions,
											R.string.h24_attribution,
											R.drawable.h24_stand_sideleglift_therab_1, 
											R.drawable.h24_stand_sideleglift_therab_1,
											R.drawable.h24_stand_sideleglift_therab_2,
											R.drawable.h24_stand_sideleglift_therab_3);
					break;
				case R.string.h24_standing_side_leg_lifts_name:
					exercise = new Exercise(R.string.h24_standing_side_leg_lifts_name,
											R.string.h24_standing_side_leg_lifts_instructions,
											R.string.h24_attribution,
											R.drawable.h24_standing_side_leg_lift_1, 
											R.drawable.h24_standing_side_leg_lift_1,
											R.drawable.h24_standing_side_leg_lift_2,
											R.drawable.h24_standing_side_leg_lift_3);
					break;
				case R.string.h24_standing_leg_curl_name:
					exercise = new Exercise(R.string.h24_standing_leg_curl_name,
											R.string.h24_standing_leg_curl_instructions,
											R.string.h24_attribution,
											R.drawable.h24_legs_st_legcurl_1, 
											R.drawable.h24_legs_st_legcurl_1,
											R.drawable.h24_legs_st_legcurl_2,
											R.drawable.h24_legs_st_legcurl_3);
					break;
				case R.string.h24_standing_front_leg_extensions_name:
					exercise = new Exercise(R.string.h24_standing_front_leg_extensions_name,
											R.string.h24_standing_front_leg_extensions_instructions,
											R.string.h24_attribution,
											R.drawable.h24_stand_front_leg_ext_1, 
											R.drawable.h24_stand_front_leg_ext_1,
											R.drawable.h24_stand_front_leg_ext_2,
											R.drawable.h24_stand_front_leg_ext_3);
					break;
				case R.string.h24_seated_calf_raises_name:
					exercise = new Exercise(R.string.h24_seated_calf_raises_name,
											R.string.h24_seated_calf_raises_instructions,
											R.string.h24_attribution,
											R.drawable.h24_legs_seatedcalf_raises_1, 
											R.drawable.h24_legs_seatedcalf_raises_1,
											R.drawable.h24_legs_seatedcalf_raises_2,
										    R.drawable.h24_legs_seatedcalf_raises_3);
					break;
				case R.string.h24_side_lunges_name:
					exercise = new Exercise(R.string.h24_side_lunges_name,
											R.string.h24_side_lunges_instructions,
											R.string.h24_attribution,
											R.drawable.h24_legs_sidelunge_1, 
											R.drawable.h24_legs_sidelunge_1,
											R.drawable.h24_legs_sidelunge_2,
											R.drawable.h24_legs_sidelunge_3);
					break;
				case R.string.h24_one_leg_squat_with_ball__name:
					exercise = new Exercise(R.string.h24_one_leg_squat_with_ball__name,
											R.string.h24_one_leg_squat_with_ball__instructions,
											R.string.h24_attribution,
											R.drawable.h24_legs_single_squat_ball_1, 
											R.drawable.h24_legs_single_squat_ball_1,
											R.drawable.h24_legs_single_squat_ball_2,
											R.drawable.h24_legs_single_squat_ball_3);
					break;
				// Shares all three image ids with the front-and-rear dumbbell lunge case further
				// down.
				case R.string.h24_lunges_with_dumbbells__name:
					exercise = new Exercise(R.string.h24_lunges_with_dumbbells__name,
											R.string.h24_lunges_with_dumbbells__instructions,
											R.string.h24_attribution,
											R.drawable.h24_dumbbell_lunge1, 
											R.drawable.h24_dumbbell_lunge1,
											R.drawable.h24_dumbbell_lunge2,
											R.drawable.h24_dumbbell_lunge3);
					break;
				case R.string.h24_leg_press_machine_calf_raises_name:
					exercise = new Exercise(R.string.h24_leg_press_machine_calf_raises_name,
											R.string.h24_leg_press_machine_calf_raises_instructions,
											R.string.h24_attribution,
											R.drawable.h24_legs_mach_calf_raises_1, 
											R.drawable.h24_legs_mach_calf_raises_1,
											R.drawable.h24_legs_mach_calf_raises_2,
											R.drawable.h24_legs_mach_calf_raises_3);
					break;
				// Separate record from the b101 leg press, with its own name id. The quadriceps
				// case makes both primary and the hamstrings case makes both secondary, each
				// linked on its own.
				case R.string.h24_leg_press_name:
					exercise = new Exercise(R.string.h24_leg_press_name,
											R.string.h24_leg_press_instructions,
											R.string.h24_attribution,
											R.drawable.h24_leg_press_1, 
											R.drawable.h24_leg_press_1,
											R.drawable.h24_leg_press_2,
											R.drawable.h24_leg_press_3);
					break;
				case R.string.h24_leg_extensions_with_machine_name:
					exercise = new Exercise(R.string.h24_leg_extensions_with_machine_name,
											R.string.h24_leg_extensions_with_machine_instructions,
											R.string.h24_attribution,
											R.drawable.h24_legextension_machine_1, 
											R.drawable.h24_legextension_machine_1,
											R.drawable.h24_legextension_machine_2,
											R.drawable.h24_legextension_machine_3);
					break;
				case R.string.h24_hamstring_curls_with_theraband_name:
					exercise = new Exercise(R.string.h24_hamstring_curls_with_theraband_name,
											R.string.h24_hamstring_curls_with_theraband_instructions,
											R.string.h24_attribution,
											R.drawable.h24_hamstring_curls_thera_1, 
											R.drawable.h24_hamstring_curls_thera_1,
											R.drawable.h24_hamstring_curls_thera_2,
											R.drawable.h24_hamstring_curls_thera_3);
					break;
				case R.string.h24_hamstrings_with_theraband_name:
					exercise = new Exercise(R.string.h24_hamstrings_with_theraband_name,
											R.string.h24_hamstrings_with_theraband_instructions,
											R.string.h24_attribution,
											R.drawable.h24_hamstrings_theraband_1, 
											R.drawable.h24_hamstrings_theraband_1,
											R.drawable.h24_hamstrings_theraband_2,
											R.drawable.h24_hamstrings_theraband_3);
					break;
				case R.string.h24_hamstring_curls_with_machine_name:
					exercise = new Exercise(R.string.h24_hamstring_curls_with_machine_name,
											R.string.h24_hamstring_curls_with_machine_instructions,
											R.string.h24_attribution,
											R.drawable.h24_hamstring_curls_mach_1, 
											R.drawable.h24_hamstring_curls_mach_1,
											R.drawable.h24_hamstring_curls_mach_2,
											R.drawable.h24_hamstring_curls_mach_3);
					break;
				case R.string.h24_calf_contractions_name:
					exercise = new Exercise(R.string.h24_calf_contractions_name,
											R.string.h24_calf_contractions_instructions,
											R.string.h24_attribution,
											R.drawable.h24_legs_calf_contract_1, 
											R.drawable.h24_legs_calf_contract_1,
											R.drawable.h24_legs_calf_contract_2,
											R.drawable.h24_legs_calf_contract_3);
					break;
				case R.string.h24_adduction_lying_with_theraband_name:
					exercise = new Exercise(R.string.h24_adduction_lying_with_theraband_name,
							                R.string.h24_adduction_lying_with_theraband_instructions,
											R.string.h24_attribution,
											R.drawable.h24_abd_lying_thera1_1, 
											R.drawable.h24_abd_lying_thera1_1,
											R.drawable.h24_abd_lying_thera1_2,
											R.drawable.h24_abd_lying_thera1_3);
					break;
				case R.string.h24_adduction_lying_with_small_ball_name:
					// The first image id appears three times here, and only the last argument
					// names a second image.
					exercise = new Exercise(R.string.h24_adduction_lying_with_small_ball_name,
											R.string.h24_adduction_lying_with_small_ball_instructions,
											R.string.h24_attribution,
											R.drawable.h24_adduction_lying__smallball1, 
											R.drawable.h24_adduction_lying__smallball1,
											R.drawable.h24_adduction_lying__smallball1,
											R.drawable.h24_adduction_lying__smallball2);
					break;
				case R.string.h24_adduction_lying__name:
					exercise = new Exercise(R.string.h24_adduction_lying__name,
											R.string.h24_adduction_lying__instructions,
											R.string.h24_attribution,
											R.drawable.h24_adduction_lying_, 
											R.drawable.h24_adduction_lying_,
											R.drawable.h24_adduction_lying__2,
											R.drawable.h24_adduction_lying__3);
					break;
				case R.string.h24_abduction_lying_with_theraband_name:
					exercise = new Exercise(R.string.h24_abduction_lying_with_theraband_name,
											R.string.h24_abduction_lying_with_theraband_instructions,
											R.string.h24_attribution,
											R.drawable.h24_abduction_lying__w_therab_1, 
											R.drawable.h24_abduction_lying__w_therab_1,
											R.drawable.h24_abduction_lying__w_therab_2,
											R.drawable.h24_abduction_lying__w_therab_3);
					break;
				case R.string.h24_abduction_lying__name:
					exercise = new Exercise(R.string.h24_abduction_lying__name,
											R.string.h24_abduction_lying__instructions,
											R.string.h24_attribution,
											R.drawable.h24_abduction_lying__1, 
											R.drawable.h24_abduction_lying__1,
											R.drawable.h24_abduction_lying__2,
											R.drawable.h24_abduction_lying__3);
					break;
				case R.string.h24_step_up_and_extend_with_dumbbells_name:
					exercise = new Exercise(R.string.h24_step_up_and_extend_with_dumbbells_name,
											R.string.h24_step_up_and_extend_with_dumbbells_instructions,
											R.string.h24_attribution,
											R.drawable.h24_step_ups_dumbbell_1, 
											R.drawable.h24_step_ups_dumbbell_1,
											R.drawable.h24_step_ups_dumbbell_2,
											R.drawable.h24_step_ups_dumbbell_3);
					break;
				case R.string.h24_step_ups_name:
					exercise = new Exercise(R.string.h24_step_ups_name,
											R.string.h24_step_ups_instructions,
											R.string.h24_attribution,
											R.drawable.h24_step_ups_1, 
											R.drawable.h24_step_ups_1,
											R.drawable.h24_step_ups_2,
											R.drawable.h24_step_ups_3);
					break;
				case R.string.h24_star_lunges_with_dumbbells_name:
					exercise = new Exercise(R.string.h24_star_lunges_with_dumbbells_name,
											R.string.h24_star_lunges_with_dumbbells_instructions,
											R.string.h24_attribution,
											R.drawable.h24_star_lunge_dumb_1, 
											R.drawable.h24_star_lunge_dumb_1,
											R.drawable.h24_star_lunge_dumb_2,
											R.drawable.h24_star_lunge_dumb_3);
					break;
				case R.string.h24_squats_with_dumbbells_name:
					exercise = new Exercise(R.string.h24_squats_with_dumbbells_name,
											R.string.h24_squats_with_dumbbells_instructions,
											R.string.h24_attribution,
											R.drawable.h24_squat_dumbells_1, 
											R.drawable.h24_squat_dumbells_1,
											R.drawable.h24_squat_dumbells_2,
											R.drawable.h24_squat_dumbells_3);
					break;
				case R.string.h24_squat_with_big_ball_name:
					exercise = new Exercise(R.string.h24_squat_with_big_ball_name,
											R.string.h24_squat_with_big_ball_instructions,
											R.string.h24_attribution,
											R.drawable.h24_butt_squat_ball_1, 
											R.drawable.h24_butt_squat_ball_1,
											R.drawable.h24_butt_squat_ball_2,
											R.drawable.h24_butt_squat_ball_3);
					break;
				case R.string.h24_squat_lunges_name:
					exercise = new Exercise(R.string.h24_squat_lunges_name,
											R.string.h24_squat_lunges_instructions,
											R.string.h24_attribution,
											R.drawable.h24_lunge1_1, 
											R.drawable.h24_lunge1_1,
											R.drawable.h24_lunge1_2,
											R.drawable.h24_lunge1_3);
					break;
				case R.string.h24_squats_against_wall_with_small_ball_name:
					exercise = new Exercise(R.string.h24_squats_against_wall_with_small_ball_name,
											R.string.h24_squats_against_wall_with_small_ball_instructions,
											R.string.h24_attribution,
											R.drawable.h24_squat_ball_1, 
											R.drawable.h24_squat_ball_1,
											R.drawable.h24_squat_ball_2,
											R.drawable.h24_squat_ball_3);
					break;
				case R.string.h24_squat_lunge_combo_with_dumbbells_name:
					exercise = new Exercise(R.string.h24_squat_lunge_combo_with_dumbbells_name,
											R.string.h24_squat_lunge_combo_with_dumbbells_instructions,
											R.string.h24_attribution,
											R.drawable.h24_lunge_dumbbell_1, 
											R.drawable.h24_lunge_dumbbell_1,
											R.drawable.h24_lunge_dumbbell_2,
											R.drawable.h24_lunge_dumbbell_3);
					break;
				case R.string.h24_side_leg_lifts_name:
					exercise = new Exercise(R.string.h24_side_leg_lifts_name,
											R.string.h24_side_leg_lifts_instructions,
											R.string.h24_attribution,
											R.drawable.h24_butt_sideleglifts_1, 
											R.drawable.h24_butt_sideleglifts_1,
											R.drawable.h24_butt_sideleglifts_2,
											R.drawable.h24_butt_sideleglifts_3);
					break;
				case R.string.h24_quadriceps_tubing_squat_name:
					exercise = new Exercise(R.string.h24_quadriceps_tubing_squat_name,
											R.string.h24_quadriceps_tubing_squat_instructions,
											R.string.h24_attribution,
											R.drawable.h24_quadriceps_tubing_squat_1, 
											R.drawable.h24_quadriceps_tubing_squat_1,
											R.drawable.h24_quadriceps_tubing_squat_2,
											R.drawable.h24_quadriceps_tubing_squat_3);
					break;
				case R.string.h24_power_lunges_name:
					exercise = new Exercise(R.string.h24_power_lunges_name,
											R.string.h24_power_lunges_instructions,
											R.string.h24_attribution,
											R.drawable.h24_butt_powerlunge_1, 
											R.drawable.h24_butt_powerlunge_1,
											R.drawable.h24_butt_powerlunge_2,
											R.drawable.h24_butt_powerlunge_3);
					break;
				case R.string.h24_pelvic_bridging_with_extended_leg_name:
					exercise = new Exercise(R.string.h24_pelvic_bridging_with_extended_leg_name,
											R.string.h24_pelvic_bridging_with_extended_leg_instructions,
											R.string.h24_attribution,
											R.drawable.h24_pelvic_bridge_leg_1, 
											R.drawable.h24_pelvic_bridge_leg_1,
											R.drawable.h24_pelvic_bridge_leg_2,
											R.drawable.h24_pelvic_bridge_leg_3);
					break;
				case R.string.h24_pelvic_bridging_with_ball_and_extended_leg_name:
					exercise = new Exercise(R.string.h24_pelvic_bridging_with_ball_and_extended_leg_name,
											R.string.h24_pelvic_bridging_with_ball_and_extended_leg_instructions,
											R.string.h24_attribution,
											R.drawable.h24_pelvic_bridge_ball_leg_1, 
											R.drawable.h24_pelvic_bridge_ball_leg_1,
											R.drawable.h24_pelvic_bridge_ball_leg2,
											R.drawable.h24_pelvic_bridge_ball_leg3);
					break;
				case R.string.h24_pelvic_bridging_name:
					exercise = new Exercise(R.string.h24_pelvic_bridging_name,
											R.string.h24_pelvic_bridging_instructions,
											R.string.h24_attribution,
											R.drawable.h24_pelvicbridge_1, 
											R.drawable.h24_pelvicbridge_1,
											R.drawable.h24_pelvicbridge_2,
											R.drawable.h24_pelvicbridge_3);
					break;
				case R.string.h24_pelvic_bridging_with_ball_name:
					exercise = new Exercise(R.string.h24_pelvic_bridging_with_ball_name,
											R.string.h24_pelvic_bridging_with_ball_instructions,
											R.string.h24_attribution,
											R.drawable.h24_pelvicbridgeball_1, 
											R.drawable.h24_pelvicbridgeball_1,
											R.drawable.h24_pelvicbridgeball_2,
											R.drawable.h24_pelvicbridgeball_3);
					break;
				case R.string.h24_olympic_bar_squats_name:
					exercise = new Exercise(R.string.h24_olympic_bar_squats_name,
											R.string.h24_olympic_bar_squats_instructions,
											R.string.h24_attribution,
											R.drawable.h24_olympic_bar_squat_1, 
											R.drawable.h24_olympic_bar_squat_1,
											R.drawable.h24_olympic_bar_squat_2,
											R.drawable.h24_olympic_bar_squat_3);
					break;
				// Uses the same three image ids as the lunges-with-dumbbells case, so both
				// exercises show the same pictures.
				case R.string.h24_front_and_rear_dumbbell_lunge_name:
					exercise = new Exercise(R.string.h24_front_and_rear_dumbbell_lunge_name,
											R.string.h24_front_and_rear_dumbbell_lunge_instructions,
											R.string.h24_attribution,
											R.drawable.h24_dumbbell_lunge1, 
											R.drawable.h24_dumbbell_lunge1,
											R.drawable.h24_dumbbell_lunge2,
											R.drawable.h24_dumbbell_lunge3);
					break;
				case R.string.h24_bodyweight_squats_with_side_lateral_raises_name:
					exercise = new Exercise(R.string.h24_bodyweight_squats_with_side_lateral_raises_name,
											R.string.h24_bodyweight_squats_with_side_lateral_raises_instructions,
											R.string.h24_attribution,
											R.drawable.h24_butt_squat_sidelat_1, 
											R.drawable.h24_butt_squat_sidelat_1,
											R.drawable.h24_butt_squat_sidelat_2,
											R.drawable.h24_butt_squat_sidelat_3);
					break;
				case R.string.h24_body_weight_squats_name:
					exercise = new Exercise(R.string.h24_body_weight_squats_name,
											R.string.h24_body_weight_squats_instructions,
											R.string.h24_attribution,
											R.drawable.h24_bodyweight_squat_1, 
											R.drawable.h24_bodyweight_squat_1,
											R.drawable.h24_bodyweight_squat_2,
											R.drawable.h24_bodyweight_squat_3);
					break;
				case R.string.h24_body_raise_for_glutes_name:
					exercise = new Exercise(R.string.h24_body_raise_for_glutes_name,
											R.string.h24_body_raise_for_glutes_instructions,
											R.string.h24_attribution,
											R.drawable.h24_butt_bodyraise_for_glutes_1, 
											R.drawable.h24_butt_bodyraise_for_glutes_1,
											R.drawable.h24_butt_bodyraise_for_glutes_2,
											R.drawable.h24_butt_bodyraise_for_glutes_3);
					break;
				case R.string.h24_bent_kick_crosses_name:
					exercise = new Exercise(R.string.h24_bent_kick_crosses_name,
											R.string.h24_bent_kick_crosses_instructions,
											R.string.h24_attribution,
											R.drawable.h24_bentkickcrosses_1, 
											R.drawable.h24_bentkickcrosses_1,
											R.drawable.h24_bentkickcrosses_2,
											R.drawable.h24_bentkickcrosses_3);
					break;
				case R.string.h24_backward_straight_leg_raise_name:
					exercise = new Exercise(R.string.h24_backward_straight_leg_raise_name,
											R.string.h24_backward_straight_leg_raise_instructions,
											R.string.h24_attribution,
											R.drawable.h24_buttextension_1, 
											R.drawable.h24_buttextension_1,
											R.drawable.h24_buttextension_2,
											R.drawable.h24_buttextension_3);
					break;
				case R.string.h24_backward_leg_extensions_with_theraband_name:
					exercise = new Exercise(R.string.h24_backward_leg_extensions_with_theraband_name,
											R.string.h24_backward_leg_extensions_with_theraband_instructions,
											R.string.h24_attribution,
											R.drawable.h24_backlegext_theraband_1, 
											R.drawable.h24_backlegext_theraband_1,
											R.drawable.h24_backlegext_theraband_2,
											R.drawable.h24_backlegext_theraband_3);
					break;
				case R.string.h24_triceps_bodyweight_dip_press_name:
					exercise = new Exercise(R.string.h24_triceps_bodyweight_dip_press_name,
											R.string.h24_triceps_bodyweight_dip_press_instructions,
											R.string.h24_attribution,
											R.drawable.h24_tricepbodyweight_dippress_1, 
											R.drawable.h24_tricepbodyweight_dippress_1,
											R.drawable.h24_tricepbodyweight_dippress_2,
											R.drawable.h24_tricepbodyweight_dippress_3);
					break;
				case R.string.h24_standing_tricep_press_down_name:
					exercise = new Exercise(R.string.h24_standing_tricep_press_down_name,
											R.string.h24_standing_tricep_press_down_instructions,
											R.string.h24_attribution,
											R.drawable.h24_standing_tricep_press_down1, 
											R.drawable.h24_standing_tricep_press_down1,
											R.drawable.h24_standing_tricep_press_down2,
											R.drawable.h24_standing_tricep_press_down3);
					break;
				case R.string.h24_tricep_kickbacks_name:
					exercise = new Exercise(R.string.h24_tricep_kickbacks_name,
											R.string.h24_tricep_kickbacks_instructions,
											R.string.h24_attribution,
											R.drawable.h24_tricep_kickbacks_1, 
											R.drawable.h24_tricep_kickbacks_1,
											R.drawable.h24_tricep_kickbacks_2,
											R.drawable.h24_tricep_kickbacks_3);
					break;
				case R.string.h24_tricep_extension_with_theraband_name:
					exercise = new Exercise(R.string.h24_tricep_extension_with_theraband_name,
											R.string.h24_tricep_extension_with_theraband_instructions,
											R.string.h24_attribution,
											R.drawable.h24_tricep_ext_theraband1, 
											R.drawable.h24_tricep_ext_theraband1,
											R.drawable.h24_tricep_ext_theraband2,
											R.drawable.h24_tricep_ext_theraband3);
					break;
				case R.string.h24_tricep_pressdown_with_theraband__name:
					exercise = new Exercise(R.string.h24_tricep_pressdown_with_theraband__name,
											R.string.h24_tricep_pressdown_with_theraband__instructions,
											R.string.h24_attribution,
											R.drawable.h24_tricep_pressdown1, 
											R.drawable.h24_tricep_pressdown1,
											R.drawable.h24_tricep_pressdown2,
											R.drawable.h24_tricep_pressdown3);
					break;
				case R.string.h24_tricep_extension_using_both_hands_name:
					exercise = new Exercise(R.string.h24_tricep_extension_using_both_hands_name,
											R.string.h24_tricep_extension_using_both_hands_instructions,
											R.string.h24_attribution,
											R.drawable.h24_tricep_ext_dumbbell1, 
											R.drawable.h24_tricep_ext_dumbbell1,
											R.drawable.h24_tricep_ext_dumbbell2,
											R.drawable.h24_tricep_ext_dumbbell3);
					break;
				case R.string.h24_triceps_overhead_press_name:
					exercise = new Exercise(R.string.h24_triceps_overhead_press_name,
											R.string.h24_triceps_overhead_press_instructions,
											R.string.h24_attribution,
											R.drawable.h24_tricep_overhead_press_1, 
											R.drawable.h24_tricep_overhead_press_1,
											R.drawable.h24_tricep_overhead_press_2,
											R.drawable.h24_tricep_overhead_press_3);
					break;
				case R.string.h24_standing_one_arm_curl_on_low_pulley_name:
					exercise = new Exercise(R.string.h24_standing_one_arm_curl_on_low_pulley_name,
											R.string.h24_standing_one_arm_curl_on_low_pulley_instructions,
											R.string.h24_attribution,
											R.drawable.h24_arms_st_onearmcurl_1, 
											R.drawable.h24_arms_st_onearmcurl_1,
											R.drawable.h24_arms_st_onearmcurl_2,
											R.drawable.h24_arms_st_onearmcurl_3);
					break;
				case R.string.h24_seated_bicep_curls_with_dumbbells_name:
					exercise = new Exercise(R.string.h24_seated_bicep_curls_with_dumbbells_name,
											R.string.h24_seated_bicep_curls_with_dumbbells_instructions,
											R.string.h24_attribution,
											R.drawable.h24_seated_bicep_curl1, 
											R.drawable.h24_seated_bicep_curl1,
											R.drawable.h24_seated_bicep_curl2,
											R.drawable.h24_seated_bicep_curl3);
					break;
				case R.string.h24_one_arm_triceps_extension_name:
					exercise = new Exercise(R.string.h24_one_arm_triceps_extension_name,
											R.string.h24_one_arm_triceps_extension_instructions,
											R.string.h24_attribution,
											R.drawable.h24_onearm_tricep_ext_1, 
											R.drawable.h24_onearm_tricep_ext_1,
											R.drawable.h24_onearm_tricep_ext_2,
											R.drawable.h24_onearm_tricep_ext_3);
					break;
				case R.string.h24_outside_forearm_name:
					exercise = new Exercise(R.string.h24_outside_forearm_name,
											R.string.h24_outside_forearm_instructions,
											R.string.h24_attribution,
											R.drawable.h24_forearm_outside_1, 
											R.drawable.h24_forearm_outside_1,
											R.drawable.h24_forearm_outside_2,
											R.drawable.h24_forearm_outside_3);
					break;
				case R.string.h24_one_arm_preacher_bench_name:
					exercise = new Exercise(R.string.h24_one_arm_preacher_bench_name,
											R.string.h24_one_arm_preacher_bench_instructions,
											R.string.h24_attribution,
											R.drawable.h24_arms_onearmpreacher_1, 
											R.drawable.h24_arms_onearmpreacher_1,
											R.drawable.h24_arms_onearmpreacher_2,
											R.drawable.h24_arms_onearmpreacher_3);
					break;
				case R.string.h24_inside_forearm_name:
					exercise = new Exercise(R.string.h24_inside_forearm_name,
											R.string.h24_inside_forearm_instructions,
											R.string.h24_attribution,
											R.drawable.h24_forearm_inside_1, 
											R.drawable.h24_forearm_inside_1,
											R.drawable.h24_forearm_inside_2,
											R.drawable.h24_forearm_inside3);
					break;
				case R.string.h24_hammer_curls_with_theraband_name:
					exercise = new Exercise(R.string.h24_hammer_curls_with_theraband_name,
											R.string.h24_hammer_curls_with_theraband_instructions,
											R.string.h24_attribution,
											R.drawable.h24_hammer_curls1, 
											R.drawable.h24_hammer_curls1,
											R.drawable.h24_hammer_curls2,
											R.drawable.h24_hammer_curls3);
					break;
				case R.string.h24_dumbbell_hammer_curls_name:
					exercise = new Exercise(R.string.h24_dumbbell_hammer_curls_name,
											R.string.h24_dumbbell_hammer_curls_instructions,
											R.string.h24_attribution,
											R.drawable.h24_hammer_curl_1, 
											R.drawable.h24_hammer_curl_1,
											R.drawable.h24_hammer_curl_2,
											R.drawable.h24_hammer_curl_3);
					break;
				case R.string.h24_dumbbell_arnold_press_name:
					exercise = new Exercise(R.string.h24_dumbbell_arnold_press_name,
											R.string.h24_dumbbell_arnold_press_instructions,
											R.string.h24_attribution,
											R.drawable.h24_dumbbell_arnold_press_1, 
											R.drawable.h24_dumbbell_arnold_press_1,
											R.drawable.h24_dumbbell_arnold_press_2,
											R.drawable.h24_dumbbell_arnold_press_3);
					break;
				case R.string.h24_cable_front_raises_name:
					exercise = new Exercise(R.string.h24_cable_front_raises_name,
											R.string.h24_cable_front_raises_instructions,
											R.string.h24_attribution,
											R.drawable.h24_cable_front_raises_1, 
											R.drawable.h24_cable_front_raises_1,
											R.drawable.h24_cable_front_raises_2,
											R.drawable.h24_cable_front_3);
					break;
				case R.string.h24_bodyweight_pull_ups_name:
					exercise = new Exercise(R.string.h24_bodyweight_pull_ups_name,
											R.string.h24_bodyweight_pull_ups_instructions,
											R.string.h24_attribution,
											R.drawable.h24_bodyweight_pull_ups1, 
											R.drawable.h24_bodyweight_pull_ups1,
											R.drawable.h24_bodyweight_pull_ups2,
											R.drawable.h24_bodyweight_pull_ups_3);
					break;
				case R.string.h24_bench_dips_with_feet_raised_name:
					exercise = new Exercise(R.string.h24_bench_dips_with_feet_raised_name,
											R.string.h24_bench_dips_with_feet_raised_instructions,
											R.string.h24_attribution,
											R.drawable.h24_bench_dip_1, 
											R.drawable.h24_bench_dip_1,
											R.drawable.h24_bench_dip_2,
											R.drawable.h24_bench_dip_3);
					break;
				case R.string.h24_bench_dips_with_feet_on_floor_name:
					exercise = new Exercise(R.string.h24_bench_dips_with_feet_on_floor_name,
											R.string.h24_bench_dips_with_feet_on_floor_instructions,
											R.string.h24_attribution,
											R.drawable.h24_arms_dip_1, 
											R.drawable.h24_arms_dip_1,
											R.drawable.h24_arms_dip_2,
											R.drawable.h24_arms_dip_3);
					break;
				case R.string.h24_bicep_reverse_curl_name:
					exercise = new Exercise(R.string.h24_bicep_reverse_curl_name,
											R.string.h24_bicep_reverse_curl_instructions,
											R.string.h24_attribution,
											R.drawable.h24_bicep_reverse1, 
											R.drawable.h24_bicep_reverse1,
											R.drawable.h24_bicep_reverse2,
											R.drawable.h24_bicep_reverse_3);
					break;
				case R.string.h24_bicep_curls_with_theraband_name:
					exercise = new Exercise(R.string.h24_bicep_curls_with_theraband_name,
											R.string.h24_bicep_curls_with_theraband_instructions,
											R.string.h24_attribution,
											R.drawable.h24_bicep_curl_theraband_1, 
											R.drawable.h24_bicep_curl_theraband_1,
											R.drawable.h24_bicep_curl_theraband_2,
											R.drawable.h24_bicep_curl_theraband_3);
					break;
				case R.string.h24_bicep_curls_with_dumbbells_name:
					exercise = new Exercise(R.string.h24_bicep_curls_with_dumbbells_name,
											R.string.h24_bicep_curls_with_dumbbells_instructions,
											R.string.h24_attribution,
											R.drawable.h24_bicepcurl_dumbell_1, 
											R.drawable.h24_bicepcurl_dumbell_1,
											R.drawable.h24_bicepcurl_dumbell_2,
											R.drawable.h24_bicepcurl_dumbell_3);
					break;
				case R.string.h24_bar_curl_name:
					exercise = new Exercise(R.string.h24_bar_curl_name,
											R.string.h24_bar_curl_instructions,
											R.string.h24_attribution,
											R.drawable.h24_bar__curl_1, 
											R.drawable.h24_bar__curl_1,
											R.drawable.h24_bar__curl_2,
											R.drawable.h24_bar_curl_3);
					break;
				case R.string.h24_torso_and_leg_lift_name:
					exercise = new Exercise(R.string.h24_torso_and_leg_lift_name,
											R.string.h24_torso_and_leg_lift_instructions,
											R.string.h24_attribution,
											R.drawable.h24_ch_alt_torso_leglift_1, 
											R.drawable.h24_ch_alt_torso_leglift_1,
											R.drawable.h24_ch_alt_torso_leglift_2,
											R.drawable.h24_ch_alt_torso_leglift_3);
					break;
				case R.string.h24_russian_twist_name:
					exercise = new Exercise(R.string.h24_russian_twist_name,
											R.string.h24_russian_twist_instructions,
											R.string.h24_attribution,
											R.drawable.h24_ab_russiantwist_1, 
											R.drawable.h24_ab_russiantwist_1,
											R.drawable.h24_ab_russiantwist_2,
											R.drawable.h24_ab_russiantwist_3);
					break;
				case R.string.h24_reverse_curls_name:
					exercise = new Exercise(R.string.h24_reverse_curls_name,
											R.string.h24_reverse_curls_instructions,
											R.string.h24_attribution,
											R.drawable.h24_reverse_curl_1, 
											R.drawable.h24_reverse_curl_1,
											R.drawable.h24_reverse_curl_2,
											R.drawable.h24_reverse_curl_3);
					break;
				case R.string.h24_reverse_crunches_name:
					exercise = new Exercise(R.string.h24_reverse_crunches_name,
											R.string.h24_reverse_crunches_instructions,
											R.string.h24_attribution,
											R.drawable.h24_reverse_crunch1, 
											R.drawable.h24_reverse_crunch1,
											R.drawable.h24_reverse_crunch2,
											R.drawable.h24_reverse_crunch3);
					break;
				case R.string.h24_obliques_on_back_with_ball_name:
					// Passes six arguments: the first image id twice and then the image numbered
					// three, with no image numbered two.
					exercise = new Exercise(R.string.h24_obliques_on_back_with_ball_name,
											R.string.h24_obliques_on_back_with_ball_instructions,
											R.string.h24_attribution,
											R.drawable.h24_oblique_backball_1, 
											R.drawable.h24_oblique_backball_1,
											R.drawable.h24_oblique_backball_3);
					break;
				case R.string.h24_oblique_diagonal_crunches_name:
					exercise = new Exercise(R.string.h24_oblique_diagonal_crunches_name,
											R.string.h24_oblique_diagonal_crunches_instructions,
											R.string.h24_attribution,
											R.drawable.h24_ab_obl_diag_crunch_1, 
											R.drawable.h24_ab_obl_diag_crunch_1,
											R.drawable.h24_ab_obl_diag_crunch_2,
											R.drawable.h24_ab_obl_diag_crunch_3);
					break;
				case R.string.h24_oblique_crunches_with_ball_name:
					exercise = new Exercise(R.string.h24_oblique_crunches_with_ball_name,
											R.string.h24_oblique_crunches_with_ball_instructions,
											R.string.h24_attribution,
											R.drawable.h24_oblique_ballcrunch_1, 
											R.drawable.h24_oblique_ballcrunch_1,
											R.drawable.h24_oblique_ballcrunch_2,
											R.drawable.h24_oblique_ballcrunch_3);
					break;
				case R.string.h24_oblique_crunches_name:
					exercise = new Exercise(R.string.h24_oblique_crunches_name,
											R.string.h24_oblique_crunches_instructions,
											R.string.h24_attribution,
											R.drawable.h24_oblique_crunches_1, 
											R.drawable.h24_oblique_crunches_1,
											R.drawable.h24_oblique_crunches_2,
											R.drawable.h24_oblique_crunches_3);
					break;
				case R.string.h24_leg_raises_name:
					exercise = new Exercise(R.string.h24_leg_raises_name,
											R.string.h24_leg_raises_instructions,
											R.string.h24_attribution,
											R.drawable.h24_legs_adv_legraises_1, 
											R.drawable.h24_legs_adv_legraises_1,
											R.drawable.h24_legs_adv_legraises_2,
											R.drawable.h24_legs_adv_legraises_3);
					break;
				case R.string.h24_fingers_to_toes_name:
					exercise = new Exercise(R.string.h24_fingers_to_toes_name,
											R.string.h24_fingers_to_toes_instructions,
											R.string.h24_attribution,
											R.drawable.h24_abs_fingers_toes_1, 
											R.drawable.h24_abs_fingers_toes_1,
											R.drawable.h24_abs_fingers_toes_2,
											R.drawable.h24_abs_fingers_toes_3);
					break;
				case R.string.h24_boxing_abdominal_exercise_name:
					exercise = new Exercise(R.string.h24_boxing_abdominal_exercise_name,
											R.string.h24_boxing_abdominal_exercise_instructions,
											R.string.h24_attribution,
											R.drawable.h24_boxing_abdomen_01, 
											R.drawable.h24_boxing_abdomen_01,
											R.drawable.h24_boxing_abdomen_2,
											R.drawable.h24_boxing_abdomen_3);
					break;
				case R.string.h24_bicycle_crunches_name:
					exercise = new Exercise(R.string.h24_bicycle_crunches_name,
											R.string.h24_bicycle_crunches_instructions,
											R.string.h24_attribution,
											R.drawable.h24_bicycle_crunch_1, 
											R.drawable.h24_bicycle_crunch_1,
											R.drawable.h24_bicycle_crunch_2,
											R.drawable.h24_bicycle_crunch_3);
					break;
				case R.string.h24_crunch_with_resistance_name:
					exercise = new Exercise(R.string.h24_crunch_with_resistance_name,
											R.string.h24_crunch_with_resistance_instructions,
											R.string.h24_attribution,
											R.drawable.h24_ab_crunch_resist_1, 
											R.drawable.h24_ab_crunch_resist_1,
											R.drawable.h24_ab_crunch_resist_2,
											R.drawable.h24_ab_crunch_resist_3);
					break;
				case R.string.h24_abdominal_twist_with_theraband__name:
					exercise = new Exercise(R.string.h24_abdominal_twist_with_theraband__name,
											R.string.h24_abdominal_twist_with_theraband__instructions,
											R.string.h24_attribution,
											R.drawable.h24_ab_twist_thera_1, 
											R.drawable.h24_ab_twist_thera_1,
											R.drawable.h24_ab_twist_thera_2,
											R.drawable.h24_ab_twist_thera_3);
					break;
				case R.string.h24_ab_crunches_with_small_ball_name:
					exercise = new Exercise(R.string.h24_ab_crunches_with_small_ball_name,
											R.string.h24_ab_crunches_with_small_ball_instructions,
											R.string.h24_attribution,
											R.drawable.h24_abcrunch_smallball_1, 
											R.drawable.h24_abcrunch_smallball_1,
											R.drawable.h24_abcrunch_smallball_2,
											R.drawable.h24_abcrunch_smallball_3);
					break;
				case R.string.h24_abdominal_crunches_name:
					exercise = new Exercise(R.string.h24_abdominal_crunches_name,
											R.string.h24_abdominal_crunches_instructions,
											R.string.h24_attribution,
											R.drawable.h24_abdominal_crunches_1, 
											R.drawable.h24_abdominal_crunches_1,
											R.drawable.h24_abdominal_crunches_2,
											R.drawable.h24_abdominal_crunches_3);
					break;
				case R.string.h24_abdominal_curls_name:
					exercise = new Exercise(R.string.h24_abdominal_curls_name,
											R.string.h24_abdominal_curls_instructions,
											R.string.h24_attribution,
											R.drawable.h24_ab_curls_1, 
											R.drawable.h24_ab_curls_1,
											R.drawable.h24_ab_curls_2,
											R.drawable.h24_ab_curls_3);
					break;
				case R.string.h24_widegrip_lateral_pulldown_with_theraband_name:
					exercise = new Exercise(R.string.h24_widegrip_lateral_pulldown_with_theraband_name,
											R.string.h24_widegrip_lateral_pulldown_with_theraband_instructions,
											R.string.h24_attribution,
											R.drawable.h24_wide_lat_pulldowns1, 
											R.drawable.h24_wide_lat_pulldowns1,
											R.drawable.h24_wide_lat_pulldowns2,
											R.drawable.h24_wide_lat_pullsowns3);
					break;
				case R.string.h24_unsupported_t_bar_row__name:
					exercise = new Exercise(R.string.h24_unsupported_t_bar_row__name,
											R.string.h24_unsupported_t_bar_row__instructions,
											R.string.h24_attribution,
											R.drawable.h24_back_unsupport_tbarrow_1, 
											R.drawable.h24_back_unsupport_tbarrow_1,
											R.drawable.h24_back_unsupport_tbarrow_2,
											R.drawable.h24_back_unsupport_tbarrow_3);
					break;
				case R.string.h24_standing_row_with_theraband_name:
					exercise = new Exercise(R.string.h24_standing_row_with_theraband_name,
											R.string.h24_standing_row_with_theraband_instructions,
											R.string.h24_attribution,
											R.drawable.h24_standing_row_1, 
											R.drawable.h24_standing_row_1,
											R.drawable.h24_standing_row_2,
											R.drawable.h24_standing_row_3);
					break;
				case R.string.h24_stiff_legged_dead_lift_name:
					exercise = new Exercise(R.string.h24_stiff_legged_dead_lift_name,
											R.string.h24_stiff_legged_dead_lift_instructions,
											R.string.h24_attribution,
											R.drawable.h24_back_stiffleg_deadlift_1, 
											R.drawable.h24_back_stiffleg_deadlift_1,
											R.drawable.h24_back_stiffleg_deadlift_2,
											R.drawable.h24_back_stiffleg_deadlift_3);
					break;
				case R.string.h24_one_leg_dead_lift_name:
					exercise = new Exercise(R.string.h24_one_leg_dead_lift_name,
											R.string.h24_one_leg_dead_lift_instructions,
											R.string.h24_attribution,
											R.drawable.h24_abs_oneleg_dead_lift_1, 
											R.drawable.h24_abs_oneleg_dead_lift_1,
											R.drawable.h24_abs_oneleg_dead_lift_2,
											R.drawable.h24_abs_oneleg_dead_lift_3);
					break;
				case R.string.h24_narrowgrip_lateral_pulldown_with_theraband_name:
					exercise = new Exercise(R.string.h24_narrowgrip_lateral_pulldown_with_theraband_name,
											R.string.h24_narrowgrip_lateral_pulldown_with_theraband_instructions,
											R.string.h24_attribution,
											R.drawable.h24_narrow_lat_pulldowns1, 
											R.drawable.h24_narrow_lat_pulldowns1,
											R.drawable.h24_narrow_lat_pulldowns2,
											R.drawable.h24_narrow_lat_pulldowns3);
					break;
				case R.string.h24_lateral_pulldown_name:
					exercise = new Exercise(R.string.h24_lateral_pulldown_name,
											R.string.h24_lateral_pulldown_instructions,
											R.string.h24_attribution,
											R.drawable.h24_lateral_pulldown_1, 
											R.drawable.h24_lateral_pulldown_1,
											R.drawable.h24_lateral_pulldown_2,
											R.drawable.h24_lateral_pulldown_3);
					break;
				case R.string.h24_dumbbell_bent_over_row_name:
					exercise = new Exercise(R.string.h24_dumbbell_bent_over_row_name,
											R.string.h24_dumbbell_bent_over_row_instructions,
											R.string.h24_attribution,
											R.drawable.h24_dumbell_bent_row_1, 
											R.drawable.h24_dumbell_bent_row_1,
											R.drawable.h24_dumbell_bent_row_2,
											R.drawable.h24_dumbell_bent_row_3);
					break;
				case R.string.h24_bent_over_barbell_row__name:
					exercise = new Exercise(R.string.h24_bent_over_barbell_row__name,
											R.string.h24_bent_over_barbell_row__instructions,
											R.string.h24_attribution,
											R.drawable.h24_back_bentover_barbellrow_1, 
											R.drawable.h24_back_bentover_barbellrow_1,
											R.drawable.h24_back_bentover_barbellrow_2,
											R.drawable.h24_back_bentover_barbellrow_3);
					break;
				case R.string.h24_back_exercise_on_all_4s_with_ball_name:
					exercise = new Exercise(R.string.h24_back_exercise_on_all_4s_with_ball_name,
											R.string.h24_back_exercise_on_all_4s_with_ball_instructions,
											R.string.h24_attribution,
											R.drawable.h24_on_all_4s_ball_1, 
											R.drawable.h24_on_all_4s_ball_1,
											R.drawable.h24_on_all_4s_ball_2,
											R.drawable.h24_on_all_4s_ball_3);
					break;
				case R.string.h24_back_exercise_on_all_4s_name:
					exercise = new Exercise(R.string.h24_back_exercise_on_all_4s_name,
											R.string.h24_back_exercise_on_all_4s_instructions,
											R.string.h24_attribution,
											R.drawable.h24_back_arms_backonfours_1, 
											R.drawable.h24_back_arms_backonfours_1,
											R.drawable.h24_back_arms_backonfours_2,
											R.drawable.h24_back_arms_backonfours_3);
					break;
				case R.string.h24_wall_push_ups_name:
					exercise = new Exercise(R.string.h24_wall_push_ups_name,
											R.string.h24_wall_push_ups_instructions,
											R.string.h24_attribution,
											R.drawable.h24_wall_pushup_1, 
											R.drawable.h24_wall_pushup_1,
											R.drawable.h24_wall_pushup_2,
											R.drawable.h24_wall_pushup_3);
					break;
				case R.string.h24_pecs_with_dumbbells_name:
					exercise = new Exercise(R.string.h24_pecs_with_dumbbells_name,
											R.string.h24_pecs_with_dumbbells_instructions,
											R.string.h24_attribution,
											R.drawable.h24_pecs_dumbells_1, 
											R.drawable.h24_pecs_dumbells_1,
											R.drawable.h24_pecs_dumbells_2,
											R.drawable.h24_pecs_dumbells_3);
					break;
				case R.string.h24_pectoral_flies_with_theraband__name:
					exercise = new Exercise(R.string.h24_pectoral_flies_with_theraband__name,
											R.string.h24_pectoral_flies_with_theraband__instructions,
											R.string.h24_attribution,
											R.drawable.h24_pectoral_flies_1, 
											R.drawable.h24_pectoral_flies_1,
											R.drawable.h24_pectoral_flies_2,
											R.drawable.h24_pectoral_flies_3);
					break;
				case R.string.h24_pec_decs_name:
					exercise = new Exercise(R.string.h24_pec_decs_name,
											R.string.h24_pec_decs_instructions,
											R.string.h24_attribution,
											R.drawable.h24_pec_dec_1, 
											R.drawable.h24_pec_dec_1,
											R.drawable.h24_pec_dec_2,
											R.drawable.h24_pec_dec_3);
					break;
				case R.string.h24_ladies_push_up_name:
					exercise = new Exercise(R.string.h24_ladies_push_up_name,
											R.string.h24_ladies_push_up_instructions,
											R.string.h24_attribution,
											R.drawable.h24_ch_ladies_pushup_1, 
											R.drawable.h24_ch_ladies_pushup_1,
											R.drawable.h24_ch_ladies_pushup_2,
											R.drawable.h24_ch_ladies_pushup_3);
					break;
				case R.string.h24_incline_dumbbell_press_name:
					exercise = new Exercise(R.string.h24_incline_dumbbell_press_name,
											R.string.h24_incline_dumbbell_press_instructions,
											R.string.h24_attribution,
											R.drawable.h24_ch_incl_dumbpress_1, 
											R.drawable.h24_ch_incl_dumbpress_1,
											R.drawable.h24_ch_incl_dumbpress_2,
											R.drawable.h24_ch_incl_dumbpress_3);
					break;
				case R.string.h24_horizontal_chest_press_name:
					exercise = new Exercise(R.string.h24_horizontal_chest_press_name,
											R.string.h24_horizontal_chest_press_instructions,
											R.string.h24_attribution,
											R.drawable.h24_hor_chest_press1, 
											R.drawable.h24_hor_chest_press1,
											R.drawable.h24_hor_chest_press2,
											R.drawable.h24_hor_chest_press3);
					break;
				case R.string.h24_high_pulley_cable_cross_overs_name:
					exercise = new Exercise(R.string.h24_high_pulley_cable_cross_overs_name,
											R.string.h24_high_pulley_cable_cross_overs_instructions,
											R.string.h24_attribution,
											R.drawable.h24_ch_cablecrossover_1, 
											R.drawable.h24_ch_cablecrossover_1,
											R.drawable.h24_ch_cablecrossover_2,
											R.drawable.h24_ch_cablecrossover_3);
					break;
				case R.string.h24_french_press_name:
					exercise = new Exercise(R.string.h24_french_press_name,
											R.string.h24_french_press_instructions,
											R.string.h24_attribution,
											R.drawable.h24_french_press_1, 
											R.drawable.h24_french_press_1,
											R.drawable.h24_french_press_2,
											R.drawable.h24_french_press_3);
					break;
				case R.string.h24_floor_push_ups_name:
					exercise = new Exercise(R.string.h24_floor_push_ups_name,
											R.string.h24_floor_push_ups_instructions,
											R.string.h24_attribution,
											R.drawable.h24_floor_pushup_1, 
											R.drawable.h24_floor_pushup_1,
											R.drawable.h24_floor_pushup_2,
											R.drawable.h24_floor_pushup_3);
					break;
				case R.string.h24_dumbbell_fly_name:
					exercise = new Exercise(R.string.h24_dumbbell_fly_name,
											R.string.h24_dumbbell_fly_instructions,
											R.string.h24_attribution,
											R.drawable.h24_dumbell_chestpress_1, 
											R.drawable.h24_dumbell_chestpress_1,
											R.drawable.h24_dumbell_chestpress_2,
											R.drawable.h24_dumbell_chestpress_3);
					break;
				case R.string.h24_dumbbell_chest_press_name:
					exercise = new Exercise(R.string.h24_dumbbell_chest_press_name,
											R.string.h24_dumbbell_chest_press_instructions,
											R.string.h24_attribution,
											R.drawable.h24_pec_flye_1, 
											R.drawable.h24_pec_flye_1,
											R.drawable.h24_pec_flye_2,
											R.drawable.h24_pec_flye_3);
					break;
				case R.string.h24_diagonal_fly_with_theraband_name:
					exercise = new Exercise(R.string.h24_diagonal_fly_with_theraband_name,
											R.string.h24_diagonal_fly_with_theraband_instructions,
											R.string.h24_attribution,
											R.drawable.h24_diagonal_flyes1, 
											R.drawable.h24_diagonal_flyes1,
											R.drawable.h24_diagonal_flyes2,
											R.drawable.h24_diagonal_flyes3);
					break;
				case R.string.h24_bench_press_name:
					exercise = new Exercise(R.string.h24_bench_press_name,
											R.string.h24_bench_press_instructions,
											R.string.h24_attribution,
											R.drawable.h24_bench_press_1, 
											R.drawable.h24_bench_press_1,
											R.drawable.h24_bench_press_2,
											R.drawable.h24_bench_press_3);
					break;
				case R.string.h24_ball_press_name:
					exercise = new Exercise(R.string.h24_ball_press_name,
											R.string.h24_ball_press_instructions,
											R.string.h24_attribution,
											R.drawable.h24_ch_ballpress_1, 
											R.drawable.h24_ch_ballpress_1,
											R.drawable.h24_ch_ballpress_2,
											R.drawable.h24_ch_ballpress_3);
					break;
				case R.string.h24_upright_row_with_theraband_name:
					exercise = new Exercise(R.string.h24_upright_row_with_theraband_name,
											R.string.h24_upright_row_with_theraband_instructions,
											R.string.h24_attribution,
											R.drawable.h24_upright_rows1, 
											R.drawable.h24_upright_rows1,
											R.drawable.h24_upright_rows2,
											R.drawable.h24_upright_rows3);
					break;
				case R.string.h24_standing_military_press__name:
					exercise = new Exercise(R.string.h24_standing_military_press__name,
											R.string.h24_standing_military_press__instructions,
											R.string.h24_attribution,
											R.drawable.h24_sh_st_militarypress_1, 
											R.drawable.h24_sh_st_militarypress_1,
											R.drawable.h24_sh_st_militarypress_2,
											R.drawable.h24_sh_st_militarypress_3);
					break;
				case R.string.h24_standing_lateral_shoulder_raise_name:
					exercise = new Exercise(R.string.h24_standing_lateral_shoulder_raise_name,
											R.string.h24_standing_lateral_shoulder_raise_instructions,
											R.string.h24_attribution,
											R.drawable.h24_side_lateral_raises_1, 
											R.drawable.h24_side_lateral_raises_1,
											R.drawable.h24_side_lateral_raises_2,
											R.drawable.h24_standing_side_raises_3);
					break;
				case R.string.h24_standing_dumbbell_lateral_raise__name:
					exercise = new Exercise(R.string.h24_standing_dumbbell_lateral_raise__name,
											R.string.h24_standing_dumbbell_lateral_raise__instructions,
											R.string.h24_attribution,
											R.drawable.h24_sh_st_dumbbell_lat_1, 
											R.drawable.h24_sh_st_dumbbell_lat_1,
											R.drawable.h24_sh_st_dumbbell_lat_2,
											R.drawable.h24_sh_st_dumbbell_lat_3);
					break;
				case R.string.h24_side_lateral_raises_with_theraband_name:
					exercise = new Exercise(R.string.h24_side_lateral_raises_with_theraband_name,
											R.string.h24_side_lateral_raises_with_theraband_instructions,
											R.string.h24_attribution,
											R.drawable.h24_side_lat_raises_thera_1, 
											R.drawable.h24_side_lat_raises_thera_1,
											R.drawable.h24_side_lat_raises_thera_2,
											R.drawable.h24_side_lat_raises_thera_3);
					break;
				case R.string.h24_shoulder_press_with_theraband_name:
					exercise = new Exercise(R.string.h24_shoulder_press_with_theraband_name,
											R.string.h24_shoulder_press_with_theraband_instructions,
											R.string.h24_attribution,
											R.drawable.h24_shoulder_press1, 
											R.drawable.h24_shoulder_press1,
											R.drawable.h24_shoulder_press2,
											R.drawable.h24_shoulder_press3);
					break;
				case R.string.h24_seated_shoulder_press_name:
					exercise = new Exercise(R.string.h24_seated_shoulder_press_name,
											R.string.h24_seated_shoulder_press_instructions,
											R.string.h24_attribution,
											R.drawable.h24_seated_shoulder_press_1, 
											R.drawable.h24_seated_shoulder_press_1,
											R.drawable.h24_seated_shoulder_press_2,
											R.drawable.h24_seated_shoulder_press_3);
					break;
				case R.string.h24_seated_row_name:
					exercise = new Exercise(R.string.h24_seated_row_name,
											R.string.h24_seated_row_instructions,
											R.string.h24_attribution,
											R.drawable.h24_seated_row_1, 
											R.drawable.h24_seated_row_1,
											R.drawable.h24_seated_row_02,
											R.drawable.h24_seated_row_3);
					break;
				case R.string.h24_rowing_with_theraband_name:
					exercise = new Exercise(R.string.h24_rowing_with_theraband_name,
											R.string.h24_rowing_with_theraband_instructions,
											R.string.h24_attribution,
											R.drawable.h24_rowing_with_theraband_1, 
											R.drawable.h24_rowing_with_theraband_1,
											R.drawable.h24_rowing_with_theraband_2,
											R.drawable.h24_rowing_with_theraband);
					break;
				case R.string.h24_reverse_fly_name:
					exercise = new Exercise(R.string.h24_reverse_fly_name,
											R.string.h24_reverse_fly_instructions,
											R.string.h24_attribution,
											R.drawable.h24_reverse_fly_1, 
											R.drawable.h24_reverse_fly_1,
											R.drawable.h24_reverse_fly_2,
											R.drawable.h24_reverse_fly_3);
					break;
				case R.string.h24_outward_rotator_cuff_name:
					exercise = new Exercise(R.string.h24_outward_rotator_cuff_name,
											R.string.h24_outward_rotator_cuff_instructions,
											R.string.h24_attribution,
											R.drawable.h24_sh_out_rotatorcuff_1, 
											R.drawable.h24_sh_out_rotatorcuff_1,
											R.drawable.h24_sh_out_rotatorcuff_2,
											R.drawable.h24_sh_out_rotatorcuff_3);
					break;
				case R.string.h24_inward_rotator_cuff_name:
					exercise = new Exercise(R.string.h24_inward_rotator_cuff_name,
											R.string.h24_inward_rotator_cuff_instructions,
											R.string.h24_attribution,
											R.drawable.h24_sh_inw_rotatorcuff_1, 
											R.drawable.h24_sh_inw_rotatorcuff_1,
											R.drawable.h24_sh_inw_rotatorcuff_2,
											R.drawable.h24_sh_inw_rotatorcuff_3);
					break;
				case R.string.h24_hyperextensions_name:
					exercise = new Exercise(R.string.h24_hyperextensions_name,
											R.string.h24_hyperextensions_instructions,
											R.string.h24_attribution,
											R.drawable.h24_hyperextensions_1, 
											R.drawable.h24_hyperextensions_1,
											R.drawable.h24_hyperextensions_2,
											R.drawable.h24_hyperextensions_3);
					break;
				case R.string.h24_four_point_arm_raise_name:
					exercise = new Exercise(R.string.h24_four_point_arm_raise_name,
											R.string.h24_four_point_arm_raise_instructions,
											R.string.h24_attribution,
											R.drawable.h24_sh_fourpt_armraise_1, 
											R.drawable.h24_sh_fourpt_armraise_1,
											R.drawable.h24_sh_fourpt_armraise_2,
											R.drawable.h24_sh_fourpt_armraise_3);
					break;
				case R.string.h24_dumbbell_shoulder_press_name:
					exercise = new Exercise(R.string.h24_dumbbell_shoulder_press_name,
											R.string.h24_dumbbell_shoulder_press_instructions,
											R.string.h24_attribution,
											R.drawable.h24_dumbell_shoulder_press1, 
											R.drawable.h24_dumbell_shoulder_press1,
											R.drawable.h24_dumbell_shoulder_press2,
											R.drawable.h24_dumbell_shoulder_press3);
					break;
				case R.string.h24_dumbbell_front_shoulder_raise_name:
					exercise = new Exercise(R.string.h24_dumbbell_front_shoulder_raise_name,
											R.string.h24_dumbbell_front_shoulder_raise_instructions,
											R.string.h24_attribution,
											R.drawable.h24_dumbbell_front_raises_1, 
											R.drawable.h24_dumbbell_front_raises_1,
											R.drawable.h24_dumbbell_front_raises_2,
											R.drawable.h24_dumbbell_front_raises_3);
					break;
				case R.string.h24_cable_lateral_raises_name:
					exercise = new Exercise(R.string.h24_cable_lateral_raises_name,
											R.string.h24_cable_lateral_raises_instructions,
											R.string.h24_attribution,
											R.drawable.h24_sh_cable_latraises_1, 
											R.drawable.h24_sh_cable_latraises_1,
											R.drawable.h24_sh_cable_latraises_2,
											R.drawable.h24_sh_cable_latraises_3);
					break;

				// Any id without a case, including the negative ids of custom exercises, leaves
				// exercise null, so nothing is saved and null is returned.
				default:												
					break;
				}
				// autosave false is used by addPrimary and addSecondary, which save the exercise
				// themselves after changing its muscle lists.
				if (exercise != null && autosave) {
					save(exercise);
				}
			}
		}
		return exercise;	
	}
	
	/**
	 * Public form that always autosaves a newly built exercise, so the object it returns is
	 * already committed; with autocreate false it only searches.
	 */
	public Exercise exerciseFor(int nameId, boolean autocreate) {
		return exerciseFor(nameId, autocreate, true);
	}
	
	/**
	 * Looks up a user-made exercise by exact customName. When autocreate is set and none matches,
	 * it creates one with that name and a new negative nameId from nextCustomExerciseId.
	 */
	private Exercise exerciseFor(String customName, boolean autocreate, boolean autosave) {
		Exercise exercise = null;
		IQuery query;
		// The field name is a literal here, not one of the constants above, and it must match the
		// field in Exercise. Matching is exact, so names differing only in case or spacing lead to
		// separate exercises.
		query = new CriteriaQuery(Exercise.class, Where.equal(
				"customName", customName));
		Objects<Exercise> exercises = getObjectDatabase()
				.getObjects(query);
		// customName has no unique index, so if several stored exercises share a name, the first
		// one returned is used.
		if (exercises.hasNext()) {
			exercise = exercises.next();
		} else {
			if (autocreate) {
				// The name-only constructor is used for custom exercises; the nameId is set on the
				// next line, before any save.
				exercise = new Exercise(customName);
				// The id is derived only from stored rows, so each new custom exercise must be
				// saved before the next is created. With -1 stored, two creations without a save
				// between them would both get -2, and the unique index would then refuse the
				// second.
				exercise.setNameId(nextCustomExerciseId());
				// With autosave false the new exercise is returned unsaved. Only the public
				// overload calls this method, and it passes true.
				if (autosave) {
					save(exercise);
				}
			}
		}
		return exercise;	
	}

	/**
	 * Public form that always saves a newly created custom exercise; with autocreate false it only
	 * searches and returns null when no name matches.
	 */
	public Exercise exerciseFor(String customName, boolean autocreate) {
		return exerciseFor(customName, autocreate, true);
	}
}
