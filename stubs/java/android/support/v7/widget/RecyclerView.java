// Stand-in for the Android Support Library (pre-AndroidX, served only by Google's Maven): SmartRefreshLayout
// 2.1.0 (served) was built against it. Each class is its AndroidX successor under the old name.
package android.support.v7.widget;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(android.content.Context context) {
        super(context);
    }
}
