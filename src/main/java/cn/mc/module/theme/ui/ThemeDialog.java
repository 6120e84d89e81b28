/*
 * Popup that lets the user preview a theme and then either keep it or drop it. initAttributes
 * inflates the layout and initView loads the saved theme, colours and picture path from SPUtils
 * into working fields, marks the saved theme's round view and wires the listeners. Picking a theme
 * or moving a colour slider only previews through mThemeView.showEffect. The confirm button writes
 * every working field back to SPUtils and calls ThemeManager.notifySkin. Any other way of closing
 * goes through the dismiss listener, which restores the saved skin on the ThemeView.
 */
package cn.mc.module.theme.ui;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.mc.module.theme.R;
import cn.mc.module.theme.ui.view.ColorPicker;
import cn.mc.module.theme.ui.view.ColorTransPicker;
import cn.mc.module.theme.ui.view.ThemeRoundView;

import com.bumptech.glide.Glide;
import com.elrolia.basic.base.ThemeManager;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.custome.ThemeView;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.Utils;
import com.zyyoona7.lib.BaseCustomPopup;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;

public class ThemeDialog extends BaseCustomPopup {
    private Activity mContext;
    private View inflate;
    private View tvSure, ivBack;
    private ImageView tvCancel;
    private LinearLayout themeLayout1;
    private LinearLayout themeLayout2;
    private ColorPicker lcp;
    private ColorTransPicker lcpTrans;
    private View llPalette, roundLayout;
    private View bottomView;
    /**
     * Working theme key in the form "Theme" plus a number, for example "Theme3"; it is saved only
     * by the confirm button.
     */
    private String skin;

    /**
     * Working colour and transparency values and their slider positions; they feed the live
     * preview and are stored only on confirm.
     */
    private int tempcolor, tempcolorProgress, tempcolorTran, tempcolorTranProgress;
    /**
     * Only the confirm button sets this flag; the dismiss listener reads it to choose between
     * keeping the preview and reverting.
     */
    private boolean isSure;
    /**
     * Picture path used for the Theme5 slot; it is saved as key_theme_pic on confirm.
     */
    private String tempPath;
    ThemeView mThemeView;

