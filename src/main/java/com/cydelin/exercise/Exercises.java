/*
 * Lists the primary and secondary exercises of one muscle group, whose id arrives as the "id"
 * extra, and lets the user add a newly named exercise to it. If the Store already has the muscle,
 * it is selected and listed at once. Otherwise a background thread asks the Store for it while a
 * progress dialog shows. This activity is registered with ChangeNotifier for Muscle changes, so
 * onInsert selects the matching muscle and posts SUCCESS to the handler, which builds the list.
 * The combined list is cached in ExercisesState. Tapping a row selects that exercise and opens
 * CustomDetails, H24Details or B101Details.
 */
package com.cydelin.exercise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydelin.BaseListActivity;
import com.cydelin.R;
import com.cydelin.State;
import com.cydelin.data.ChangeListener;
import com.cydelin.data.ChangeNotifier;
import com.cydelin.data.Selected;
import com.cydelin.data.SelectionException;
import com.cydelin.data.entities.Exercise;
import com.cydelin.data.entities.Muscle;
import com.cydelin.data.entities.Store;
import com.cydelin.utility.Constants;

import java.util.ArrayList;

public class Exercises extends BaseListActivity implements Runnable, ChangeListener<Muscle> {

  public static final String BUNDLED_ID_KEY = "id";
  /**
   * Holds Integer.MIN_VALUE until onCreate reads the id from the intent extras.
   */
  private int muscleId = Integer.MIN_VALUE;

