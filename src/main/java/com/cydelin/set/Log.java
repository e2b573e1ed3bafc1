/*
 * Lets the user build a new Set for the exercise held in Selected and save it into the current
 * workout. Text watchers parse the weight and reps fields into set, while the hold buttons add
 * deltas to set and write the result back into the fields, so both paths keep the field and set in
 * step. Saving adds set to Workout.getCurrent(), saves that workout, and restarts this activity
 * with the weight text and units position in the intent. onStart of the new instance restores
 * those values once and shows a success toast. The Twitter and Facebook buttons confirm first,
 * then pass set and a poster through Selected to the Post activity.
 */
package com.cydelin.set;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cydelin.BaseActivity;
import com.cydelin.R;
import com.cydelin.data.Selected;
import com.cydelin.data.entities.Set;
import com.cydelin.data.entities.Store;
import com.cydelin.data.entities.Workout;
import com.cydelin.social.FacebookPoster;
import com.cydelin.social.Post;
import com.cydelin.social.TwitterPoster;
import com.cydelin.utility.Constants;
import com.cydelin.utility.Toaster;
import com.cydelin.widgets.HoldButton;
import com.cydelin.widgets.HoldButtonListener;

import java.util.ArrayList;
import java.util.List;

public class Log extends BaseActivity {

