package com.cydelin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cydelin.data.ChangeNotifier;
import com.cydelin.data.Selected;
import com.cydelin.data.SelectionImpl;
import com.cydelin.data.entities.Settings;
import com.cydelin.data.entities.Store;
import com.cydelin.data.entities.Workout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.neodatis.odb.impl.core.transaction.CrossSessionCache;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the app as a user would: starts activities the way the app starts them, clicks, answers
 * dialogs and lets the background threads and the main looper run. Robolectric keeps static
 * fields between tests, so each test ends by resetting the app's statics.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	@After
	public void resetStatics() throws Exception {
		controllers.clear();
		// A background thread of the app may still be saving; the database closes after it ends.
		await(() -> {
			for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
				for (StackTraceElement frame : thread.getValue()) {
					if (thread.getKey() != Thread.currentThread() && frame.getClassName().startsWith("com.cydelin.")) {
						return false;
					}
				}
			}
			return true;
		});
		if (Store.getInstance() != null) {
			Store.getInstance().getObjectDatabase().close();
		}
		set(Store.class, null, "instance", null);
		CrossSessionCache.clearAll();
		set(Settings.class, null, "instance", null);
		set(Workout.class, null, "current", null);
		((Map<?, ?>) get(ChangeNotifier.class, null, "notifiers")).clear();
		for (Field f : Selected.class.getFields()) {
			((SelectionImpl<?>) f.get(null)).setItem(null);
		}
	}

	protected static Object get(Class<?> c, Object o, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	protected static void set(Class<?> c, Object o, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, value);
	}

	/** Starts the launcher activity and accepts the licence, so every test begins behind it. */
	protected static Welcome welcome() {
		Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
		AlertDialog eula = latestAlert();
		if (eula != null && eula.isShowing()) {
			click(eula, DialogInterface.BUTTON_POSITIVE);
		}
		return welcome;
	}

	private static final Map<Activity, ActivityController<?>> controllers = new HashMap<Activity, ActivityController<?>>();

	/** The user leaves the activity with back: it finishes, stops and is destroyed. */
	protected static void leave(Activity activity) {
		activity.finish();
		controllers.remove(activity).pause().stop().destroy();
		idle();
	}

	/** Builds the activity that the given one started last, as the system would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
		T activity = controller.get();
		controllers.put(activity, controller);
		idle();
		noError(activity);
		return activity;
	}

	/** Fails when the activity has shown its error dialog. */
	protected static void noError(Activity activity) {
		if (activity instanceof Stateful && ((Stateful) activity).getState().error != null) {
			throw new AssertionError(((Stateful) activity).getState().error);
		}
	}

	protected static void clickRow(Activity activity, int position) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		list.performItemClick(null, position, list.getAdapter().getItemId(position));
		idle();
	}

	protected static void click(Activity activity, int id) {
		assertTrue(activity.findViewById(id).performClick());
		idle();
	}

	protected static void click(Dialog dialog, int which) {
		((AlertDialog) dialog).getButton(which).performClick();
		idle();
	}

	protected static AlertDialog latestAlert() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/**
	 * The dialog the activity showed last. Android prepares a dialog each time it is shown again;
	 * Robolectric only when it is created, so this prepares it as the platform would.
	 */
	protected static AlertDialog dialog(Activity activity) throws Exception {
		int id = shadowOf(activity).getLastShownDialogId();
		Dialog dialog = shadowOf(activity).getDialogById(id);
		Method prepare = Activity.class.getDeclaredMethod("onPrepareDialog", int.class, Dialog.class);
		prepare.setAccessible(true);
		prepare.invoke(activity, id, dialog);
		assertTrue(dialog.isShowing());
		return (AlertDialog) dialog;
	}

	/** Answers the activity's last dialog with the given button. */
	protected static void answer(Activity activity, int which) throws Exception {
		click(dialog(activity), which);
	}

	protected static String message(Dialog dialog) {
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	protected static void idle() {
		ShadowLooper.idleMainLooper();
	}

	/** Lets background threads finish their work, up to ten seconds, running the main looper. */
	protected static void await(java.util.concurrent.Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		idle();
		while (!done.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			idle();
		}
	}
}
