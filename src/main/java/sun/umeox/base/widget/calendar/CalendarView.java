package sun.umeox.base.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;

/**
 * Month grid: a row of weekday names, then the days of the shown month in weeks (Sunday first).
 * Today is circled, the picked day filled. Days after today are grey and cannot be picked; a tap
 * on any other day is reported to the {@link OnItemClickListener}.
 */
public class CalendarView extends View {

    private static final int COLUMNS = 7;
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_DISABLED = 0xFFCCCCCC;
    private static final int COLOR_WEEK = 0xFF999999;
    private static final int COLOR_ACCENT = 0xFF2196F3;

    /** First day of the shown month, at midnight. */
    private final Calendar month = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String[] weekdays;
    private final float rowHeight;
    private OnItemClickListener listener;
    private float downX;
    private float downY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        markPaint.setColor(COLOR_ACCENT);
        markPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        String[] shortWeekdays = new DateFormatSymbols().getShortWeekdays();
        weekdays = new String[COLUMNS];
        for (int i = 0; i < COLUMNS; i++) {
            weekdays[i] = shortWeekdays[Calendar.SUNDAY + i];
        }
        toMonthStart(month);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** First day of the shown month. */
    public Date getMonth() {
        return month.getTime();
    }

    public void showPreviousMonth() {
        month.add(Calendar.MONTH, -1);
        requestLayout();
        invalidate();
    }

    /** Goes one month on, but never past the current month. */
    public void showNextMonth() {
        Calendar next = (Calendar) month.clone();
        next.add(Calendar.MONTH, 1);
        Calendar thisMonth = Calendar.getInstance();
        toMonthStart(thisMonth);
        if (!next.after(thisMonth)) {
            month.setTimeInMillis(next.getTimeInMillis());
            requestLayout();
            invalidate();
        }
    }

    /** Marks date as picked and shows its month. */
    public void setSelectedDate(Date date) {
        selected.setTime(date);
        month.setTime(date);
        toMonthStart(month);
        requestLayout();
        invalidate();
    }

    private int leadingBlanks() {
        return month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private int rows() {
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        return (leadingBlanks() + days + COLUMNS - 1) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (rowHeight * (rows() + 1)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COLUMNS;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textOffset = -(fm.ascent + fm.descent) / 2f;
        float top = getPaddingTop();

        textPaint.setColor(COLOR_WEEK);
        for (int i = 0; i < COLUMNS; i++) {
            float cx = getPaddingLeft() + cellWidth * (i + 0.5f);
            canvas.drawText(weekdays[i], cx, top + rowHeight / 2f + textOffset, textPaint);
        }

        Calendar today = Calendar.getInstance();
        Calendar day = (Calendar) month.clone();
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int blanks = leadingBlanks();
        float radius = Math.min(cellWidth, rowHeight) * 0.4f;
        for (int d = 1; d <= days; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            int cell = blanks + d - 1;
            float cx = getPaddingLeft() + cellWidth * (cell % COLUMNS + 0.5f);
            float cy = top + rowHeight * (cell / COLUMNS + 1.5f);
            boolean isSelected = sameDay(day, selected);
            if (isSelected) {
                markPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx, cy, radius, markPaint);
            } else if (sameDay(day, today)) {
                markPaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(cx, cy, radius, markPaint);
            }
            if (isSelected) {
                textPaint.setColor(0xFFFFFFFF);
            } else {
                textPaint.setColor(isFuture(day, today) ? COLOR_DISABLED : COLOR_TEXT);
            }
            canvas.drawText(String.valueOf(d), cx, cy + textOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float slop = rowHeight / 4f;
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    onTap(event.getX(), event.getY());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onTap(float x, float y) {
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COLUMNS;
        int row = (int) ((y - getPaddingTop()) / rowHeight) - 1;
        int column = (int) ((x - getPaddingLeft()) / cellWidth);
        if (row < 0 || column < 0 || column >= COLUMNS) {
            return;
        }
        int d = row * COLUMNS + column - leadingBlanks() + 1;
        if (d < 1 || d > month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return;
        }
        Calendar day = (Calendar) month.clone();
        day.set(Calendar.DAY_OF_MONTH, d);
        if (isFuture(day, Calendar.getInstance())) {
            return;
        }
        selected.setTimeInMillis(day.getTimeInMillis());
        invalidate();
        if (listener != null) {
            listener.OnItemClick(day.getTime());
        }
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    private static boolean isFuture(Calendar day, Calendar today) {
        return day.get(Calendar.YEAR) > today.get(Calendar.YEAR)
                || (day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) > today.get(Calendar.DAY_OF_YEAR));
    }

    private static void toMonthStart(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public interface OnItemClickListener {
        /** date is the picked day at midnight. */
        void OnItemClick(Date date);
    }
}
