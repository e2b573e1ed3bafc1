/*
 * Draws a bar chart of sets on a black background, one rounded bar per set whose height is
 * proportional to reps times weight, with a weight-by-reps label above it. The values list, never
 * null after setValues, drives both the bar heights in onDraw and the view width in resize.
 * onMeasure and onDraw both call resize, which sets the measured size and replaces the layout
 * params with that width. The tallest bar reaches only about 91 percent of the height, leaving
 * room for its label.
 */
package com.cydelin.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.widget.LinearLayout;

import com.cydelin.data.entities.Set;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class GraphView.
 */
public class GraphView extends View {
    private static int ORANGE = Color.rgb(255, 165, 0);
    private static int FIREBRICK = Color.rgb(178, 34, 34);
    /**
     * Bar width and the gap before, between and after bars, both in pixels; onDraw places bars
     * with them and resize sizes the view from them.
     */
    private static final int barwidth = 30;
    private static final int barspace = 30;

    /**
     * Sentinel telling resize to keep the view's current height.
     */
    private static final int MAINTAIN_HEIGHT = -1;
    
    private Paint invisPaint;
    private Paint weightPaint;
    private Paint repsPaint;
    private Paint textPaint;
    private List<Set> values;
    
    /**
     * Instantiates a new graph view.
     *
     * @param context the context
     */
    public GraphView(Context context) {
        super(context);
        setValues(new ArrayList<Set>());
        init();
    }
    
    /**
     * Instantiates a new graph view.
     *
     * @param context the context
     * @param vals the vals
     */
    public GraphView(Context context, List<Set> vals) {
        super(context);
        setValues(vals);
        init();
    }

    /**
     * Gets the graph values.
     *
     * @return the values
     */
    public List<Set> getValues() {
        return values;
    }

    /**
     * Sets the graph values
     *
     * @param values the new values
     */
    public void setValues(List<Set> values) {
        // Null becomes an empty list so getMax and onDraw can iterate without checks; invalidate
        // schedules a redraw.
        this.values = values == null ? new ArrayList<Set>() : values;
        invalidate();
    }
    
    /**
     * Inits the graph.
     */
    private void init() {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        setBackgroundColor(Color.BLACK);
        
        weightPaint = new Paint();
        weightPaint.setColor(Color.YELLOW);
        weightPaint.setStyle(Paint.Style.FILL);
    
        repsPaint = new Paint();
        repsPaint.setColor(ORANGE);
        repsPaint.setStyle(Paint.Style.FILL);
        
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12f);
        
        invisPaint = new Paint();
        invisPaint.setColor(Color.BLACK);
    }
    
    /**
     * Resize the graph.
     *
     * @param height specific height
     */
    private void resize(int height) {
        int width = 1;
        if(height == MAINTAIN_HEIGHT) {
            height = this.getHeight();
        }
        if(values != null && values.size() > 0) {
            // For 3 sets: 3 * 30 + 4 * 30 = 210 pixels, one gap more than bars; with no sets the
            // width stays 1.
            width = (values.size() * barwidth) + ((values.size() + 1) * barspace);
        }
        setMeasuredDimension(width, height);
        setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.FILL_PARENT));
    }
    
    /* (non-Javadoc)
     * @see android.view.View#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(int widthreq, int heightreq) {
        int heightsize = MeasureSpec.getSize(heightreq);
        // Only the height spec is used, less 5 pixels; the width comes from the number of bars.
        resize(heightsize - 5);
    }
    
    /* (non-Javadoc)
     * @see android.view.View#onDraw(android.graphics.Canvas)
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float left = 0f;
        float top = 0f;
        float right = 0f;
        float bottom = 0f;
        float barsize = 0f;
        float height = this.getHeight();
        float max  = (getMax() / 10f) * 11f; // build in 10%
        // With every product 0, max is 0 and every bar is drawn flat.
        float unitheight = max > 0f ? height / max : 0f;
        float start = barspace;    
        if(values != null && values.size() > 0) {
            for(Set val : values) {
                // For 5 reps of weight 20, a max product of 100 and height 330: max becomes 110,
                // unitheight 3, bar 300 and top 30; the bottom always equals the view height.
                barsize = (val.getReps() * val.getWeight()) * unitheight;
                top = height - barsize;
                bottom = top + barsize;
                left = start;
                right = left + barwidth;
                RectF rf = new RectF(left, top, right, bottom);
                // A new shader per bar because the gradient runs diagonally across this bar's own
                // corners.
                repsPaint.setShader(new LinearGradient(left, top, right, bottom, 
                        new int[] {ORANGE, Color.RED, FIREBRICK, Color.BLACK},
                        null, Shader.TileMode.CLAMP));
                canvas.drawRoundRect(rf, 6f, 6f, repsPaint); // draw reps
                // With center-aligned text, left + 15 is the middle of a 30-pixel bar; the
                // baseline sits 1 pixel above the bar top.
                canvas.drawText(Double.toString(val.getWeight()) + " X " + Integer.toString(val.getReps()), left + 15f, top - 1f, textPaint); 
                start = right + barspace;
            }
            canvas.drawLine(start, 0f, start + 1f, 1f, invisPaint); // get rid of lollipop
        } else {
            canvas.drawColor(Color.BLACK);
        }
        // Each draw recomputes the width from the current count, so a changed list resizes the
        // view.
        resize(MAINTAIN_HEIGHT);
    }
    
    /**
     * Gets the max value.
     *
     * @return the max
     */
    private float getMax() {
        float largest = 0f;
        float current;
        // Largest reps times weight; 0 for an empty list, which onDraw turns into a zero unit
        // height.
        for(Set set : values) {
            current = set.getWeight() * set.getReps();
            if(current > largest) {
                largest = current;
            }
        }
        return largest;
    }
}
