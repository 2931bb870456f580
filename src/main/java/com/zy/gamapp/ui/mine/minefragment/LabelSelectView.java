package com.zy.gamapp.ui.mine.minefragment;

import com.zy.gamapp.base.BaseView;
import com.zy.gamapp.model.responseBean.LabelBean;

import java.util.List;

/** The label picker: the labels to choose from, and the one just chosen. */
public interface LabelSelectView extends BaseView {
    void showLabels(List<LabelBean> labels);

    void showSelectedLabel(String labelName);
}
