package com.cydelin.widgets;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * Banish monkey!
 * <p>
 * The Class FixedViewFlipper.
 */
public class FixedViewFlipper extends ViewFlipper { // hey monkey! leave flippers alone!
    /**
     * Instantiates a new fixed view flipper.
     *
     * @param context the context
     * @param attrs the attributes
     */
    public FixedViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Instantiates a new fixed view flipper.
     *
     * @param context the context
     */
    public FixedViewFlipper(Context context) {
        super(context);
    }
    
    /**
     * Banish monkey!  Fix for bizarre Android flipper issue.
     * <p>
     * @see android.view.View#onDetachedFromWindow()
     */
    @Override
    protected void onDetachedFromWindow() {
        // On SDK levels above 6, an IllegalArgumentException thrown while detaching is caught.
        // Flipping is stopped instead of letting it propagate.
        if (Integer.parseInt(Build.VERSION.SDK) > 6) {
            try {
                super.onDetachedFromWindow();
            } catch (IllegalArgumentException e) {
                stopFlipping();
            }
        } else {
            // Older levels detach with no catch.
            super.onDetachedFromWindow();
        } 
    } 
}
