/*
 * Shows the covers listed in R.array.cover_arrays as a four-column grid. initDate reads the array
 * into drawable ids, and initUI then sets up the grid, adapter and tap handling. Tapping a cell
 * opens ConverSelectListActivity with the whole id array and the tapped index. The activity
 * registers on EventBus and finishes when a finishActivty event arrives, which the preview screen
 * posts after a cover is set.
 */
package cn.mc.module.personal.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.mc.module.personal.R;
import cn.mc.module.personal.view.MyImageView;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.listener.RecyclerItemClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CoverGalleryActivity extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Drawable ids in array order; the adapter reads this directly, so initDate must run before
     * initUI sets the adapter.
     */
    private int[] dateList;

    public static void startActivity(Context activity) {
        Intent intent = new Intent(activity, CoverGalleryActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cover_gallery);
        setTitle("封面图库");
        findViewById(R.id.back_img).setVisibility(View.GONE);
        setLeftText(R.string.cancel);
        initDate();
        initUI();
    }

    private void initUI() {
        // The guard stops a second registration, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView = (RecyclerView) findViewById(R.id.rv_cover);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Five pixels on every side, so neighbouring cells end up ten pixels apart.
                outRect.top = 5;
                outRect.bottom = 5;
                outRect.left = 5;
                outRect.right = 5;
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(new CoverGalleryAdapter());
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(CoverGalleryActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position is the index into dateList, so the preview opens on the
                // tapped cover.
                ConverSelectListActivity.startActivity(CoverGalleryActivity.this, dateList, position);
            }
        }));
    }


    private void initDate() {
        // Entries that are not resource references give 0 from getResourceId. The TypedArray is
        // recycled once the ids have been copied.
        TypedArray ar = getResources().obtainTypedArray(R.array.cover_arrays);
        final int len = ar.length();
        dateList = new int[len];
        for (int i = 0; i < len; i++)
            dateList[i] = ar.getResourceId(i, 0);
        ar.recycle();
    }

    /**
     * Inner adapter with one cell per id in dateList; the position maps one-to-one to the array
     * index.
     */
    public class CoverGalleryAdapter extends RecyclerView.Adapter {


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cover_gallery, parent, false);
            RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(inflate);
            return recyclerViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
            recyclerViewHolder.getImageView().setImageResource(dateList[position]);
        }

        @Override
        public int getItemCount() {
            return dateList.length;
        }

        public class RecyclerViewHolder extends RecyclerView.ViewHolder {
            private final MyImageView ivImg;

            public RecyclerViewHolder(View inflate) {
                super(inflate);
                ivImg = inflate.findViewById(R.id.iv_item);
            }

            public MyImageView getImageView() {
                return ivImg;
            }
        }
    }

    /**
     * Called by EventBus when the preview screen posts finishActivty after a cover has been
     * chosen.
     */
    @Subscribe
    public void finishActivity(RxEvent.finishActivty finishActivty) {
        this.finish();
    }
}
