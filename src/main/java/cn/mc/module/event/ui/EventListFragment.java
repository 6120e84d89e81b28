/*
 * Hosts three EventListChildernFragment pages for types 0, 1 and 2 in a ViewPager, with three tab
 * labels that stay in step with the selected page. It also keeps a new-message dot, set from a
 * logCount request and cleared by EventBus events. The right icon toggles a popup that launches
 * the editor for one of three event kinds. The left icon opens the message list, or finishes the
 * host activity when that is EventMainActivity. EventBus registration happens in initUI, and the
 * login, logout and ClearRed events drive the dot.
 */
package cn.mc.module.event.ui;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.LogCouneRequest;
import cn.mc.module.event.bean.LogCount;
import cn.mc.module.event.data.api.EventApi;
import cn.mc.module.event.ui.birthday.AddBirthdayAnniversaryActivity;
import cn.mc.module.event.ui.important.ImportantEventEditActivity;
import cn.mc.module.event.ui.mediacine.TakeMedicineEventActivity;
import cn.mc.module.event.ui.message.MessageListActivity;

import com.elrolia.basic.adapter.BasePagerAdapter;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.base.BaseFragment;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.base.ThemeManager;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.custome.ThemeView;
import com.elrolia.basic.utils.AnimatorUtils;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 事件列表fragment
 */
public class EventListFragment extends BaseFragment implements View.OnClickListener {

    private ImageView ivLeftMessage;
    private View titleBar;
    private View newMessageTag;
    private PopupWindow popupWindow;
    private View ivRightMessage;
    private List<Fragment> eventFragmentList = new ArrayList<>();
    private BasePagerAdapter basePagerAdapter;
    public ViewPager viewPager;
    TextView tvType0;
    TextView tvType1;
    TextView tvType2;
    /**
     * The maxid from the last successful logCount response. Opening the message list writes it to
     * SPUtils under "event_max_id".
     */
    private String maxId;
    private Bundle arguments;
    /**
     * Index of the page shown first, from the "type" argument. It defaults to 0 when there are no
     * arguments.
     */
    private int jumpType;
    private ThemeView ivBg;
    private View bottomView;
    private TextView tvNetError;
    private int position;
    public FragmentManager fragmentManager;

    @Override
    protected void initData() {
        initUI();
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.event_fr_list;
    }

    private void initUI() {

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The returned view is not kept.
        findViewById(R.id.root_layout);
        ivLeftMessage = findViewById(R.id.iv_left_message);
        newMessageTag = findViewById(R.id.new_message_tag);
        bottomView = findViewById(R.id.bottom_view);
        arguments = getArguments();
        ivLeftMessage.setImageResource(R.drawable.navbar_icon_message);
        if (arguments != null) {
            jumpType = arguments.getInt("type", 0);
        }
        titleBar = findViewById(R.id.title_bar);
        ivBg = findViewById(R.id.theme_view);
        ivRightMessage = findViewById(R.id.iv_right_message);
        // Sets the title bar's top margin to the status bar height so it sits below the status
        // bar. The cast needs the title bar's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight(getContext());
        titleBar.setLayoutParams(layoutParams);
        viewPager = findViewById(R.id.view_pager);
        tvType0 = findViewById(R.id.tv_type0);
        // Each tab's tag is its page index, and onClickListener reads it back to pick the page.
        tvType0.setTag(0);
        tvType0.setSelected(true);
        tvType1 = findViewById(R.id.tv_type1);
        tvType1.setTag(1);
        tvType2 = findViewById(R.id.tv_type2);
        tvType2.setTag(2);
        tvType0.setOnClickListener(onClickListener);
        tvType1.setOnClickListener(onClickListener);
        tvType2.setOnClickListener(onClickListener);
        ThemeManager.getThemeManager().addThemeView(ivBg);
        fragmentManager = getChildFragmentManager();
        ivRightMessage.setOnClickListener(this);
        ivLeftMessage.setOnClickListener(this);
        // The three child fragments are separate instances, and Fragment equality is identity, so
        // indexOf gives them types 0, 1 and 2 in order.
        eventFragmentList.add(new EventListChildernFragment());
        eventFragmentList.add(new EventListChildernFragment());
        eventFragmentList.add(new EventListChildernFragment());
        for (Fragment next : eventFragmentList) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", eventFragmentList.indexOf(next));
            bundle.putBoolean("isFull",false);
            next.setArguments(bundle);
        }
        basePagerAdapter = new BasePagerAdapter(getChildFragmentManager(), eventFragmentList);
        viewPager.setAdapter(basePagerAdapter);
        // With three pages and a limit of 3, every child stays attached off screen, keeping its
        // list and its EventBus subscriptions.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // All tabs are reset to the unselected colour, then the tab for the page is
                // highlighted. Any position other than 0 or 1 highlights tvType2.
                tvType0.setSelected(false);
                tvType0.setTextColor(getResources().getColor(R.color.color_D9ffffff));
                tvType1.setSelected(false);
                tvType1.setTextColor(getResources().getColor(R.color.color_D9ffffff));
                tvType2.setSelected(false);
                tvType2.setTextColor(getResources().getColor(R.color.color_D9ffffff));
                if (position == 0) {
                    tvType0.setSelected(true);
                    tvType0.setTextColor(getResources().getColor(R.color.color_333333));
                } else if (position == 1) {
                    tvType1.setSelected(true);
                    tvType1.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    tvType2.setSelected(true);
                    tvType2.setTextColor(getResources().getColor(R.color.color_333333));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // If jumpType is 0, the page does not change, no onPageSelected call happens, and the
        // earlier setSelected on tvType0 is what marks the tab.
        viewPager.setCurrentItem(jumpType);
        // Checks for unread messages once at start-up, with no event object.
        refreshLogCount(null);
    }

