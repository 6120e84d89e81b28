/*
 * Shows the details of one list entry in an embedded web page. startActivity packs a
 * NewStockListBean.ListBean into the intent under "StocksBean". create reads the bean back and
 * hands its stock info URL to a WebFragment placed in the framelayout container. The extra key
 * must be the same on both sides.
 */
package cn.mc.module.newstock.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.mc.module.newstock.R;
import cn.mc.module.newstock.beans.NewStockListBean;
import cn.mc.module.newstock.viewmodel.NewStockViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.WebFragment;

public class  NewStockInfoH5Activity extends BaseAacActivity<NewStockViewModel> {

    private FragmentTransaction fragmentTransaction;
    private WebFragment webFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.newstockinfoh5_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setTitle("打新股");
        setLeftText(R.string.title_left_back);
        // The bean arrives as a Serializable, so it is cast back to ListBean.
        NewStockListBean.ListBean stocksBean = (NewStockListBean.ListBean) getIntent().getSerializableExtra("StocksBean");
        replaceViewWebFragment(R.id.framelayout, stocksBean.getStockInfoUrl());
    }

    public static void startActivity(Context mContext, NewStockListBean.ListBean stocksBean) {
        try {
            Bundle bundle = new Bundle();
            bundle.putSerializable("StocksBean",stocksBean);
            // The class is looked up by name; if a ClassNotFoundException occurs, it is only
            // printed and nothing starts.
            Class<?> cls = Class.forName("cn.mc.module.newstock.ui.NewStockInfoH5Activity");
            if (cls != null) {
                Intent intent = new Intent(mContext, cls);
                intent.putExtras(bundle);
                // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity Context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载fragment页面
     */
    private void replaceViewWebFragment(int framelayout, String commonUrl) {
        FragmentManager childFragmentManager = getSupportFragmentManager();
        if (childFragmentManager != null) {
            fragmentTransaction = childFragmentManager.beginTransaction();
            // The fragment is created once per activity and kept in the field. The URL reaches it
            // through its arguments under "commonUrl".
            if (webFragment == null) {
                webFragment = new WebFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("commonUrl", commonUrl);
            webFragment.setArguments(bundle);
            fragmentTransaction.replace(framelayout, webFragment);
            fragmentTransaction.commit();
        }
    }
}
