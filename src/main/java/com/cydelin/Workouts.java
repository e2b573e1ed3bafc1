package com.cydelin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.cydelin.data.ChangeListener;
import com.cydelin.data.ChangeNotifier;
import com.cydelin.data.Selected;
import com.cydelin.data.entities.Store;
import com.cydelin.data.entities.Workout;
import com.cydelin.set.Entry;
import com.cydelin.utility.Constants;

import java.util.ArrayList;
import java.util.List;

import org.neodatis.odb.Objects;
import org.neodatis.odb.core.query.criteria.Where;
import org.neodatis.odb.impl.core.query.criteria.CriteriaQuery;

/**
 * Prompts the user to select a workout for review or modification.
 */
public class Workouts extends BaseListActivity implements Runnable, ChangeListener<Workout> {
	/**
	 * List of workouts performed within the selected time frame.
	 */
	private final List<Workout> workouts = new ArrayList<Workout>();
	/**
	 * Secondary asynchronous thread's handler, run on the main thread.
	 */
	private Handler handler = new Handler() {
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void handleMessage(Message msg) {
			try {
				dismissProgress();
				switch (msg.what) {
				case Constants.SUCCESS:
					// An empty range shows the FINISHING dialog with the finish flag set instead of an
					// empty list. The break skips setting the adapter.
					if (workouts.size() == 0) {
						getState().message = getString(R.string.error_no_sets);
						getState().finish = true;
						showDialog(Constants.FINISHING);
						break;
					}
					ArrayAdapter<Workout> adapter = new ArrayAdapter<Workout>(Workouts.this, android.R.layout.simple_list_item_1, workouts);
					setListAdapter(adapter);
					break;
				case Constants.FAILURE:
					getState().error = (Throwable)msg.obj;
					showDialog(Constants.ERROR);
					break;
				}
			} catch (Throwable t) {
				getState().error = t;
				showDialog(Constants.ERROR);
			}
		}
	};
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
	        setContentView(R.layout.workouts);
			ImageView back = (ImageView)findViewById(R.id.back_button);
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			// Registers for Workout changes so deletions elsewhere update this list. It is
			// unregistered in onDestroy.
			ChangeNotifier.notify(Workout.class, Workouts.this);
			getState().message = getString(R.string.message_loading_workouts);
			showProgress();
			new Thread(this).start();
		} catch (Throwable t){
			getState().error = t;
			showDialog(Constants.ERROR);
		}
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			ChangeNotifier.forget(Workout.class, Workouts.this);
		} catch (Throwable t) {
			getState().error = t;
			showDialog(Constants.ERROR);
		}
	}
	/**
	 * Takes the user to review the selected workout.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		try {
			// The position indexes workouts directly, because the adapter is built over this same
			// list in the same order.
			Workout workout = workouts.get(position);
			Selected.workout.is(workout);
			startActivity(new Intent(Workouts.this, Entry.class));
		} catch (Throwable t) {
			getState().error = t;
			showDialog(Constants.ERROR);
		}
	}
	/**
	 * Performs query on the secondary thread.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		Message msg;
		try {
			// Cleared first so that a repeated run does not append duplicates.
			workouts.clear();
			// Both date bounds are inclusive.
			Objects<Workout> saved = Store.getInstance().getObjectDatabase().getObjects(new CriteriaQuery(Workout.class, Where.and().add(Where.ge("date", Selected.dates.was().getStart())).add(Where.le("date", Selected.dates.was().getEnd()))));
			while (saved.hasNext()) {
				workouts.add(saved.next());
			}
			// SUCCESS reports success and FAILURE carries a throwable.
			handler.sendEmptyMessage(Constants.SUCCESS);
		} catch (Throwable t) {
			msg = Message.obtain(handler, Constants.FAILURE, t);
			handler.sendMessage(msg);
		}
	}
	/**
	 * Inserted workouts are ignored.
	 */
	@Override
	public void onInsert(Workout inserted) {
	}
	/**
	 * Updated workouts are ignored.
	 */
	@Override
	public void onUpdate(Workout updated) {
	}
	/**
	 * Removes a deleted {@link Workout} from the list.
	 */
	@Override
	public void onDelete(Workout deleted) {
		try {
			// Only workouts held in this list are handled, matched through Workout equality. A new
			// adapter is set so the view drops the removed row.
			if (workouts.contains(deleted)) {
				workouts.remove(deleted);
				ArrayAdapter<Workout> adapter = new ArrayAdapter<Workout>(this, android.R.layout.simple_list_item_1, workouts);
				setListAdapter(adapter);
			}
		} catch (Throwable t) {
			getState().error = t;
			showDialog(Constants.ERROR);
		}
	}
}
