/*
 * Abstract card widget that inflates a shared frame into itself: a title bar, an icon, a menu
 * button and an empty placeholder. Subclasses fill the body, supply the icon and title, and handle
 * taps on the empty area and the title. Callers first pass menu labels and a click handler through
 * setSetting, then push beans through updateParentView. That method converts the bean's untyped
 * data into the subclass's generic type with Gson and hands it to updateView. Each menu tap builds
 * a new option popup from the stored labels, dims the current activity while it shows, and sends
 * item clicks to the stored handler with the item index as the view id.
 */
package com.elrolia.basic.base.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elrolia.basic.R;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.card.bean.AllCardBean;
import com.elrolia.basic.base.card.bean.BaseCardBean;
import com.elrolia.basic.base.card.popup.OptionPopup;
import com.elrolia.basic.listener.NoDoubleClickListener;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.Utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * desc ：基本卡视图
 */

public abstract class BaseCardView<T> extends LinearLayout {

    public Context mContext;
    private View cardTitle;
    private View ivMenu;
    private LinearLayout optionLayout;
    /**
     * Recreated on every menu tap, so the item listener always dismisses the most recently shown
     * popup.
     */
    PopupWindow mPopupWindow;
    private OptionPopup complexPopup;
    public ImageView ivCard;
    public TextView tvTitle;
    public TextView tvDate;
    public View calendarIcon;
    public TextView tvEmpty;
    public View layoutEmpty;//空视图 无数据时显示
    private ViewGroup cardLayout;
    /**
     * Both markers are rebound by getPopupWindowContentView, so they always belong to the newest
     * popup content.
     */
    private View viewTop;
    private View viewBottom;
    /**
     * Last bean passed to updateParentView.
     */
    public BaseCardBean cardBean;


    public BaseCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * Inflation uses Utils.getContext() rather than the passed context, for the card layout and
     * for later popups.
     */
    public BaseCardView(Context context) {
        super(context);
        mContext = Utils.getContext();
        initView();
    }

