/*
 * Base for the app's plain screens. On creation it makes sure the shared Store exists, then takes
 * back the State kept across a configuration change or builds a new one through createState.
 * Subclasses put a message in that State and call showProgress, which shows one reused progress
 * dialog and starts a timeout that closes it; onPause also closes it. Errors caught in any step
 * are saved in State.error and shown through the ERROR dialog, whose creation and preparation are
 * handed to Alerts.
 */
package com.cydelin;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.cydelin.data.entities.Store;
import com.cydelin.utility.Alerts;
import com.cydelin.utility.Constants;

abstract public class BaseActivity extends Activity implements Stateful
{
	private State			state					= null;
	private ProgressDialog	progressDialog			= null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		try
		{
			// initialize the singleton store, in case it hasn't yet been created
			Store.initializeInstance(getApplicationContext());

			// A non-null value is the State this activity's earlier instance returned from
			// onRetainNonConfigurationInstance, and reconfig marks that it was carried over rather
			// than built fresh.
			state = (State) getLastNonConfigurationInstance();
			if (state == null)
				state = createState();
			else
				state.reconfig = true;
		}
		catch (Throwable t)
		{
			// Goes through getState rather than the field, because state is still null if Store
			// initialization threw.
			getState().error = t;
			showDialog(Constants.ERROR);
		}
	}

	public void showProgress()
	{
		try
		{
			// One dialog is built lazily and reused; a showing one is dismissed first so the new
			// message is set before show runs again.
			if (progressDialog == null)
				progressDialog = Alerts.ProgressDialogFor(this);

			if (progressDialog.isShowing())
				progressDialog.dismiss();

			progressDialog.setMessage(getState().message);
			progressDialog.show();

			// Clearing the pending message restarts the countdown, so a second call inside the
			// period pushes the deadline back instead of leaving an earlier timeout armed.
			progressTimeoutHandler.removeMessages(0);
			progressTimeoutHandler.sendEmptyMessageDelayed(0, Constants.PROGRESS_DIALOG_TIMEOUT_MILLISECONDS);
		}
		catch (Throwable t)
		{
			getState().error = t;
			showDialog(Constants.ERROR);
		}
	}

	/**
	 * Returns true only when a dialog existed and was showing, which lets the timeout handler log
	 * only a real timeout.
	 */
	public boolean dismissProgress()
	{
		boolean wasDismissed = false;
		try
		{
			if (progressDialog != null)
				if (progressDialog.isShowing())
				{
					progressDialog.dismiss();
					wasDismissed = true;
				}
		}
		catch (Throwable t)
		{
			getState().error = t;
			showDialog(Constants.ERROR);
		}

		return wasDismissed;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog)
	{
		super.onPrepareDialog(id, dialog);
		Alerts.prepare(dialog, id, this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// disallow any progress updates after the app is no longer displayed
		dismissProgress();
	}

	/**
	 * The returned object comes back through getLastNonConfigurationInstance in the next
	 * instance's onCreate.
	 */
	@Override
	public Object onRetainNonConfigurationInstance()
	{
		return this.state;
	}

	/**
	 * Builds the state on demand, so callers get a non-null State even when onCreate failed before
	 * assigning it.
	 */
	@Override
	public State getState()
	{
		if (state == null)
			state = createState();
		return state;
	}

	@Override
	public Context getContext()
	{
		return this;
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		return Alerts.create(this, this, id);
	}
	
	// dismisses the progress dialog after the timeout period
	private Handler	progressTimeoutHandler = new Handler() {
		@Override
		public void handleMessage(Message msg)
		{
			// Logs only when this call really closed the dialog; nothing is logged if it was
			// already dismissed.
			if (dismissProgress())
				Log.w("Progress dialog timed out in base activity with message: ", getState().message);
		}
	};
	
	/**
	 * onCreate and getState obtain new state only through this method, so a subclass can override
	 * it to supply its own State type.
	 */
	@Override
	public State createState()
	{
		return new State();
	}
}
