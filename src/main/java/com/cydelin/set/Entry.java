/*
 * Shows the sets of the selected workout grouped under their exercise names, with one row and its
 * own delete button per set, plus a button that deletes the whole workout. onCreate reads the
 * workout from Selected, fills setsByExercise through listFor, and adds a title view followed by
 * Row views for each group. It then registers the activity with ChangeNotifier for Set changes,
 * and onDestroy unregisters it. Both delete paths store yes and no handlers on the shared state
 * and then show the CONFIRM dialog, so a deletion runs only from the yes handler. When a Set
 * delete notification arrives, onDelete removes the matching row.
 */
package com.cydelin.set;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelin.BaseActivity;
import com.cydelin.R;
import com.cydelin.data.ChangeListener;
import com.cydelin.data.ChangeNotifier;
import com.cydelin.data.Selected;
import com.cydelin.data.entities.Set;
import com.cydelin.data.entities.Store;
import com.cydelin.data.entities.Workout;
import com.cydelin.utility.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Entry extends BaseActivity implements ChangeListener<Set> {
   /**
    * Static, so it is shared by every instance of this activity; the dialog handlers and the Row
    * delete handlers read it when they run, not when they were created.
    */
   private static Workout workout = null;
   /**
    * Groups the workout's sets by exercise name; it is filled only through listFor in onCreate and
    * read back once there to build the views.
    */
   private final Map<String,List<Set>> setsByExercise = new HashMap<String, List<Set>>();

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      try {
         // inflate the layout
         setContentView(R.layout.entry);

         // install back handler
         ImageView back = (ImageView) findViewById(R.id.back_button);
         back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               finish();
            }
         });

         // install delete handler
         Button delete = (Button) findViewById(R.id.delete_workout_button);
         delete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               try {
                  // The yes and no handlers are stored on the shared state before
                  // showDialog(Constants.CONFIRM) is called, so they must be replaced on every
                  // click.
                  getState().yesClick = new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                        try {
                           // A null workout skips straight to finish(), so the screen still
                           // closes.
                           if (workout != null) {
                              if (workout.getSets().size() > 0) {
                                 // erase all child sets
                                 for (Set s : workout.getSets())
                                    Store.getInstance().erase(s);
                                 // Clearing the list and saving means the workout is stored with
                                 // no sets before the workout itself is erased.
                                 workout.getSets().clear();
                                 Store.getInstance().save(workout);
                              }
                              // erase this workout
                              Store.getInstance().erase(workout);
                           }
                           // exit
                           finish();
                        } catch (Throwable t) {
                           // Every failure follows the same pattern: the exception goes into the
                           // state and the ERROR dialog is shown, instead of the exception
                           // propagating.
                           getState().error = t;
                           showDialog(Constants.ERROR);
                        }
                     }
                  };
                  getState().noClick = new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                     }
                  };
                  showDialog(Constants.CONFIRM);
               } catch (Throwable t) {
                  getState().error = t;
                  showDialog(Constants.ERROR);
               }
            }
         });

         // get the workout we are editing
         workout = Selected.workout.was();

         // set date label
         TextView dateLabel = (TextView) findViewById(R.id.date_label);
         // A null workout throws here, and the catch at the end of onCreate shows the ERROR dialog
         // instead.
         dateLabel.setText(workout.dateString());

         // set entries
         LinearLayout entries = (LinearLayout) findViewById(R.id.entries_layout);
         // Sets without an exercise are left out of every group. HashMap iteration leaves the
         // order of the exercise groups on screen undefined, while sets within a group keep the
         // workout's order.
         if (workout.getSets() != null && workout.getSets().size() > 0) {
            // group sets by exercise name
            for (Set set : workout.getSets())
               if (set.getExercise() != null)
                  listFor(set.getExercise().getName()).add(set);
            // build views
            for (String key : setsByExercise.keySet()) {
               List<Set> exerciseSets = listFor(key);
               // title
               TextView text = new TextView(this);
               text.setText(key);
               text.setTextSize(18.0f);
               entries.addView(text);
               // set entries
               for (Set set : exerciseSets)
                  entries.addView(new Row(this, set));
            }
         } else {
            // we should never encounter this situation
            android.util.Log.e(getClass().getName(), "onCreate: workout is empty");
         }

         // register listener
         ChangeNotifier.notify(Set.class, this);
      } catch (Throwable t) {
         getState().error = t;
         showDialog(Constants.ERROR);
      }
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      try {
         // Removes the registration made at the end of onCreate, so the notifier stops calling
         // onDelete on a finished activity.
         ChangeNotifier.forget(Set.class, this);
      } catch (Throwable t) {
         getState().error = t;
         showDialog(Constants.ERROR);
      }
   }

   /**
    * Returns the list for exerciseName, creating and storing an empty one the first time a name is
    * seen, so callers can add to the result directly; a null name is kept as a key like any other.
    */
   private List<Set> listFor (String exerciseName) {
      if (setsByExercise.get(exerciseName) == null)
         setsByExercise.put(exerciseName, new ArrayList<Set>());
      return setsByExercise.get(exerciseName);
   }

   /**
    * Removes the first row whose set is equivalent to the given one, matching with equivalent
    * rather than identity so that a Set instance passed by the notifier still finds its row. The
    * loop stops right after the removal because n was read before the loop and the children after
    * the removed one shift down by one index.
    */
   private void removeRowFor (Set set) {
      LinearLayout entries = (LinearLayout) findViewById(R.id.entries_layout);
      for (int i = 0, n = entries.getChildCount(); i < n; i++) {
         View v = entries.getChildAt(i);
         if (v instanceof Row) {
            Set s = ((Row) v).getSet();
            if (set.equivalent(s)) {
               entries.removeView(v);
               break;
            }
         }
      }
   }

   /**
    * Inserts and updates are ignored; only deletes change this screen.
    */
   public void onInsert(Set inserted) {}
   public void onUpdate(Set updated) {}
   public void onDelete(Set deleted) {
      try {
         removeRowFor(deleted);
      } catch (Throwable t) {
         getState().error = t;
         showDialog(Constants.ERROR);
      }
   }

   /**
    * One line of the list: a text view with the set's weight, units and reps, then a delete
    * button. It keeps its Set so removeRowFor can match it against a deleted one.
    */
   private class Row extends LinearLayout {
      private final Set set;

      public Row (Context context, Set s) {
         super(context);
         set = s;
         try {
            setOrientation(HORIZONTAL);
            // make the delete button on right side
            setGravity(Gravity.RIGHT);
            // set padding
            setPadding(0,0,0,12);
            // build display
            StringBuilder sb = new StringBuilder(Float.toString(set.getWeight()));
            sb.append(" ");
            sb.append(set.getUnitsAbbreviation());
            sb.append("  X  ");
            sb.append(set.getReps());
            sb.append(" ");
            sb.append(getString(R.string.reps));
            TextView text = new TextView(context);
            text.setText(sb.toString());
            text.setTextSize(18.0f);
            text.setPadding(4,4,8,4);
            text.setSingleLine(false);
            addView(text);
            // add the delete button
            Button delete = new Button(context);
            delete.setText(getString(R.string.action_delete));
            delete.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            delete.setSingleLine(true);
            delete.setOnClickListener(new View.OnClickListener() {
               public void onClick(View view) {
                  getState().yesClick = new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                        try {
                           // The row is hidden and shrunk to zero size rather than removed from
                           // entries. The set is then dropped from the workout, the workout is
                           // saved, and only after that is the set erased.
                           setVisibility(INVISIBLE);
                           setLayoutParams(new LayoutParams(0, 0));
                           workout.getSets().remove(set);
                           Store.getInstance().save(workout);
                           Store.getInstance().erase(set);
                        } catch (Throwable t) {
                           getState().error = t;
                           showDialog(Constants.ERROR);
                        }
                     }
                  };
                  getState().noClick = new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                     }
                  };
                  showDialog(Constants.CONFIRM);
               }
            });
            addView(delete);
         } catch (Throwable t) {
            getState().error = t;
            showDialog(Constants.ERROR);
         }
      }

      /**
       * Used by removeRowFor to compare this row with a deleted set.
       */
      public Set getSet () { return set; }
   }
}
