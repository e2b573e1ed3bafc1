/*
 * Shows the selected exercise with a ViewFlipper that cycles through its images, along with its
 * instructions, muscles used and attribution, and buttons to go back, start a set log, and add the
 * exercise to the selected routine. The exercise, the optional routine, and the decoded bitmaps
 * are kept in DetailsState. When getState().reconfig is set, the kept bitmaps are reused instead
 * of being decoded again. Errors end in the ERROR dialog.
 */
package com.cydelin.exercise;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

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

import java.util.ArrayList;
import java.util.List;

public class H24Details extends BaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    try {

      setContentView(R.layout.h24details);

      // Back button
      ImageView back = (ImageView) findViewById(R.id.back_button);
      back.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          finish();
        }
      });

      // The exercise and the routine are captured once here, and the add button works with these
      // captured references.
      getDetailsState().exercise = Selected.exercise.was();
      if (Selected.routine.there()) {
        getDetailsState().routine = Selected.routine.was();
      }
      
      // Button
      Button start = (Button) findViewById(R.id.start_set_button);
      start.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          startActivity(new Intent(H24Details.this,
              Log.class));
        }

      });

      // Button add
      Button add = (Button) findViewById(R.id.add_button);
      add.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          try {
            // With no routine selected at creation, the routine Add activity opens instead.
            if (getDetailsState().routine != null) {
              StringBuilder msg = new StringBuilder();
              // Adds and saves only when the exercise is not already in the routine; the message
              // names the routine in both cases.
              if (!getDetailsState().routine.getExercises().contains(getDetailsState().exercise)) {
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
              startActivity(new Intent(H24Details.this,
                  Add.class));
            }
          } catch (Exception t) {
            getState().error = t;
            showDialog(Constants.ERROR);
          }

        }
      });
      
      setTitle(getDetailsState().exercise.getName());

      ViewFlipper animation = (ViewFlipper) findViewById(R.id.exercise_animation);
      
      // After a configuration change reuse the bitmaps kept in the state
      if (getState().reconfig) {
        // Each kept bitmap gets a new ImageView, because the views from the previous instance are
        // not reused.
        for (Bitmap bmp : getDetailsState().bitmaps) {
          ImageView img = new ImageView(this);
          img.setImageBitmap(bmp);
          animation.addView(img);
        }
      }
      else {
        
          if (getDetailsState().exercise.getImageIds() != null) {
            // Each image id is decoded once and kept in the state, so an exercise with 3 ids gives
            // a flipper with 3 children.
            for (int id : getDetailsState().exercise.getImageIds()) {
              ImageView img = new ImageView(this);
              Bitmap bmp = BitmapFactory.decodeResource(this.getResources(), id);
              getDetailsState().bitmaps.add(bmp);
              img.setImageBitmap(bmp);
              animation.addView(img);
            } 
          }
          else {
                // Without image ids, a single question mark image is shown. It is also kept, so
                // the reconfig path adds it back.
                int id = R.drawable.question_mark;
                ImageView img = new ImageView(this);
                Bitmap bmp = BitmapFactory.decodeResource(this.getResources(), id);
                getDetailsState().bitmaps.add(bmp);
                img.setImageBitmap(bmp);
                animation.addView(img);
          }
      }
      // Starts cycling through the flipper's child views, one image at a time.
      animation.startFlipping(); 
     
      TextView instructions = (TextView) findViewById(R.id.exercise_instructions);
      TextView attribution = (TextView) findViewById(R.id.attribution_label);
      TextView musclesUsed = (TextView) findViewById(R.id.muscles_used_label);
      
      musclesUsed.setText(getDetailsState().exercise.getMusclesUsedString());
      attribution.setText(getDetailsState().exercise.getAttributionString());
      instructions.setText(getDetailsState().exercise.getInstructions());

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

  public class DetailsState extends State {
    public Exercise exercise = null;
    public Routine routine = null; 
    /**
     * Filled only on the first, non-reconfig creation and read back after configuration changes.
     */
    public final List<Bitmap> bitmaps = new ArrayList<Bitmap>();

  }
}
