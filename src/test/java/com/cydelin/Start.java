/*
 * Boots the app under Robolectric and prints the screen as text. It resolves the launcher activity
 * for the package, builds and sets it up with that intent, and drains the main looper. It then
 * prints the title, every visible text and list entry, and the latest alert dialog if one is
 * showing. print walks the view tree depth first.
 */
package com.cydelin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start, not a test: Robolectric hosts the app, launches the manifest's launcher activity as a
 * device would, and this prints what the screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		// The package filter limits resolution to this app. The resolved class name is then set on
		// the same intent, so the activity receives an explicit component.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.cydelin");
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		main.setClassName("com.cydelin", launcher.activityInfo.name);
		@SuppressWarnings("unchecked")
		Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(launcher.activityInfo.name), main).setup().get();
		// Idling runs posted work, such as a dialog shown during start-up, before anything is
		// printed.
		ShadowLooper.idleMainLooper();
		System.out.println("== " + activity.getTitle() + " (" + launcher.activityInfo.name + ")");
		print(activity.getWindow().getDecorView());
		// Only the most recent alert dialog is printed, and only while it shows. Buttons print in
		// positive, neutral, negative order, skipping absent or hidden ones.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== dialog: " + org.robolectric.Shadows.shadowOf(dialog).getTitle());
			System.out.println(org.robolectric.Shadows.shadowOf(dialog).getMessage());
			for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
				if (dialog.getButton(button) != null && dialog.getButton(button).getVisibility() == View.VISIBLE) {
					System.out.println("[" + dialog.getButton(button).getText() + "]");
				}
			}
		}
	}

	/**
	 * A hidden view and its whole subtree are skipped. A TextView prints its text when non-empty.
	 * A list prints its adapter's items rather than its child views, so every entry prints, not
	 * only rows that have views. Any other group recurses into each child in order.
	 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof AbsListView) {
			AbsListView list = (AbsListView) view;
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				System.out.println("- " + list.getAdapter().getItem(i));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
