/*
 * Stores memo shorthand notes in the local database and syncs them with the server through
 * ShortHandApi. Each public method wraps one database or network step in a Flowable, and most run
 * that step on the io scheduler and deliver on the main thread. The paged, keyword and by-id
 * listings see only the logged-in member's rows with status 0, newest create time first. findData
 * pulls server changes since two per-member cursors kept in SPUtils, skips notes already deleted
 * locally, saves the rest, then moves the cursors forward.
 */
package cn.mc.module.memo.resitory;

import android.annotation.SuppressLint;

import cn.mc.module.memo.bean.SynchDataBean;
import cn.mc.module.memo.bean.request.FindShorthandRequest;
import cn.mc.module.memo.data.api.ShortHandApi;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.table.TabShortHand;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.db.DBManager;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import static com.elrolia.basic.utils.Utils.getContext;

/**
 * 速记数据仓库
 */
public class ShortHandResitory {
    /**
     * Rows per page: the color query reads size rows from offset pageIndex * size, and the by-id
     * query reads mPageNum * size rows.
     */
    private int size = 10;
    private int ERROE = 1;
    /**
     * 0 is the only code this class passes to getResult.
     */
    private int SUCCESS = 0;
    private ShortHandApi shortHandApi;
    /**
     * Field initializers run before the constructor body, so the database handle comes from
     * getContext() as soon as the repository exists.
     */
    private final DBManager db = DBManager.getCascadeInstance(getContext());

    @Inject
    public ShortHandResitory(ShortHandApi shortHandApi) {
        this.shortHandApi = shortHandApi;
    }

