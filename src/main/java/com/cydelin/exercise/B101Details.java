/*
 * Shows the selected exercise in two tabs, one hosting the Illustration activity and one hosting
 * Instructions, with buttons to go back, start a set log, or add the exercise to the selected
 * routine. A State object holds the message and error fields that Alerts reads when it creates and
 * prepares dialogs. That State survives configuration changes through
 * onRetainNonConfigurationInstance and getLastNonConfigurationInstance, and is flagged reconfig
 * when reused. The progress dialog from showProgress is closed on pause or by a delayed handler
 * message. Failures are stored in state.error and shown as the ERROR dialog.
 */
package com.cydelin.exercise;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TabHost;

import com.cydelin.R;
import com.cydelin.State;
import com.cydelin.Stateful;
import com.cydelin.data.Selected;
import com.cydelin.data.entities.Exercise;
import com.cydelin.data.entities.Store;
import com.cydelin.routine.Add;
import com.cydelin.utility.Alerts;
import com.cydelin.utility.Constants;

public class B101Details extends TabActivity implements Stateful {

  private State state = null;
  private ProgressDialog progressDialog = null;

  /**
   * Receives the delayed message queued by showProgress. It logs only when dismissProgress reports
   * that a dialog was still showing, so a progress dialog already closed leaves no log entry.
   */
  private Handler progressTimeoutHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (dismissProgress()) {
        Log.w("Progress dialog timed out in base activity with message: ",
          getState().message);
      }
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {
      setContentView(R.layout.b101details);

      // A State retained across a configuration change is reused and flagged reconfig, so its
      // message and error carry over to the recreated activity; otherwise a fresh one comes from
      // createState.
      this.state = (State) getLastNonConfigurationInstance();
      if (this.state == null) {
        this.state = createState();
      } else {
        this.state.reconfig = true;
      }

      // Tabs
      // The activity TabHost
      TabHost tabHost = getTabHost();
      Intent intent;  // Reusable Intent for each tab
      // Create an Intent to launch an Activity for the tab (to be reused)
      intent = new Intent().setClass(this, Illustration.class);
      // Initialize a TabSpec for each tab and add it to the TabHost
      TabHost.TabSpec spec = tabHost
        .newTabSpec("illustration")
        .setIndicator(getString(R.string.tab_text_illustration))
        .setContent(intent);
      tabHost.addTab(spec);

      // Do the same for the other tab
      intent = new Intent().setClass(this, Instructions.class);
      spec = tabHost
        .newTabSpec("instructions")
        .setIndicator(getString(R.string.tab_text_instructions))
        .setContent(intent);
      tabHost.addTab(spec);

      // Index 0 is the first tab added, the illustration tab.
      tabHost.setCurrentTab(0);

      // Title
      Exercise e = Selected.exercise.was();
      setTitle(e.getName());

      // Back button
      ImageView back = (ImageView) findViewById(R.id.back_button);
      back.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          finish();

        }
      });

      // Button
      Button start = (Button) findViewById(R.id.start_set_button);
      start.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          startActivity(new Intent(B101Details.this,
            com.cydelin.set.Log.class));
        }

      });

      // Button add
      Button add = (Button) findViewById(R.id.add_button);
      add.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          try {
            // Adding needs both a selected routine and a selected exercise; otherwise the routine
            // Add activity is opened instead.
            if (Selected.routine.there() && Selected.exercise.there()) {
              StringBuilder msg = new StringBuilder();
              // The contains check keeps the exercise out of the routine's list twice, and the
              // store is written only when the list changed. For example, tapping add twice gives
              // the success message and then the already-added message, each followed by the
              // routine name.
              if (!Selected.routine.was().getExercises()
                .contains(Selected.exercise.was())) {
                Selected.routine.was().getExercises()
                  .add(Selected.exercise.was());
                Store.getInstance().save(Selected.routine.was());
                msg.append(getString(R.string.message_successful_add_to_routine));
                msg.append(" ");
                msg.append(Selected.routine.was().getName());

              } else {
                msg.append(getString(R.string.message_already_added_to_routine));
                msg.append(" ");
                msg.append(Selected.routine.was().getName());
              }
              // The message is stored before showDialog(Constants.NORMAL) because the dialog is
              // built and prepared through Alerts from this activity's state.
              getState().message = msg.toString();
              showDialog(Constants.NORMAL);
            } else {
              startActivity(new Intent(B101Details.this,
                Add.class));
            }
          } catch (Throwable t) {
            getState().error = t;
            showDialog(Constants.ERROR);
          }

        }
      });

    } catch (Throwable t) {
      // Any setup failure, including a failing Selected lookup, is stored in state and shown as
      // the ERROR dialog.
      getState().error = t;
      showDialog(Constants.ERROR);
    }
  }

  @Override
  public void showProgress() {
    try {
      // The dialog is created once and reused. A dialog that is still showing is dismissed before
      // its message is replaced, so the new text appears with a fresh show.
      if (progressDialog == null) {
        progressDialog = Alerts.ProgressDialogFor(this);
      }
      if (progressDialog.isShowing())
        progressDialog.dismiss();
      progressDialog.setMessage(getState().message);
      progressDialog.show();
      // 30 s timeout; see progressTimeoutHandler. An earlier timeout is dropped first.
      progressTimeoutHandler.removeMessages(0);
      progressTimeoutHandler.sendEmptyMessageDelayed(0, Constants.PROGRESS_DIALOG_TIMEOUT_MILLISECONDS);
    } catch (Throwable t) {
      getState().error = t;
      showDialog(Constants.ERROR);
    }
  }

  @Override
  public boolean dismissProgress() {
    // Returns true only when a dialog existed, was showing, and was dismissed here; the timeout
    // handler uses this to decide whether to log.
    boolean wasDismissed = false;
    try {
      if (progressDialog != null) {
        if (progressDialog.isShowing()) {
          progressDialog.dismiss();
          wasDismissed = true;
        }
      }
    } catch (Throwable t) {
      getState().error = t;
      showDialog(Constants.ERROR);
    }
    return wasDismissed;
  }

  @Override
  protected void onPrepareDialog(int id, Dialog dialog) {
    // Android builds a managed dialog once per id but calls onPrepareDialog before every showing,
    // so Alerts can refresh the dialog from this activity's current state each time.
    super.onPrepareDialog(id, dialog);
    Alerts.prepare(dialog, id, this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Closing here keeps a progress dialog from staying attached to a window that is going away.
    dismissProgress();
  }

  @Override
  public Object onRetainNonConfigurationInstance() {
    // This object is what getLastNonConfigurationInstance returns in the next onCreate.
    return state;
  }

  @Override
  public State getState() {
    // Lazy creation lets the catch blocks store an error even when onCreate failed before state
    // was assigned.
    if (this.state == null) {
      this.state = createState();
    }
    return this.state;
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public State createState() {
    return new State();
  }

  @Override
  protected Dialog onCreateDialog(int id) {
    // Alerts builds each dialog id, such as Constants.NORMAL and Constants.ERROR, with this
    // activity passed in both of the first two argument positions.
    return Alerts.create(this, this, id);
  }

}