    /**
     * Runs inside both constructors, so subclass overrides of getCardBitmap, getCardTitle and
     * inflateView execute before the subclass's own field initializers.
     */
    public void initView() {
        setOrientation(VERTICAL);
        // Passing this as root attaches the layout to this card and returns the card itself, which
        // is why the LinearLayout cast holds.
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.custome_base_card_view, this);
        ivMenu = inflate.findViewById(R.id.iv_menu);
        cardLayout = (ViewGroup) inflate.findViewById(R.id.card_layout);
        cardTitle = inflate.findViewById(R.id.card_title);
        tvEmpty = (TextView) inflate.findViewById(R.id.tv_empty);
        ivCard = (ImageView) inflate.findViewById(R.id.iv_card);
        tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        tvDate = (TextView) inflate.findViewById(R.id.tv_date);
        calendarIcon = inflate.findViewById(R.id.calendar_icon);
        layoutEmpty = inflate.findViewById(R.id.layout_empty);
        ivCard.setImageBitmap(getCardBitmap());
        // getCardTitle returns a string resource id, so this is the TextView.setText(int)
        // overload.
        tvTitle.setText(getCardTitle());
        inflateView(cardLayout);
        layoutEmpty.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addEvent();
            }
        });
        cardTitle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                jumpDetail();
            }
        });

        ivMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(v);
            }
        });
    }

    /**
     * 创建PopupWindow
     *
     * @param view
     */
    private void showPopupWindow(View view) {
        // The content must exist before positioning, because it is passed to
        // calculatePopWindowPos; building it also rebinds viewTop and viewBottom to this popup.
        View popupWindowContentView = getPopupWindowContentView();
        mPopupWindow = new PopupWindow(popupWindowContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int[] pos = ScreenUtils.calculatePopWindowPos(view, popupWindowContentView);
        pos[0] = pos[0] - 20;
        // When the third returned value is 1, the popup moves down 30dp and shows viewBottom;
        // otherwise it moves up 20dp and shows viewTop.
        if (pos[2] == 1) {
            pos[1] += SizeUtils.dp2px(30.0f);
            viewTop.setVisibility(GONE);
            viewBottom.setVisibility(VISIBLE);
        } else {
            pos[1] -= SizeUtils.dp2px(20.0f);
            viewTop.setVisibility(VISIBLE);
            viewBottom.setVisibility(GONE);
        }
        // The activity is dimmed to half alpha while the popup is open, and the dismiss listener
        // restores full alpha.
        Utils.setBackgroundAlpha(AppManager.getAppManager().getCurrentActivity(), 0.5f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.setBackgroundAlpha(AppManager.getAppManager().getCurrentActivity(), 1.0f);
            }
        });
        mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, pos[0], pos[1]);
    }

    private View.OnClickListener onClickListener;

    /**
     * Must be called before the menu button is tapped, because addData iterates menus and each
     * item click forwards to onClickListener.
     */
    public void setSetting(String[] menus, View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        this.menus = menus;
    }

    /**
     * Called once from initView with the body container; subclasses add their content to it.
     */
    public abstract void inflateView(ViewGroup layout);

    public abstract Bitmap getCardBitmap();

    public abstract int getCardTitle();

    /**
     * Receives null for empty medicine, birthday or event cards and when their conversion fails;
     * otherwise it receives data converted to T.
     */
    public abstract void updateView(T data);

    /**
     * Medicine, birthday and event cards show the placeholder for missing data, an empty list or a
     * failed conversion. All other tabs always hide the placeholder, and on failure they only log,
     * so updateView is not called and the view keeps its previous content.
     */
    public void updateParentView(BaseCardBean cardBean) {
        this.cardBean = cardBean;
        if (cardBean.tabId == AllCardBean.MEDICINE_ID
                || cardBean.tabId == AllCardBean.BIRTHDAY_ID
                || cardBean.tabId == AllCardBean.EVENT_ID) {
            try {
                // Data that is not a List throws ClassCastException, which the catch turns into
                // the empty state.
                if (cardBean == null || cardBean.data == null || ((List) cardBean.data).size() < 1) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    updateView(null);
                    return;
                }
                layoutEmpty.setVisibility(View.GONE);
                // Reads T from the runtime class's generic superclass; for example, class X
                // extends BaseCardView<List<Foo>> yields List<Foo>. This only works when the class
                // directly extends BaseCardView with a concrete type argument; otherwise the cast
                // throws and execution lands in the catch.
                Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                // The JSON round trip turns the generic maps and lists Gson left in data into real
                // T objects.
                String jsonStr = new Gson().toJson(cardBean.data);
                updateView(new Gson().fromJson(jsonStr, type));
            } catch (Exception e) {
                updateView(null);
                layoutEmpty.setVisibility(View.VISIBLE);
                LogUtils.e("类型转换失败", new Gson().toJson(cardBean.tabId));
                LogUtils.e("失败原因", e.getMessage());
            }
        } else {
            layoutEmpty.setVisibility(View.GONE);
            try {
                Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                String jsonStr = new Gson().toJson(cardBean.data);
                updateView(new Gson().fromJson(jsonStr, type));
            } catch (Exception e) {
                LogUtils.e("类型转换失败", new Gson().toJson(cardBean.tabId));
                LogUtils.e("失败原因", e.getMessage());
            }
        }
    }


    /**
     * Indexed by the last character of each menu label, so the valid digits are 0 to 3.
     */
    private int[] resids = new int[]{R.drawable.icon_card_add, R.drawable.icon_card_show_length, R.drawable.icon_card_set, R.drawable.icon_card_more};
    private String[] menus;


    public View getPopupWindowContentView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_option, null);
        optionLayout = ((LinearLayout) contentView.findViewById(R.id.optionLayout));
        viewTop = contentView.findViewById(R.id.view_top);
        viewBottom = contentView.findViewById(R.id.view_bottom);

        // 根据显示比例 调整PopupWindow的宽度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) optionLayout.getLayoutParams();
        // Half the screen width minus 10 pixels; for example, a 1080-pixel-wide display gives 530.
        params.width = (mContext.getResources().getDisplayMetrics().widthPixels / 2) - 10;
        optionLayout.setLayoutParams(params);

        addData();
        return contentView;
    }


    /**
     * Rebuilds all rows from menus on every popup. Each row's id is its index, which is how the
     * forwarded click identifies the chosen item.
     */
    public void addData() {
        optionLayout.removeAllViews();
        for (int i = 0; i < menus.length; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_popup_list, null);
            ImageView ivIconLeft = (ImageView) view.findViewById(R.id.iv_icon_left);
            TextView tvContent = (TextView) view.findViewById(R.id.iv_content);
            View tvLine = view.findViewById(R.id.tv_line);
            // 菜单项最后一位字符为图标下标，其余为文字
            ivIconLeft.setImageResource(resids[ParseUtil.parseInt(menus[i].substring(menus[i].length() - 1))]);
            tvContent.setText(menus[i].substring(0, menus[i].length() - 1));
            view.setId(i);
            view.setOnClickListener(click);
            // Only the last row, where i equals menus.length - 1, hides its divider.
            if (i >= menus.length - 1) {
                tvLine.setVisibility(GONE);
            } else {
                tvLine.setVisibility(VISIBLE);
            }
            optionLayout.addView(view);
        }
    }

    /**
     * Dismisses the popup before forwarding, and the forwarded view's id is the row index.
     */
    private OnClickListener click = new OnClickListener() {
        @Override
        public void onClick(View v) {
            mPopupWindow.dismiss();
            onClickListener.onClick(v);
        }
    };

    /**
     * Triggered by a tap on the empty placeholder.
     */
    public abstract void addEvent();

    /**
     * Triggered by a tap on the card title.
     */
    public abstract void jumpDetail();
}
