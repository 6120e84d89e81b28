/*
 * List adapter for search results that highlights the search key in each entry's content with an
 * orange font tag and shows the entry's time as HH:mm. setKey must be called before rows are
 * bound, because binding searches for the key.
 */
package cn.mc.module.memo.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.mc.module.memo.R;

import com.elrolia.basic.adapter.commonadapter.LvCommonAdapter;
import com.elrolia.basic.adapter.commonadapter.LvViewHolder;
import com.elrolia.basic.table.TabShortHand;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.calendar.DateUtil;

import java.util.List;

public class ApSearch extends LvCommonAdapter<TabShortHand> {
    private String key;

    public ApSearch(Context context, List<TabShortHand> datas) {
        super(context, datas, R.layout.sh_item_search);
    }

    private String htmlStart = "<font color='#ff8000'>";
    private String htmlEnd = "</font>";

    @Override
    public void convert(LvViewHolder holder, int position, TabShortHand t) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvDate = holder.getView(R.id.tv_date);
        View line = holder.getView(R.id.line);
        View tvStart = holder.getView(R.id.tv_start);
        tvStart.setVisibility(View.GONE);
        int ct = (int) tvTitle.getPaint().measureText(t.content);
        int screen = ScreenUtils.getScreenWidth();
        String src = t.content;
        // 内容过长时从关键字前几个字符开始显示
        if (ct >= screen - SizeUtils.dp2px(43)) {
            tvStart.setVisibility(View.VISIBLE);
            int i = t.content.toUpperCase().indexOf(key.toUpperCase());
            // Keeps up to five characters before the match: a match at index 12 shows from index
            // 7, and one at index 3 shows from 0.
            i = i > 5 ? i - 5 : i - i;
            src = t.content.substring(i);
        }
        int start = src.toUpperCase().indexOf(key.toUpperCase());
        StringBuffer sbf = new StringBuffer(src);
        sbf.insert(start, htmlStart);
        // Adds the tag length because the first insert shifted the key: a key of length 2 at index
        // 3 gives 3 + 22 + 2 = 27.
        int end = (start + htmlStart.length()) + key.length();
        sbf.insert(end, htmlEnd);
        tvTitle.setText(Html.fromHtml(sbf.toString()));
        tvDate.setText(DateUtil.timeStampToString(ParseUtil.parseLong(t.createTime), "HH:mm"));
        // Hides the divider under the last entry.
        if (mDatas.indexOf(t) >= mDatas.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }

    public void setKey(String key) {
        this.key = key;
    }

}