    public ThemeDialog(Activity context, ThemeView themeView) {
        super(context);
        this.mContext = context;
        this.mThemeView = themeView;
        // Each dismissal restores the background alpha and tries to reshow the host's bottom
        // navigation, but it reverts the ThemeView only when the user did not confirm.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!isSure) {
                    mThemeView.isEdit = false;
                    mThemeView.setSkin();
                    dismiss();
                }
                Utils.setBackgroundAlpha(mContext, 1f);
                // A host without this method makes getMethod throw, and the exception is only
                // printed, so closing still completes.
                try {
                    // The host activity may expose this method to restore its bottom navigation
                    Method showButtomNavigation = context.getClass().getMethod("showButtomNavigation", int.class);
                    showButtomNavigation.invoke(context, 300);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initAttributes() {
        // The content is inflated with no parent and attached later by setContentView at the end
        // of initView.
        inflate = LayoutInflater.from(mContext).inflate(R.layout.theme_pop_layout, null);
        initView();
    }

    /**
     * Shows the popup as a PopupWindow anchored to the given view's window, with the given gravity
     * and offset.
     */
    public void showThemeDialog(View view, int gravity, int x, int y) {
        this.showAtLocation(view, gravity, x, y);
    }

    private void initView() {

        tvCancel = inflate.findViewById(R.id.tv_cancel);
        tvSure = inflate.findViewById(R.id.tv_sure);
        themeLayout1 = inflate.findViewById(R.id.theme_layout1);
        themeLayout2 = inflate.findViewById(R.id.theme_layout2);
        llPalette = inflate.findViewById(R.id.ll_palette);
        bottomView = inflate.findViewById(R.id.bottom_view);
        roundLayout = inflate.findViewById(R.id.round_layout);
        lcp = inflate.findViewById(R.id.lcp);
        lcpTrans = inflate.findViewById(R.id.lcp_trans);
        ivBack = inflate.findViewById(R.id.iv_back);

        tvCancel.setOnClickListener(onClickListener);
        tvSure.setOnClickListener(onClickListener);
        ivBack.setOnClickListener(onClickListener);
        lcp.setOnColorSelectListener(new ColorPicker.OnColorSelectListener() {
            @Override
            public void onColorSelect(int color, int lastProgress) {
                tempcolorProgress = lastProgress;
                tempcolor = color;
                mThemeView.showEffect(skin, "", tempcolor, tempcolorTran);
            }
        });

        lcpTrans.setOnColorSelectListener(new ColorTransPicker.OnColorSelectListener() {
            @Override
            public void onColorSelect(int color, int lastProgress) {
                tempcolorTranProgress = lastProgress;
                tempcolorTran = color;
                mThemeView.showEffect(skin, "", tempcolor, tempcolorTran);
            }
        });
        // Start from the saved choices: both slider positions default to 1, the skin defaults to
        // "Theme1", and the picture path defaults to the text "Theme5".
        tempcolorProgress = SPUtils.getInstance().getInt("key_theme_color_progress", 1);
        tempcolor = SPUtils.getInstance().getInt("key_theme_color");
        tempcolorTranProgress = SPUtils.getInstance().getInt("key_theme_tran_progress", 1);
        tempcolorTran = SPUtils.getInstance().getInt("key_theme_tran");
        skin = SPUtils.getInstance().getString("key_theme", "Theme1");
        tempPath = SPUtils.getInstance().getString("key_theme_pic", "Theme5");
        // Child i of the first row maps to drawable "skin_0"+(i+1) and key "Theme"+(i+1); for
        // example, index 2 gives skin_03 and Theme3. getIdentifier returns 0 when no drawable has
        // that name.
        for (int i = 0; i < themeLayout1.getChildCount(); i++) {
            ThemeRoundView themeRv = (ThemeRoundView) themeLayout1.getChildAt(i);
            String s = "skin_0" + (i + 1);
            int res = getContext().getResources().getIdentifier(s, "drawable", getContext().getPackageName());
            String s1 = "Theme" + (i + 1);
            if (s1.equals(skin)) {
                // Only the Theme5 slot passes true as the second setSelect argument.
                if ("Theme5".equals(s1)) {
                    themeRv.setSelect(true, true);
                } else {
                    themeRv.setSelect(true, false);
                }
            }
            // The Theme5 slot gets the stored picture path instead of a drawable id, but only when
            // Theme5 is the saved skin.
            if (s1.equals(skin) && s1.equals("Theme5")) {
                themeRv.setTheme(s1, tempPath);
                themeRv.setSelectInterface(selectInterface);
            } else {
                themeRv.setTheme(s1, res);
                themeRv.setSelectInterface(selectInterface);
            }
        }
        // The second row continues the numbering at 6, so index 0 gives skin_06 and Theme6, and
        // index 4 gives Theme10, the palette entry.
        for (int i = 0; i < themeLayout2.getChildCount(); i++) {
            ThemeRoundView themeRv = (ThemeRoundView) themeLayout2.getChildAt(i);
            String s = "skin_0" + (i + 6);
            int res = getContext().getResources().getIdentifier(s, "drawable", getContext().getPackageName());
            String s1 = "Theme" + (i + 6);
            if (s1.equals(skin)) {
                themeRv.setSelect(true, false);
            }
            themeRv.setTheme(s1, res);
            themeRv.setSelectInterface(selectInterface);
        }

        // The popup is made as wide as the screen in pixels.
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        setWidth(width);
        setContentView(inflate);
        setAnimationStyle(R.style.take_theme_anim);

    }

    /**
     * 调取图库主题设置相关参数
     */
    public void setTheme05(String filePath) {
        tempPath = filePath;
        // Index 4 of the first row is the Theme5 slot, by the numbering in initView.
        ThemeRoundView childAt = (ThemeRoundView) themeLayout1.getChildAt(4);
        skin = "Theme5";
        // Zero colours are passed, so the preview depends only on the skin key and the chosen
        // picture.
        mThemeView.showEffect(skin, filePath, 0, 0);
        Glide.with(getContext()).load(filePath).into((ImageView) childAt.findViewById(R.id.iv_theme01));
        childAt.setSelect(true, true);
    }

    /**
     * Reacts to a tap on a round view. Theme10 swaps the grid for the colour palette, Theme5
     * closes the popup and posts an event asking the main screen for a picture, and any other
     * theme previews at once.
     */
    ThemeRoundView.SelectInterface selectInterface = new ThemeRoundView.SelectInterface() {

        @Override
        public void select(String theme, String skinPic) {
            skin = theme;
            tempPath = skinPic;
            // skin must be assigned before unSelect, because unSelect keeps only the view whose
            // themeNum equals skin.
            unSelect();
            if (skin.equals("Theme10")) {
                llPalette.setVisibility(View.VISIBLE);
                roundLayout.setVisibility(View.GONE);
                tvCancel.setImageResource(R.drawable.theme_back);
                // The sliders are restored to the working positions, so reopening the palette
                // shows the last values chosen.
                lcp.setProgress(tempcolorProgress);
                lcpTrans.setProgress(tempcolorTranProgress);

            } else if (skin.equals("Theme5")) {
                tvCancel.setImageResource(R.drawable.theme_close);
                // Closing here does not set isSure, so the dismiss listener first reverts the
                // preview while the picture is being picked.
                dismiss();
                EventBus.getDefault().post(new RxEvent.ThemeDialogtoMain());
            } else {
                tvCancel.setImageResource(R.drawable.theme_close);
                mThemeView.showEffect(skin, skinPic, 0, 0);
            }


        }
    };


    /**
     * 取消除当前主题外的所有选中
     */
    public void unSelect() {

        // Both rows are scanned in full, so any earlier highlight is cleared, whichever row it is
        // in.
        for (int i = 0; i < themeLayout1.getChildCount(); i++) {
            ThemeRoundView childAt = (ThemeRoundView) themeLayout1.getChildAt(i);
            if (!childAt.themeNum.equals(skin)) {
                childAt.setSelect(false, false);
            }
        }
        for (int i = 0; i < themeLayout2.getChildCount(); i++) {
            ThemeRoundView childAt = (ThemeRoundView) themeLayout2.getChildAt(i);
            if (!childAt.themeNum.equals(skin)) {
                childAt.setSelect(false, false);
            }
        }

    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // While the palette is open, cancel acts as a back button to the theme grid. Only from
            // the grid does it revert the skin and close.
            if (id == R.id.tv_cancel) {
                if (llPalette.getVisibility() == View.VISIBLE) {
                    llPalette.setVisibility(View.GONE);
                    roundLayout.setVisibility(View.VISIBLE);
                    tvCancel.setImageResource(R.drawable.theme_close);
                } else {
                    mThemeView.isEdit = false;
                    mThemeView.setSkin();
                    dismiss();
                }
            } else if (id == R.id.tv_sure) {
                mThemeView.isEdit = false;
                // Set before dismiss() below; otherwise the dismiss listener would undo the theme
                // that has just been saved.
                isSure = true;
                SPUtils instance = SPUtils.getInstance();
                instance.put("key_theme", skin);
                instance.put("key_theme_color", tempcolor);
                instance.put("key_theme_color_progress", tempcolorProgress);
                instance.put("key_theme_tran", tempcolorTran);
                instance.put("key_theme_tran_progress", tempcolorTranProgress);
                instance.put("key_theme_pic", tempPath);
                // ThemeManager is notified only after all six keys are stored.
                ThemeManager.getThemeManager().notifySkin();
                dismiss();
            } else if (id == R.id.iv_back) {
                // Returns from the palette to the grid but keeps the working colour values.
                llPalette.setVisibility(View.GONE);
                roundLayout.setVisibility(View.VISIBLE);
            }
        }

    };

    @Override
    protected void initViews(View view) {
    }
}
