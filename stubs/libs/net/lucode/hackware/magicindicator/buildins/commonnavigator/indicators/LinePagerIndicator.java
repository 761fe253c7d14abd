// Stand-in for the MagicIndicator library (not served by Maven Central): a rounded line drawn
// at the bottom under the selected title, sliding between titles while the pager scrolls.
// MODE_MATCH_EDGE spans the whole title, MODE_WRAP_CONTENT the title's text, MODE_EXACTLY a
// fixed 10dp centred on the title. With several colours, page i uses colours[i % n].
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float roundRadius;
    /**
     * Mode MODE_EXACTLY always uses this fixed 10dp width in this stub, while the library's
     * LinePagerIndicator takes the width from its setLineWidth, which this stub does not offer.
     */
    private final float exactWidth;
    private List<Integer> colors = new ArrayList<>();
    private List<Rect> titleBounds = new ArrayList<>();
    private List<Rect> contentBounds = new ArrayList<>();
    private int position;
    private float positionOffset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        exactWidth = 10 * density;
        paint.setStyle(Paint.Style.FILL);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        if (mode < MODE_MATCH_EDGE || mode > MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds) {
        this.titleBounds = titleBounds;
        this.contentBounds = contentBounds;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.positionOffset = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = titleBounds.size();
        if (count == 0) return;
        int cur = Math.max(0, Math.min(position, count - 1));
        int next = Math.min(cur + 1, count - 1);
        float left = left(cur) + (left(next) - left(cur)) * positionOffset;
        float right = right(cur) + (right(next) - right(cur)) * positionOffset;
        line.set(left, getHeight() - lineHeight, right, getHeight());
        // This stub paints the whole line in the current page's colour, while the library blends
        // the current and next page's colours by positionOffset as the pager scrolls.
        if (!colors.isEmpty()) paint.setColor(colors.get(cur % colors.size()));
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    private float left(int i) {
        switch (mode) {
            case MODE_WRAP_CONTENT:
                return contentBounds.get(i).left;
            case MODE_EXACTLY:
                return titleBounds.get(i).centerX() - exactWidth / 2;
            default:
                return titleBounds.get(i).left;
        }
    }

    private float right(int i) {
        switch (mode) {
            case MODE_WRAP_CONTENT:
                return contentBounds.get(i).right;
            case MODE_EXACTLY:
                return titleBounds.get(i).centerX() + exactWidth / 2;
            default:
                return titleBounds.get(i).right;
        }
    }
}
