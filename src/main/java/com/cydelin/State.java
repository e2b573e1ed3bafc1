package com.cydelin;

import android.content.DialogInterface;

/**
 * Holds state of activities.
 */
public class State {
	/**
	 * Holds a reference to this activity's error.
	 */
	public Throwable error = null;
	/**
	 * Holds this dialog's message.
	 */
	public String message = null;
	/**
	 * Holds this dialog's confirmation text.
	 */
	public String confirmation = null;
	/**
	 * Holds a flag indicating whether the activity should finish.
	 */
	public boolean finish = false;
	/**
	 * Holds a flag indicating whether setup was already executed.
	 */
	public boolean reconfig = false;
	/**
	 * Holds a handler to yes click.
	 */
	public DialogInterface.OnClickListener yesClick = null;
	/**
	 * Holds a handler to no click.
	 */
	public DialogInterface.OnClickListener noClick = null;
}
