package com.cydelin;

import android.content.Context;

/**
 * Provides methods for state access.
 */
public interface Stateful {
	/**
	 * @return Returns the activities {@link Context}.
	 */
	public Context getContext();
	/**
	 * @return Returns the activities {@link State}.
	 */
	public State getState();
	/**
	 * Override to cause simple instantiation of a state object.
	 * 
	 * @return The state object.
	 */
	public State createState();
	/**
	 * Presents an asynchronous progress view.
	 */
	public void showProgress();
	/**
	 * Destroys the progress dialog.
	 * 
	 * @return True if a progress dialog was present.
	 */
	public boolean dismissProgress();
}
