/*
 * Shows one routine, with its name as the title and a row for each exercise offering start set,
 * details and remove. The routine is kept in an OpenState returned by createState and is kept in
 * step with Selected.routine; onDestroy clears that selection. Deleting the routine or removing an
 * exercise first asks through the CONFIRM dialog, whose yes action is stored in the state as
 * yesClick. The screen then reacts through ChangeNotifier callbacks: onUpdate rebuilds the rows
 * for the shown routine, and onDelete closes the screen.
 */
package com.cydelin.routine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelin.BaseActivity;
import com.cydelin.BodyMap;
import com.cydelin.R;
import com.cydelin.State;
import com.cydelin.data.ChangeListener;
import com.cydelin.data.ChangeNotifier;
import com.cydelin.data.Selected;
import com.cydelin.data.entities.Exercise;
import com.cydelin.data.entities.Routine;
import com.cydelin.data.entities.Store;
import com.cydelin.exercise.B101Details;
import com.cydelin.exercise.CustomDetails;
import com.cydelin.exercise.H24Details;
import com.cydelin.set.Log;
import com.cydelin.utility.Constants;

import java.util.List;

public class Open extends BaseActivity implements ChangeListener<Routine> {

	/**
	 * Adds the shown routine to the base state; getOpenState's cast depends on createState
	 * returning this type.
	 */
	public class OpenState extends State {
		public Routine routine=null;
	}

