package prisaTra;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the moment list's item providers (DynamicAdapter): each kind of moment names its view
 * type and layout, and binds its own part of the card in convertChild.
 */
public abstract class BaseDynamicProvider extends BaseItemProvider<MomentData> {

    public abstract int itemType();

    public abstract int layoutId();

    public abstract void convertChild(BaseViewHolder holder, MomentData data);

    @Override
    public int getItemViewType() {
        return itemType();
    }

    @Override
    public int getLayoutId() {
        return layoutId();
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, MomentData data) {
        convertChild(holder, data);
    }
}
