/*
 * Shows a filterable list of memo entries, with the newest at the bottom and each extra page
 * inserted above the rows already shown. The hands list backs the ApSh adapter, and every change
 * to it is followed by notifyDataSetChanged and setRefreshMethod. Loads, saves, syncs and id
 * searches go through ShorthandListViewModel, and their results come back through the observers
 * registered in addObserver. EventBus subscribers handle searching for an entry and highlighting a
 * keyword in it, replacing an entry after a download, and deleting or editing an entry. Deletes
 * and edits are written to the database and queued with SynData.
 */
package cn.mc.module.memo.ui;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.mc.module.memo.R;
import cn.mc.module.memo.adapter.ApSh;
import cn.mc.module.memo.constants.ConversationLayout;
import cn.mc.module.memo.custome.SuperEditText;
import cn.mc.module.memo.utils.SynData;
import cn.mc.module.memo.viewmodel.ShorthandListViewModel;

import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.table.TabShortHand;
import com.elrolia.basic.utils.PlayVoiceUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.db.DBManager;
import com.elrolia.basic.views.refresh.SmartRefreshView;
import com.elrolia.basic.views.refresh.refreshheader.SmartRefreshViewFooter;
import com.elrolia.basic.views.refresh.refreshheader.SmartRefreshViewHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FrShorthandList extends BaseAacFragment<ShorthandListViewModel> {
    /**
     * Rows in display order. This is the same list object handed to ApSh, so it is mutated in
     * place and never reassigned.
     */
    private List<TabShortHand> hands = new ArrayList<>();

    public ApSh apSh;
    /**
     * Current filter passed to searchShByColorType. A value of 0 means the unfiltered query, which
     * also selects the empty-list text.
     */
    int COLORTYPE = 0;
    private DBManager cascadeInstance;
    private SmartRefreshView headView;
    private SmartRefreshView footView;
    private View noMessage;
    private TextView emptyText;

    @Override
    protected int getLayoutId() {
        return R.layout.sh_fr_shorthand_list;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initData() {

        // initData can run again for the same instance, and registering an already registered
        // subscriber with EventBus throws an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        cascadeInstance = DBManager.getCascadeInstance(getActivity());
        // Captured before apSh is reassigned. Later calls rebuild the views and adapter over the
        // existing hands list, but skip the first query and do not register the observers again,
        // since forever-observers would otherwise be added twice.
        boolean firstRun = apSh == null;
        initView();
        apSh = new ApSh(this, hands);
        lvSh.setAdapter(apSh);
        setRefreshMethod();
        if (firstRun) {
            viewModel.searchShByColorType(COLORTYPE, mPageNum);
            addObserver();
        }
    }

    private void setRefreshMethod() {
        // Content moves with the header and footer only while rows exist, so an empty list keeps
        // its empty view still while being pulled.
        if (hands.size() > 0) {
            refreshLayout.setEnableHeaderTranslationContent(true);
            refreshLayout.setEnableFooterTranslationContent(true);
        } else {
            refreshLayout.setEnableHeaderTranslationContent(false);
            refreshLayout.setEnableFooterTranslationContent(false);
        }
    }

    private View refreshHeadView;
    private SmartRefreshLayout refreshLayout;

    private void initView() {
        lvSh = findViewById(R.id.lv_sh);
        new View(getActivity());
        refreshLayout = findViewById(R.id.refresh_layout);
        rootLayout = findViewById(R.id.conversation_Layout);
        noMessage = findViewById(R.id.container_no_message);
        emptyText = findViewById(R.id.empty_text);
        refreshLayout.setEnableLoadmore(false);
        rootLayout.setKeyBoardListener(this);
        initRefresh(refreshLayout, false);
        SmartRefreshViewHeader smartRefreshViewHeader = new SmartRefreshViewHeader(getContext());
        smartRefreshViewHeader.setSmartRefreshViewColor(com.elrolia.basic.R.color.color_ff8000);
        refreshLayout.setRefreshHeader(smartRefreshViewHeader);
        SmartRefreshViewFooter smartRefreshViewFooter = new SmartRefreshViewFooter(getContext());
        smartRefreshViewFooter.setSmartRefreshViewColor(R.color.color_ff8000);
        refreshLayout.setRefreshFooter(smartRefreshViewFooter);
        lvSh.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Does nothing while the adapter's edit dialog is showing, so the list does not jump under the
     * user. ALWAYS_SCROLL is switched back to NORMAL after 100 ms, when the last row is selected.
     * The delay lets the preceding adapter change lay out first.
     */
    public void toBottom() {
        if (apSh.xEditTextDialog == null || !apSh.xEditTextDialog.isShowing()) {
            lvSh.setTranscriptMode(lvSh.TRANSCRIPT_MODE_ALWAYS_SCROLL);
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    lvSh.setTranscriptMode(lvSh.TRANSCRIPT_MODE_NORMAL);
                    lvSh.setSelection(hands.size() - 1);
                }
            }.sendEmptyMessageDelayed(0, 100);
        }
    }

    private void addObserver() {

        viewModel.findDataRxLiveData.observeDataForever(new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseResultBean) {
                // Same paging sync as the main screen: keep syncing until a result reports the
                // last page.
                if (baseResultBean.isLastPage != 1) {
                    viewModel.synchData();
                }
            }
        });

        viewModel.findDataRxLiveData.observeStateForever(new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                // After a sync finishes, reloads from page 1 of the local query.
                if(state.isComplete()){
                    searchByColorType(COLORTYPE);
                }
            }
        });

        viewModel.saveRxLiveData.observeDataForever(new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseResultBean) {
                if (baseResultBean.isSuccess()) {
                    // A filter is active, so instead of appending the saved entry, the filter is
                    // reset and the unfiltered list is reloaded from page 1.
                    if (COLORTYPE != 0) {
                        COLORTYPE = 0;
                        searchByColorType(COLORTYPE);
                    } else {
                        TabShortHand hand = (TabShortHand) baseResultBean.getData();
                        hands.add(hand);
                        apSh.notifyDataSetChanged();
                        setRefreshMethod();
                        toBottom();
                        // Pages of 10 rounded up, so the next pull requests the page after those
                        // already held. For example, 23 rows gives 2 + 1 = 3 and 20 rows gives 2 +
                        // 0 = 2.
                        mPageNum = (hands.size() / 10) + (hands.size() % 10 != 0 ? 1 : 0);
                    }
                }
            }
        });

        viewModel.saveListRxLiveData.observeDataForever(new Observer<BaseResultBean<List<TabShortHand>>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<List<TabShortHand>> listBaseResultBean) {
                if (listBaseResultBean.isSuccess()) {
                    List<TabShortHand> temp = listBaseResultBean.getData();
                    // The batch is reversed before being appended, so its last element appears
                    // first among the new rows at the bottom.
                    Collections.reverse(temp);
                    hands.addAll(temp);
                    apSh.notifyDataSetChanged();
                    setRefreshMethod();
                    toBottom();
                    mPageNum = (hands.size() / 10) + (hands.size() % 10 == 0 ? 0 : 1);
                }
            }
        });

        // This state observer is bound to the fragment lifecycle, unlike the others. When a page
        // load completes it stops the refresh animation and looks up the header and footer views
        // once. Once isLastPage is set, it disables pull-to-refresh and makes the header
        // transparent.
        viewModel.memoListRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                if (state.isComplete()) {
                    refreshLayout.finishRefresh(0);
                    refreshLayout.setEnableLoadmore(false);
                    if (headView == null) {
                        headView = refreshLayout.getRefreshHeader().getView().findViewById(R.id.smartrefreshview);
                        footView = refreshLayout.getRefreshFooter().getView().findViewById(R.id.smartrefreshview);
                        // Load-more is always disabled, so the footer is permanently transparent.
                        footView.setColor(R.color.transparent);
                    }
                    if (isLastPage) {
                        refreshLayout.setEnableRefresh(false);
                        headView.setColor(R.color.transparent);
                    } else {
                        refreshLayout.setEnableRefresh(true);
                        headView.setColor(R.color.color_ff8000);
                    }
                }
            }
        }).observeDataForever(new Observer<BaseResultBean<List<TabShortHand>>>() {
            @Override
            @SuppressLint("NewApi")
            public void onChanged(@Nullable BaseResultBean<List<TabShortHand>> listBaseResultBean) {
                if (listBaseResultBean.isSuccess()) {
                    lvSh.setEmptyView(noMessage);
                    List<TabShortHand> temp = listBaseResultBean.getData();
                    Collections.reverse(temp);
                    // Each page is inserted at index 0, above the rows already shown.
                    hands.addAll(0, temp);
                    setRefreshMethod();
                    apSh.notifyDataSetChanged();
                    // Selecting the last row of the new batch keeps the previously top row just
                    // below it. For example, inserting 10 rows selects row 9.
                    lvSh.setSelection(temp.size() - 1);
                    // Equal sizes mean the list was empty before this page, which is the first
                    // load, so the view jumps to the newest row instead.
                    if (hands.size() == temp.size()) {
                        toBottom();
                    }
                    isLastPage = listBaseResultBean.isLastPage == 1;
                    if (COLORTYPE == 0) { //说明是非条件查询
                        emptyText.setText("暂无速记");

                    } else {
                        emptyText.setText("没有找到相关速记");
                    }
                }

            }
        });

        viewModel.searchByIdRxLiveData.observeDataForever(new Observer<BaseResultBean<List<TabShortHand>>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<List<TabShortHand>> listBaseResultBean) {
                if (listBaseResultBean.isSuccess()) {
                    // An id search replaces the whole list with the returned range, so the target
                    // entry is now in hands.
                    hands.clear();
                    List<TabShortHand> temp = listBaseResultBean.getData();
                    Collections.reverse(temp);
                    hands.addAll(temp);
                    apSh.notifyDataSetChanged();
                    setRefreshMethod();
                    new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            // After 100 ms, which lets the new rows lay out, the stored id and
                            // keyword are replayed through locationById so that the now-present
                            // entry is scrolled to and highlighted.
                            locationById(new RxEvent.ShSearch(locationId, keyWorld));
                        }
                    }.sendEmptyMessageDelayed(0, 100);


                    // Same rounded-up page count as after a save, so paging continues from the end
                    // of the loaded range.
                    mPageNum = (hands.size() / 10) + (hands.size() % 10 != 0 ? 1 : 0);
                    emptyText.setText("没有找到相关速记");

                }

            }
        });
    }

    ListView lvSh;

    public boolean mIsListViewIdle;

    @Override
    public void onPause() {
        super.onPause();
        apSh.notifyDataSetChanged();
        setRefreshMethod();
        // Stops any voice clip still playing when the screen leaves the foreground.
        PlayVoiceUtils.closeVoice();
    }

    public String locationId;
    public String keyWorld;

    /**
     * Stores the id and keyword for later replay, then scans hands by clientUuid. On a match it
     * selects the row and posts it to handler after 500 ms for highlighting. With no match it asks
     * the view model for a list around that id, and the result arrives in the searchByIdRxLiveData
     * observer.
     */
    @Subscribe
    public void locationById(RxEvent.ShSearch shSearch) {
        locationId = shSearch.clientUuid;
        keyWorld = shSearch.keyWorld;
        int index = -1;
        for (TabShortHand hand : hands) {
            if (hand.clientUuid.equals(shSearch.clientUuid)) {
                index = hands.indexOf(hand);
                lvSh.setSelection(index);
                Message message = Message.obtain();
                message.arg1 = index;
                message.obj = hand;
                handler.sendMessageDelayed(message, 500);
                break;
            }
        }
        if (index == -1) {
            viewModel.findShListByMaxId(shSearch.clientUuid);
        }

    }

    /**
     * Highlights the first occurrence of keyWorld in the row's contentJson by wrapping it in a
     * colored font tag, then gives the result to both editors of the row. For example, with "abcd"
     * and keyword "c", start is 2, the open tag goes in at 2, and the close tag goes in at 2 + tag
     * length + 1.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TabShortHand hand = (TabShortHand) msg.obj;
            int index = msg.arg1;
            View view = getViewByPosition(index, lvSh);
            final SuperEditText editVoiceText = (SuperEditText) view.findViewById(R.id.tv_content_voice_text);
            final SuperEditText editText = view.findViewById(R.id.tv_content_text);
            String contentJson = hand.contentJson;
            StringBuffer stringBuffer = new StringBuffer(contentJson);

            // highlight the first occurrence of the keyword
            int start = stringBuffer.indexOf(keyWorld);
            if (start >= 0) {
                String openTag = "<font color='#ff8000'>";
                stringBuffer.insert(start, openTag);
                stringBuffer.insert(start + openTag.length() + keyWorld.length(), "</font>");
            }
            editVoiceText.setJsonContent(stringBuffer.toString(), true);
            editText.setJsonContent(stringBuffer.toString(), true);
        }
    };

    /**
     * Visible rows reuse their existing child view. Other positions get a fresh view from the
     * adapter with no convertView. For example, with the first visible position 5 and 4 children,
     * the last visible position is 8, and pos 7 maps to child 2.
     */
    public View getViewByPosition(int pos, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;
        if (pos < firstListItemPosition || pos > lastListItemPosition) {
            return listView.getAdapter().getView(pos, null, listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    public void createSh(TabShortHand hand) {
        // The result arrives in the saveRxLiveData observer, which appends the entry or reloads
        // when a filter is active.
        viewModel.saveSh(hand);
    }

    public void createSh(List<TabShortHand> list) {
        viewModel.saveShList(list);
    }

    /**
     * Resets to page 1 and clears the rows before querying, so stale rows vanish at once and the
     * result is prepended to an empty list.
     */
    public void searchByColorType(int colorType) {
        this.COLORTYPE = colorType;
        mPageNum = 1;
        hands.clear();
        apSh.notifyDataSetChanged();
        viewModel.searchShByColorType(colorType, mPageNum);
    }

    /**
     * Set from each page result. It stops the page number from advancing and disables
     * pull-to-refresh.
     */
    boolean isLastPage;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page number advances only while more pages remain; otherwise the same page is
        // queried again.
        if (!isLastPage) {
            mPageNum++;
        }
        this.refreshLayout.setEnableLoadmore(false);
        viewModel.searchShByColorType(COLORTYPE, mPageNum);
    }

    /**
     * Replaces the entry with the same clientUuid at the same index, so the row keeps its
     * position. If no entry matches, the list is only redrawn.
     */
    @Subscribe
    public void refreshData(RxEvent.VideoDownLoadStatus event) {
        TabShortHand shorthand = null;
        int i = 0;
        for (TabShortHand tabShortHand : hands) {
            if (tabShortHand.clientUuid.equals(event.shorthand.clientUuid)) {
                shorthand = tabShortHand;
                i = hands.indexOf(shorthand);
                break;
            }
        }
        if (shorthand != null) {
            hands.remove(shorthand);
            hands.add(i, event.shorthand);
        }
        apSh.notifyDataSetChanged();
    }

    @Subscribe
    public void deleteSh(TabShortHand domain) {
        // The entry is flagged and updated in the database rather than deleted, then queued with
        // SynData. It leaves the list through remove(Object), which relies on equals.
        domain.sysState = 0;
        domain.status = 1;
        cascadeInstance.liteOrmCascadeInstance.update(domain);
        SynData.getInstance().addQueen(domain);
        hands.remove(domain);
        apSh.notifyDataSetChanged();
        setRefreshMethod();
    }

    private ConversationLayout rootLayout;

    @Subscribe
    public void editSh(RxEvent.EditShorthand event) {
        TabShortHand shorthand = event.shorthand;
        shorthand.sysState = 0;
        cascadeInstance.liteOrmCascadeInstance.update(shorthand);
        SynData.getInstance().addQueen(shorthand);
        apSh.notifyDataSetChanged();
        setRefreshMethod();
    }

}
