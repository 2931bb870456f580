// Stand-in for EasyPhotos' picker settings (com.huantansheng.easyphotos.setting.Setting, JitPack
// only), under the name the app calls it: the smallest picture the album lists.
package setting;

public class PickerSetting {
    public static int minWidth = 1;
    public static int minHeight = 1;
}
