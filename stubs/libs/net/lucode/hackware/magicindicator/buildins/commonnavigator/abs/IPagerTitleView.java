// Stand-in for the MagicIndicator library (not served by Maven Central): a tab title. The
// navigator tells each title whether it is the selected page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
