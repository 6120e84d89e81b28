// Stand-in for PictureSelector's PictureAlbumDirectoryAdapter: a row per media folder with its first picture,
// name, size and selected count; a tap hands the folder's media to the listener.
package com.luck.picture.lib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class PictureAlbumDirectoryAdapter extends RecyclerView.Adapter<PictureAlbumDirectoryAdapter.ViewHolder> {
    private static final int TYPE_AUDIO = 3;
    private final Context context;
    private List<LocalMediaFolder> folders = new ArrayList<>();
    private int mimeType;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(String folderName, List<LocalMedia> images);
    }

    public PictureAlbumDirectoryAdapter(Context context) {
        this.context = context;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public void bindFolderData(List<LocalMediaFolder> folders) {
        this.folders = folders == null ? new ArrayList<LocalMediaFolder>() : folders;
        notifyDataSetChanged();
    }

    public List<LocalMediaFolder> getFolderData() {
        return folders;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView first;
        final TextView name;
        final TextView checked;

        ViewHolder(LinearLayout row, ImageView first, TextView name, TextView checked) {
            super(row);
            this.first = first;
            this.name = name;
            this.checked = checked;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int pad = ScreenUtils.dip2px(context, 10);
        int size = ScreenUtils.dip2px(context, 60);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        ImageView first = new ImageView(context);
        first.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(first, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setPadding(pad, 0, pad, 0);
        row.addView(name, new LinearLayout.LayoutParams(0, -2, 1));
        TextView checked = new TextView(context);
        checked.setTextColor(Color.WHITE);
        checked.setBackgroundColor(Color.parseColor("#FF8000"));
        checked.setGravity(Gravity.CENTER);
        row.addView(checked, new LinearLayout.LayoutParams(ScreenUtils.dip2px(context, 20), ScreenUtils.dip2px(context, 20)));
        return new ViewHolder(row, first, name, checked);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LocalMediaFolder folder = folders.get(position);
        final List<LocalMedia> images = folder.getImages();
        holder.name.setText(folder.getName() + "(" + images.size() + ")");
        holder.checked.setVisibility(folder.getCheckedNum() > 0 ? View.VISIBLE : View.INVISIBLE);
        holder.checked.setText(String.valueOf(folder.getCheckedNum()));
        if (mimeType != TYPE_AUDIO && !images.isEmpty()) {
            Glide.with(context).load(images.get(0).getPath()).centerCrop().into(holder.first);
        } else {
            holder.first.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(folder.getName(), images);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}
