/*
 * Draws a two-thumb range slider as a row of left, middle and right bars whose LinearLayout
 * weights set where the thumbs sit, and maps those weights to integer values between minVal and
 * maxVal. Touches on each thumb change that thumb's outer bar weight, give the middle bar 1 minus
 * the other two, and write the resulting value into the min or max label. Those labels also serve
 * as shared state, since each thumb reads the other's label to keep the two from crossing. The
 * listener hears every move and the final value on release, when the label is copied into
 * leftThumbPos or rightThumbPos. On the first window-focus change the stored positions are turned
 * into pixel offsets and replayed through the same handlers as synthetic MOVE events.
 */
package com.bellenor.obdenia.activity.search;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.obdenia.app.R;

public class RangeBarCustomed extends LinearLayout {


    public static int AMOUNT_OF_POINTS_IN_BAR = 101;

    private ImageView leftThumb;
    private ImageView rightThumb;
    /**
     * The left and right bars fill the space outside the thumbs and the middle bar spans between
     * them; the move handlers keep the middle weight at 1 minus the other two.
     */
    View leftBar, rightBar, middleBar;

    View middleView;

    /**
     * Cached once in the constructor and edited in place; a change takes effect only when the
     * params are passed back with setLayoutParams.
     */
    LinearLayout.LayoutParams leftBarLayoutParams;
    LinearLayout.LayoutParams rightBarLayoutParams;
    LinearLayout.LayoutParams middleBarLayoutParams;

    LinearLayout llRangeSeekbar;


    private int minVal = 0;
    private int maxVal = 100;

    /**
     * Committed values, refreshed from the labels on ACTION_UP and used to place the thumbs on
     * first focus; they start at 0 and 100, parsed from the labels the constructor writes.
     */
    private int leftThumbPos = 0;

    private int rightThumbPos = 100;

    // Where inside each thumb the finger went down; a drag moves the thumb by the distance from it.
    private float leftThumbDownX, rightThumbDownX;

    /**
     * Ensures that only the first window-focus change places the thumbs from leftThumbPos and
     * rightThumbPos.
     */
    boolean initialised = false;


    /**
     * May be null, which skips notification; the tag is passed back unchanged so one listener can
     * tell several bars apart.
     */
    RangeBarCustomedInterface listener;
    int listenerTag;


    public void setListenerWithTag(RangeBarCustomedInterface listener, int tag){
        this.listener = listener;
        this.listenerTag = tag;
    }


    /**
     * Hides both thumbs and all three bars and shows the disabled line in their place; the
     * listener and stored values are left as they are, and it needs the views found by the
     * constructor.
     */
    public void disableElement(){
        this.leftBar.setVisibility(GONE);
        this.rightBar.setVisibility(GONE);
        this.leftThumb.setVisibility(GONE);
        this.rightThumb.setVisibility(GONE);

        this.middleView.setVisibility(GONE);
        this.middleBar.setVisibility(GONE);

        this.middleView.setVisibility(GONE);

        findViewById(R.id.disabledLine).setVisibility(VISIBLE);
    }


    public RangeBarCustomed(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true adds the layout's views as children of this bar, so the
        // findViewById calls below search them.
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.range_seekbar, this, true);

        this.leftThumb = (ImageView) findViewById(R.id.left_thumb);
        this.rightThumb = (ImageView) findViewById(R.id.right_thumb);

        this.leftBar = findViewById(R.id.left_bar);
        this.rightBar = findViewById(R.id.right_bar);

        this.middleBar = findViewById(R.id.middle_bar);
        this.middleView = findViewById(R.id.middle_view);

        this.leftBarLayoutParams = (LinearLayout.LayoutParams) this.leftBar.getLayoutParams();
        this.rightBarLayoutParams = (LinearLayout.LayoutParams) this.rightBar.getLayoutParams();
        this.middleBarLayoutParams = (LinearLayout.LayoutParams) this.middleBar.getLayoutParams();

        this.llRangeSeekbar = (LinearLayout) findViewById(R.id.ll_range_seekbar);

        ((TextView) findViewById(R.id.tv_range_max)).setText(String.valueOf(maxVal));
        ((TextView) findViewById(R.id.tv_range_min)).setText(String.valueOf(minVal));

