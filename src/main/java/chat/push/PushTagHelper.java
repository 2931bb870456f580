/*
 * Registers push tags for the running app: each method wraps tag strings in Nn00nNNo_2 objects
 * keyed by the context's package name and returns the boolean from HomeTopDataView.addTags.
 */
package chat.push;

import pushcore.HomeTopDataView;

import android.content.Context;

import com.heytap.msp.push.mode.Nn00nNNo_2;
import com.heytap.msp.push.mode.n0onNnnnn_2;

import java.util.ArrayList;
import java.util.List;

public class PushTagHelper {

    /**
     * 添加单个标签
     */
    public static boolean addPushTag(Context context, String tag) {
        List<Nn00nNNo_2> tags = new ArrayList<>();
        String packageName = context.getPackageName();
        tags.add(new Nn00nNNo_2(packageName, tag));
        return HomeTopDataView.addTags(context, tags);
    }

    /**
     * 添加单个标签
     */
    public static boolean addPushTagWithOptions(Context context, String tag, n0onNnnnn_2 message) {
        List<Nn00nNNo_2> tags = new ArrayList<>();
        String packageName = context.getPackageName();
        // With a message, five of its values, the package name and the tag fill the longer
        // constructor, with null in the sixth slot; without one this matches addPushTag.
        if (message != null) {
            tags.add(new Nn00nNNo_2(message.nn00(),
                    packageName, message.NnNonN00(), message.NNno00o(), tag, null,
                    message.n00noon0oo(), message.Nnoo0no0()));
        } else {
            tags.add(new Nn00nNNo_2(packageName, tag));
        }
        return HomeTopDataView.addTags(context, tags);
    }

    /**
     * 批量添加标签
     */
    public static boolean addPushTags(Context context, List<String> tagList) {
        List<Nn00nNNo_2> tags = new ArrayList<>();
        String packageName = context.getPackageName();

        // 检查是否为空或空集合
        if (tagList == null || tagList.size() == 0) {
            // A null or empty list still reaches addTags, with an empty tag list, so its result
            // decides the return value.
            return HomeTopDataView.addTags(context, tags);
        }

        // Duplicate tags are not removed; each string becomes its own entry.
        for (String tag : tagList) {
            tags.add(new Nn00nNNo_2(packageName, tag));
        }
        return HomeTopDataView.addTags(context, tags);
    }
}
