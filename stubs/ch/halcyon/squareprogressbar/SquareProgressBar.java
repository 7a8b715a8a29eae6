/*
 * Stand-in for SquareProgressBar (ch.halcyon:squareprogressbar, not served here): an image with
 * the progress drawn along its square edge, clockwise from the top-left corner.
 */
package ch.halcyon.squareprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class SquareProgressBar extends FrameLayout {
    private final ImageView imageView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile int progress;
    private boolean opacity;
    private boolean showProgress;

    public SquareProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setColor(String color) {
        paint.setColor(Color.parseColor(color));
        postInvalidate();
    }

    /** Percent from 0 to 100; may be called from any thread. */
    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    public void setRoundedCorners(boolean roundedCorners) {
        paint.setStrokeJoin(roundedCorners ? Paint.Join.ROUND : Paint.Join.MITER);
        paint.setStrokeCap(roundedCorners ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        postInvalidate();
    }

    /** With opacity the image fades in as the progress grows. */
    public void setOpacity(boolean opacity) {
        this.opacity = opacity;
        postInvalidate();
    }

    public void showProgress(boolean showProgress) {
        this.showProgress = showProgress;
        postInvalidate();
    }

    /** Stroke width in dp. */
    public void setWidth(int width) {
        paint.setStrokeWidth(width * getResources().getDisplayMetrics().density);
        postInvalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int percent = Math.max(0, Math.min(100, progress));
        if (opacity) {
            canvas.saveLayerAlpha(0, 0, getWidth(), getHeight(), 55 + percent * 2);
        }
        super.dispatchDraw(canvas);
        if (opacity) {
            canvas.restore();
        }
        if (showProgress) {
            float inset = paint.getStrokeWidth() / 2;
            Path edge = new Path();
            edge.moveTo(inset, inset);
            edge.lineTo(getWidth() - inset, inset);
            edge.lineTo(getWidth() - inset, getHeight() - inset);
            edge.lineTo(inset, getHeight() - inset);
            edge.close();
            PathMeasure measure = new PathMeasure(edge, false);
            Path done = new Path();
            measure.getSegment(0, measure.getLength() * percent / 100, done, true);
            canvas.drawPath(done, paint);
        }
    }
}
