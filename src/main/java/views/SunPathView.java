package views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.Calendar;

/**
 * Draws the day's path of the sun as an arc over the horizon, from sunrise at the left edge to
 * sunset at the right edge, and the sun where it stands now while it is up.
 */
public class SunPathView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Calendar sunrise;
    private Calendar sunset;
    private Calendar now;

    public SunPathView(Context context) {
        super(context);
        linePaint.setStrokeWidth(2f);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(4f);
    }

    /**
     * @param lineColor The horizon and the sun.
     * @param pathColor The arc of the path.
     */
    public void setColors(int lineColor, int pathColor) {
        linePaint.setColor(lineColor);
        pathPaint.setColor(pathColor);
        invalidate();
    }

    public void setTimes(Calendar sunrise, Calendar sunset, Calendar now) {
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.now = now;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float radius = Math.max(2f, height / 12f);
        float horizon = height - radius;
        float arcHeight = horizon - radius;
        canvas.drawLine(0, horizon, width, horizon, linePaint);

        Path path = new Path();
        path.moveTo(0, horizon);
        for (int i = 1; i <= 32; i++) {
            float x = width * i / 32f;
            path.lineTo(x, horizon - arcHeight * (float) Math.sin(Math.PI * i / 32f));
        }
        canvas.drawPath(path, pathPaint);

        if (sunrise == null || sunset == null || now == null)
            return;
        long dayLength = sunset.getTimeInMillis() - sunrise.getTimeInMillis();
        float fraction = dayLength > 0 ? (float) (now.getTimeInMillis() - sunrise.getTimeInMillis()) / dayLength : -1f;
        if (fraction >= 0f && fraction <= 1f)
            canvas.drawCircle(width * fraction, horizon - arcHeight * (float) Math.sin(Math.PI * fraction), radius, linePaint);
    }
}
