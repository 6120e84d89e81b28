/*
 * Standalone screen for the personal centre: it inflates activity_personal and places a
 * PersonalFragment into fl_content.
 */
package cn.mc.module.personal.ui;

import android.os.Bundle;

import cn.mc.module.personal.R;
import cn.mc.module.personal.viewmodel.PersonalViewModel;

import com.elrolia.basic.base.BaseAacActivity;

/**
 * 个人中心单独启动时的页面：承载 PersonalFragment
 */
public class PersonalActivity extends BaseAacActivity<PersonalViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Only on first creation, because after recreation the fragment manager restores the
        // earlier fragment and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new PersonalFragment()).commit();
        }
    }
}