   // the set we are creating
   private Set set;
   // component references
   private Spinner units;
   private EditText weightText;
   private EditText repsText;
   // name for passed values
   private static final String BUNDLED_WEIGHT_KEY = "weight";
   private static final String BUNDLED_UNITS_KEY = "index";

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      try {
         // inflate the layout
         setContentView(R.layout.log);

         // inhibit keyboard auto-display
         getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

         // create the set
         set = new Set(Selected.exercise.was());

         // capture widget references
         units = (Spinner) findViewById(R.id.units_spinner);
         weightText = (EditText) findViewById(R.id.weight_text);
         // Reads the whole field after each edit. An empty field gives 0 and "22.5" gives 22.5;
         // text that Float.parseFloat rejects is retried with Integer.parseInt and otherwise
         // becomes 0, with each failure logged.
         weightText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
               String text = weightText.getText().toString();
               try {
                  if (text != null && text.length() > 0) {
                     float newWeight = Float.parseFloat(text);
                     set.setWeight(newWeight);
                  } else {
                     set.setWeight(0.0f);
                  }
               } catch (NumberFormatException ex) {
                  android.util.Log.e(Log.class.getCanonicalName(), "while trying to set weight", ex);
                  try {
                     int newWeight = Integer.parseInt(text);
                     set.setWeight(newWeight);
                  } catch (NumberFormatException really) {
                     set.setWeight(0.0f);
                     android.util.Log.e(Log.class.getCanonicalName(), "while trying to set weight", really);
                  }
               }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
         });
         repsText = (EditText) findViewById(R.id.reps_text);
         // Reps must be a whole number: "8" gives 8, while an empty field gives 0 and "8.5" fails
         // Integer.parseInt and also gives 0.
         repsText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
               String text = repsText.getText().toString();
               try {
                  if (text != null && text.length() > 0) {
                     int newReps = Integer.parseInt(text);
                     set.setReps(newReps);
                  } else {
                     set.setReps(0);
                  }
               } catch (NumberFormatException ex) {
                  set.setReps(0);
                  android.util.Log.e(Log.class.getCanonicalName(), "while trying to set reps", ex);
               }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
         });

         // attach weight listeners
         HoldButton weightMinus1Button = (HoldButton) findViewById(R.id.weight_minus1);
         // The one weightListener serves all three weight buttons; the delta each button passes
         // comes from the HoldButton, not from this activity.
         weightMinus1Button.addListener(weightListener);
         HoldButton weightPlus2_5Button = (HoldButton) findViewById(R.id.weight_plus2_5);
         weightPlus2_5Button.addListener(weightListener);
         HoldButton weightPlus10Button = (HoldButton) findViewById(R.id.weight_plus10);
         weightPlus10Button.addListener(weightListener);

         // attach reps listeners
         HoldButton repsMinus1Button = (HoldButton) findViewById(R.id.reps_minus1);
         // Likewise, all three reps buttons share repsListener.
         repsMinus1Button.addListener(repsListener);
         HoldButton repsPlus1Button = (HoldButton) findViewById(R.id.reps_plus1);
         repsPlus1Button.addListener(repsListener);
         HoldButton repsPlus5Button = (HoldButton) findViewById(R.id.reps_plus5);
         repsPlus5Button.addListener(repsListener);

         // handle save
         Button save = (Button) findViewById(R.id.save_button);
         save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               // openNext doubles as a success flag. It stays null if onSave throws and is reset
               // to null if anything after it throws, so the finally block calls finish() only
               // when the set was saved and the next instance was started; otherwise this screen
               // stays open under the ERROR dialog.
               Intent openNext = null;
               try {
                  // onSave adds set to Workout.getCurrent() and saves the whole workout; the set
                  // is not stored on its own here.
                  onSave();
                  // create the new intent
                  openNext = new Intent(Log.this, Log.class);
                  // bundle the current values
                  openNext.putExtra(BUNDLED_WEIGHT_KEY, weightText.getText().toString());
                  // getSelectedItemPosition returns -1 when nothing is selected, and onStart
                  // checks for that before restoring.
                  openNext.putExtra(BUNDLED_UNITS_KEY, units.getSelectedItemPosition());
                  startActivity(openNext);
               } catch (Throwable t) {
                  openNext = null;
                  getState().error = t;
                  showDialog(Constants.ERROR);
               } finally {
                  if (openNext != null)
                     finish();
               }
            }
         });

         // handle twitter
         ImageButton twitter = (ImageButton) findViewById(R.id.twitter_button);
         twitter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               try {
                  // The confirmation text is set together with the handlers before
                  // showDialog(Constants.CONFIRM).
                  getState().confirmation = getString(R.string.twitter_confirm);
                  getState().yesClick = new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                        // set is handed over as it is at this moment, whether or not it has been
                        // saved.
                        Selected.set.is(set);
                        Selected.poster.is(new TwitterPoster());
                        startActivity(new Intent(Log.this, Post.class));
                     }
                  };
                  getState().noClick = new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {}
                  };
                  showDialog(Constants.CONFIRM);
               } catch (Throwable t) {
                  getState().error = t;
                  showDialog(Constants.ERROR);
               }
            }
         });

         // handle facebook
         ImageButton facebook = (ImageButton) findViewById(R.id.facebook_button);
         facebook.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               try {
                  getState().confirmation = getString(R.string.facebook_confirm);
                  getState().yesClick = new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                        Selected.set.is(set);
                        Selected.poster.is(new FacebookPoster());
                        startActivity(new Intent(Log.this, Post.class));
                     }
                  };
                  getState().noClick = new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {}
                  };
                  showDialog(Constants.CONFIRM);
               } catch (Throwable t) {
                  getState().error = t;
                  showDialog(Constants.ERROR);
               }
            }
         });

         // handle back requests
         ImageView back = (ImageView) findViewById(R.id.back_button);
         back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               finish();
            }
         });

         // build an adapter for units
         List<String> lstUnits = new ArrayList<String>();
         lstUnits.add(getString(R.string.unit_pounds));
         lstUnits.add(getString(R.string.unit_kilograms));
         lstUnits.add(getString(R.string.unit_body_weight));
         ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstUnits);
         adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         units.setAdapter(adapter);
         units.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
               // Position 0 maps to pounds and 1 to kilograms; any other position maps to body
               // weight.
               switch (position) {
                  case 0:
                     set.setUnits(Set.Unit.Pounds);
                     break;
                  case 1:
                     set.setUnits(Set.Unit.Kilograms);
                     break;
                  default:
                     set.setUnits(Set.Unit.Bodyweight);
                     break;
               }
            }
            public void onNothingSelected(AdapterView<?> parent) {}
         });

         // set exercise name
         TextView exerciseName = (TextView) findViewById(R.id.exercise_name_text);
         // Reads Selected.exercise again, the same source used to build set.
         exerciseName.setText(Selected.exercise.was().getName());
      } catch (Throwable t) {
         getState().error = t;
         showDialog(Constants.ERROR);
      }
   }

   protected void onStart() {
      super.onStart();
      // restore the values bundled by the previous save
      if (!getState().reconfig && getIntent().hasExtra(BUNDLED_WEIGHT_KEY)) {
         weightText.setText(getIntent().getExtras().getCharSequence(BUNDLED_WEIGHT_KEY));
         // getInt yields 0 when the key is absent.
         int selectedIndex = getIntent().getExtras().getInt(BUNDLED_UNITS_KEY);
         if (selectedIndex != -1)
            units.setSelection(selectedIndex);
         getIntent().removeExtra(BUNDLED_WEIGHT_KEY);
         getIntent().removeExtra(BUNDLED_UNITS_KEY);
         Toaster.pop(this, R.string.message_successful_save_set);
      }
   }

   // weight modifier listener
   private final HoldButtonListener weightListener = new HoldButtonListener() {
      // Adds delta to set and writes the new weight back. For a weight of 20.0 and a delta of 2.5
      // the field shows "22.5", and the watcher parses that same value back into set.
      public void onChange(float delta) {
         try {
            // increment the set weight
            set.addWeight(delta);
            // display the updated value
            onWeightChanged();
         } catch (Throwable t) {
            getState().error = t;
            showDialog(Constants.ERROR);
         }
      }
   };

   // reps modifier listener
   private final HoldButtonListener repsListener = new HoldButtonListener() {
      // The float delta is truncated to int, so 1.0 adds 1 and a delta of 0.9 would add 0.
      public void onChange(float delta) {
         try {
            // increment the set reps
            set.addReps((int) delta);
            // display the updated value
            onRepsChanged();
         } catch (Throwable t) {
            getState().error = t;
            showDialog(Constants.ERROR);
         }
      }
   };

   // called when the weight modifier buttons are clicked
   private void onWeightChanged() {
      // Float.toString always includes a decimal part, so a weight of 20 appears as "20.0".
      weightText.setText(Float.toString(set.getWeight()));
   }

   // called when the reps modifier buttons are clicked
   private void onRepsChanged() {
      // Setting the text runs the reps watcher, which parses the same value back into set.
      repsText.setText(Integer.toString(set.getReps()));
   }

   // called when the save button is clicked
   private void onSave() {
      // get the current workout
      Workout current = Workout.getCurrent();
      // attach the set
      current.getSets().add(set);
      // save the workout
      Store.getInstance().save(current);
   }
}
