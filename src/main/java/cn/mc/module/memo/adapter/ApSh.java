/*
 * List adapter for short-hand entries shown in a fragment. Each row binds its entry into a
 * ShorthandView, shows a date header only when the day differs from the previous row, and shows a
 * bottom spacer on the last row. Tapping a row opens an edit dialog, ignoring taps within 500 ms
 * of the last accepted one. Tapping media opens a video player or an image preview that pages
 * through every image entry in the list.
 */
package cn.mc.module.memo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.memo.R;
import cn.mc.module.memo.constants.ShConstants;
import cn.mc.module.memo.custome.ShorthandView;
import cn.mc.module.memo.custome.XEditTextDialog;
import cn.mc.module.memo.ui.FrShorthandList;

import com.luck.picture.lib.PicturePreviewListActivity;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.elrolia.basic.adapter.commonadapter.LvCommonAdapter;
import com.elrolia.basic.adapter.commonadapter.LvViewHolder;
import com.elrolia.basic.custome.RoundProgressBar;
import com.elrolia.basic.table.TabShortHand;
import com.elrolia.basic.utils.PlayVoiceUtils;
import com.elrolia.basic.utils.calendar.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ApSh extends LvCommonAdapter<TabShortHand> {
    private FrShorthandList frShorthandList;
    /**
     * Time of the last accepted row tap, shared by all rows, so the debounce applies across the
     * whole list.
     */
    private long lastTime;
    /**
     * Holds the dialog from the most recent accepted tap; each accepted tap replaces it.
     */
    public XEditTextDialog xEditTextDialog;

    public ApSh(FrShorthandList frShorthandList, List<TabShortHand> datas) {
        super(frShorthandList.getContext(), datas, R.layout.sh_item);
        this.frShorthandList = frShorthandList;
    }

    private String[] images;

    @Override
    public void convert(LvViewHolder holder, int position, TabShortHand t) {
        ShorthandView shView = holder.getView(R.id.sh_view);
        TextView tvDate = holder.getView(R.id.tv_date);
        View bottomView = holder.getView(R.id.bottom_view);
        if (position >= mDatas.size() - 1) {
            bottomView.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.GONE);
        }

        shView.initData(t);

        // The first row always has a header; for rows dated [Mon, Mon, Tue], headers show on rows
        // 0 and 2.
        if (position != 0) {
            if (!DateUtil.parseDate(mDatas.get(position - 1).createTime).equals(DateUtil.parseDate(t.createTime))) {
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(DateUtil.parseDate(t.createTime));
            } else {
                tvDate.setVisibility(View.GONE);
            }
        } else {
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText(DateUtil.parseDate(t.createTime));
        }

        // The click listener reads the entry back from this tag.
        shView.setTag(t);
        shView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long c = Calendar.getInstance().getTimeInMillis();
                // For taps at 1000 ms and 1300 ms, the second is dropped because 300 is not above
                // 500.
                if (c - lastTime > 500) {
                    lastTime = c;
                    TabShortHand tt = (TabShortHand) view.getTag();
                    xEditTextDialog = new XEditTextDialog(frShorthandList, tt);
                    xEditTextDialog.show();
                    // Stops any voice playback when the editor opens.
                    PlayVoiceUtils.closeVoice();
                }
            }
        });

        shView.setBrowseOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TabShortHand tag = (TabShortHand) v.getTag(R.id.iv_sh_img);
                int position = mDatas.indexOf(tag);

                int id = v.getId();
                if (id == R.id.iv_play) {
                    ImageView iv_play = v.findViewById(R.id.iv_play);
                    RoundProgressBar rp_play = v.findViewById(R.id.rp_play);
                    //自定义播放页面
                    PictureVideoPlayActivity.start(frShorthandList.getActivity(), tag.videoFile.getUrl(), tag);
                } else if (id == R.id.iv_sh_img) {
                    // The preview index is recomputed within the image-only list: for entries
                    // [text, image A, image B], tapping B gives index 1, which matches its place
                    // in the URL array.
                    List<TabShortHand> datas = getImages();
                    position = datas.indexOf(tag);
                    PicturePreviewListActivity.start(frShorthandList.getActivity(), toStringArray(datas), position);
                }
            }
        });

    }

    /**
     * Keeps entries whose file type is image, in list order.
     */
    public List<TabShortHand> getImages() {
        List<TabShortHand> datas = new ArrayList<>();
        for (TabShortHand tab : mDatas) {
            if (tab.fileType == ShConstants.FILE_TYPE_IMAGE) {
                datas.add(tab);
            }
        }
        return datas;
    }

    /**
     * Filters by image type again, so a mixed list yields only image URLs, in input order.
     */
    public String[] toStringArray(List<TabShortHand> datas) {
        List<String> strs = new ArrayList<>();
        for (TabShortHand tab : datas) {
            if (tab.fileType == ShConstants.FILE_TYPE_IMAGE) {
                strs.add(tab.imgFile.getUrl());
            }
        }
        String[] result = strs.toArray(new String[strs.size()]);
        return result;
    }


}
