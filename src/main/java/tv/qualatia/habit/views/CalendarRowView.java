/*
 * One row of a seven-column calendar grid. Each cell is measured to a seventh of the given width
 * and laid out side by side. A cell click is forwarded with the cell's CalendarDay tag to an
 * OnCellClickListener. Header rows may be shorter than wide.
 */
package tv.qualatia.habit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CalendarRowView extends ViewGroup implements View.OnClickListener {

    private CalendarView.OnCellClickListener cellClickListener;
    private int cellWidth;
    private boolean headerRow;

    public CalendarRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        child.setOnClickListener(this);
        super.addView(child, index, params);
    }


    // Cell 拥有相同的宽高
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        long start = System.currentTimeMillis();

        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Worked example: a width of 700 gives cellWidth 100. Integer division drops the
        // remainder, so 705 also gives 100.
        cellWidth = parentWidth / 7;

        // measure cells
        int cellWidthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
        int cellHeightSpec = cellWidthSpec;
        // Header cells keep the exact width, but their height can be anything up to that width.
        if (headerRow) {
            cellHeightSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.AT_MOST);
        }

        // The row takes the height of its tallest cell.
        int cellHeight = 0;
        for (int i = 0, N = getChildCount(); i < N; i++) {
            View cell = getChildAt(i);
            cell.measure(cellWidthSpec, cellHeightSpec);

            if (cell.getMeasuredHeight() > cellHeight) {
                cellHeight = cell.getMeasuredHeight();
            }
        }
        int viewWidth = parentWidth + getPaddingLeft() + getPaddingRight();
        int viewHeight = cellHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(viewWidth, viewHeight);

        PerfLogger.log("Row.onMeasure %d ms", System.currentTimeMillis() - start);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        long start = System.currentTimeMillis();
        // Cells span the full row height from the left edge, using cellWidth from the last
        // onMeasure.
        int height = b - t;
        for (int i = 0, N = getChildCount(); i < N; i++) {
            View view = getChildAt(i);
            view.layout(i * cellWidth, 0, (i + 1) * cellWidth, height);
        }
        PerfLogger.log("Row.onLayout %d ms", System.currentTimeMillis() - start);
    }

    public void setIsHeaderRow(boolean isHeaderRow) {
        this.headerRow = isHeaderRow;
    }

    @Override
    public void onClick(View view) {
        if (cellClickListener != null) {
            // Each cell's tag must be a CalendarDay or null, or the cast throws
            // ClassCastException.
            CalendarDay calendarDay = (CalendarDay) view.getTag();
            cellClickListener.onCellClick(view, calendarDay);
        }
    }

    public void setCellClickListener(CalendarView.OnCellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }
}
