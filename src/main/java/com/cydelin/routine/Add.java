/*
 * Lists the saved routines by name so that the exercise held in Selected.exercise can be added to
 * one of them. onCreate registers for Routine change callbacks and loads every stored routine into
 * a name list, which backs the ListView, and a name-to-routine map. A tap looks the routine up by
 * name, appends the exercise if it is not already there and saves the routine. Insert, update and
 * delete callbacks edit both collections and rebind the list until onDestroy unregisters the
 * listener.
 */
package com.cydelin.routine;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.cydelin.BaseListActivity;
import com.cydelin.R;
import com.cydelin.data.ChangeListener;
import com.cydelin.data.ChangeNotifier;
import com.cydelin.data.Selected;
import com.cydelin.data.entities.Exercise;
import com.cydelin.data.entities.Routine;
import com.cydelin.data.entities.Store;
import com.cydelin.utility.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.neodatis.odb.Objects;

public class Add extends BaseListActivity implements ChangeListener<Routine> {

	/**
	 * Keyed by routine name, so when two routines share a name, lookups return whichever one was
	 * put last.
	 */
	private final Map<String, Routine> routinesByName = new HashMap<String, Routine>();
	/**
	 * Adapter data; a ListView position indexes straight into this list. In onCreate each routine
	 * adds its name without a duplicate check.
	 */
	private final List<String> routineNames = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		try
		{
			setContentView(R.layout.add); 
			// From here on, onInsert, onUpdate and onDelete may be called; onDestroy removes the
			// registration.
			ChangeNotifier.notify(Routine.class, this);
			Objects<Routine> saved = Store.getInstance().getObjectDatabase().getObjects(Routine.class );
			while ( saved.hasNext() ) {
				Routine routine = saved.next();
				routineNames.add(routine.getName());
				routinesByName.put( routine.getName(), routine );
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, routineNames);
			setListAdapter(adapter);
			ImageView back = (ImageView) findViewById(R.id.back_button);
			back.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					finish();
				}
			});
			// With no saved routines there is nothing to add to, so the message goes through the
			// FINISHING dialog with finish set to true.
			if ( routineNames.size() == 0 )
			{ 
				getState().message = getString(R.string.error_no_routines);
				getState().finish = true;
				showDialog(Constants.FINISHING);
			}
		}
		catch (Throwable t)
		{
			getState().error = t; 
			showDialog(Constants.ERROR);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			ChangeNotifier.forget(Routine.class, this);
		} catch (Throwable t) {
			getState().error = t; 
			showDialog(Constants.ERROR);
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		try {
			String name = routineNames.get(position);
			Routine routine = routinesByName.get(name);
			Exercise exercise = Selected.exercise.was();
			// If either the routine or the selected exercise is null, the tap does nothing and no
			// dialog appears.
			if ( routine != null && exercise != null )
			{
				int messageId = R.string.message_already_added_to_routine;
				boolean wasAdded = false;
				// contains relies on Exercise.equals. If the routine already holds the exercise,
				// nothing is saved, the "already added" text plus a space and the routine name is
				// shown, and finish stays false.
				if ( ! routine.getExercises().contains(exercise) ) {
					routine.getExercises().add(exercise);
					Store.getInstance().save( routine );
					messageId = R.string.message_successful_add_to_routine;
					wasAdded=true;
				}
				StringBuilder msg = new StringBuilder( getString(messageId) );
				msg.append( " " ); 
				msg.append( routine.getName() );
				getState().message = msg.toString();
				// finish is true only after a successful add; after an "already added" message the
				// screen stays open for another choice.
				getState().finish = wasAdded;
				showDialog( Constants.FINISHING );
			} 
		} catch (Throwable t) {
			getState().error = t; 
			showDialog(Constants.ERROR);
		} 
	}

	/**
	 * Replaces the map entry with the newer object. The name is appended only if it is new, so an
	 * updated routine keeps its place in the list. A new adapter is set each time because the list
	 * has changed.
	 */
	private void addRoutine( Routine routine )
	{
		try
		{
			routinesByName.put( routine.getName(), routine );
			if ( ! routineNames.contains( routine.getName() ) ) {
				routineNames.add( routine.getName() );
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(Add.this, android.R.layout.simple_list_item_1, routineNames);
			setListAdapter(adapter);
		}
		catch (Throwable t)
		{
			getState().error = t; 
			showDialog(Constants.ERROR);
		}
	}

	/**
	 * List.remove(Object) drops only the first matching name, so when names repeat one copy stays
	 * listed.
	 */
	private void removeRoutine( Routine routine )
	{
		try
		{
			routinesByName.remove( routine.getName() );
			routineNames.remove( routine.getName() );
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(Add.this, android.R.layout.simple_list_item_1, routineNames);
			setListAdapter(adapter);
		}
		catch (Throwable t)
		{
			getState().error = t; 
			showDialog(Constants.ERROR);
		}
	}

	@Override
	public void onInsert(Routine inserted) {
		addRoutine( inserted );		
	}

	/**
	 * Updates use the same path as inserts, which refreshes the stored object for that name.
	 */
	@Override
	public void onUpdate(Routine updated) {
		addRoutine( updated );		
	}

	@Override
	public void onDelete(Routine deleted) {
		removeRoutine( deleted );
	}
}