        // The positions are parsed back from the labels just written, so they begin at minVal and
        // maxVal, 0 and 100.
        this.leftThumbPos = Integer.parseInt(String.valueOf(((TextView)findViewById(R.id.tv_range_min)).getText()));
        this.rightThumbPos = Integer.parseInt(String.valueOf(((TextView)findViewById(R.id.tv_range_max)).getText()));


        // Touches on each thumb go only to its own handler, which changes only that thumb's outer
        // bar and the middle bar.
        this.leftThumb.setOnTouchListener((View v, MotionEvent event) -> {
            return leftThumbListener(event);
        });

        this.rightThumb.setOnTouchListener((View v, MotionEvent event) -> {
            return rightThumbListener(event);
        });
    }



    /**
     * Drags the right thumb. A MOVE event's x, less the x at which the thumb was grabbed, is taken
     * as a pixel offset added to the thumb's current place and converted to a weight change by
     * dividing by the bar width. Returns true for DOWN, MOVE and UP so the thumb keeps receiving
     * the gesture.
     */
    public boolean rightThumbListener(MotionEvent event){

        // An inverted range, minVal above maxVal, is replaced by 0 to 100 on the fields
        // themselves, so later conversions use it too.
        int range = maxVal - minVal;

        // Reset to the default range when the bounds are invalid.
        if (range < 0){
            minVal = 0;
            maxVal = 100;
            range = 100;
        }

        float width = this.llRangeSeekbar.getWidth();
        float thumbWidth = this.rightThumb.getWidth();

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.rightThumb.bringToFront();
            // Stores the grab point inside the thumb so each MOVE measures its offset from there
            // rather than from the thumb's edge.
            rightThumbDownX = event.getX();

            return true;
        }

        else if (event.getAction() == MotionEvent.ACTION_MOVE)
        {
            // Positive x, counted from the grab point, shrinks the right bar, moving the thumb
            // right. Example: x = 30 on a 300 px bar lowers the weight by 0.1.
            rightBarLayoutParams.weight -= (event.getX() - rightThumbDownX) / width;
            middleBarLayoutParams.weight = 1 - (rightBarLayoutParams.weight + leftBarLayoutParams.weight);  // = 1 - (weigth of right bar + weigth of left bar).

            // The left thumb's current value comes from the min label and is the floor below which
            // the right value cannot go.
            int valuePrevious = Integer.parseInt(String.valueOf(((TextView) findViewById(R.id.tv_range_min)).getText()));

            // The value is the share of the bar left of the right bar: right weight 0.25 with
            // range 0 to 100 gives 75; the int cast truncates, so 74.9 shows 74.
            int value = (int) ((1 - rightBarLayoutParams.weight) * range + minVal);

            if (value < valuePrevious){
                value = valuePrevious;
            }

            if (value > maxVal){
                value = maxVal;
            }

            ((TextView) findViewById(R.id.tv_range_max)).setText(String.valueOf(value));

            // Middle bar still wider than one thumb and right bar not negative: the new weights
            // stand as computed.
            if ((middleBarLayoutParams.weight > (thumbWidth / width)) && (rightBarLayoutParams.weight >= 0)){

            }
            else if (rightBarLayoutParams.weight < 0){
                rightBarLayoutParams.weight = 0;
                middleBarLayoutParams.weight = 1 - (rightBarLayoutParams.weight + leftBarLayoutParams.weight);
            }

            else {
                middleBarLayoutParams.weight = (thumbWidth / width) + (((float)value - (float)valuePrevious) / ((float)range * (float)1));
                rightBarLayoutParams.weight = 1 - (leftBarLayoutParams.weight + middleBarLayoutParams.weight);
            }

            // Handing the edited params back requests a new layout with the new weights.
            rightBar.setLayoutParams(rightBarLayoutParams);
            middleBar.setLayoutParams(middleBarLayoutParams);

            // Called on every MOVE with the clamped value, including the synthetic move from
            // updateRightThumb.
            if (listener != null)
                listener.rightThumbMoved(listenerTag, value);

            return true;
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {

            // The label holds the last clamped value, so release reports the same number the final
            // MOVE did.
            this.rightThumbPos = Integer.parseInt(String.valueOf(((TextView)findViewById(R.id.tv_range_max)).getText()));
            if (listener != null)
                listener.rightThumbMoved(listenerTag, this.rightThumbPos);

            return true;
        }
        else {
            // Other actions, such as ACTION_CANCEL, are not consumed and leave rightThumbPos
            // unchanged.
            return false;
        }
    }


    /**
     * Drags the left thumb, mirroring rightThumbListener: the offset from the grab point is added
     * to the left bar's weight, so moving right grows it. Returns true for DOWN, MOVE and UP.
     */
    public boolean leftThumbListener(MotionEvent event){

        int range = maxVal - minVal;

        // Reset to the default range when the bounds are invalid.
        if (range < 0){
            minVal = 0;
            maxVal = 100;
            range = 100;
        }

        float width = this.llRangeSeekbar.getWidth();
        float thumbWidth = this.leftThumb.getWidth();

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.leftThumb.bringToFront();
            leftThumbDownX = event.getX();

            return true;
        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE)
        {
            // Grabbed at x 10 and now at x 40 on a 300 px bar, the left weight rises by 0.1.
            leftBarLayoutParams.weight += (event.getX() - leftThumbDownX) / width;

            middleBarLayoutParams.weight = 1 - (leftBarLayoutParams.weight + rightBarLayoutParams.weight);  // = 1 - (weigth of left bar + weigth of right bar).


            // The right thumb's value, read from the max label, caps the left value so the thumbs
            // cannot cross.
            int valuePrevious = Integer.parseInt(String.valueOf(((TextView) findViewById(R.id.tv_range_max)).getText()));
            // Left weight 0.3 with range 0 to 100 gives 30, which is then clamped between minVal
            // and the right value.
            int value = (int) (leftBarLayoutParams.weight * range + minVal);

            if (value > valuePrevious){
                value = valuePrevious;
            }
            if (value < minVal){
                value = minVal;
            }

            ((TextView) findViewById(R.id.tv_range_min)).setText(String.valueOf(value));


            if ((middleBarLayoutParams.weight > (thumbWidth / width)) && (leftBarLayoutParams.weight >= 0)){

            }
            else if (leftBarLayoutParams.weight < 0){
                leftBarLayoutParams.weight = 0;
                middleBarLayoutParams.weight = 1 - (rightBarLayoutParams.weight + leftBarLayoutParams.weight);
            }
            else {
                middleBarLayoutParams.weight = (thumbWidth / width) + (((float)valuePrevious - (float)value) / ((float)range * (float)1));
                leftBarLayoutParams.weight = 1 - (middleBarLayoutParams.weight + rightBarLayoutParams.weight);
            }


            leftBar.setLayoutParams(leftBarLayoutParams);
            middleBar.setLayoutParams(middleBarLayoutParams);

            // Notified on every MOVE, including the synthetic one from updateLeftThumb.
            if (listener != null)
                listener.leftThumbMoved(listenerTag, value);

            return true;
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {

            // Commits the last shown value as the stored left position.
            this.leftThumbPos = Integer.parseInt(String.valueOf(((TextView)findViewById(R.id.tv_range_min)).getText()));
            if (listener != null)
                listener.leftThumbMoved(listenerTag, this.leftThumbPos);

            return true;
        }
        else {
            return false;
        }
    }






    public int getMinVal() {
        return minVal;
    }

    /**
     * Only the field changes; thumbs, labels and stored positions stay as they are until the next
     * move or update call. A value above maxVal makes the next handler reset the range to 0 to
     * 100.
     */
    public void setMinVal(int minVal) {
        this.minVal = minVal;
    }

    public int getMaxVal() {
        return maxVal;
    }

    public void setMaxVal(int maxVal) {
        this.maxVal = maxVal;
    }

    public int getLeftThumbPos() {
        return leftThumbPos;
    }

    /**
     * Stored only; updateLeftThumb moves the thumb to it, and that runs by itself only on the
     * first window-focus change.
     */
    public void setLeftThumbPos(int leftThumbPos) {
        this.leftThumbPos = leftThumbPos;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        // Done here rather than in the constructor because the pixel conversions divide by the
        // bar's laid-out width. Left runs first, so the right thumb is then clamped against the
        // new min label.
        if (!initialised){
            updateLeftThumb();
            updateRightThumb();

            this.initialised = true;
        }

    }


    /**
     * Converts a value to a pixel offset from the left edge as its share of the range above
     * minVal, placed mid-unit so leftThumbListener reads the same value back. Value 50 with range
     * 0 to 100 on a 606 px bar gives about 306 px.
     */
    public float getValueToPositionLeftThumb(int value){

        float value_ = 0;
        float width = this.llRangeSeekbar.getWidth();
        int range = maxVal - minVal;

        float x = this.llRangeSeekbar.getX();

        // A range of 0 or less gives offset 0 instead of dividing by it.
        value_ = range > 0 ? width * (value - minVal + 0.5f) / range : 0;   // output in pixels.
        return value_;
    }


    /**
     * Returns a negative offset, because a negative x grows the right bar in rightThumbListener.
     * Value 75 with range 0 to 100 on a 606 px bar gives about -148 px.
     */
    public float getValueToPositionRightThumb(int value){

        float value_ = 0;
        float width = this.llRangeSeekbar.getWidth();
        int range = maxVal - minVal;

        float x = this.llRangeSeekbar.getX();
        float x2 = this.llRangeSeekbar.getX();

        // The 0.5 shifts the point half a unit, mirroring the left thumb, so the truncating cast
        // in rightThumbListener returns the value itself; a range of 0 or less gives 0.
        value_ = range > 0 ? -(width * (maxVal - value - 0.5f) / range) : 0;   // output in pixels.
        return value_;
    }

    // set the position of the left thumb according to the stored value
    public void updateLeftThumb(){
        // The synthetic x is measured from leftThumbDownX, which is 0 until a real DOWN, and is
        // added to the left bar's current weight, so the thumb lands on leftThumbPos only when
        // that weight starts at 0.
        float leftThumbPosInPixels = getValueToPositionLeftThumb(this.leftThumbPos);
        this.leftThumbListener(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                leftThumbPosInPixels, 0, 0));
    }

    public void updateRightThumb(){
        // The negative offset raises the right weight by (maxVal - value - 0.5) / range; from
        // weight 0 the handler computes value + 0.5 and truncates it to value. The listener also
        // hears this move.
        float rightThumbPosInPixels = getValueToPositionRightThumb(this.rightThumbPos);
        this.rightThumbListener(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                rightThumbPosInPixels, 0, 0));
    }


    /**
     * Adds the offset for value 50 to the left bar weight, then applies the left MOVE clamping and
     * weight rules, but updates no leftThumbPos and notifies no listener.
     */
    public void setLeftThumbPos123(){


        int range = maxVal - minVal;

        if (range < 0){
            minVal = 0;
            maxVal = 100;
            range = 100;
        }

        float width = this.llRangeSeekbar.getWidth();
        float thumbWidth = this.rightThumb.getWidth();

        float valuePixels = getValueToPositionLeftThumb(50);
        leftBarLayoutParams.weight += valuePixels / width;

        middleBarLayoutParams.weight = 1 - (leftBarLayoutParams.weight + rightBarLayoutParams.weight);  // = 1 - (weigth of left bar + weigth of right bar).


        int valuePrevious = Integer.parseInt(String.valueOf(((TextView) findViewById(R.id.tv_range_max)).getText()));
        int value = (int) (leftBarLayoutParams.weight * range + minVal);

        if (value > valuePrevious){
            value = valuePrevious;
        }
        if (value < minVal){
            value = minVal;
        }

        ((TextView) findViewById(R.id.tv_range_min)).setText(String.valueOf(value));


        if ((middleBarLayoutParams.weight > (thumbWidth / width)) && (leftBarLayoutParams.weight >= 0)){

        }
        else if (leftBarLayoutParams.weight < 0){
            leftBarLayoutParams.weight = 0;
            middleBarLayoutParams.weight = 1 - (rightBarLayoutParams.weight + leftBarLayoutParams.weight);
        }
        else {
            middleBarLayoutParams.weight = (thumbWidth / width) + (((float)valuePrevious - (float)value) / ((float)range * (float)1));
            leftBarLayoutParams.weight = 1 - (middleBarLayoutParams.weight + rightBarLayoutParams.weight);
        }


        leftBar.setLayoutParams(leftBarLayoutParams);
        middleBar.setLayoutParams(middleBarLayoutParams);

    }



    public int getRightThumbPos() {
        return rightThumbPos;
    }

    /**
     * Stored only; updateRightThumb moves the thumb to it.
     */
    public void setRightThumbPos(int rightThumbPos) {
        this.rightThumbPos = rightThumbPos;
    }
}
