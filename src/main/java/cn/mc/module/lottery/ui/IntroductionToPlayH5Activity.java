/*
 * Shows the play-rules web page for one lottery category. A serialized category travels in the
 * launch intent; `create` reads its link and title, then puts a `WebFragment` carrying that link
 * into the layout's frame.
 */
package cn.mc.module.lottery.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.mc.module.lottery.R;
import cn.mc.module.lottery.beans.ListSingleLotteryResult;
import cn.mc.module.lottery.viewmodel.LotteryViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.WebFragment;

public class IntroductionToPlayH5Activity extends BaseAacActivity<LotteryViewModel> {

    private WebFragment webFragment;
    private FragmentTransaction fragmentTransaction;


    @Override
    protected int getLayoutId() {
        return R.layout.introductiontoplay_activity;
    }

    public static void startActivity(Context context, ListSingleLotteryResult.LotteryCategoryBean lotteryCategory) {
        try {
            Bundle bundle = new Bundle();
            bundle.putSerializable("lotteryCategory", lotteryCategory);
            // Reflection resolves the target by its fully qualified name; a ClassNotFoundException
            // is only printed and no screen opens.
            Class<?> clazz = Class.forName("cn.mc.module.lottery.ui.IntroductionToPlayH5Activity");
            if (clazz != null) {
                Intent intent = new Intent(context, clazz);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setLeftText(R.string.lottery_back);
        // The key must match the one written in startActivity; the category is assumed to be
        // present, since its link and name are read without a check.
        ListSingleLotteryResult.LotteryCategoryBean lotteryCategory = (ListSingleLotteryResult.LotteryCategoryBean) getIntent().getSerializableExtra("lotteryCategory");
        // The fragment's content frame is filled before the title is set from the same category.
        replaceViewWebFragment(R.id.framelayout, lotteryCategory.getLinkUrl());
        setTitle(lotteryCategory.getName());
    }

    private void replaceViewWebFragment(int viewId, String messageContent) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            //开始事务
            fragmentTransaction = fragmentManager.beginTransaction();
            // The fragment instance is kept in a field and reused if this method runs again,
            // instead of creating a second one.
            if (webFragment == null) {
                webFragment = new WebFragment();
            }

            Bundle bundle = new Bundle();
            // WebFragment reads its page address from the "commonUrl" argument, so this key has to
            // match what it expects.
            bundle.putSerializable("commonUrl", messageContent);
            webFragment.setArguments(bundle);

            //替换view
            fragmentTransaction.replace(viewId, webFragment);
            //提交事务
            fragmentTransaction.commit();
        }
    }
}
