/*
 * Draws a themed background from one inflated layout: setSkin picks a theme id, either the preview
 * value from showEffect or the saved key_theme preference, and switches on it to show a bundled
 * drawable, a loaded picture with an optional mask, a fixed color, or two custom colors. Every
 * constructor runs initView, which finds the child views before calling setSkin and then passes
 * the view to ThemeManager's addThemeView. showMaskBg and showEffect change fields and reapply the
 * skin at once.
 */
package com.elrolia.basic.custome;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elrolia.basic.R;
import com.elrolia.basic.base.ThemeManager;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.umeng.socialize.utils.ContextUtil;

public class ThemeView extends RelativeLayout {

    /**
     * Theme ids compared in setSkin: Theme1 to Theme4 pick bundled drawables, Theme5 a picture,
     * Theme6 to Theme9 fixed colors, and Theme10 custom colors.
     */
    public static final String SKIN01 = "Theme1";
    public static final String SKIN02 = "Theme2";
    public static final String SKIN03 = "Theme3";
    public static final String SKIN04 = "Theme4";
    public static final String SKIN05 = "Theme5";
    public static final String SKIN06 = "Theme6";
    public static final String SKIN07 = "Theme7";
    public static final String SKIN08 = "Theme8";
    public static final String SKIN09 = "Theme9";
    public static final String SKIN10 = "Theme10";//自定义
public boolean isShowMaskBg = true;
    private ImageView imgBg;
    private ImageView imgBgMask;
    /**
     * Set only by showEffect, and no code here clears it, so once a preview is applied every later
     * setSkin call uses the preview fields instead of the saved preferences.
     */
    public boolean isEdit;
    private String photo;
    /**
     * Color ints applied as they are in Theme10 preview mode: color2 goes to backgroundLayout1 and
     * tran to backgroundLayout2.
     */
    private int color2;
    private int tran;
    private String theme;
    private View backgroundLayout1;
    private View backgroundLayout2;
private View inflate;
    public ThemeView(Context context) {
        super(context);
        initView();
    }

    public ThemeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ThemeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
          // Inflates theme_layout with this view as parent and attaches it, so the returned view
          // is this layout and the lookups below search its new children.
          inflate = LayoutInflater.from(getContext()).inflate(R.layout.theme_layout, this);
        imgBg = inflate.findViewById(R.id.img_bg);
        imgBgMask = inflate.findViewById(R.id.img_bg_mask);
        backgroundLayout1 = inflate.findViewById(R.id.background_layout1);
        backgroundLayout2 = inflate.findViewById(R.id.background_layout2);
        // setSkin needs all four views found above; calling it earlier would dereference null
        // fields.
        setSkin();
        ThemeManager.getThemeManager().addThemeView(this);
    }

    /**
     * The stored flag is applied right away through setSkin, which reads it for Theme5 only,
     * so the mask is shown only when that theme is active.
     */
    public void showMaskBg(boolean  isShowMaskBg){
       this.isShowMaskBg=isShowMaskBg;
        setSkin();
    }
    /**
     * Stores a preview theme, picture and colors, then reapplies; el is the picture source for
     * Theme5 and color2 and tran are used by Theme10. A null theme makes the string switch in
     * setSkin throw NullPointerException.
     */
    public void showEffect(String  theme,String el,int color2,int tran) {
        isEdit = true;
        this.photo=el;
        this.color2=color2;
        this.tran=tran;
        this.theme=theme;
        setSkin();
    }
    @Override
    public void destroyDrawingCache() {
        // Removes this view from ThemeManager before the normal cache teardown.
        ThemeManager.getThemeManager().removeThemeView(this);
        super.destroyDrawingCache();
    }

    public void setSkin() {
        String s;
        if (isEdit) {
            s = theme;
        } else {
            // Without a preview, reads the saved theme id, passing Theme1 as the default.
            s = SPUtils.getInstance().getString("key_theme", ThemeView.SKIN01);
        }
        // Resets the mask and backgroundLayout2 before the switch so a previous theme's mask or
        // color does not remain; the cases set them again as needed. An id matching no case keeps
        // these resets and leaves the image view as it was.
        imgBgMask.setVisibility(GONE);
        backgroundLayout2.setBackgroundColor(getResources().getColor(R.color.transparent));

        switch (s) {
            case ThemeView.SKIN01:
                imgBg.setVisibility(VISIBLE);
                imgBg.setImageResource(R.drawable.skin_01);
                break;
            case ThemeView.SKIN02:
                imgBg.setVisibility(VISIBLE);
                imgBg.setImageResource(R.drawable.skin_02);
                break;
            case ThemeView.SKIN03:
                imgBg.setVisibility(VISIBLE);
                imgBg.setImageResource(R.drawable.skin_03);
                break;
            case ThemeView.SKIN04:
                imgBg.setVisibility(VISIBLE);
                imgBg.setImageResource(R.drawable.skin_04);
                break;
            case ThemeView.SKIN05:
                imgBg.setVisibility(VISIBLE);
                if (isShowMaskBg) {
                    imgBgMask.setVisibility(VISIBLE);
                    imgBgMask.setImageResource(R.mipmap.theme_bg_mask);
                }
                // A preview shows the picture passed to showEffect, otherwise the saved
                // key_theme_pic value; both calls pass skin_01 as the drawable argument.
                if (isEdit) {
                    ImageGlideUtils.showNoneImage(getContext(), photo, imgBg, R.drawable.skin_01);

                } else {
                    String picture = SPUtils.getInstance().getString("key_theme_pic");
                    ImageGlideUtils.showNoneImage(getContext(), picture, imgBg, R.drawable.skin_01);

                }

                break;
            case ThemeView.SKIN06:
                imgBg.setVisibility(GONE);
                backgroundLayout2.setBackgroundColor(getResources().getColor(R.color.color_3681e6));
                break;
            case ThemeView.SKIN07:
                imgBg.setVisibility(GONE);
                backgroundLayout2.setBackgroundColor(getResources().getColor(R.color.color_9a2ede));
                break;
            case ThemeView.SKIN08:
                imgBg.setVisibility(GONE);
                backgroundLayout2.setBackgroundColor(getResources().getColor(R.color.color_fc5ca8));

                break;
            case ThemeView.SKIN09:
                imgBg.setVisibility(GONE);
                backgroundLayout2.setBackgroundColor(getResources().getColor(R.color.color_494949));

                break;
            case ThemeView.SKIN10:
                // Theme10 hides the image and colors both layers, from showEffect in preview mode
                // and otherwise from the saved key_theme_color and key_theme_tran ints.
                imgBg.setVisibility(GONE);
                if (isEdit) {
                    backgroundLayout1.setBackgroundColor(color2);
                    backgroundLayout2.setBackgroundColor(tran);
                } else {
                    int themeColor = SPUtils.getInstance().getInt("key_theme_color");
                    int themeTran = SPUtils.getInstance().getInt("key_theme_tran");
                    backgroundLayout1.setBackgroundColor(themeColor);
                    backgroundLayout2.setBackgroundColor(themeTran);
                }
                break;
        }

    }
}
