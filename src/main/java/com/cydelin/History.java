/*
 * List screen with four entries in order: workout log, progress, export and import. The first
 * three each run two date pickers in turn: the start picker sets a new DateRange on
 * Selected.dates, and the end picker fills in its end before opening Workouts or Progress, or
 * starting the export. Import lists .csv files in the spreadsheet working folder and imports the
 * picked one. Export and import run on a background thread through run, with importFilePath
 * telling which; the outcome returns through handler, which closes the progress dialog and shows
 * either a success message or the error.
 */
package com.cydelin;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;

import com.cydelin.data.Selected;
import com.cydelin.data.SelectionException;
import com.cydelin.data.WorkoutSpreadsheet;
import com.cydelin.utility.Constants;
import com.cydelin.utility.DateRange;
import com.cydelin.utility.Dates;
import com.cydelin.widgets.DateDialog;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Date;

public class History extends BaseListActivity implements Runnable
{
	/**
	 * Captured on each list click and read through getNow, so the default dates in a start and end
	 * picker come from one instant.
	 */
	public Date			now		= null;

	/**
	 * Created when the activity is constructed, so its messages are handled on that thread, where
	 * dialogs can be shown; run reports to it from the worker thread.
	 */
	private Handler		handler	= new Handler() {
		@Override
		public void handleMessage(Message msg)
		{
			try
			{
				dismissProgress();
				switch (msg.what)
				{
					case Constants.SUCCESS:
						// success!
						if (importFilePath != null)
							getState().message = getString(R.string.message_successful_import) + " "
									+ importFilePath;
						else
							getState().message = getString(R.string.message_successful_export) + " "
									+ WorkoutSpreadsheet.getFilePath();
						// NORMAL is built by the base class through Alerts, which is assumed to
						// show State.message.
						showDialog(Constants.NORMAL);
						break;
					case Constants.FAILURE:
						// error
						getState().error = (Throwable) msg.obj;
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

	/**
	 * Set on the UI thread before the worker starts and read by run on the worker, so it must not
	 * change while a job is running.
	 */
	private String							importFilePath				= null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		try
		{
			setContentView(R.layout.history);
			
			ImageView back = (ImageView) findViewById(R.id.back_button);
			back.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v)
				{
					finish();
				}
			});
		}
		catch (Throwable t)
		{
			getState().error = t;
			showDialog(Constants.ERROR);
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		try
		{
			// Refreshing now only affects a picker when onCreateDialog first builds it; later
			// showDialog calls reuse the built dialog.
			now = new Date();
			
			// Positions follow the list's order; any other position does nothing.
			switch (position)
			{
				case 0:
					showDialog(Constants.LOG_START_DATE_DIALOG);
					break;
				case 1:
					showDialog(Constants.PROGRESS_START_DATE_DIALOG);
					break;
				case 2:
					showDialog(Constants.EXPORT_START_DATE_DIALOG);
					break;
				case 3:
					// built anew each time, so it lists the files there now
					removeDialog(Constants.IMPORT_SELECT_FILE_DIALOG);
					showDialog(Constants.IMPORT_SELECT_FILE_DIALOG);
					break;
			}
		}
		catch (Throwable t)
		{
			getState().error = t;
			showDialog(Constants.ERROR);
		}
	}
	
	// use a single 'now' for all the date dialogs
	private Date getNow()
	{
		// Falls back to the current time if no list click has set now yet.
		if (now == null)
			now = new Date();
		return now;
	}
	
	private void setStartDate(int year, int monthOfYear, int dayOfMonth)
	{
		// The Date constructor takes years since 1900 and a month counted from 0, which matches
		// DatePicker's monthOfYear, so year Y becomes Y - 1900 and month 0 is January.
		Date start = new Date(year - 1900, monthOfYear, dayOfMonth);
		DateRange range = new DateRange();
		range.setStart(start);
		// Every start pick replaces the whole range, which drops any end left over from an earlier
		// flow.
		Selected.dates.is(range);
	}
	
	private void setEndDate(int year, int monthOfYear, int dayOfMonth)
	throws SelectionException
	{
		Date end = new Date(year - 1900, monthOfYear, dayOfMonth);
		// Edits the range that the start step set, so a start date must be picked first; the
		// SelectionException from was() reaches the listener's catch.
		Selected.dates.was().setEnd(end);
	}
	
	private DatePickerDialog.OnDateSetListener progressStartDateListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
			try
			{
				setStartDate(year, monthOfYear, dayOfMonth);
				// Chains to the matching end picker, so the flow is start then end.
				showDialog(Constants.PROGRESS_END_DATE_DIALOG);
			}
			catch (Exception e)
			{
				getState().error = e;
				showDialog(Constants.ERROR);
			}
		}
	};
	
	private DatePickerDialog.OnDateSetListener progressEndDateListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
			try
			{
				setEndDate(year, monthOfYear, dayOfMonth);
				Intent progress = new Intent(History.this, Progress.class);
				// Progress is opened only after both ends of the range are set.
				startActivity(progress);
			}
			catch (Exception e)
			{
				getState().error = e;
				showDialog(Constants.ERROR);
			}
		}
	};
	
	private DatePickerDialog.OnDateSetListener logStartDateListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
			try
			{
				setStartDate(year, monthOfYear, dayOfMonth);
				showDialog(Constants.LOG_END_DATE_DIALOG);
			}
			catch (Exception e)
			{
				getState().error = e;
				showDialog(Constants.ERROR);
			}
		}
	};
	
	private DatePickerDialog.OnDateSetListener logEndDateListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
			try
			{
				setEndDate(year, monthOfYear, dayOfMonth);
				Intent log = new Intent(History.this, Workouts.class);
				startActivity(log);
			}
			catch (Exception e)
			{
				getState().error = e;
				showDialog(Constants.ERROR);
			}
		}
	};
	
	private DatePickerDialog.OnDateSetListener exportStartDateListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
			try
			{
				setStartDate(year, monthOfYear, dayOfMonth);
				showDialog(Constants.EXPORT_END_DATE_DIALOG);
			}
			catch (Exception e)
			{
				getState().error = e;
				showDialog(Constants.ERROR);
			}
		}
	};
	
	private DatePickerDialog.OnDateSetListener exportEndDateListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
			try
			{
				setEndDate(year, monthOfYear, dayOfMonth);
				getState().message = getString(R.string.message_exporting_workouts);
				// Clearing the path is what makes run and the success handler treat this job as an
				// export.
				importFilePath = null;
				showProgress();
				// The export runs off the UI thread while the progress dialog stays up; handler
				// closes it when done.
				new Thread(History.this).start();
			}
			catch (Exception e)
			{
				getState().error = e;
				showDialog(Constants.ERROR);
			}
		}
	};
	
	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dlg = null;

		try
		{
			DatePickerDialog.OnDateSetListener listener = null;
			
			// The missing breaks let each start case fall into the shared constructor, and the
			// null checks keep the listener set by whichever case matched first.
			switch(id)
			{
			// start date dialogs: progress, export and log
			case Constants.PROGRESS_START_DATE_DIALOG:
				listener = progressStartDateListener;
			case Constants.EXPORT_START_DATE_DIALOG:
				if (listener == null)
					listener = exportStartDateListener;
			case Constants.LOG_START_DATE_DIALOG:
			{
				// Start pickers open three months before now.
				Date last = Dates.addMonths(getNow(), -3);
				if (listener == null)
					listener = logStartDateListener;
				dlg = new DateDialog(History.this, listener,
						last.getYear() + 1900,
						last.getMonth(),
						last.getDate(),
						R.string.button_start_date,
						R.string.button_cancel);
			}
			// Returns after the start block so execution does not fall on into the end-date cases.
			return dlg;
			// end date dialogs: progress, export and log
			case Constants.PROGRESS_END_DATE_DIALOG:
				listener = progressEndDateListener;
			case Constants.EXPORT_END_DATE_DIALOG:
				if (listener == null)
					listener = exportEndDateListener;
			case Constants.LOG_END_DATE_DIALOG:
				if (listener == null)
					listener = logEndDateListener;
				// End pickers open on today's date from getNow.
				dlg = new DateDialog(History.this, listener,
						getNow().getYear() + 1900,
						getNow().getMonth(),
						getNow().getDate(),
						R.string.button_end_date,
						R.string.button_cancel);
				return dlg;
			case Constants.IMPORT_SELECT_FILE_DIALOG:
				// create dialog to select file from phone
				FilenameFilter filter = new FilenameFilter() {
					public boolean accept(File dir, String filename)
					{
						return filename.toLowerCase().endsWith(".csv");
					}
				};
				final File folder = new File(WorkoutSpreadsheet.getWorkingFolderPath());
				// File.list returns only names matching the filter, or null when the folder is
				// missing or cannot be read.
				final String[] files = folder.list(filter);
				
				dlg = new AlertDialog.Builder(this)
					.setTitle(getString(R.string.title_select_file))
					.setSingleChoiceItems(files, -1, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which)
						{
							// which indexes files, so the import path joins the folder with that
							// name.
							if (which > -1)
							{
								try
								{
									getState().message = getString(R.string.message_importing_workouts);
									importFilePath = folder.getAbsolutePath() + "/" + files[which];
									showProgress();
									// The chooser is closed before the worker starts; the progress
									// dialog shown just above stays up until handler dismisses it.
									dialog.dismiss();
									new Thread(History.this).start();
								}
								catch(Throwable t)
								{
									getState().error = t;
									showDialog(Constants.ERROR);
								}
							}
						}
					})
					.setPositiveButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which)
						{
							dialog.dismiss();
						}
					})
					.create();
				return dlg;
			default:
				// Every other id, including ERROR and NORMAL, goes to the base class and Alerts.
				dlg = super.onCreateDialog(id);
				return dlg;
			}
		}
		catch (Throwable t)
		{
			// On failure dlg can still be null, so a null dialog is returned after the error
			// dialog is requested.
			getState().error = t;
			showDialog(Constants.ERROR);
		}

		return dlg;
	}

	/**
	 * Runs on the worker thread and touches no views; it reports only through handler, with
	 * success or the caught Throwable.
	 */
	@Override
	public void run()
	{
		try
		{
			if (importFilePath != null)
				WorkoutSpreadsheet.importData(importFilePath);
			else
				WorkoutSpreadsheet.exportData();
			handler.sendEmptyMessage(Constants.SUCCESS);
		}
		catch (Throwable t)
		{
			// Message.obtain stores t in obj, which handleMessage casts back for the error dialog.
			Message msg = Message.obtain(handler, Constants.FAILURE, t);
			handler.sendMessage(msg);
		}
	}
}
