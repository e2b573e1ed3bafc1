package com.cydelin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.cydelin.R;

import java.util.LinkedList;
import java.util.List;

/**
 * Button that doesn't just take a press but a hold.
 * <p>
 * The Class HoldButton.
 */

@SuppressWarnings("unused")
public class HoldButton extends ImageButton {
    
    /**
     * In milliseconds: first repeat delay, normal repeat, and repeat after HANDLED_THRESHOLD
     * repeats.
     */
    private final static long FIRST_DELAY = 750L;
    private final static long NORMAL_DELAY = 250L;
    private final static long FAST_DELAY = 100L;
    /**
     * Movement of this many pixels or more on either axis cancels the hold.
     */
    private final static int PIXEL_THRESHOLD = 8;
    private final static int HANDLED_THRESHOLD = 8;
    private static final int MESSAGE_ID = 1;
    
    private final List<HoldButtonListener> listeners = new LinkedList<HoldButtonListener>();
    private int handled = 0;
    private long delay = FIRST_DELAY;
    /**
     * Float.MIN_VALUE marks that no move has been seen since the last reset.
     */
    private float lastX = Float.MIN_VALUE;
    private float lastY = Float.MIN_VALUE;
    private final float holdDelta; // how much to bump if hold
    
    /**
     * Created with no looper argument, so it posts to the thread that built the button.
     */
    private Handler holdHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Timeline: the press fires at 0, repeats at 750, 1000, ... ms. The 8th repeat at 2500
            // ms switches to 100 ms steps.
            handled++;
            if(handled == HANDLED_THRESHOLD) {
                delay = FAST_DELAY;
            }
            for(HoldButtonListener l : listeners) {
                l.onChange(holdDelta);
            }
            // Reschedules itself until reset removes the pending message.
            sendEmptyMessageDelayed(MESSAGE_ID, delay);
        }  
    };
    
    /**
     * Instantiates a new hold button.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public HoldButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads attribute index 0 of the HoldButton styleable. It defaults to 1.
        TypedArray styled = getContext().obtainStyledAttributes(attrs, R.styleable.HoldButton);
        holdDelta = styled.getFloat(0, 1f);
        styled.recycle();
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()) { // listen for down, up, move and cancel
                case MotionEvent.ACTION_DOWN:
                    // Clears any repeat left from an earlier press before starting a new one.
                    reset();
                    // do right away for first delay
                    for(HoldButtonListener l : listeners) {
                        l.onChange(holdDelta);
                    }
                    holdHandler.sendEmptyMessageDelayed(MESSAGE_ID, delay);
                    // Set after scheduling, so the first wait is FIRST_DELAY and later ones use
                    // NORMAL_DELAY.
                    delay = NORMAL_DELAY;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    reset();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Later moves are compared with this first position, not with the previous
                    // move, so slow drift adds up.
                    if(lastX == Float.MIN_VALUE) { // first move event
                        lastX = event.getX();
                        lastY = event.getY();
                    } else {
                        float hiY = Math.max(event.getY(), lastY);
                        float loY = Math.min(event.getY(), lastY);
                        if((hiY - loY) < PIXEL_THRESHOLD) { // confirm it's not more than X pixels
                            float hiX = Math.max(event.getX(), lastX);
                            float loX = Math.min(event.getX(), lastX);
                            if(!((hiX - loX) < PIXEL_THRESHOLD)) {
                                reset();
                            }
                        } else {
                            reset();
                        }
                    }
                    break;
                default:
                    break;
                }
                // Passes the event on so normal button pressed state and clicks still work.
                return onTouchEvent(event);
            }
        });
    }
    
    /**
     * Reset the button properties.
     */
    private void reset() {
        delay = FIRST_DELAY;
        lastX = Float.MIN_VALUE;
        lastY = Float.MIN_VALUE;
        handled = 0;
        holdHandler.removeMessages(MESSAGE_ID);
    }
    
    /**
     * Adds the listener.
     *
     * @param l the l
     * @return true, if successful
     */
    public boolean addListener(HoldButtonListener l) {
        // Duplicates are allowed, and such a listener is called once per copy.
        return listeners.add(l);
    }
    
    /**
     * Removes the listener.
     *
     * @param l the l
     * @return true, if successful
     */
    public boolean removeListener(HoldButtonListener l) {
        // Removes one copy only.
        return listeners.remove(l);
    }
}
