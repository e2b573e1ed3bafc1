package com.cydelin.widgets;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cydelin.R;

/**
 * <p>
 * The Class DateDialog
 */
public class DateDialog extends DatePickerDialog {
    private int setTextId = 0;
    private int cancelTextId = 0;
    
    /**
     * Instantiates a new date dialog.
     *
     * @param context the context
     * @param callBack the call back
     * @param year the year
     * @param monthOfYear the month of year
     * @param dayOfMonth the day of month
     * @param set the resource for the set button
     * @param cancel the resource for the cancel button
     */
    public DateDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth, 
            int set, int cancel) {
        // set and cancel must be string resource ids. getString throws for any other value.
        super(context, callBack, year, monthOfYear, dayOfMonth);
        setTextId = set;
        cancelTextId = cancel;
    }
    
    /* (non-Javadoc)
     * @see android.widget.DatePickerDialog#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The custom title has to be set before super.onCreate builds the window so it takes the
        // title's place.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.empty, null);
        setCustomTitle(v);
        super.onCreate(savedInstanceState);
        // The parent exists only after super.onCreate. The cast requires it to be a LinearLayout.
        LinearLayout titleBar = (LinearLayout)v.getParent();
        // Shrinks the title area to 10 pixels, leaving almost no title bar.
        titleBar.getLayoutParams().height = 10;
        titleBar.forceLayout();
        // button1 and button2 are the dialog's positive and negative buttons, relabelled here.
        Button set = (Button) DateDialog.this.findViewById(android.R.id.button1);
        set.setText(getContext().getString(setTextId));
        Button cancel = (Button) DateDialog.this.findViewById(android.R.id.button2);
        cancel.setText(getContext().getString(cancelTextId));
    }
}
