/*
 * Shows an exercise's details with an editable instructions field, plus buttons to go back, start
 * a set log, and add the exercise to the selected routine. At creation, the exercise and the
 * optional routine are copied from Selected into a DetailsState, and later clicks use those
 * references. A TextWatcher flags edits. saveExercise stores the edited text as custom
 * instructions only when an edit was flagged and the exercise is custom; it runs before adding to
 * a routine and on each onStop. Errors go to state.error and the ERROR dialog.
 */
package com.cydelin.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydelin.BaseActivity;
import com.cydelin.R;
import com.cydelin.State;
import com.cydelin.data.Selected;
import com.cydelin.data.entities.Exercise;
import com.cydelin.data.entities.Routine;
import com.cydelin.data.entities.Store;
import com.cydelin.routine.Add;
import com.cydelin.set.Log;
import com.cydelin.utility.Constants;

public class CustomDetails extends BaseActivity implements TextWatcher {

  /**
   * Set by afterTextChanged on any change, including a programmatic setText. onCreate clears it
   * after filling the field, so only later edits count.
   */
  private boolean textChanged = false;

  /**
   * Null until onCreate finds the view. saveExercise checks for null, so an onStop after a failed
   * onCreate writes nothing.
   */
  private EditText instructions = null;

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    try {

      setContentView(R.layout.custom_details);
      // Keeps the keyboard hidden when the screen opens, even though the instructions field is
      // editable.
      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

      // Back button
      ImageView back = (ImageView) findViewById(R.id.back_button);
      back.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          finish();
        }
      });

      getDetailsState().exercise = Selected.exercise.was();
      if (Selected.routine.there()) {
        getDetailsState().routine = Selected.routine.was();
      }

      // Button
      Button start = (Button) findViewById(R.id.start_set_button);
      start.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          startActivity(new Intent(CustomDetails.this, Log.class));
        }

      });

      // Button add
      Button add = (Button) findViewById(R.id.add_button);
      add.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          try {
            // Pending edits are stored first, so the exercise added to the routine carries them.
            saveExercise();
            // The routine is null when none was selected at creation, and then the routine Add
            // activity opens.
            if (getDetailsState().routine != null) {
              StringBuilder msg = new StringBuilder();
              // The same duplicate guard as the other detail screens applies: the routine is saved
              // only when the exercise was not already in its list.
              if (!getDetailsState().routine.getExercises().contains(
                getDetailsState().exercise)) {
                getDetailsState().routine.getExercises().add(getDetailsState().exercise);
                Store.getInstance().save(getDetailsState().routine);
                msg.append(getString(R.string.message_successful_add_to_routine));
                msg.append(" ");
                msg.append(getDetailsState().routine.getName());

              } else {
                msg.append(getString(R.string.message_already_added_to_routine));
                msg.append(" ");
                msg.append(getDetailsState().routine.getName());
              }

              getState().message = msg.toString();
              showDialog(Constants.NORMAL);
            } else {
              startActivity(new Intent(CustomDetails.this,
                Add.class));
            }
          } catch (Exception t) {
            getState().error = t;
            showDialog(Constants.ERROR);
          }

        }
      });
      setTitle(getDetailsState().exercise.getName());

      instructions = (EditText) findViewById(R.id.exercise_instructions);
      TextView musclesUsed = (TextView) findViewById(R.id.muscles_used_label);

      instructions.addTextChangedListener(this);

      instructions.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          try {
            // When the exercise has no instructions of its own and nothing has been typed yet, a
            // tap clears the text that getInstructions put there. After any edit, taps leave the
            // text alone.
            if (!textChanged
              && !getDetailsState().exercise.hasInstructions()) {
              instructions.setText("");
            }
          } catch (Exception ex) {
            getState().error = ex;
            showDialog(Constants.ERROR);
          }
        }
      });

      musclesUsed.setText(getDetailsState().exercise.getMusclesUsedString());
      instructions.setText(getDetailsState().exercise.getInstructions());

      // The setText above fired afterTextChanged and set the flag; resetting it here keeps the
      // initial fill from counting as an edit.
      textChanged = false;
    } catch (Throwable t) {
      getState().error = t;
      showDialog(Constants.ERROR);
    }

  }

  @Override
  protected void onStop() {
    super.onStop();
    try {
      // Runs on every stop, for example when leaving for the set log or pressing back, so edits
      // are kept without a save button.
      saveExercise();
    } catch (Throwable t) {
      getState().error = t;
      showDialog(Constants.ERROR);
    }
  }

  @Override
  public State createState() {
    return new DetailsState();
  }

  private DetailsState getDetailsState() {
    return (DetailsState) getState();
  }

  private void saveExercise() {
    // Save existing instructions
    if (instructions != null
      && getDetailsState().exercise.isCustom()) {
      String text = instructions.getText().toString();
      // Without an edit nothing is written, so opening and closing the screen leaves the stored
      // exercise unchanged.
      if (textChanged) {
        getDetailsState().exercise.setCustomInstructions(text);
        Store.getInstance().save(getDetailsState().exercise);
      }
    }
  }

  /**
   * getDetailsState casts getState() to this type, which relies on the state having come from
   * createState in this activity.
   */
  public class DetailsState extends State {
    public Exercise exercise = null;
    public Routine routine = null;
  }

  @Override
  public void afterTextChanged(Editable s) {
    textChanged = true;

  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

}