  /**
   * Runs on the UI thread. SUCCESS means the muscle is ready; FAILURE carries the background
   * Throwable in obj.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      try {
        // The progress dialog is closed for every message, whether it reports success or failure.
        dismissProgress();
        switch (msg.what) {
        case Constants.SUCCESS:
          addExercises();
          break;
        case Constants.FAILURE:
          getState().error = (Throwable) msg.obj;
          showDialog(Constants.ERROR);
          break;
        default:
          break;
        }
      } catch (Throwable t) {
        getState().error = t;
        showDialog(Constants.ERROR);
      }
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    try {

      setContentView(R.layout.exercises);

      getWindow().setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

      // Back button
      ImageView back = (ImageView) findViewById(R.id.back_button);
      back.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          finish();

        }
      });

      // Missing extras throw here and end in the ERROR dialog.
      this.muscleId = getIntent().getExtras().getInt(BUNDLED_ID_KEY);

      // Button add
      Button add = (Button) findViewById(R.id.add_button);
      add.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try {
            TextView text = (TextView) findViewById(R.id.new_exercise_text);
            // Trimming makes a name of only spaces count as empty.
            String name = text.getText().toString().trim();
            if (name.length() == 0) {
              getState().message = getString(R.string.error_empty_exercise_name);
              showDialog(Constants.NORMAL);
            } else {
              Exercise exercise = Store.getInstance()
                .exerciseFor(name, true);
              // If this muscle id is already among the exercise's primary muscles, the exercise is
              // already linked here, so nothing is changed.
              if (exercise.getPrimaryMuscleNameIds().contains(muscleId)) {
                getState().message = getString(R.string.error_existing_exercise);
                showDialog(Constants.NORMAL);
              } else {
                // Links both ways: the muscle gains the exercise and the exercise gains the muscle
                // id, and then the muscle is saved.
                Selected.muscle.was().getPrimaryExercises().add(exercise);
                exercise.getPrimaryMuscleNameIds().add(
                  muscleId);
                Store.getInstance().save(
                  Selected.muscle.was());
                // Clearing the cache makes addExercises rebuild the list from the muscle, so the
                // new exercise appears.
                getExercisesState().allExercises = null;
                addExercises();
                StringBuilder msg = new StringBuilder(
                  getString(R.string.message_successful_add_exercise));
                msg.append(" ").append(exercise.getName());
                getState().message = msg.toString();
                showDialog(Constants.NORMAL);
                // The field is cleared only after a successful add, so a rejected name stays in
                // place for editing.
                text.setText("");
              }
            }
          } catch (Throwable t) {
            getState().error = t;
            showDialog(Constants.ERROR);
          }
        }
      });

      // Registration comes before the background thread starts, so an insert reported by that
      // thread is not missed; onDestroy undoes it.
      ChangeNotifier.notify(Muscle.class, this);

      if (getExercisesState().allExercises == null) {
        Muscle existing = Store.getInstance()
          .muscleFor(muscleId, false);
        if (existing != null) {
          Selected.muscle.is(existing);
          addExercises();
        } else {
          // An empty list marks loading in progress. If the activity is recreated meanwhile, the
          // last branch only shows progress again instead of starting a second thread.
          this.getExercisesState().allExercises = new ArrayList<Exercise>();
          getState().message = getString(R.string.message_initalizing_muscle_group);
          showProgress();

          // Builds the muscle group in the background; onInsert picks it up
          new Thread(this).start();
        }
      }

      else if (getExercisesState().allExercises.size() > 0) {
        // A non-empty cache kept from an earlier instance is shown without asking the Store again.
        addExercises();

      } else {
        getState().message = getString(R.string.message_initalizing_muscle_group);
        // Loading is still under way, so only the progress dialog returns; the list comes when
        // onInsert posts SUCCESS to this instance's handler.
        showProgress();
      }

    } catch (Throwable t) {
      getState().error = t;
      showDialog(Constants.ERROR);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    try {
      // Unregisters so the destroyed activity no longer receives muscle inserts.
      ChangeNotifier.forget(Muscle.class, this);
    } catch (Throwable t) {
      getState().error = t;
      showDialog(Constants.ERROR);
    }
  }

  private void addExercises() throws SelectionException {

    setTitle(getString(R.string.exercise_details) + " "
      + Selected.muscle.was().getName());

    // The list is rebuilt only when the cache is null or empty, with primary exercises first and
    // then secondary ones. For example, 3 primary and 2 secondary exercises give 5 rows, the
    // primary ones on top.
    if (getExercisesState().allExercises == null
      || getExercisesState().allExercises.size() == 0) {
      ArrayList<Exercise> list = new ArrayList<Exercise>();
      list.addAll(Selected.muscle.was().getPrimaryExercises());
      list.addAll(Selected.muscle.was().getSecondaryExercises());
      getExercisesState().allExercises = list;
    }

    setListAdapter(new ExerciseAdapter(this,
      getExercisesState().allExercises));

  }

  private class ExerciseAdapter extends ArrayAdapter<Exercise> {

    public ExerciseAdapter(Context ctx, ArrayList<Exercise> exercises) {
      super(ctx, android.R.layout.simple_list_item_1, exercises);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      View view = super.getView(position, convertView, parent);
      try {
        // Reads from the same cached list the adapter was given, so each position matches, and
        // shows the exercise name centered at size 18.
        Exercise exercise = getExercisesState().allExercises.get(position);
        TextView name = (TextView) view;
        name.setText(exercise.getName());
        name.setTextSize(18);
        name.setGravity(Gravity.CENTER);
      } catch (Throwable t) {
        getState().error = t;
        showDialog(Constants.ERROR);
      }

      return view;
    }
  }

  @Override
  protected void onListItemClick(ListView l, View v, int position, long id) {

    try {
      // The position indexes the cached list, which is the same list backing the adapter.
      Exercise selection = getExercisesState().allExercises.get(position);
      Selected.exercise.is(selection);
      // Custom exercises are checked first, then the h24 attribution id; every other exercise
      // opens B101Details.
      if (selection.isCustom()) {
        startActivity(new Intent(Exercises.this, CustomDetails.class));
      } else if (selection.getAttributeId() == R.string.h24_attribution) {
        startActivity(new Intent(Exercises.this, H24Details.class));
      } else {
        startActivity(new Intent(Exercises.this, B101Details.class));
      }
    } catch (Throwable t) {
      getState().error = t;
      showDialog(Constants.ERROR);
    }

  }

  @Override
  public State createState() {
    return new ExercisesState();
  }

  private ExercisesState getExercisesState() {
    return (ExercisesState) getState();
  }

  public class ExercisesState extends State {
    /**
     * Null means not loaded, empty means loading, and non-empty means ready to show.
     */
    private ArrayList<Exercise> allExercises = null;
  }

  @Override
  public void run() {
    try {
      // Success is reported through onInsert; only failures are posted here, as FAILURE.
      Store.getInstance().muscleFor(muscleId, true);
    } catch (Throwable t) {
      // The Throwable travels as obj with FAILURE as what, and handleMessage casts it back.
      Message msg = Message.obtain(handler, Constants.FAILURE, t);
      handler.sendMessage(msg);
    }

  }

  @Override
  public void onInsert(Muscle inserted) {
    try {
      // Inserts of other muscles are ignored. Posting SUCCESS, instead of calling addExercises
      // here, builds the list inside handleMessage on the handler's thread.
      if (inserted.getMuscleId() == muscleId) {
        Selected.muscle.is(inserted);
        handler.sendEmptyMessage(Constants.SUCCESS);
      }
    } catch (Throwable t) {
      getState().error = t;
      showDialog(Constants.ERROR);
    }

  }

  @Override
  public void onUpdate(Muscle updated) {
    // Ignore

  }

  @Override
  public void onDelete(Muscle deleted) {
    // Ignore

  }
}
