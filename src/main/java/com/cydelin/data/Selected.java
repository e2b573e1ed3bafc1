package com.cydelin.data;

import com.cydelin.data.entities.Exercise;
import com.cydelin.data.entities.Muscle;
import com.cydelin.data.entities.Routine;
import com.cydelin.data.entities.Set;
import com.cydelin.data.entities.Workout;
import com.cydelin.social.Poster;
import com.cydelin.utility.DateRange;

/** This static class provides a set of generic selection containers to provide a way to track
 * regular transient objects, such as currently selected exercises and dates, throughout the
 * application.
 */
public class Selected
{
  /** Currently selected exercise.
   */
  public static final Selection<Exercise> exercise;

  /** Currently selected workout.
   */
  public static final Selection<Workout> workout;

  /** Currently selected routine.
   */
  public static final Selection<Routine> routine;

  /** Currently selected muscle.
   */
  public static final Selection<Muscle> muscle;

  /** Currently selected date range.
   */
  public static final Selection<DateRange> dates;

  /** Currently selected poster.
   */
  public static final Selection<Poster> poster;

  /** Currently selected set.
   */
  public static final Selection<Set> set;

  // Static initializer.
  static
  {
    // Exercise
    SelectionImpl<Exercise> e = new SelectionImpl<Exercise>();
    // Each selection is stored under its class's fully qualified name, so renaming or moving an
    // entity class detaches it from the selection already saved.
    e.setType(Exercise.class.getName());
    exercise = e;

    // Workout
    SelectionImpl<Workout> w = new SelectionImpl<Workout>();
    w.setType(Workout.class.getName());
    workout = w;

    // Routine
    SelectionImpl<Routine> r = new SelectionImpl<Routine>();
    r.setType(Routine.class.getName());
    routine = r;

    // Muscle
    SelectionImpl<Muscle> m = new SelectionImpl<Muscle>();
    m.setType(Muscle.class.getName());
    muscle = m;

    // Date range
    SelectionImpl<DateRange> d = new SelectionImpl<DateRange>();
    d.setType(DateRange.class.getName());
    dates = d;

    // Poster
    SelectionImpl<Poster> p = new SelectionImpl<Poster>();
    p.setType(Poster.class.getName());
    poster = p;

    // Set
    SelectionImpl<Set> s = new SelectionImpl<Set>();
    // This is the entity Set imported above, not java.util.Set.
    s.setType(Set.class.getName());
    set = s;
  }

  // Private constructor to prevent instantiation.
  private Selected() {}
}
