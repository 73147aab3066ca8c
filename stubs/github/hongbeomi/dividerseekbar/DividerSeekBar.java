// Stand-in for the DividerSeekBar library (github.hongbeomi.dividerseekbar), which no registry here serves:
// a SeekBar that draws a divider at each step, labels the steps with their values, and shows its own
// thumb drawable while it is touched.
package github.hongbeomi.dividerseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

public class DividerSeekBar extends AppCompatSeekBar {

    /** Labels above the bar. */
    public static final int TEXT_LOCATION_TOP = 0;

    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textLocationMode = TEXT_LOCATION_TOP;
    private Drawable thumbActivated;
    private Drawable thumbDefault;

    public DividerSeekBar(Context context) {
        this(context, null);
    }

    public DividerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        dividerPaint.setColor(0xFFD0D0D0);
        dividerPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        textPaint.setColor(0xFF828282);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        // Room above the bar for the labels, which the bar would otherwise cover.
        setPadding(getPaddingLeft(), getPaddingTop() + Math.round(16 * getResources().getDisplayMetrics().scaledDensity), getPaddingRight(), getPaddingBottom());
        setWillNotDraw(false);
    }

    public void setTextLocationMode(int mode) {
        textLocationMode = mode;
        invalidate();
    }

    public void setTextColor(int colorRes) {
        textPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setTextSize(int dimenRes) {
        textPaint.setTextSize(getResources().getDimension(dimenRes));
        invalidate();
    }

    public void setDividerColor(int colorRes) {
        dividerPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setThumbActivatedDrawable(int drawableRes) {
        thumbActivated = ContextCompat.getDrawable(getContext(), drawableRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (thumbActivated != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                thumbDefault = getThumb();
                setThumb(thumbActivated);
            } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                    && thumbDefault != null) {
                setThumb(thumbDefault);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int max = getMax();
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float centre = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        float half = (getHeight() - getPaddingTop() - getPaddingBottom()) / 4f;
        for (int step = 0; max > 0 && step <= max; step++) {
            float x = left + width * step / max;
            canvas.drawLine(x, centre - half / 2, x, centre + half / 2, dividerPaint);
            float y = textLocationMode == TEXT_LOCATION_TOP ? getPaddingTop() - textPaint.descent() : centre + half + textPaint.getTextSize();
            canvas.drawText(String.valueOf(step), x, y, textPaint);
        }
        super.onDraw(canvas);
    }
}
