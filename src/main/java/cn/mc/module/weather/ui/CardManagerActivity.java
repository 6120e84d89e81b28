/*
 * Screen that inflates the we_card_activity layout with a ManagerViewModel; create is empty, so
 * nothing is loaded or bound here.
 */
package cn.mc.module.weather.ui;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import cn.mc.module.weather.R;
import cn.mc.module.weather.viewmodel.ManagerViewModel;

import com.elrolia.basic.base.BaseMvvmActivity;

public class CardManagerActivity extends BaseMvvmActivity<ViewDataBinding, ManagerViewModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.we_card_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {


    }
}
