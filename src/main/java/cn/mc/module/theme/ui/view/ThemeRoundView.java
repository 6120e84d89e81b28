/*
 * A round theme-choice tile inflates the theme_round layout and shows a theme image, either from a
 * resource id or loaded by URL or path. Tapping it reports its theme key to a SelectInterface
 * listener. Tiles other than "Theme5" mark themselves selected at once. The "Theme5" tile is
 * filled through selectPhoto instead, which shows the picked image, marks the tile with the photo
 * badge and reports the file path. setSelectInterface and one setTheme overload must be called
 * before the first tap, because onClick reads both selectInterface and themeNum.
 */
package cn.mc.module.theme.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.mc.module.theme.R;

import com.bumptech.glide.Glide;
import com.elrolia.basic.dialog.BottomPopupWindow;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ThemeRoundView extends RelativeLayout implements View.OnClickListener {

    private CircleImageView ivTheme01;
    private ImageView ivSelect01, ivPhoto;
    private Context context;
    /**
     * Key handed back to the listener on every selection; the value "Theme5" marks the
     * custom-photo tile in onClick.
     */
    public String themeNum;


    public void setSelectInterface(SelectInterface selectInterface) {
        this.selectInterface = selectInterface;
    }

    private SelectInterface selectInterface;

    public ThemeRoundView(Context context) {
        super(context);
        initView(context);
    }

    public ThemeRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ThemeRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Inflating with this view as root attaches the layout's children directly to the tile, and
     * the whole tile becomes the click target.
     */
    public void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.theme_round, this);
        ivTheme01 = (CircleImageView) view.findViewById(R.id.iv_theme01);
        ivSelect01 = (ImageView) view.findViewById(R.id.iv_select01);
        ivPhoto = (ImageView) view.findViewById(R.id.iv_photo);
        setOnClickListener(this);
    }

    public void setTheme(String themeNum, int resId) {
        this.themeNum = themeNum;
        ivTheme01.setImageResource(resId);
    }

    public void setTheme(String themeNum, String img) {
        this.themeNum = themeNum;
        ImageGlideUtils.showRoundImage(context, img, ivTheme01, R.drawable.skin_05);
    }

    @Override
    public void onClick(View v) {
        LogUtils.e("onClick");
        // The listener hears about the tap first with an empty path; for "Theme5" the real path
        // only arrives later from the picker result in selectPhoto.
        selectInterface.select(themeNum, "");
        if (!themeNum.equals("Theme5")) {    //如果不是自定义相册主题，全部直接选择
            setSelect(true, false);
        }
    }

    public interface SelectInterface {
        void select(String themeNum, String path);
    }

    public void selectPhoto() {
        // Returns true only for the MIME type "image/gif", so the filter set through
        // filterMimeType acts on GIFs alone.
        Filter<String> widthFilter = new Filter<String>() {
            @Override
            public boolean filter(String attributes) {
                String mimeType = attributes;
                if (mimeType.equals("image/gif")) {
                    return true;
                }
                return false;
            }
        };
        // multipleChoice combined with selectCount(1) caps the pick at one file, shown in a
        // two-column grid with a camera entry, under request code 10010.
        Album.image(getContext())
                .multipleChoice()
                .requestCode(10010)
                .filterMimeType(widthFilter)
                .camera(true)
                .columnCount(2)
                .selectCount(1)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        // With the count capped at one, index 0 is the single chosen file.
                        String filePath = result.get(0).getPath();
                        Glide.with(getContext()).load(filePath).into(ivTheme01);
                        // The tile shows the check mark and photo badge before the listener
                        // receives the chosen path.
                        setSelect(true, true);
                        selectInterface.select(themeNum, filePath);
                    }

                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {

                    }
                })
                .start();
    }

    /**
     * selected=true with flag=true shows both the check mark and the photo badge; selected=true
     * with flag=false shows the check mark only; selected=false hides both.
     */
    public void setSelect(boolean selected, boolean flag) {
        if (selected) {
            if (flag) {
                ivPhoto.setVisibility(View.VISIBLE);
            } else {
                ivPhoto.setVisibility(View.GONE);
            }
            ivSelect01.setVisibility(VISIBLE);
        } else {
            ivSelect01.setVisibility(GONE);
            ivPhoto.setVisibility(GONE);
        }
    }

    /**
     * Matches the tapped popup item's text against localized strings. "use_camera" starts Album
     * image capture under request code 10011, while "select_from_album" delegates to selectPhoto.
     */
    BottomPopupWindow.OnclickCallBack callBack = new BottomPopupWindow.OnclickCallBack() {
        @Override
        public void callBack(String name) {
            if (context.getString(R.string.use_camera).equals(name)) {
                Album.camera(context)
                        .image()
                        .requestCode(10011)
                        .onResult(new Action<String>() {
                            @Override
                            public void onAction(int requestCode, @NonNull String result) {
                            }
                        })
                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(int requestCode, @NonNull String result) {
                            }
                        }).start();
            } else if (context.getString(R.string.select_from_album).equals(name)) {
                selectPhoto();
            }
        }
    };
}
