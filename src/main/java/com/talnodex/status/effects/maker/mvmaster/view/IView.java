/*
 * An image view that is always laid out as a square sized by its height, so layouts should fix the
 * height and let the width follow.
 */
package com.talnodex.status.effects.maker.mvmaster.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class IView
        extends AppCompatImageView {
    // Square view: width follows the measured height
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Calling super first resolves the height from its spec; the width spec is then ignored,
        // so a 120 px height gives 120 by 120.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
    }

    public IView(Context context) {
        super(context);
    }

    public IView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