    /**
     * 保存数据
     */
    @SuppressLint("CheckResult")
    public Flowable<BaseResultBean> saveShortHand(TabShortHand shortHand) {
        // memberId is written to the caller's object at call time, before any subscription; the
        // save itself waits until the Flowable is subscribed.
        shortHand.memberId = LoginInfo.getInstance(getContext()).getMemberId();
        return Flowable.just(shortHand)
                .map(new Function<TabShortHand, BaseResultBean>() {
                    @Override
                    public BaseResultBean apply(TabShortHand shortHand) throws Exception {
                        // setUpload runs before save, so its changes to the row are stored with
                        // it.
                        shortHand.setUpload();
                        db.liteOrmCascadeInstance.save(shortHand);
                        // Returns the saved row itself.
                        return getResult(SUCCESS, shortHand);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @SuppressLint("CheckResult")
    public Flowable<BaseResultBean<List<TabShortHand>>> saveShortHandList(List<TabShortHand> shortHands) {
        // Unlike saveShortHand, no memberId is set; the list is stored as given, in one save call.
        return Flowable.just(shortHands)
                .map(new Function<List<TabShortHand>, BaseResultBean<List<TabShortHand>>>() {
                    @Override
                    public BaseResultBean<List<TabShortHand>> apply(List<TabShortHand> s) throws Exception {
                        db.liteOrmCascadeInstance.save(s);
                        // Returns the rows just saved.
                        return getResult(SUCCESS, s);
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 全查找
     */
    public Flowable<BaseResultBean<List<TabShortHand>>> findAllShortHandList() {
        // The seed value is ignored; the map reads every TabShortHand row with no member or status
        // filter, and with no schedulers set it runs on the subscribing thread.
        return Flowable.just("")
                .map(new Function<String, BaseResultBean<List<TabShortHand>>>() {
                    @Override
                    public BaseResultBean<List<TabShortHand>> apply(String s) throws Exception {
                        return getResult(SUCCESS, db.liteOrmCascadeInstance.query(TabShortHand.class));
                    }
                });
    }

    /**
     * 根据关键字查找查找
     */
    public Flowable<BaseResultBean<List<TabShortHand>>> findAllShortHandListByKey(String key) {
        return Flowable.just(key)
                .map(new Function<String, BaseResultBean<List<TabShortHand>>>() {
                    @Override
                    public BaseResultBean<List<TabShortHand>> apply(String s) throws Exception {
                        // The key is wrapped in % on both sides, so "tea" matches any SEARCH text
                        // containing tea, and % or _ in the key act as wildcards. A null key makes
                        // Flowable.just throw NullPointerException at call time.
                        ArrayList<TabShortHand> query = db.liteOrmCascadeInstance.query(new QueryBuilder<TabShortHand>(TabShortHand.class)
                                .where(TabShortHand.SEARCH + " LIKE ? and " + TabShortHand.MEMBERID + " = ? and " + TabShortHand.STATUS + " = ?", "%" + s + "%",
                                        LoginInfo.getInstance(getContext()).getMemberId(), 0));
                        return getResult(SUCCESS, query);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 通过颜色进行获取
     */
    public Flowable<BaseResultBean<List<TabShortHand>>> findAllShortHandListByColorType(int colorType, int page) {
        // Packs colorType and the zero-based page index into one string that map splits again;
        // page 1 becomes index 0, so colorType 3 with page 2 gives "3,1".
        return Flowable.just(colorType + "," + (page - 1))
                .map(new Function<String, BaseResultBean<List<TabShortHand>>>() {
                    @Override
                    public BaseResultBean<List<TabShortHand>> apply(String s) throws Exception {
                        String[] temp = s.split(",");
                        List<TabShortHand> query;
                        // Color type 0 means no color filter. Either branch reads size rows from
                        // offset index * size, newest first: index 1 gives rows 10 to 19.
                        if (String.valueOf(0).equals(temp[0])) {
                            query = db.liteOrmCascadeInstance.query(new QueryBuilder<TabShortHand>(TabShortHand.class).appendOrderDescBy(TabShortHand.CREATETIME)
                                    .limit(ParseUtil.parseInt(temp[1]) * size, size).where(TabShortHand.MEMBERID + " = ? and " + TabShortHand.STATUS + " = ?", LoginInfo.getInstance(getContext()).getMemberId(), 0));
                        } else {
                            query = db.liteOrmCascadeInstance.query(new QueryBuilder<TabShortHand>(TabShortHand.class).appendOrderDescBy(TabShortHand.CREATETIME)
                                    .limit(ParseUtil.parseInt(temp[1]) * size, size).where(TabShortHand.COLORTYPE + " = ? and " + TabShortHand.MEMBERID + " = ? and " + TabShortHand.STATUS + " = ?", temp[0], LoginInfo.getInstance(getContext()).getMemberId(), 0));
                        }
                        BaseResultBean<List<TabShortHand>> result = getResult(SUCCESS, query);
                        // Same filter as the page query but with no limit; its row count feeds the
                        // last-page test below.
                        QueryBuilder<TabShortHand> countBuilder = new QueryBuilder<TabShortHand>(TabShortHand.class);
                        if (String.valueOf(0).equals(temp[0])) {
                            countBuilder.where(TabShortHand.MEMBERID + " = ? and " + TabShortHand.STATUS + " = ?", LoginInfo.getInstance(getContext()).getMemberId(), 0);
                        } else {
                            countBuilder.where(TabShortHand.COLORTYPE + " = ? and " + TabShortHand.MEMBERID + " = ? and " + TabShortHand.STATUS + " = ?", temp[0], LoginInfo.getInstance(getContext()).getMemberId(), 0);
                        }
                        // A page is last when it holds fewer than size rows, or when the total row
                        // count is at most offset + size. That count uses the same member, status
                        // and color filter as the page.
                        if (query.size() < size) {
                            result.isLastPage = 1;
                        } else if (db.liteOrmCascadeInstance.query(countBuilder).size() <= (ParseUtil.parseInt(temp[1]) * size + size)) {
                            // Example: index 1 returns a full 10 rows and 18 rows match in all; 18
                            // <= 1 * 10 + 10 = 20, so isLastPage is 1. With 25 matches the flag is
                            // left untouched.
                            result.isLastPage = 1;
                        }
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 数据获取
     */
    public Flowable<BaseResultBean<List<TabShortHand>>> findAllShortHandListById(String id) {
        // These two queries run right away on the calling thread; only the limited query inside
        // map waits for subscription and runs on io.
        TabShortHand shortHand = db.liteOrmCascadeInstance.queryById(id,TabShortHand.class);
        ArrayList<TabShortHand> tabShortHandArrayList = db.liteOrmCascadeInstance.<TabShortHand>query(new QueryBuilder<TabShortHand>(TabShortHand.class).appendOrderDescBy(TabShortHand.CREATETIME)
                .where(TabShortHand.MEMBERID + " = ? and " + TabShortHand.STATUS + " = ?", LoginInfo.getInstance(getContext()).getMemberId(), 0));
        // indexOf matches by TabShortHand equality; a target absent from the status-0 list gives
        // -1 and takes the whole-list case below.
        long pageSta = tabShortHandArrayList.indexOf(shortHand);
        long tempSsize = tabShortHandArrayList.size();
        // For example, the target at index 24 gives pageNumber 25. That makes mPageNum 3, so 30
        // rows load. A missing target loads every row.
        long pageNumber = pageSta < 0 ? tempSsize : pageSta + 1;
        // Ceiling of pageNumber over 10: 20 gives 2, 21 gives 3. An empty list with no target
        // gives 0 pages, so the query below returns no rows.
        final long mPageNum = pageNumber / 10 + (pageNumber % 10 == 0 ? 0 : 1);
        // Concatenation turns a null id into "null", so just never receives null; map does not use
        // the seed.
        return Flowable.just(id + "")
                .map(new Function<String, BaseResultBean<List<TabShortHand>>>() {
                    @Override
                    public BaseResultBean<List<TabShortHand>> apply(String s) throws Exception {
                        // Loads the first mPageNum * size rows from the top, so a found target
                        // falls within the returned rows.
                        ArrayList<TabShortHand> query = db.liteOrmCascadeInstance.query(new QueryBuilder<TabShortHand>(TabShortHand.class)
                                .limit(0, (int) (mPageNum * size)).appendOrderDescBy(TabShortHand.CREATETIME).where(TabShortHand.MEMBERID + " = ? and " + TabShortHand.STATUS + " = ?", LoginInfo.getInstance(getContext()).getMemberId(), 0));
                        return getResult(SUCCESS, query);

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 进行数据的同步
     */
    public Flowable<BaseResultBean> findData() {
        // Both cursors are stored under keys suffixed with the member id, so each account keeps
        // its own sync position; they are parsed to longs for the request.
        String maxId = SPUtils.getInstance().getString("shorthand_max_id" + LoginInfo.getInstance(getContext()).getMemberId());
        String maxTime = SPUtils.getInstance().getString("shorthand_last_time" + LoginInfo.getInstance(getContext()).getMemberId());
        FindShorthandRequest request = new FindShorthandRequest(ParseUtil.parseLong(maxTime), ParseUtil.parseLong(maxId));
        return shortHandApi.findData(request.toJson())
                .map(new Function<BaseResultBean<SynchDataBean>, BaseResultBean>() {
                    @Override
                    public BaseResultBean apply(BaseResultBean<SynchDataBean> shorthandListBeanBaseResultBean) throws Exception {
                        SynchDataBean synchDataBean = shorthandListBeanBaseResultBean.getData();
                        // Locally deleted rows are taken as status 1; this query has no member
                        // filter, so deleted rows of any member are compared.
                        ArrayList<TabShortHand> query = db.liteOrmCascadeInstance.query(new QueryBuilder<TabShortHand>(TabShortHand.class)
                                .appendOrderDescBy(TabShortHand.CREATETIME).where(TabShortHand.STATUS + " = ? ", 1));
                        List<SynchDataBean.ShorthandBean> list = new ArrayList<>();
                        // For each deleted row, the first server entry with the same clientUuid is
                        // collected; removeAll then keeps those entries from being saved, so a
                        // local delete survives the sync.
                        for (TabShortHand delete : query) {
                            for (SynchDataBean.ShorthandBean upload : synchDataBean.list) {
                                //说明己经删除的数据
                                if (delete.clientUuid.equals(upload.shorthandAutotext.clientUuid)) {
                                    list.add(upload);
                                    break;
                                }
                            }
                        }
                        //从同步列表中移除本地己经删除的数据
                        synchDataBean.list.removeAll(list);
                        List<TabShortHand> temp = new ArrayList<>();
                        for (SynchDataBean.ShorthandBean shorthand : synchDataBean.list) {
                            if (shorthand.shorthandSound != null) {
                                shorthand.shorthandSound.isUpload = 1;
                            }
                            // Each server entry is flattened into its text row: image, video and
                            // sound are attached to it, sysState becomes 1 and memberId the
                            // current member, and only that row is passed to save.
                            shorthand.shorthandAutotext.imgFile = shorthand.shorthandImg;
                            shorthand.shorthandAutotext.videoFile = shorthand.shorthandVideo;
                            shorthand.shorthandAutotext.soundFile = shorthand.shorthandSound;
                            shorthand.shorthandAutotext.sysState = 1;
                            shorthand.shorthandAutotext.memberId = LoginInfo.getInstance(getContext()).getMemberId();
                            temp.add(shorthand.shorthandAutotext);
                        }
                        // Cursors are advanced only after the save succeeds.
                        db.liteOrmCascadeInstance.save(temp);
                        // The new cursors come from the response, so the next findData sends them
                        // as its starting point.
                        SPUtils.getInstance().put("shorthand_max_id" + LoginInfo.getInstance(getContext()).getMemberId(), synchDataBean.maxId);
                        SPUtils.getInstance().put("shorthand_last_time" + LoginInfo.getInstance(getContext()).getMemberId(), synchDataBean.maxLastTime);
                        // The server's boolean last-page flag is copied onto the outer result as
                        // an int: true gives 1, false gives 0.
                        shorthandListBeanBaseResultBean.isLastPage = (shorthandListBeanBaseResultBean.getData().isLastPage ? 1 : 0);
                        // Returns the server response itself; its data still holds the
                        // SynchDataBean whose list was filtered in place above.
                        return shorthandListBeanBaseResultBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Wraps any data in a raw BaseResultBean with the given code and an empty message; every local
     * method above builds its result here.
     */
    public BaseResultBean getResult(int code, Object data) {
        BaseResultBean bean = new BaseResultBean<>(code, "");
        bean.data = data;
        return bean;
    }
}
