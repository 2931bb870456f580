/*
 * Builds the list of labels a user can pick. loadLabels reads one of two CSV label files, chosen
 * by type and the current user's gender. It puts the labels already chosen first, marked selected,
 * then the rest of the CSV labels, unselected, and hands the combined list to the view. Only types
 * 1 and 2 read a file.
 */
package com.zy.gamapp.ui.mine.minefragment;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.LabelBean;
import com.zy.gamapp.utils.CsvUtils;

import java.util.ArrayList;
import java.util.List;

public class LabelSelectPresenter extends BasePresenter<LabelSelectView> {
    public List<String> labelNames;

    @Override
    public void handleApiError(Exception e) {

    }
    public List<LabelBean> labelBeans;
    public void loadLabels(int type, List<String> labels) {
        labelBeans=new ArrayList<>();
        // type 1 取本人性别的标签，type 2 取异性的标签
        if (type == 1) {
            if (UserInfo.getInstance().isMan()) {
                labelNames= CsvUtils.readCsvLines("label_man.csv");
            }else{
                labelNames= CsvUtils.readCsvLines("label_women.csv");
            }
        } else if (type == 2) {
            if (UserInfo.getInstance().isMan()) {
                labelNames= CsvUtils.readCsvLines("label_women.csv");
            }else{
                labelNames= CsvUtils.readCsvLines("label_man.csv");
            }
        }
        if (labels != null && labels.size() > 0){
            for (String s : labels) {
                labelBeans.add(new LabelBean(s,true));
            }
            // Removes every CSV entry equal to a chosen label so it is not listed twice. A chosen
            // label that is absent from the CSV still appears, marked selected.
            labelNames.removeAll(labels);
        }
        for (String s : labelNames) {
            labelBeans.add(new LabelBean(s,false));
        }
        mvpView.showLabels(labelBeans);
    }

    public void selectLabel(String labelName) {
        mvpView.showSelectedLabel(labelName);
    }
}
