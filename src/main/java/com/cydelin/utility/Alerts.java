package com.cydelin.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.cydelin.R;
import com.cydelin.Stateful;
import com.cydelin.widgets.FixedProgressDialog;

import org.focuser.sendmelogs.LogCollector;

/**
 * 
 * <p>
 * The Class Alerts.
 */
public class Alerts {
    /**
     * Instantiates a new alerts.  Prevent Instantiation.
     */
    private Alerts() {
    }
    
    /**
     * Creates the.
     *
     * @param act the act
     * @param s the stateful
     * @param id the id
     * @return the dialog
     */
    public static Dialog create(Activity act, Stateful s, int id) {
        // Stays null, and null is returned, when the state lacks the field the chosen id needs.
        AlertDialog dlg = null;
        switch(id) {
        case Constants.NORMAL:
            // Plain message dialog. It needs a non-null Stateful, state and message.
            if(s != null && s.getState() != null && s.getState().message != null) {
                dlg = create(act, s.getState().message);
            }
            break;
        case Constants.FINISHING:
            if(s != null && s.getState() != null && s.getState().message != null) {
                dlg = create(act, s.getState().message, s.getState().finish);
            }
            break;
        // Both listeners are required. A missing one leaves the result null, not a dialog with
        // dead buttons.
        case Constants.CONFIRM:
            if(s != null && s.getState() != null && s.getState().yesClick != null && s.getState().noClick != null) {
                dlg = create(act, s.getState().yesClick, s.getState().noClick);
                // A confirmation text, when present, replaces the default delete-confirmation
                // message set by the builder.
                if(s.getState().confirmation != null) {
                    dlg.setMessage(s.getState().confirmation);
                }
            }
            break;
        case Constants.ERROR:
            if(s != null && s.getState() != null && s.getState().error != null) {
                dlg = create(act, s.getState().error);
            }
            break;
        // Unknown ids still get a dialog, showing the undefined-state message, so callers never
        // get null here.
        default:
            dlg = create(act, act.getString(R.string.message_undefined_state));
            break;
        }
        
        return dlg;
    }
    
    /**
     * Prepare.
     *
     * @param dlg the dlg
     * @param id the id
     * @param s the s
     * @return the dialog
     */
    public static Dialog prepare(Dialog dlg, int id, Stateful s) {
        // Reapplies the current state to an already built dialog. Only NORMAL and CONFIRM are
        // refreshed; other ids leave the dialog as it was. s must not be null.
        switch(id) {
        case Constants.NORMAL:
            if(dlg instanceof AlertDialog && s.getState() != null && s.getState().message != null) {
                AlertDialog alert = (AlertDialog) dlg;
                alert.setMessage(s.getState().message);
            }
            break;
        // Buttons are set again so the listeners in the current state replace those captured when
        // the dialog was first built.
        case Constants.CONFIRM:
            if(dlg instanceof AlertDialog && s.getState() != null) {
                AlertDialog alert = (AlertDialog) dlg;
                if(s.getState().confirmation != null) {
                    alert.setMessage(s.getState().confirmation);
                }
                alert.setButton(DialogInterface.BUTTON_POSITIVE, 
                        s.getContext().getString(R.string.action_yes), s.getState().yesClick);
                alert.setButton(DialogInterface.BUTTON_NEGATIVE, 
                        s.getContext().getString(R.string.action_no), s.getState().noClick);
            }
            break;
        default:
            break;
        
        }
        return dlg;
    }
    
    /**
     * Creates a simple alert dialog with string.
     *
     * @param act the parent activity
     * @param msg the alert message
     * @return the alert dialog
     */
    public static AlertDialog create(Activity act, final String msg) {
        // The OK listener does nothing, so the click only closes the dialog.
        return new AlertDialog.Builder(act)
        .setMessage(msg)
        .setNeutralButton(act.getString(R.string.action_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        })
        .create();
    }
    
    /**
     * Creates a simple alert dialog with string.
     *
     * @param act the parent activity
     * @param msg the alert message
     * @param doFinish the do finish
     * @return the alert dialog
     */
    public static AlertDialog create(final Activity act, final String msg, final boolean doFinish) {
        // Same as the plain message dialog, but OK can also end the activity.
        return new AlertDialog.Builder(act)
        .setMessage(msg)
        .setNeutralButton(act.getString(R.string.action_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Only when doFinish is true. Otherwise OK just closes the dialog.
                if(doFinish) {
                    act.finish();
                }
            }
        })
        .create();
    }
    
    /**
     * Confirmation dialog yes /no
     *
     * @param act the parent activity
     * @param yesClick the OnClickListener that handles 'Yes'
     * @param noClick the OnClickListener that handles 'No'
     * @return the alert dialog
     */
    public static AlertDialog create(Activity act, DialogInterface.OnClickListener yesClick,
            DialogInterface.OnClickListener noClick) {
        return new AlertDialog.Builder(act)
        .setMessage(R.string.message_confirm_delete)
        .setPositiveButton(act.getString(R.string.action_yes), yesClick)
        .setNegativeButton(act.getString(R.string.action_no), noClick)
        .create();
    }
    
    /**
     * Spawn uncaught exception alert for the given throwable.
     *
     * @param act the parent activity
     * @param t the throwable
     * @return a dialog that can be shown to the user
     */
    public static AlertDialog create(final Activity act, Throwable t) {
        // Logged under the activity's class name before the dialog exists, so the trace is kept
        // even if the user cancels.
        Log.e(act.getClass().getCanonicalName(), "throwable caught", t);
        
        return new AlertDialog.Builder(act)
            .setTitle(act.getString(R.string.uh_oh))
            .setIcon(android.R.drawable.ic_dialog_info)
            .setMessage(act.getString(R.string.main_dialog_text))
            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Collects the device log and hands it off addressed to the support address.
                    // Every throwable is caught so a failed send cannot escape the click handler.
                    try {
                        LogCollector collector = new LogCollector(act);
                        collector.collect();
                        collector.sendLog(
                            act.getString(R.string.support_email_address),
                            act.getString(R.string.support_email_subject),
                            act.getString(R.string.support_email_preamble)
                        );
                    } catch(Throwable thr) {
                        Log.e(Alerts.class.getCanonicalName(), "couldn't send error log", thr);
                    }
                }
            })
            .setNegativeButton(android.R.string.cancel, null)
            .create();
    }
    
    /**
     * Progress dialog factory.
     *
     * @param act the parent activity
     * @return the progress dialog that does not suffer Android funkiness
     */
    public static ProgressDialog ProgressDialogFor(Activity act) {
        // FixedProgressDialog re-shows the spinner when the dialog is started again.
        ProgressDialog progressDialog = new FixedProgressDialog(act);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("");
        // Not cancelable, so the back key does not close it. The caller must dismiss it.
        progressDialog.setCancelable(false);
        return progressDialog;
    }
}
