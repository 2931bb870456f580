package memorial;

import com.zy.gamapp.base.BaseView;
import com.zy.gamapp.model.responseBean.MemorialResponse;

/** The memorial days screen as its presenter drives it. */
public interface MemorialView extends BaseView {
    void showMemorial(MemorialResponse memorialResponse);
}
