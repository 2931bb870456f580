package com.zy.gamapp.family;

import com.zy.gamapp.base.TitlePageActivity;

/** A family's data page (plainest form): the family whose id came under "extraCommon". */
public class FamilyDataActivity extends TitlePageActivity {
    @Override
    protected CharSequence pageTitle() {
        return "家族资料";
    }

    @Override
    protected CharSequence pageBody() {
        return "家族ID：" + getIntent().getIntExtra("extraCommon", -1);
    }
}