    /**
     * A tab tap highlights the tab at once, then moves the pager. onPageSelected repeats the same
     * highlighting when the page actually changes.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tvType0.setSelected(false);
            tvType0.setTextColor(getResources().getColor(R.color.color_D9ffffff));
            tvType1.setSelected(false);
            tvType1.setTextColor(getResources().getColor(R.color.color_D9ffffff));
            tvType2.setSelected(false);
            tvType2.setTextColor(getResources().getColor(R.color.color_D9ffffff));
            TextView v1 = (TextView) v;
            v1.setSelected(true);
            v1.setTextColor(getResources().getColor(R.color.color_333333));
            int type = (Integer) v.getTag();
            viewPager.setCurrentItem(type);
        }
    };

    @Subscribe
    public void refreshLogCount(RxEvent.LogCount refresh) {
        if (AppManager.getAppManager().isContains(cn.mc.module.event.ui.message.MessageListActivity.class.getName())) {
            return;
        }
        HttpManager.getHttpApi(getContext()).create(EventApi.class)
                .logCount(new LogCouneRequest(ParseUtil.parseInt("0")).toJson())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<BaseResultBean<LogCount>>() {
                    @Override
                    public void onNext(BaseResultBean<LogCount> baseResultBean) {
                        if (baseResultBean.isSuccess()) {
                            // A parsed count above 0 shows the dot. A count of 0 or less, or a
                            // failed result, hides it, and maxId is only updated on success.
                            if (ParseUtil.parseInt(baseResultBean.getData().count) > 0) {
                                newMessageTag.setVisibility(View.VISIBLE);
                            } else {
                                newMessageTag.setVisibility(View.GONE);
                            }
                            maxId = baseResultBean.getData().maxid;
                        } else {
                            newMessageTag.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitLogin(RxEvent.LoginExit loginExit) {
        // Logout hides the dot the same way a ClearRed event does.
        clearRed(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearRed(RxEvent.ClearRed clearRed) {
        newMessageTag.setVisibility(View.GONE);
    }

    @Subscribe
    public void refreshLogin(RxEvent.LoginSuccess loginSuccess) {
        // The stored max id is reset to "0" before the count is requested again for the newly
        // logged-in user.
        SPUtils.getInstance().put("event_max_id", "0");
        refreshLogCount(null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_right_message) {
            // The popup is built on the first tap and reused after that. Its four views all share
            // the evevtOnclick listener.
            if (popupWindow == null) {
                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_select_event, null);
                TextView tvEvent1 = contentView.findViewById(R.id.tv_event1);
                TextView tvEvent2 = contentView.findViewById(R.id.tv_event2);
                TextView tvEvent3 = contentView.findViewById(R.id.tv_event3);
                View view1 = contentView.findViewById(R.id.view1);
                tvEvent1.setOnClickListener(evevtOnclick);
                tvEvent2.setOnClickListener(evevtOnclick);
                tvEvent3.setOnClickListener(evevtOnclick);
                view1.setOnClickListener(evevtOnclick);
                popupWindow = new PopupWindow(contentView, SizeUtils.dp2px(160), ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                // The background drawable goes with outside-touchable and focusable so that a
                // touch outside the popup can close it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                // 设置好参数之后再show
                popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Outside touches are dismissed here only while the popup is not
                        // focusable. Returning false leaves every other touch to the PopupWindow.
                        if (event.getAction() == MotionEvent.ACTION_OUTSIDE && !popupWindow.isFocusable()) {
                            popupWindow.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
            }
            // The same icon toggles the popup. Showing it dims the activity to 0.5 alpha and
            // places it 122 dp left of and 37 dp above the anchor's drop-down position.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();//关闭
            } else {
                Utils.setBackgroundAlpha(getActivity(), 0.5F);
                popupWindow.showAsDropDown(ivRightMessage
                        , -SizeUtils.dp2px(122), -SizeUtils.dp2px(37));  //设置pop显示的位置
            }
            // Set again on every tap, replacing the earlier listener. Closing the popup in any way
            // brings the activity alpha back to 1.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Utils.setBackgroundAlpha(getActivity(), 1F);
                }
            });
        } else if (id == R.id.iv_left_message) {
            // In MainActivity's tab the dot is hidden and maxId saved before the message list
            // opens; hosted by EventMainActivity the icon closes that screen.
            if (!(getActivity() instanceof EventMainActivity)) {
                newMessageTag.setVisibility(View.GONE);
                SPUtils.getInstance().put("event_max_id", maxId);
                MessageListActivity.startAt(getContext());
            } else {
                ((BaseActivity) getActivity()).finishActivity();
            }
        }
    }


    /**
     * Every tap closes the popup first. The three event rows each open their own editor with a
     * null first value, and view1 only closes the popup. The activity animation then plays for
     * every tap, view1 included.
     */
    View.OnClickListener evevtOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            popupWindow.dismiss();
            if (id == R.id.tv_event1) {
                ImportantEventEditActivity.startAt(getContext(), null, "2");
            } else if (id == R.id.tv_event2) {
                AddBirthdayAnniversaryActivity.start(getContext(), null, 3);
            } else if (id == R.id.tv_event3) {
                TakeMedicineEventActivity.start(getActivity(), null, 3);
            }
            AnimatorUtils.playActivityAnimator((Activity) mActivity, com.elrolia.basic.R.anim.push_up_in, com.elrolia.basic.R.anim.mainactivity_exit);
        }
    };
}
