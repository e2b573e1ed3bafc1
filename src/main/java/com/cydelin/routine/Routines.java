/*
 * Lists all routines and lets the user create a new one by name; tapping one stores it in
 * Selected.routine and opens Open. On first use it does not load from the database. Instead it
 * builds three sample routines on a worker thread, passes the result to a Handler on the UI
 * thread, and saves them there. Changes to the list arrive through the ChangeNotifier callbacks,
 * which are registered in onCreate and dropped in onDestroy.
 */
package com.cydelin.routine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydelin.BaseListActivity;
import com.cydelin.R;
import com.cydelin.data.ChangeListener;
import com.cydelin.data.ChangeNotifier;
import com.cydelin.data.Selected;
import com.cydelin.data.entities.Routine;
import com.cydelin.data.entities.Settings;
import com.cydelin.data.entities.Store;
import com.cydelin.utility.Constants;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.neodatis.odb.Objects;

public class Routines extends BaseListActivity implements Runnable, ChangeListener<Routine> {

	/**
	 * Adapter data: stored routines in database order, with inserted ones moved to the end.
	 */
	public final List<Routine> routines=new ArrayList<Routine>();
	/**
	 * Filled by the worker thread in run() and read by the handler only after the SUCCESS message.
	 */
	public List<Routine> samples=null;

	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		try
		{
			setContentView(R.layout.routines); 
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			ImageView back = (ImageView) findViewById(R.id.back_button);
			back.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					finish();
				}
			});
			Button add = (Button) findViewById(R.id.add_button);
			add.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try
					{
						TextView text = (TextView) findViewById(R.id.new_routine_text);
						// Trimmed, so a name of only spaces counts as empty.
						String name = text.getText().toString().trim();
						// Built before the checks because contains compares through Routine.equals
						// against the listed routines.
						Routine routine = new Routine( name );
						if ( name.length() == 0 )
						{ 
							getState().message=getString(R.string.error_empty_routine_name);
							showDialog(Constants.NORMAL);
						}
						else if ( routines.contains(routine) )
						{
							getState().message=getString(R.string.error_existing_routine);
							showDialog(Constants.NORMAL);
						}
						else
						{
							// The list is not edited here; it changes only when onInsert is
							// called.
							Store.getInstance().save( routine );
							StringBuilder msg = new StringBuilder( getString(R.string.message_successful_add_routine) );
							msg.append(" ");
							msg.append(routine.getName());
							getState().message=msg.toString();
							showDialog(Constants.NORMAL); 
							// The field is cleared only after a successful save, so a rejected
							// name stays for editing.
							text.setText("");
						}
					}
					catch (Throwable t)
					{
						getState().error = t; 
						showDialog(Constants.ERROR);
					}
				}
			});

			ChangeNotifier.notify( Routine.class, this );

			// The flag is cleared and saved before the worker starts, so samples are built at most
			// once even if building them fails. On that first run the list is filled only through
			// onInsert.
			boolean first = Settings.getInstance().isInNeedOfSampleRoutines();
			if ( ! first )
			{
				Objects<Routine> saved = Store.getInstance().getObjectDatabase().getObjects( Routine.class );
				while ( saved.hasNext() )
					routines.add( saved.next() );

				// ArrayAdapter shows each Routine by its toString().
				ArrayAdapter<Routine> adapter = new ArrayAdapter<Routine>(Routines.this, android.R.layout.simple_list_item_1, routines);
				setListAdapter(adapter);
			}
			else
			{
				Settings.getInstance().setInNeedOfSampleRoutines(false);
				Settings.saveInstance();
				getState().message=getString(R.string.message_initalizing_sample_routines);
				showProgress(); 
				// run() executes on this new thread while the progress indicator, holding the
				// message set above, stays up.
				new Thread( Routines.this ).start();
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
		try
		{
			// Guards against a position outside the list, for example after it shrank.
			if ( position > -1 && position < routines.size() ) {
				Selected.routine.is(routines.get(position));
				startActivity( new Intent( Routines.this, Open.class ) );
			}
		}
		catch (Throwable t)
		{
			getState().error = t; 
			showDialog(Constants.ERROR);
		}
	}

	@Override
	public void onInsert(Routine inserted) {
		try {
			// move the insert to the bottom
			if ( routines.contains(inserted) )
				routines.remove(inserted);
			routines.add(inserted);
			ArrayAdapter<Routine> adapter = new ArrayAdapter<Routine>(Routines.this, android.R.layout.simple_list_item_1, routines);
			setListAdapter(adapter);
		} catch (Throwable t) {
			getState().error = t; 
			showDialog(Constants.ERROR);
		}
	}

	@Override
	public void onUpdate(Routine updated) {
		// ignore
	}

	@Override
	public void onDelete(Routine deleted) {
		try {
			if ( routines.contains(deleted) )
			{
				routines.remove(deleted);
				ArrayAdapter<Routine> adapter = new ArrayAdapter<Routine>(Routines.this, android.R.layout.simple_list_item_1, routines);
				setListAdapter(adapter);
			}
		} catch (Throwable t) {
			getState().error = t; 
			showDialog(Constants.ERROR);
		}
	}

	/**
	 * Only builds the routines in memory, with six, six and five exercises in that order. Saving
	 * is left to the handler on the UI thread, and the outcome is always reported through the
	 * handler.
	 */
	@Override
	public void run() {
		try
		{
			samples = new LinkedList<Routine>();

			Routine torsoRoutine = new Routine( getString(R.string.routine_torso) );
			torsoRoutine.getExercises().add( Store.getInstance().exerciseFor( R.string.h24_dumbbell_chest_press_name, true ) );
			torsoRoutine.getExercises().add( Store.getInstance().exerciseFor( R.string.h24_incline_dumbbell_press_name, true ) ); 
			torsoRoutine.getExercises().add( Store.getInstance().exerciseFor( R.string.h24_dumbbell_bent_over_row_name, true ) );
			torsoRoutine.getExercises().add( Store.getInstance().exerciseFor( R.string.b101_lat_machine_pull_down_name, true ) );
			torsoRoutine.getExercises().add( Store.getInstance().exerciseFor( R.string.h24_crunch_with_resistance_name, true ) );
			torsoRoutine.getExercises().add( Store.getInstance().exerciseFor( R.string.b101_the_stiff_leg_dead_lift_name, true ) );
			samples.add( torsoRoutine );

			Routine armShoulderRoutine = new Routine( getString(R.string.routine_arm_shoulder) );
			armShoulderRoutine.getExercises().add( Store.getInstance().exerciseFor( R.string.h24_dumbbell_shoulder_press_name, true ) );
			armShoulderRoutine.getExercises().add( Store.getInstance().exerciseFor( R.string.h24_standing_dumbbell_lateral_raise__name, true ) ); 
			armShoulderRoutine.getExercises().add( Store.getInstance().exerciseFor( R.string.h24_reverse_fly_name, true ) );
			armShoulderRoutine.getExercises().add( Store.getInstance().exerciseFor( R.string.b101_the_dumbbell_shrug_name, true ) );
			armShoulderRoutine.getExercises().add( Store.getInstance().exerciseFor( R.string.h24_bicep_curls_with_dumbbells_name, true ) );
			armShoulderRoutine.getExercises().add( Store.getInstance().exerciseFor( R.string.b101_standing_cable_press_downs_name, true ) );
			samples.add( armShoulderRoutine );

			Routine legRoutine = new Routine( getString(R.string.routine_leg) );
			legRoutine.getExercises().add( Store.getInstance().exerciseFor( R.string.b101_the_leg_press_name, true ) );
			legRoutine.getExercises().add( Store.getInstance().exerciseFor( R.string.h24_leg_extensions_with_machine_name, true ) ); 
			legRoutine.getExercises().add( Store.getInstance().exerciseFor( R.string.h24_hamstring_curls_with_machine_name, true ) );
			legRoutine.getExercises().add( Store.getInstance().exerciseFor( R.string.h24_seated_calf_raises_name, true ) );
			legRoutine.getExercises().add( Store.getInstance().exerciseFor( R.string.b101_the_standing_calf_raise_name, true ) );
			samples.add( legRoutine ); 

			// SUCCESS reports success; FAILURE carries the Throwable in obj.
			handler.sendEmptyMessage(Constants.SUCCESS);
		}
		catch (Throwable t)
		{
			// The Throwable goes in obj, where the FAILURE case reads it back.
			Message msg = Message.obtain(handler, Constants.FAILURE, t);
			handler.sendMessage(msg);
		}
	}

	/**
	 * Created during activity construction, this Handler is bound to that thread's looper, so
	 * handleMessage runs on the UI thread where saving and dialogs happen.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try
			{ 
				// The progress indicator is dismissed first, for both outcomes.
				dismissProgress();
				switch( msg.what )
				{ 
				case Constants.SUCCESS:
					// Saves each sample in list order.
					if ( samples != null )
					{
						for ( Routine routine : samples )
							Store.getInstance().save(routine);
					}
					break;
				case Constants.FAILURE:
					getState().error=(Throwable) msg.obj; 
					showDialog(Constants.ERROR);
					break;
				} 
			}
			catch (Throwable t)
			{
				getState().error = t; 
				showDialog(Constants.ERROR);
			}
		}
	};   
}
