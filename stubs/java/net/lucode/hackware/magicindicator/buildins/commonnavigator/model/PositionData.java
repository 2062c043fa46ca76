// Replacement for MagicIndicator (net.lucode.hackware.magicindicator, not served by the registry):
// the bounds of one title (and of its text) in the tab strip.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {

    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentRight;
}
