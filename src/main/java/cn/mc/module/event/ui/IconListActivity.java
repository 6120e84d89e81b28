/*
 * Lets the user choose an event icon from grouped bundled drawables, the zodiac set, an album
 * photo or a camera photo, then posts the choice on EventBus as RxEvent.EventIcon and finishes.
 * onCreate reads the extras, marks the incoming source in initView, builds the icon sections
 * through refreshIcon and addData, and derives currentRes from the previously chosen icon. Photos
 * go through Album and are then cropped by Durban. onActivityResult handles the crop result and
 * posts the path with the source saved in tempType. The confirm button posts the current selection
 * state, which is held in the public fields that clearSelect resets.
 */
package cn.mc.module.event.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.adapter.MyBaseAdapter;
import cn.mc.module.event.utils.IconUtil;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述：选择图标
 */
public class IconListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Icon family: 0 important, 1 birthday (which also allows the zodiac row), 2 uses the
     * important icons under the anniversary title, 3 medicine; any other value leaves the grid
     * empty.
     */
    private int eventKeySelectPhone;
    private RelativeLayout rlSx;
    private RelativeLayout rlPhoto;
    private RelativeLayout rlCamera;
    public LinearLayout iconListLayout;
    public static View view;
    /**
     * A file path for photo types, empty for zodiac or after clearSelect, otherwise a drawable
     * resource id written as a decimal string.
     */
    public String currentRes; //当前的资源id
    /**
     * The drawable name is currentResName + currentResName1: a family prefix such as "eventicon_"
     * plus the rest of the name.
     */
    public String currentResName = "";
    public String currentResName1 = "";
    /**
     * Selection source: 1 zodiac, 2 album photo, 3 camera photo. Other values, including the
     * default 0 from onCreate, mean a bundled drawable icon.
     */
    public int type = 1;
    public List<MyBaseAdapter> myBaseAdapters = new ArrayList<>();
    private ImageView ivSelect;
    private ImageView ivSelect2;
    private ImageView ivSelect3;
    private View maskLayout2;
    private View maskLayout3;

    private SPUtils instance;
    private String stringExtra;
    private String selectPhoto;

    /**
     * @param context          上下文
     * @param selectPhoto      选中的图标
     * @param eventKeySelect   是生日纪念日还是重要事件
     * @param type             哪种选择  1.属相 2相册，3拍照
     *                         功能描述:
     */
    public static void startAt(Context context, int eventKeySelect, int type, String selectPhoto) {
        Intent intent = new Intent(context, IconListActivity.class);
        intent.putExtra("event_key_select_phone", eventKeySelect);
        intent.putExtra("type", type);
        intent.putExtra("event_key_select_icon", selectPhoto);
        context.startActivity(intent);
    }

    /**
     * Unlike the four-argument overload this one passes isOpenYear; without it onCreate falls back
     * to true.
     */
    public static void startAt(Context context, int eventKeySelect, int type, String selectPhoto, boolean isOpenYear) {
        Intent intent = new Intent(context, IconListActivity.class);
        intent.putExtra("event_key_select_phone", eventKeySelect);
        intent.putExtra("type", type);
        intent.putExtra("isOpenYear", isOpenYear);
        intent.putExtra("event_key_select_icon", selectPhoto);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icon_list);
        eventKeySelectPhone = getIntent().getIntExtra("event_key_select_phone", 0);
        type = getIntent().getIntExtra("type", 0);
        isOpenYear = getIntent().getBooleanExtra("isOpenYear", true);
        selectPhoto = getIntent().getStringExtra("event_key_select_icon");
        initView();
        // refreshIcon runs before the branch below, so currentResName already holds the family
        // prefix when an empty selectPhoto takes the "01_01" default.
        refreshIcon();
        // For photo types the incoming selectPhoto is a path and is kept unchanged as the
        // selection.
        if (type == 3 || type == 2) {
            currentRes = selectPhoto;
        } else if (type == 1) {
            currentRes = "";
        } else {
            if (!StringUtils.isEmpty(selectPhoto)) {
                // The name is split at the first underscore. For example, "eventicon_01_02" gives
                // prefix "eventicon_" and rest "01_02". Without an underscore, indexOf returns -1,
                // so the prefix becomes "" and the whole string is the rest.
                currentResName = selectPhoto.substring(0, selectPhoto.indexOf("_") + 1);
                currentResName1 = selectPhoto.substring(selectPhoto.indexOf("_") + 1);
            } else {
                currentResName1 = "01_01";
            }
            //加载图片资源的resource.id
            currentRes = "" + mActivity.getResources()
                    .getIdentifier(currentResName + currentResName1, "drawable", mActivity.getPackageName());
        }
        View backView = findViewById(R.id.back_img);
        backView.setVisibility(View.GONE);
        setLeftText(R.string.event_title_left);
        TextView rightTv = getRightTv();
        rightTv.setOnClickListener(this);
        rightTv.setText(R.string.event_title_right_ok);
    }


    /**
     * Hides all three source check marks and clears currentRes and the name suffix but keeps the
     * family prefix, so a later pick only needs to supply its suffix.
     */
    public void clearSelect() {
        ivSelect.setVisibility(View.GONE);
        ivSelect2.setVisibility(View.GONE);
        ivSelect3.setVisibility(View.GONE);
        currentRes = "";
        currentResName1 = "";
    }

    public boolean isOpenYear;
    private boolean spSxBoolean;

    /**
     * The two if-chains test different values (1 and 2, then 0 and 3), so each family matches at
     * most one branch. The zodiac row is only revealed for birthdays when isOpenYear is true.
     */
    public void refreshIcon() {
        iconListLayout.removeAllViews();
        if (this.eventKeySelectPhone == 1) {
            currentResName = "headoflifestar_";
            if (isOpenYear) {
                rlSx.setVisibility(View.VISIBLE);
            }
            setTitle(getString(R.string.event_icon_title_birthday));
            addData(IconUtil.getBirthdayView());
        } else if (this.eventKeySelectPhone == 2) {
            currentResName = "eventicon_";
            setTitle(getString(R.string.event_icon_title_jinianri));
            addData(IconUtil.getImportantView());
        }

        if (this.eventKeySelectPhone == 0) {
            currentResName = "eventicon_";
            setTitle(getString(R.string.event_icon_title_important));
            addData(IconUtil.getImportantView());

        } else if (this.eventKeySelectPhone == 3) {
            currentResName = "drugicon_";
            setTitle(getString(R.string.event_icon_title_medicine));
            addData(IconUtil.getMedcineView());

        }
    }

    /**
     * Marks the source row that matches the incoming type. For album or camera types it also loads
     * selectPhoto as a rounded image into that row, with the row's default picture as placeholder.
     */
    private void initView() {
        rlSx = findViewById(R.id.rl_sx);
        rlSx.setOnClickListener(this);
        ImageView icon2View = findViewById(R.id.icon2);
        ImageView icon3View = findViewById(R.id.icon3);
        ivSelect = (ImageView) findViewById(R.id.iv_select);
        ivSelect2 = (ImageView) findViewById(R.id.iv_select2);
        ivSelect3 = (ImageView) findViewById(R.id.iv_select3);
        rlPhoto = findViewById(R.id.rl_photo);
        rlCamera = findViewById(R.id.rl_camera);
        iconListLayout = findViewById(R.id.icon_list_layout);
        maskLayout2 = findViewById(R.id.mask_layout2);
        maskLayout3 = findViewById(R.id.mask_layout3);
        rlPhoto.setOnClickListener(this);
        rlCamera.setOnClickListener(this);
        if (this.type == 1) {
            spSxBoolean = true;
            ivSelect.setVisibility(View.VISIBLE);
        } else if (this.type == 2) {
            maskLayout2.setVisibility(View.VISIBLE);
            ivSelect2.setVisibility(View.VISIBLE);
            ImageGlideUtils.showRoundImage(this, selectPhoto, icon2View,R.mipmap.event_from_the_picture_selection);
        } else if (this.type == 3) {
            maskLayout3.setVisibility(View.VISIBLE);
            ivSelect3.setVisibility(View.VISIBLE);
            ImageGlideUtils.showRoundImage(this, selectPhoto, icon3View,R.mipmap.event_from_camera_selection);
        }

    }

    /**
     * @param maps: 标签title与对应的资源文件
     *              功能描述: 添加数据
     */
    public void addData(Map<String, int[]> maps) {
        // Each map key becomes a titled section whose GridView uses a MyBaseAdapter built from the
        // icon array, the title and a 1-based index. The section order follows the key iteration
        // order of the map IconUtil returns.
        Iterator<String> iterator = maps.keySet().iterator();
        // Cleared so the list holds only the adapters of the sections about to be built, not those
        // of an earlier call.
        myBaseAdapters.clear();
        int index = 1;
        while (iterator.hasNext()) {
            String s = iterator.next();
            View view = LayoutInflater.from(IconListActivity.this).inflate(R.layout.icon_item, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            GridView gvIcon = (GridView) view.findViewById(R.id.gv_icon);
            tvTitle.setText(s);
            MyBaseAdapter myBaseAdapter = new MyBaseAdapter(this, maps.get(s), s, index++);
            gvIcon.setAdapter(myBaseAdapter);
            iconListLayout.addView(view);
            myBaseAdapters.add(myBaseAdapter);
        }

        View footView = new View(this);
        footView.setBackgroundColor(getResources().getColor(R.color.common_bg_color));
        iconListLayout.addView(footView);
        // addView gives footView default LinearLayout params, so the cast succeeds only because it
        // runs after addView. The 50dp spacer is then sized through those params.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) footView.getLayoutParams(); //取控件当前的布局参数
        linearParams.height = SizeUtils.dp2px(50.f);
        footView.setLayoutParams(linearParams);
    }

    /**
     * Remembers which source (2 album, 3 camera) started the crop, so type changes only when a
     * crop succeeds; cancelling leaves the previous type.
     */
    int tempType;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Zodiac: clear any prior choice, mark this row and rebuild the birthday sections, leaving
        // currentRes empty.
        if (id == R.id.rl_sx) {//属相
            clearSelect();
            type = 1;
            ivSelect.setVisibility(View.VISIBLE);
            iconListLayout.removeAllViews();
            addData(IconUtil.getBirthdayView());
        } else if (id == R.id.rl_camera) {//拍照
            // The camera opens only when isPermissionGranted returns true; otherwise this branch
            // starts nothing.
            if (isPermissionGranted(Manifest.permission.CAMERA, 3)) {
                tempType = 3;
                Album.camera(this)
                        .image()
                        .requestCode(10011)
                        .onResult(new Action<String>() {
                            @Override
                            public void onAction(int requestCode, @NonNull String result) {

                                crop(result);
                            }
                        })
                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(int requestCode, @NonNull String result) {

                            }
                        })
                        .start();
            }
        } else if (id == R.id.rl_photo) {//相册
            tempType = 2;
            // multipleChoice with selectCount(1) caps the pick at one file, which is why the
            // result handler reads only index 0.
            Album.image(this)                           // 选择图片。
                    .multipleChoice()                       // 多选。
                    .requestCode(10010)                     // 请求码。
                    .camera(true)                           // 是否有相机功能。
                    .columnCount(2)                         // 相册展示列数。
                    .selectCount(1)                         // 最多选择作个数。
                    .onResult(new Action<ArrayList<AlbumFile>>() {
                        @Override
                        public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                            crop(result.get(0).getPath());
                        }
                    })
                    .onCancel(new Action<String>() {
                        @Override
                        public void onAction(int requestCode, @NonNull String result) {
                        }
                    })
                    .start();
        } else if (id == com.elrolia.basic.R.id.right_tv) {//完成
            // Sends the raw currentRes, the combined drawable name and the current type, then
            // closes the screen.
            RxEvent.EventIcon eventIcon = new RxEvent.EventIcon("" + currentRes, currentResName + currentResName1, type);
            EventBus.getDefault().post(eventIcon);
            finishActivity();
        }
    }

    /**
     * @param imageFile : 文件路径
     *                  功能描述: 裁剪图片
     */
    private void crop(String imageFile) {
        // Crops to a 1:1 square of at most 500x500 at quality 90 into the app root directory.
        // Request code 200 is the one onActivityResult waits for.
        Durban.with(this)
                .inputImagePaths(imageFile)
                .outputDirectory(Utils.getAppRootPath(this).getAbsolutePath())
                .maxWidthHeight(500, 500)
                .aspectRatio(1, 1)
                .compressFormat(0)
                .compressQuality(90)
                .gesture(3)
                .controller(
                        Controller.newBuilder()
                                .enable(false)
                                .rotation(true)
                                .rotationTitle(true)
                                .scale(true)
                                .scaleTitle(true)
                                .build())
                .requestCode(200)
                .start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Only the crop result arrives here; album and camera results come back through their
        // Action callbacks.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            type = tempType;
            ArrayList<String> path = Durban.parseResult(result);
            // The photo is posted with an empty drawable name. If the crop path is empty nothing
            // is posted and the screen stays open.
            if (!StringUtils.isEmpty(path.get(0))) {
                RxEvent.EventIcon eventIcon = new RxEvent.EventIcon(path.get(0), "", type);
                EventBus.getDefault().post(eventIcon);
                this.finishActivity();
            }

        }
    }

}
