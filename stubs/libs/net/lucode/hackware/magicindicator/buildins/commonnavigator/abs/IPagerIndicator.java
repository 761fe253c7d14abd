// Stand-in for the MagicIndicator library (not served by Maven Central): the marker under the
// titles. The navigator gives it the titles' bounds (whole title, and text only, in the
// indicator's own coordinates, one Rect per page) and the page events.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