	private LinearLayout routineLayout = null;

	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		try
		{
			setContentView(R.layout.open); 
			ImageView back = (ImageView) findViewById(R.id.back_button);
			back.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					finish();
				}
			});  
			// If the state already holds a routine, it is pushed into Selected.routine; otherwise
			// it is taken from there. Either way both agree afterwards. A null routine makes the
			// setTitle call below throw, which leads to the ERROR dialog.
			if ( getOpenState().routine != null )
			{
				Selected.routine.is( getOpenState().routine );
			}
			else
			{
				getOpenState().routine = Selected.routine.was();
			}
			// Declining a confirmation does nothing; only yesClick acts.
			getState().noClick = new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int which) {}};
			routineLayout = (LinearLayout) findViewById(R.id.routine_layout);
			setTitle( getOpenState().routine.getName() );
			Button add = (Button) findViewById(R.id.add_button);
			add.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					startActivity( new Intent( Open.this, BodyMap.class ) );
				}
			});
			Button delete = (Button) findViewById(R.id.delete_button);
			delete.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try
					{
						getState().yesClick = new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								try
								{
									// There is no finish() here. Closing is left to onDelete,
									// which finishes when the deleted routine equals the one
									// shown.
									Store.getInstance().erase( getOpenState().routine );
									// will do the remove when processing next delete of this routine.
								}
								catch (Throwable t)
								{
									getState().error = t; 
									showDialog(Constants.ERROR);
								}
							}
						};
						getState().confirmation = getContext().getString(R.string.message_confirm_delete);
						showDialog(Constants.CONFIRM);
					}
					catch (Throwable t)
					{
						getState().error = t; 
						showDialog(Constants.ERROR);
					} 
				}
			});
			setTitle( getOpenState().routine.getName() );
			// Rows are built only for a non-empty exercise list; with a null or empty list the
			// layout stays as the XML defines it.
			if ( getOpenState().routine.getExercises() != null && getOpenState().routine.getExercises().size() > 0 )
				refreshExercises(); 
			// Registration comes after routineLayout is assigned, because onUpdate calls
			// refreshExercises, which writes into it.
			ChangeNotifier.notify( Routine.class, this ); 
		}
		catch (Throwable t)
		{
			getState().error = t; 
			showDialog(Constants.ERROR);
		}
	}

	@Override
	protected void onDestroy() {
		try {
			// Clears the shared routine selection before the activity goes away, then unregisters
			// the listener.
			Selected.routine.is(null);
			super.onDestroy();
			ChangeNotifier.forget(Routine.class, this);
		} catch (Throwable t) {
			getState().error = t; 
			showDialog(Constants.ERROR);
		}
	}

	@Override
	public State createState() {
		return new OpenState();
	}

	/**
	 * Drops every row and rebuilds one Row per exercise in list order; the exercise list must not
	 * be null.
	 */
	private void refreshExercises()
	{
		routineLayout.removeAllViews();
		List<Exercise> exercises = getOpenState().routine.getExercises();
		for ( Exercise exercise : exercises ) {
			routineLayout.addView( new Row( this, exercise ) );
		}
	}

	/**
	 * A vertical block with the exercise name, then a right-aligned bar of three buttons. The
	 * start-set and details buttons put this row's exercise into Selected.exercise before starting
	 * their screen.
	 */
	private class Row extends LinearLayout
	{
		private final Exercise exercise;

		public Row(Context context, Exercise exercise) {
			super(context);
			this.exercise = exercise;
			try
			{
				setOrientation(LinearLayout.VERTICAL);
				setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				TextView text = new TextView(context);
				text.setText( exercise.getName() );
				text.setTextSize(18);
				text.setPadding(4, 4, 12, 4);
				addView(text);
				LinearLayout buttonsLayout = new LinearLayout(context);
				buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);
				buttonsLayout.setGravity(Gravity.RIGHT);
				Button log = new Button(context);
				log.setText( getString(R.string.navigation_start_set) );
				log.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				log.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						try
						{
							Selected.exercise.is( Row.this.exercise );
							startActivity(new Intent( Open.this, Log.class )); 
						}
						catch (Throwable t)
						{
							getState().error = t; 
							showDialog(Constants.ERROR);
						}
					}
				});
				buttonsLayout.addView(log);
				Button details = new Button(context);
				details.setText( getString(R.string.action_details) );
				details.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				details.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						try
						{
							Selected.exercise.is( Row.this.exercise );
							// Picks the details screen: a custom exercise opens CustomDetails;
							// otherwise an attribute id equal to h24_attribution opens H24Details,
							// and any other id opens B101Details.
							if ( Row.this.exercise.isCustom() ) {
								startActivity( new Intent( Open.this, CustomDetails.class ) );
							}
							else {
								if ( Row.this.exercise.getAttributeId() == R.string.h24_attribution )
									startActivity( new Intent( Open.this, H24Details.class ) );
								else
									startActivity( new Intent( Open.this, B101Details.class ) );
							}
						}
						catch (Throwable t)
						{
							getState().error = t; 
							showDialog(Constants.ERROR);
						}
					}
				});
				buttonsLayout.addView(details);
				Button remove = new Button(context);
				remove.setText( getString(R.string.action_remove) );
				remove.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				remove.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						try
						{
							getState().yesClick = new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									try
									{
										// Hides the row and shrinks it to 0×0 so it stops taking
										// space at once, before the routine's list is edited and
										// saved.
										Row.this.setVisibility(INVISIBLE);
										Row.this.setLayoutParams(new LinearLayout.LayoutParams( 0, 0 ));
										getOpenState().routine.getExercises().remove( Row.this.exercise );
										Store.getInstance().save( getOpenState().routine ); // no need to do the add as will be notified of change
									}
									catch (Throwable t)
									{
										getState().error = t; 
										showDialog(Constants.ERROR);
									}
								}
							};
							getState().confirmation = Row.this.getContext().getString(R.string.message_confirm_remove);
							showDialog(Constants.CONFIRM);
						}
						catch (Throwable t)
						{
							getState().error = t; 
							showDialog(Constants.ERROR);
						} 
					}
				});
				buttonsLayout.addView(remove);
				addView(buttonsLayout);
			}
			catch (Throwable t)
			{
				getState().error = t; 
				showDialog(Constants.ERROR);
			}
		}
	}

	/**
	 * The cast holds because createState always returns an OpenState.
	 */
	private OpenState getOpenState()
	{
		return (OpenState) getState();
	}

	@Override
	public void onInsert(Routine inserted) {
		// ignore
	}

	@Override
	public void onUpdate(Routine updated) {
		try {
			// Only the routine on screen matters. The updated instance replaces the held one so
			// that later edits and the rebuilt rows use its current exercise list.
			if ( updated.equals( getOpenState().routine ) ) {
				getOpenState().routine = updated;
				refreshExercises();
			}
		} catch (Throwable t) {
			getState().error = t; 
			showDialog(Constants.ERROR);
		}
	}

	@Override
	public void onDelete(Routine deleted) {
		try {
			// Deleting any other routine leaves this screen open.
			if ( deleted.equals( getOpenState().routine ) ) {
				finish();
			}
		} catch (Throwable t) {
			getState().error = t; 
			showDialog(Constants.ERROR);
		} 
	}
}
