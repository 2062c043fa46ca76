// Replacement for MagicIndicator (net.lucode.hackware.magicindicator, not served by the registry):
// what a MagicIndicator shows and forwards the pager's page changes to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when the navigator has been put into a MagicIndicator. */
    void onAttachToMagicIndicator();
}
