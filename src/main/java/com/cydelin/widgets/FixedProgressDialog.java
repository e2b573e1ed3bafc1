package com.cydelin.widgets;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

/**
 * The Class FixedProgressDialog quirks around visibility state when parent activity is recreated.
 */
public class FixedProgressDialog extends ProgressDialog {

    private ProgressBar mProgress;

    /**
     * Instantiates a new fixed progress dialog.
     *
     * @param context the context
     * @param theme the theme
     */
    public FixedProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Instantiates a new fixed progress dialog.
     *
     * @param context the context
     */
    public FixedProgressDialog(Context context) {
        super(context);
    }

    /* (non-Javadoc)
     * @see android.app.ProgressDialog#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The view exists only after super.onCreate. If it is not a ProgressBar, mProgress stays
        // null and onStart does nothing extra.
        View progressBar = this.findViewById(android.R.id.progress);
        if (progressBar instanceof ProgressBar) {
            mProgress = (ProgressBar) progressBar;
        }
    }

    /**
     * Hack to force an INVISIBLE update that is otherwise not done!
     * @see android.app.Dialog#onStart()
     */
    @Override
    public void onStart() {
        super.onStart();
        // Hiding then showing the spinner forces a visibility update for an indeterminate bar. A
        // determinate bar is left alone.
        if (isIndeterminate() && mProgress != null) {
            mProgress.setVisibility(View.GONE);
            mProgress.setVisibility(View.VISIBLE);
        }
    }
}
