package listener;

/**
 * Page changes of a Banner, with positions in the banner's data (an endless banner's copies at
 * both ends are mapped back to the pages they copy).
 */
public interface PageChangeListener {
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    void onPageSelected(int position);

    default void onPageScrollStateChanged(int state) {
    }
}
