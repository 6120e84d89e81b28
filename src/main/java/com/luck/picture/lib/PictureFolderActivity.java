/*
 * Shows the media folders passed in by intent and returns the folder the user taps. initView reads
 * the selected media, the folder list and the mime type from the extras, wires the RecyclerView to
 * the adapter, binds the folders and then marks how many selected items each folder holds. Tapping
 * a folder sends its name and images back with RESULT_OK; the right title button sets
 * RESULT_CANCELED and finishes.
 */
package com.luck.picture.lib;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.adapter.PictureAlbumDirectoryAdapter;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.tools.ScreenUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureFolderActivity extends PictureBaseActivity implements PictureAlbumDirectoryAdapter.OnItemClickListener {
    private PictureAlbumDirectoryAdapter adapter;
    private ImageView picture_left_back;
    private TextView picture_title, picture_right;
    private List<LocalMedia> selectImages = new ArrayList<>();
    private List<LocalMediaFolder> folderImages = new ArrayList<>();
    private RecyclerView recyclerView;
    private LinearLayout id_ll_root;
    private RelativeLayout rl_picture_title;
    private int mimeType;
    private Drawable drawableUp, drawableDown;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_folder);
        initView();
    }

    public void initView() {
        // A missing selectList leaves selectImages null, so notifyDataCheckedStatus throws inside
        // its try after the counts are zeroed, and only the stack trace is printed.
        selectImages = (List<LocalMedia>) getIntent().getSerializableExtra("selectList");
        folderImages = (List<LocalMediaFolder>) getIntent().getSerializableExtra("folderlist");
        mimeType = getIntent().getIntExtra("mimeType", 0);
        picture_left_back = findViewById(R.id.picture_left_back);
        picture_title = findViewById(R.id.picture_title);
        picture_right = findViewById(R.id.picture_right);
        id_ll_root = findViewById(R.id.id_ll_root);
        rl_picture_title = findViewById(R.id.rl_picture_title);
        adapter = new PictureAlbumDirectoryAdapter(this);
        recyclerView = findViewById(R.id.folder_list);
        // The divider is zero dip and transparent, so rows are drawn with no visible separator.
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dip2px(this, 0), ContextCompat.getColor(this, R.color.transparent)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        picture_left_back.setVisibility(View.GONE);
        // The status bar is made transparent and the title bar gets a top margin so it sits below
        // it; init applies these settings.
        immersionBar.transparentStatusBar();
        immersionBar.titleBarMarginTop(rl_picture_title);
        immersionBar.statusBarColor(R.color.picture_title);
        immersionBar.init();
        picture_title.setText("照片");
        // The folders must be bound before notifyDataCheckedStatus, because that method reads them
        // back from the adapter.
        bindFolder(folderImages, mimeType);
        notifyDataCheckedStatus(selectImages);
        picture_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    public void bindFolder(List<LocalMediaFolder> mediaFolders, int mimeType) {
        adapter.setMimeType(mimeType);
        adapter.bindFolderData(mediaFolders);
    }

    public void setPictureTitleView(TextView picture_title) {
        this.picture_title = picture_title;
    }

    /**
     * 设置选中状态
     */
    public void notifyDataCheckedStatus(List<LocalMedia> selectImages) {
        try {
            // Counts are rebuilt from scratch each time: every folder is reset to zero first, so a
            // folder with no match ends at 0, as all folders do when the selection is empty.
            List<LocalMediaFolder> folders = adapter.getFolderData();
            for (LocalMediaFolder folder : folders) {
                folder.setCheckedNum(0);
            }
            if (selectImages.size() > 0) {
                for (LocalMediaFolder folder : folders) {
                    int num = 0;
                    List<LocalMedia> images = folder.getImages();
                    // Each folder image is compared with every selected item and the running count
                    // is stored on each hit. For example, folder images A, B, C with selection A,
                    // C give 2, and a path selected twice counts twice.
                    for (LocalMedia media : images) {
                        String path = media.getPath();
                        for (LocalMedia localMedia : selectImages) {
                            // A folder image with a null path throws here; the catch prints it and
                            // the folders are not rebound.
                            if (path.equals(localMedia.getPath())) {
                                num++;
                                folder.setCheckedNum(num);
                            }
                        }
                    }
                }
            }
            // Binding the same list again pushes the new counts to the adapter.
            adapter.bindFolderData(folders);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(String folderName, List<LocalMedia> images) {
        // Reuses the launching intent, so its original extras travel back together with the chosen
        // images and folder name. The cast needs the list to be Serializable at runtime, or it
        // throws.
        Log.e("onItemClick", "" + images.size());
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectList", (Serializable) images);
        bundle.putString("folderName", folderName);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        finish();
    }


}
