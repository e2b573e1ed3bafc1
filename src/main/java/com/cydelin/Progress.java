package com.cydelin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.cydelin.data.Selected;
import com.cydelin.data.entities.Exercise;
import com.cydelin.data.entities.Set;
import com.cydelin.data.entities.Store;
import com.cydelin.data.entities.Workout;
import com.cydelin.utility.Constants;
import com.cydelin.widgets.GraphView;

import java.util.ArrayList;
import java.util.List;

import org.neodatis.odb.Objects;
import org.neodatis.odb.core.query.IQuery;
import org.neodatis.odb.core.query.criteria.Where;
import org.neodatis.odb.impl.core.query.criteria.CriteriaQuery;

/**
 * Presents a graph of progress to the user.
 */
public class Progress extends BaseActivity implements Runnable {
	/**
	 * Secondary asynchronous thread's handler, run on the main thread.
	 */
	private Handler handler = new Handler() {
		/**
		 * {@inheritDoc}
		 */
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			try {
				// Closes the progress dialog before any branch, so it goes away on both success
				// and error.
				dismissProgress();
				switch (msg.what) {
				case Constants.FAILURE:
					getState().error = (Throwable)msg.obj;
					showDialog(Constants.ERROR);
					break;
				case Constants.EXERCISES_RETRIEVED:
					// Size 1 means the list holds only the placeholder entry, so nothing was
					// logged in the range. The adapter is still set below so the spinner shows the
					// placeholder.
					if (getProgressState().loggedExercises.size() == 1) {
						getState().message = getString(R.string.message_no_sets_to_graph);
						showDialog(Constants.NORMAL);
					}
					// The adapter wraps the state's list itself, so it outlives a reconfiguration
					// and is reused in onCreate.
					ArrayAdapter<Exercise> adapter = new ArrayAdapter<Exercise>(Progress.this, android.R.layout.simple_spinner_item, getProgressState().loggedExercises);
					adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinner.setAdapter(adapter);
					break;
				case Constants.SETS_RETRIEVED:
					graph.setValues(getProgressState().currentSets);
					break;
				}
			} catch (Throwable t) {
				getState().error = t;
				showDialog(Constants.ERROR);
			}
		}
	};
	/**
	 * Graph that shows progress. 
	 */
	private GraphView graph;
	/**
	 * Presents a drop-down of selectable {@link Exercise}s.
	 */
	private Spinner spinner;
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.progress);
			setTitle(getString(R.string.caption_progress_graph) + " " + Selected.dates.was());
			ImageView back = (ImageView)findViewById(R.id.back_button);
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			LinearLayout layout = (LinearLayout)findViewById(R.id.graph_layout);
			graph = new GraphView(Progress.this);
			layout.addView(graph);
			spinner = (Spinner)findViewById(R.id.units_spinner);
			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				/**
				 * {@inheritDoc}
				 */
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					try {
						getProgressState().selectedIndex = position;
						// Index 0 is the placeholder, whose name id is option_null. Choosing it
						// clears the graph without starting a query.
						Exercise selected = getProgressState().loggedExercises.get(position);
						getProgressState().currentId = selected.getNameId();
						if (getProgressState().currentId != R.string.option_null) {
							runBackground(R.string.message_graphing_workouts);
						} else {
							getProgressState().currentSets = new ArrayList<Set>();
							graph.setValues(getProgressState().currentSets);
						}
					} catch (Throwable t) {
						dismissProgress();
						getState().error = t;
						showDialog(Constants.ERROR);
					}
				}
				/**
				 * {@inheritDoc}
				 */
				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
			// On reconfiguration, the drop-down list and graphed sets already held in state are
			// reused instead of querying again.
			if (getState().reconfig) {
				ArrayAdapter<Exercise> adapter = new ArrayAdapter<Exercise>(this, android.R.layout.simple_spinner_item, getProgressState().loggedExercises);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner.setAdapter(adapter);
				spinner.setSelection(getProgressState().selectedIndex, false);
				graph.setValues(getProgressState().currentSets);
			} else {
				// On first creation, loggedExercises is still null, so run() builds the drop-down
				// list rather than loading sets.
				runBackground(R.string.message_loading_exercises);
			}
		} catch (Throwable t) {
			dismissProgress();
			getState().error = t;
			showDialog(Constants.ERROR);
		}
	}
	/**
	 * Executes a background task.
	 * 
	 * @param id The message to present.
	 */
	private void runBackground(int id) {
		getState().message = getString(id);
		showProgress();
		new Thread(this).start();
	}
	/**
	 * Query for data on the asynchronous thread.
	 */
	@SuppressWarnings("unchecked")
	public void run() {
		try {
			// Both date bounds are inclusive.
			IQuery query = new CriteriaQuery(Workout.class,
					Where.and().add(Where.ge("date", Selected.dates.was().getStart()))
					.add(Where.le("date", Selected.dates.was().getEnd())));
			Objects<Workout> saved = Store.getInstance().getObjectDatabase().getObjects(query);
			// run() does one of two jobs. With no list yet, it builds the drop-down list and posts
			// EXERCISES_RETRIEVED. Otherwise it loads sets for currentId and posts SETS_RETRIEVED.
			if (getProgressState().loggedExercises == null) {
				getProgressState().loggedExercises = new ArrayList<Exercise>();
				// The placeholder always sits at index 0, so positions line up with the spinner
				// and a size of 1 means no exercises.
				getProgressState().loggedExercises.add(new Exercise(R.string.option_null, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE));
				while (saved.hasNext()) {
					Workout workout = saved.next();
					for (Set set : workout.getSets()) {
						Exercise exercise = set.getExercise();
						// Sets without an exercise are skipped, and duplicates are dropped through
						// Exercise equality, so each exercise appears once.
						if (exercise != null && !getProgressState().loggedExercises.contains(exercise)) {
							getProgressState().loggedExercises.add(set.getExercise());
						}
					}
				}
				handler.sendEmptyMessage(Constants.EXERCISES_RETRIEVED);
				return;
			}
			// Skips the query when currentSets already hold this exercise's sets. An exercise with
			// no sets queries every time.
			if (!getProgressState().populated()) {
				getProgressState().currentSets = new ArrayList<Set>();
				while (saved.hasNext()) {
					Workout workout = saved.next();
					for (Set set : workout.getSets()) {
						if (set.getExercise() != null && set.getExercise().getNameId() == getProgressState().currentId) {
							getProgressState().currentSets.add(set);
						}
					}
				}
			}
			// Posted even when the cached sets were reused, so the graph is always redrawn.
			handler.sendEmptyMessage(Constants.SETS_RETRIEVED);
		} catch (Throwable t) {
			// FAILURE carries the throwable to the main thread for the error dialog.
			Message msg = Message.obtain(handler, Constants.FAILURE, t);
			handler.sendMessage(msg);
		}
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public State createState() {
		// Returning ProgressState here is what keeps the cast in getProgressState valid.
		return new ProgressState();
	}
	/**
	 * @return Returns this activity's state.
	 */
	public ProgressState getProgressState() {
		return (ProgressState)getState();
	}
	/**
	 * Holds state of the {@link Progress}.
	 */
	public class ProgressState extends State {
		/**
		 * {@link Exercise} currently selected to graph.
		 */
		public int currentId = Integer.MIN_VALUE;
		/**
		 * Index of the currently selected exercise.
		 */
		public int selectedIndex = -1;
		/**
		 * List of {@link Set}s currently being graphed.
		 */
		public List<Set> currentSets = null;
		/**
		 * Source of data for drop-down, set of all exercises logged during the
		 * selected time frame.
		 */
		public List<Exercise> loggedExercises = null;
		/**
		 * Validates whether workouts have been loaded for the currently
		 * selected exercise.
		 * 
		 * @return True if workouts have been loaded.
		 */
		public boolean populated() {
			// Only the first set is checked, so currentSets must hold sets of one exercise. An
			// empty list counts as not loaded.
			if (currentSets != null && currentSets.size() > 0 && currentSets.get(0).getExercise() != null && currentSets.get(0).getExercise().getNameId() == currentId) {
				return true;
			}
			return false;
		}
	}
}
