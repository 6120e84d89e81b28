/*
 * Activity on the shared base class that supplies layout id 0 and performs no setup when created.
 */
package cn.mc.module.event.ui.birthday;

import android.os.Bundle;

import com.elrolia.basic.base.BaseAacActivity;

public class BirthdayActivity extends BaseAacActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
    }
}
