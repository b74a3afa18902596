// Replacement for the CircleLayout library, which no registry here serves: a ViewGroup, inflated
// from XML, that places its children evenly on a circle.
package io.github.francoiscampbell.circlelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Child i of n sits at i * 360 / n degrees, clockwise from the right, on the largest circle that
 * keeps every child inside the layout.
 */
public class CircleLayout extends ViewGroup {

    public CircleLayout(Context context, AttributeSet attrs) {
        // Passes attrs only to ViewGroup and reads none of its own, unlike the library, which
        // takes layout settings from XML attributes.
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int largestChild = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            largestChild = Math.max(largestChild,
                    Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
        }
        float centerX = (r - l) / 2f;
        float centerY = (b - t) / 2f;
        float radius = Math.max(0, Math.min(centerX, centerY) - largestChild / 2f);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            double angle = 2 * Math.PI * i / count;
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            int left = Math.round(centerX + (float) (radius * Math.cos(angle)) - width / 2f);
            int top = Math.round(centerY + (float) (radius * Math.sin(angle)) - height / 2f);
            child.layout(left, top, left + width, top + height);
        }
    }
}
