package com.cydelin.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.cydelin.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Shows the licence agreement (assets/EULA) until the user accepts it.
 */
public class Eula {
    private static final String PREFERENCES = "eula";
    private static final String ACCEPTED = "eula.accepted";

    private Eula() {
    }

    /**
     * Shows the licence dialog unless it was accepted before. Accept records the acceptance,
     * refuse finishes the activity.
     *
     * @param activity the activity showing the dialog
     * @return true if the licence was already accepted
     * @throws IOException if the licence text cannot be read
     */
    public static boolean show(final Activity activity) throws IOException {
        final SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Activity.MODE_PRIVATE);
        if (preferences.getBoolean(ACCEPTED, false)) {
            return true;
        }
        new AlertDialog.Builder(activity)
            .setTitle(R.string.eula_title)
            .setMessage(read(activity))
            .setCancelable(false)
            .setPositiveButton(R.string.eula_accept, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    preferences.edit().putBoolean(ACCEPTED, true).commit();
                }
            })
            .setNegativeButton(R.string.eula_refuse, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    activity.finish();
                }
            })
            .show();
        return false;
    }

    private static String read(Activity activity) throws IOException {
        StringBuilder text = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("EULA")));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        } finally {
            reader.close();
        }
        return text.toString();
    }
}
