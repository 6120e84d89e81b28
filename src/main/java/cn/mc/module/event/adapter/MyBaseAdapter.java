/*
 * Feeds a grid of icon drawables into IconListActivity and keeps one selection marker visible
 * across the grid. Each cell gets a name built from the adapter's index and its position. The cell
 * whose name matches the activity's currentResName1 shows its marker, and the static
 * IconListActivity.view tracks that marker. A tap writes the chosen resource, its name and type 0
 * back into the activity, then moves the marker.
 */
package cn.mc.module.event.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.mc.module.event.R;
import cn.mc.module.event.ui.IconListActivity;

public class MyBaseAdapter extends BaseAdapter {

    /**
     * Drawable resource ids, one per cell; null yields an empty grid.
     */
    private int[] res = null;
    private String title;
    private IconListActivity context;
    /**
     * Group number used as the prefix of each icon name.
     */
    private int index;

    public MyBaseAdapter(IconListActivity context, int[] res, String title, int index) {
        this.title = title;
        this.res = res;
        this.index = index;
        this.context = context;
    }

    @Override
    public int getCount() {
        return res != null ? res.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return res[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image, null);
        }
        ImageView iv_icon = convertView.findViewById(R.id.iv_icon);
        ImageView iv_select = convertView.findViewById(R.id.iv_select);
        iv_icon.setImageResource(res[position]);

        // The name is "0", the index, "_", then the position plus one padded to two digits: index
        // 2 at position 4 gives "02_05", and at position 9 gives "02_10".
        String name = "0" + index + "_";
        if ((position + 1) > 9) {
            name += (position + 1);
        } else {
            name += ("0" + (position + 1));
        }
        // A match here also repoints the shared static marker, so the last matching cell drawn
        // becomes the one a later tap hides.
        if (name.equals(context.currentResName1)) {
            IconListActivity.view = iv_select;
            IconListActivity.view.setVisibility(View.VISIBLE);
        } else {
            iv_select.setVisibility(View.GONE);
        }
        // The resource id, the marker and the name are kept on the icon view so the click handler
        // reads this cell's values even after the view is recycled.
        iv_icon.setTag(R.id.id_res, res[position]);
        iv_icon.setTag(R.id.iv_select, iv_select);
        iv_icon.setTag(R.id.id_res_name, name);
        iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView tag = (ImageView) view.getTag(R.id.iv_select);
                int id_res = (int) view.getTag(R.id.id_res);
                String resName = (String) view.getTag(R.id.id_res_name);
                // The order matters here. The activity's selection is cleared first, then the new
                // values are stored. The previous marker is hidden before the static reference
                // moves to this cell's marker, and only then is the first adapter in
                // myBaseAdapters redrawn.
                context.clearSelect();
                context.currentRes = id_res + "";
                context.type = 0;
                context.currentResName1 = resName;
                if (IconListActivity.view != null) {
                    IconListActivity.view.setVisibility(View.GONE);
                }
                IconListActivity.view = tag;
                IconListActivity.view.setVisibility(View.VISIBLE);
                context.myBaseAdapters.get(0).notifyDataSetChanged();
            }
        });

        return convertView;
    }
}
