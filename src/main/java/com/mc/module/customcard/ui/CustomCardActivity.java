/*
 * Screen that lists a user's cards, lets them reorder cards by dragging, delete cards in edit mode
 * and add unused cards from a footer list. On start it renders the list cached under the key
 * card_manager, then asks the view model for a fresh list. Each fetch result is cached again and
 * rendered through refreshCardList. Add, delete and sort results arrive through the RxLiveData
 * observers registered in addObserve before the first fetch, and an add or a delete that leaves
 * one card triggers another fetch. The isEdit flag decides which of the two adapters, both built
 * from hasList, is attached to the RecyclerView.
 */
package com.mc.module.customcard.ui;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.model.GuidePage;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.mc.module.customcard.R;
import com.mc.module.customcard.adapter.CardCustomAdapter;
import com.mc.module.customcard.adapter.CardCustomAdapter2;
import com.mc.module.customcard.adapter.MoreCardAdapter;
import com.mc.module.customcard.bean.NormalBean;
import com.mc.module.customcard.bean.RequestDeleteCardBean;
import com.mc.module.customcard.bean.RequestSaveCardBean;
import com.mc.module.customcard.bean.RequestSortCardBean;
import com.mc.module.customcard.bean.TabListBean;
import com.mc.module.customcard.viewmodel.CustomCardViewModel;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.custome.SwipeMenuRecyclerView;
import com.elrolia.basic.custome.WeiboDialogUtils;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.StepCountUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.cache.ACache;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomCardActivity extends BaseAacActivity<CustomCardViewModel> implements View.OnClickListener{

	private CardCustomAdapter cardCustomAdapter;
	private CardCustomAdapter2 cardCustomAdapter2;
	private TextView tvMore;
	private TextView ivBack, ivEdit, tvName;
	private SwipeMenuRecyclerView rlvContent;
	/**
	 * True while in edit mode, where cardCustomAdapter2 is shown. The edit button toggles it, and
	 * it is forced false when only one card is left.
	 */
	public boolean isEdit;
	private View headView, headView2;
	private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;
	private ItemTouchHelper mItemTouchHelper;
	private ACache aCache;
	/**
	 * Backing list handed to both adapters when they are built; refreshCardList later fills the
	 * first adapter through getData() and addData.
	 */
	private List<TabListBean.DataBean.UseBean> hasList = new ArrayList<>();
	private MoreCardAdapter moreCardAdapter;
	private RecyclerView rlvMore;
	/**
	 * Latest list rendered by refreshCardList, whether it came from the cache or the network.
	 */
	private TabListBean tabListBean;
	/**
	 * Preference key that records whether the first-run guide has been shown.
	 */
	public static final String IS_SHOW_GUIDE = "isShowGuide";


	@Override
	protected int getLayoutId() {
		return R.layout.activity_custom_card;
	}

	/**
	 * Card ids in adapter order, captured at drag start and at drag end; the drag listener
	 * compares them position by position to detect a reorder.
	 */
	private int[] lastIndex;
	private int[] nowIndex;
	/**
	 * Sort request payload, cleared and rebuilt at every drag end.
	 */
	private List<RequestSortCardBean.DataBean> list = new ArrayList<>();

	@Override
	protected void create(Bundle savedInstanceState) {
		initView();
		addObserve();
		ivBack.setOnClickListener(this);
		ivEdit.setOnClickListener(this);
		cardCustomAdapter = new CardCustomAdapter(this, R.layout.item_custom_layout, hasList);
		cardCustomAdapter2 = new CardCustomAdapter2(this, hasList);
		rlvContent.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
		// The drag callback is bound to cardCustomAdapter, and the listener below reports the
		// start and end of each drag.
		mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(cardCustomAdapter);
		mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
		mItemTouchHelper.attachToRecyclerView(rlvContent);
		cardCustomAdapter.enableDragItem(mItemTouchHelper);
		cardCustomAdapter.setOnItemDragListener(listener);
		headView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_custom_head_layout, null);
		headView2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_custom_head_layout2, null);

		// Each adapter gets its own header. headView shows the card count and the new-card prompt;
		// headView2 shows only the count used in edit mode.
		cardCustomAdapter.addHeaderView(headView);
		cardCustomAdapter2.addHeaderView(headView2);
		rlvContent.setAdapter(cardCustomAdapter);
		cardCustomAdapter.AddClick(new CardCustomAdapter.Click() {
			@Override
			public void index(int i) {
				// Removes the first row whose card id equals the clicked id before the server
				// delete, so the row disappears without waiting. For example, with ids [4,7,9] a
				// click on 7 removes position 1.
				for (int p = 0; p < cardCustomAdapter.getData().size(); p++) {
					if (cardCustomAdapter.getData().get(p).getId() == i) {
						cardCustomAdapter.remove(p);
						break;
					}
				}
				removeCard(i + "");
			}
		});
		cardCustomAdapter2.AddClick(new CardCustomAdapter2.Click() {
			@Override
			public void index(int i) {
				// The edit-mode delete only sends the request; the screen updates through the
				// delete observer.
				removeCard(i + "");
			}
		});
		rlvContent.scrollToPosition(0);

		aCache = ACache.get(getApplicationContext());

		// 先用缓存的卡片列表刷新界面
		try {
			// Any exception while reading or rendering the cached JSON is only logged, and the
			// network fetch below still runs.
			String tabJson = aCache.getAsString("card_manager");
			TabListBean tabListBean = new Gson().fromJson(tabJson, TabListBean.class);
			refreshCardList(tabListBean);
		} catch (Exception e) {
			LogUtils.e(e.getMessage());
		}

		getCardList();
	}

	private void addObserve() {
		// The fetch and add observers share this one loading dialog; the sort and delete observers
		// use the base class showDialog and closeDialog instead.
		Dialog loadingDialog = WeiboDialogUtils.createDialog(this);//创建一个dialog
		mViewmodel.getCardListRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
			@Override
			public void onChanged(@Nullable RxLiveData.State state) {
				if (state.isStart()) {
					loadingDialog.show();
				} else if (state.isComplete()) {
					WeiboDialogUtils.closeDialog(loadingDialog);
				} else if (state.isError()) {
					LogUtils.e(state.throwable.getMessage());
				}
			}
		}).observeData(this, new Observer<TabListBean>() {
			@Override
			public void onChanged(@Nullable TabListBean s) {
				// Each fetched result overwrites the cache read in create before it is rendered.
				aCache.put("card_manager", new Gson().toJson(s));
				refreshCardList(s);
			}
		});


		mViewmodel.addCardRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
			@Override
			public void onChanged(@Nullable RxLiveData.State state) {
				if (state.isStart()) {
					loadingDialog.show();
				} else if (state.isComplete()) {
					WeiboDialogUtils.closeDialog(loadingDialog);
				} else if (state.isError()) {
					LogUtils.e(state.throwable.getMessage());
				}
			}
		}).observeData(this, new Observer<NormalBean>() {
			@Override
			public void onChanged(@Nullable NormalBean normalBean) {
				// After a card is added, the screen is rebuilt from a freshly fetched list.
				// Posting the fetch defers it to a later pass of the main loop.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						getCardList();
					}
				}, 0);
			}
		});


		mViewmodel.sortCardRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
			@Override
			public void onChanged(@Nullable RxLiveData.State state) {
				if (state.isStart()) {
					showDialog();
				} else if (state.isComplete()) {
					closeDialog();
				} else if (state.isError()) {
					LogUtils.e(state.throwable.getMessage());
				}
			}
		}).observeData(this, new Observer<NormalBean>() {
			@Override
			public void onChanged(@Nullable NormalBean normalBean) {
				closeDialog();
			}
		});


		mViewmodel.deleteCardRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
			@Override
			public void onChanged(@Nullable RxLiveData.State state) {
				// The dialog is closed on every state change before the start case opens it again.
				closeDialog();
				if (state.isStart()) {
					showDialog();
				} else if (state.isError()) {
					LogUtils.e(state.throwable.getMessage());
				} else if (state.isComplete()) {
					closeDialog();
				}
			}
		}).observeData(this, new Observer<NormalBean>() {
			@Override
			public void onChanged(@Nullable NormalBean normalBean) {
				closeDialog();
				// The edit adapter's count includes its one header, so 2 means a single card is
				// left. In that case edit mode ends, the list is fetched again, and the edit
				// button is dimmed and disabled, matching the one-card rule in refreshCardList.
				// Otherwise the header shows the count minus that header; for example, 4 items
				// show 3.
				if (cardCustomAdapter2.getItemCount() == 2) {
					isEdit = false;
					if (isEdit) {
						ivEdit.setText("完成");
						ivBack.setVisibility(View.GONE);
						rlvContent.setAdapter(cardCustomAdapter2);
					} else {
						getCardList();
					}

					ivEdit.setTextColor(ContextCompat.getColor(ivEdit.getContext(), R.color.color_80ffffff));
					ivEdit.setClickable(false);
				} else {
					refreshHeadView2(cardCustomAdapter2.getItemCount() - 1);
					ivEdit.setTextColor(ContextCompat.getColor(ivEdit.getContext(), R.color.color_ffffff));
					ivEdit.setClickable(true);
				}
			}
		});
	}

	/**
	 * Every request first goes through noNetConnected, which shows a toast and skips the call when
	 * there is no connection.
	 */
	private void getCardList() {
		if (noNetConnected()) return;
		mViewmodel.getCardList(new BaseRequstBean());
	}

	private boolean noNetConnected() {
		if (!NetworkUtils.isConnected()) {
			ToastUtils.showShort("没有网络连接，请稍后再试");
			return true;
		}
		return false;
	}

	private void refreshCardList(TabListBean s) {


		tabListBean = s;

		refreshHeadView(tabListBean);
		// The edit header count is taken from the used list before the filtering in the posted
		// runnable below.
		refreshHeadView2(tabListBean.getData().getUse().size());

		new Handler().postDelayed(new Runnable() {
			public void run() {
				TabListBean.DataBean dataBean = s.getData();
				List<TabListBean.DataBean.UseBean> use = dataBean.getUse();
				// When ListUtils reports the used list empty, nothing below runs and the adapters
				// keep their previous rows.
				if (ListUtils.isEmpty(use)) return;
				List<TabListBean.DataBean.NotUseBean> notUse = dataBean.getNotUse();
				// When StepCountUtils reports no step counting, cards of type 7 are removed from
				// both lists in place. The i-- re-checks the index that the next element shifts
				// into, so types [7,7,2] lose both 7s instead of skipping the second.
				if (StepCountUtils.isStepCount(getApplicationContext()) == false) {
					///没有计步功能
					for (int i = 0; i < use.size(); i++) {
						if (use.get(i).getType() == 7) {
							use.remove(i--);
						}
					}
					for (int i = 0; i < notUse.size(); i++) {
						if (notUse.get(i).getType() == 7) {
							notUse.remove(i--);
						}
					}
				}
				// With one card left, edit mode is turned off, the normal adapter is shown, and
				// the edit button is dimmed and made unclickable. With more cards, the button is
				// enabled again.
				if (use.size() == 1) {

					isEdit = false;
					if (isEdit) {
						ivEdit.setText("完成");
						ivBack.setVisibility(View.GONE);
					} else {
						ivEdit.setText("编辑");
						ivBack.setVisibility(View.VISIBLE);
					}
					if (isEdit) {
						rlvContent.setAdapter(cardCustomAdapter2);
					} else {
						rlvContent.setAdapter(cardCustomAdapter);
					}
					ivEdit.setTextColor(ContextCompat.getColor(ivEdit.getContext(), R.color.color_80ffffff));
					ivEdit.setClickable(false);
				} else {
					ivEdit.setTextColor(ContextCompat.getColor(ivEdit.getContext(), R.color.color_ffffff));
					ivEdit.setClickable(true);
				}
				// Rows are replaced by clearing the adapter's data and then appending the filtered
				// used list.
				cardCustomAdapter.getData().clear();
				cardCustomAdapter.addData(use);
				if (notUse.size() != 0) {
					// The footer is inflated only once. footView creates tvMore and
					// moreCardAdapter, so both exist before they are used here. An empty unused
					// list removes the footer.
					if (cardCustomAdapter.getFooterLayoutCount() == 0) {
						cardCustomAdapter.addFooterView(footView());
					}
					tvMore.setText(getString(R.string.un_use_card, notUse.size() + ""));
					moreCardAdapter.getData().clear();
					moreCardAdapter.addData(notUse);
				} else {
					cardCustomAdapter.removeAllFooterView();
				}

			}
		}, 0);
	}


	/**
	 * Builds the footer that lists unused cards; a click on row i adds the card at index i of
	 * moreCardAdapter's data.
	 */
	private View footView() {
		View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.custom_foot_layout, null);
		tvMore = view.findViewById(R.id.tv_more);
		rlvMore = view.findViewById(R.id.rlv_more);
		moreCardAdapter = new MoreCardAdapter(R.layout.item_custom_layout);
		rlvMore.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
		rlvMore.setAdapter(moreCardAdapter);
		moreCardAdapter.AddClick(new MoreCardAdapter.Click() {
			@Override
			public void index(int i) {
				TabListBean.DataBean.NotUseBean notUseBean = moreCardAdapter.getData().get(i);
				addCard(notUseBean);
			}
		});

		return view;
	}

	private void addCard(TabListBean.DataBean.NotUseBean notUseBean) {
		if (noNetConnected()) return;
		// The card id is sent as a string along with the fixed second value "8"; on success the
		// add observer fetches the list again.
		mViewmodel.addCard(new RequestSaveCardBean(notUseBean.getId() + "", "8"));
	}


	private void refreshHeadView(TabListBean tabListBean) {
		LinearLayout layout = headView.findViewById(R.id.head_view);
		List<TabListBean.DataBean.NewTabBean> newTab = tabListBean.getData().getNewTab();

		// With no newTab list the header is left unchanged, including its card count.
		if(newTab==null){
			return;
		}

		if(ListUtils.isEmpty(newTab)){
			layout.setVisibility(View.GONE);
		}

		int size = newTab.size();
		// The new-card block is hidden when the list is empty and shown otherwise; the empty check
		// above sets the same state.
		if(size==0){
			layout.setVisibility(View.GONE);
		}else {
			layout.setVisibility(View.VISIBLE);
		}

		TextView tvFindNewTab = headView.findViewById(R.id.find_new_tab);
		((TextView) headView.findViewById(R.id.already_card)).setText(getApplicationContext().getString(R.string.already_card, "" + tabListBean.getData().getUse().size()));
		//发现xx张新卡片
		try {
			// The prompt with the new-card count shows only until the user taps it once, which
			// stores a NEW_CARD marker in preferences. Any exception here hides the prompt.
			if (tabListBean.getData().getNewTab() != null
					&& StringUtils.isEmpty(SPUtils.getInstance().getString(SharedPreferencesUtil.NEW_CARD))) {
				tvFindNewTab.setVisibility(View.VISIBLE);
				tvFindNewTab.setText(getApplicationContext().getString(R.string.find_new_tab, "" + size));
			} else {
				tvFindNewTab.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			tvFindNewTab.setVisibility(View.GONE);
		}

		// The listener is set again on every refresh, replacing the previous one. The tap scrolls
		// to the last adapter position, where the footer sits when unused cards exist.
		tvFindNewTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvFindNewTab.setVisibility(View.GONE);
				SPUtils.getInstance().put(SharedPreferencesUtil.NEW_CARD, "NEW_CARD");
				rlvContent.scrollToPosition(cardCustomAdapter.getItemCount() - 1);
			}
		});
	}

	/**
	 * Only the card count text of the edit-mode header changes here.
	 */
	private void refreshHeadView2(int itemCount) {
		((TextView) headView2.findViewById(R.id.already_card)).setText(getApplicationContext().getString(R.string.already_card, "" + itemCount));
	}

	private void removeCard(String cardId) {
		if (noNetConnected()) return;
		showDialog();
		mViewmodel.deleteCard(new RequestDeleteCardBean(cardId));
	}

	private void sortCardList(List<RequestSortCardBean.DataBean> list) {
		if (noNetConnected()) return;
		// An empty order is never sent.
		if (list.isEmpty()) return;
		mViewmodel.sortCard(new RequestSortCardBean(list));
	}

	private void initView() {
		ivBack = (TextView) findViewById(R.id.iv_back);
		tvName = (TextView) findViewById(R.id.tv_name);
		ivEdit = (TextView) findViewById(R.id.iv_edit);
		rlvContent = (SwipeMenuRecyclerView) findViewById(R.id.rlv_content);
		ivEdit.setOnClickListener(this);
		ivBack.setOnClickListener(this);

		showGuide();
	}

	private void showGuide() {
		Builder builder = NewbieGuide.with(this)
				.setLabel("guide1")
				.alwaysShow(true);
		GuidePage guidePage2 = GuidePage.newInstance()
				.setLayoutRes(R.layout.view_guide_ivedit)
				.setEverywhereCancelable(true);
		GuidePage guidePage3 = GuidePage.newInstance()
				.setLayoutRes(R.layout.view_guide_item)
				.setEverywhereCancelable(true);
		// The guide shows only while the stored flag is false. The flag is set right after show(),
		// and alwaysShow(true) leaves the decision to this check.
		if (!SharedPreferencesUtil.getBoolean(getApplicationContext(), IS_SHOW_GUIDE, false)) {
			builder.addGuidePage(guidePage2).setLabel("guidePage1")
					.addGuidePage(guidePage3).setLabel("guidePage2")
					.show();

			SharedPreferencesUtil.putBoolean(getApplicationContext(), IS_SHOW_GUIDE, true);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.iv_back) {
			finish();
		} else if (id == R.id.iv_edit) {
			// Each tap flips edit mode. Leaving edit mode fetches the list again so the normal
			// view reflects deletions made while editing, and the attached adapter follows the new
			// flag.
			isEdit = !isEdit;
			if (isEdit) {
				ivEdit.setText("完成");
				ivBack.setVisibility(View.GONE);
			} else {
				ivEdit.setText("编辑");
				ivBack.setVisibility(View.VISIBLE);
				getCardList();
			}
			if (isEdit) {
				rlvContent.setAdapter(cardCustomAdapter2);
			} else {
				rlvContent.setAdapter(cardCustomAdapter);
			}
		}
	}

	private OnItemDragListener listener = new OnItemDragListener() {
		@Override
		public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
			// The dragged row is marked selected for the length of the drag, and the id order
			// before the move is saved.
			LinearLayout layout = ((BaseViewHolder) viewHolder).getView(R.id.item_layout);
			layout.setSelected(true);

			// 获取排序前原数组
			lastIndex = new int[cardCustomAdapter.getData().size()];
			for (int i = 0; i < cardCustomAdapter.getData().size(); i++) {
				lastIndex[i] = cardCustomAdapter.getData().get(i).getId();
			}
		}

		@Override
		public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
		}

		@Override
		public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
			LinearLayout layout = ((BaseViewHolder) viewHolder).getView(R.id.item_layout);
			layout.setSelected(false);

			//获取排序后数组，并与原数组比较，有更改调用接口更新数据
			nowIndex = new int[cardCustomAdapter.getData().size()];
			list.clear();
			for (int i = 0; i < cardCustomAdapter.getData().size(); i++) {
				nowIndex[i] = cardCustomAdapter.getData().get(i).getId();
				RequestSortCardBean.DataBean bean = new RequestSortCardBean.DataBean(cardCustomAdapter.getData().get(i).getId() + "", i + "");
				list.add(bean);
			}
			// Differing lengths mean the list changed size during the drag, so no sort is sent.
			// Otherwise the first mismatching position sends the whole new order; for example,
			// [3,5,9] becoming [5,3,9] sends (5,0), (3,1), (9,2). An unchanged order sends
			// nothing.
			if (nowIndex.length != lastIndex.length) {
				//如果有最后一个点击删除卡片，此时数组可能越界，若有需求，请在这儿判断
				return;
			} else {
				// replaceData rebinds the rows in their current order before the comparison.
				cardCustomAdapter.replaceData(cardCustomAdapter.getData());
				for (int i = 0; i < lastIndex.length; i++) {
					if (lastIndex[i] != nowIndex[i]) {
						//调用接口请放在这儿
						sortCardList(list);
						return;
					}
				}
			}
		}
	};

	@Override
	public void onResume() {
		// Focus moves to the title view before the base onResume runs.
		tvName.setFocusable(true);
		tvName.setFocusableInTouchMode(true);
		tvName.requestFocus();
		super.onResume();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After the base teardown, a HomeAllEvent is posted on the default EventBus for any
		// subscriber.
		EventBus.getDefault().post(new RxEvent.HomeAllEvent());
	}

}
