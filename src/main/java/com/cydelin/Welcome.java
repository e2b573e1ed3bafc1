package com.cydelin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.cydelin.routine.Routines;
import com.cydelin.utility.Constants;
import com.cydelin.widgets.Eula;

/**
 * Presented at application launch, provide a view from which the user can
 * select what action to perform.
 */
public class Welcome extends BaseListActivity {
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Eula.show(this);
            setContentView(R.layout.welcome);
		} catch (Throwable t) {
			// Failures, including from the licence prompt, are stored and shown through the ERROR
			// dialog.
			getState().error = t;
			showDialog(Constants.ERROR);
		}
	}
	/**
	 * {@inheritDoc}
	 */
	protected void onDestroy() {
		super.onDestroy();
	}
	/**
	 * Defines the user input to process.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		try {
			// Positions follow the list rows in order: routines, history, body map, then exit. Any
			// other position does nothing.
			switch (position) {
			case 0:
				startActivity(new Intent(this, Routines.class));
				break;
			case 1:
				startActivity(new Intent(this, History.class));
				break;
			case 2:
				startActivity(new Intent(this, BodyMap.class));
				break;
			case 3:
				finish();
				break;
			}
		} catch (Throwable t) {
			getState().error = t;
			showDialog(Constants.ERROR);
		}
	}
}
