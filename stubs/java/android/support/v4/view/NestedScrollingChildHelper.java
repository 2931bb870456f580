// Stand-in for the Android Support Library (pre-AndroidX, served only by Google's Maven): SmartRefreshLayout
// 2.1.0 (served) was built against it. Each class is its AndroidX successor under the old name.
package android.support.v4.view;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(android.view.View view) {
        super(view);
    }
}
