package mvp;

import com.zy.gamapp.base.BaseView;
import com.zy.gamapp.model.responseBean.ReportResponse;

/** The report and the suggestion screens as their presenter drives them. */
public interface ReportView extends BaseView {
    /** The report types to choose from. */
    void onConfigLoaded(ReportResponse data);

    /** The text the user wrote. */
    String getDescription();

    /** The report or suggestion was taken: leave the screen. */
    void closeScreen();
}
