/*
 * View model for the shorthand list screen that turns each user request into a repository Flowable
 * and hands it to its own RxLiveData stream. Each public method calls one ShortHandResitory query
 * or save, then passes the result to execute on the stream that observers of that operation watch.
 * The repository and all six streams are set once in the constructor, so every method relies on
 * construction having run through injection.
 */
package cn.mc.module.memo.viewmodel;

import cn.mc.module.memo.resitory.ShortHandResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.table.TabShortHand;
import com.elrolia.basic.utils.RxLiveData;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class ShorthandListViewModel extends AppViewModel {

    private ShortHandResitory eventResitory;
    /**
     * Receives color-type filtered lists from searchShByColorType; keyword searches go to
     * searchRxLiveData instead.
     */
    public RxLiveData<BaseResultBean<List<TabShortHand>>> memoListRxLiveData;
    public RxLiveData<BaseResultBean> saveRxLiveData;
    public RxLiveData<BaseResultBean<List<TabShortHand>>> searchRxLiveData;
    public RxLiveData<BaseResultBean<List<TabShortHand>>> searchByIdRxLiveData;
    public RxLiveData<BaseResultBean<List<TabShortHand>>> saveListRxLiveData;
    public RxLiveData<BaseResultBean> findDataRxLiveData;

    @Inject
    public ShorthandListViewModel(ShortHandResitory eventResitory) {
        // All streams are created here, before any method can run, so each method finds its stream
        // already created.
        this.eventResitory = eventResitory;
        memoListRxLiveData = createRxLiveData();
        saveRxLiveData = createRxLiveData();
        searchRxLiveData = createRxLiveData();
        searchByIdRxLiveData = createRxLiveData();
        saveListRxLiveData = createRxLiveData();
        findDataRxLiveData = createRxLiveData();
    }

    public void saveSh(TabShortHand tabEvent){
        Flowable<BaseResultBean> flowable = eventResitory.saveShortHand(tabEvent);
        saveRxLiveData.execute(flowable, true);
    }

    public void saveShList(List<TabShortHand> list){
        Flowable<BaseResultBean<List<TabShortHand>>> flowable = eventResitory.saveShortHandList(list);
        saveListRxLiveData.execute(flowable, true);
    }

    public void searchSh(String keyword){
        Flowable<BaseResultBean<List<TabShortHand>>> flowable = eventResitory.findAllShortHandListByKey(keyword);
        searchRxLiveData.execute(flowable, true);
    }

    /**
     * 按颜色查询列表
     */
    public void searchShByColorType(int colorType ,int type){
        Flowable<BaseResultBean<List<TabShortHand>>> flowable = eventResitory.findAllShortHandListByColorType(colorType ,type);
        memoListRxLiveData.execute(flowable, true);
    }

    /**
     * 按最大id查询列表
     */
    public void findShListByMaxId(String maxId){
        // Results land on searchByIdRxLiveData, separate from memoListRxLiveData, so a max-id load
        // does not reach observers of the color-filtered list.
        Flowable<BaseResultBean<List<TabShortHand>>> flowable = eventResitory.findAllShortHandListById(maxId);
        searchByIdRxLiveData.execute(flowable, true);
    }

    /**
     * 同步数据
     */
    public void synchData(){
        Flowable<BaseResultBean> flowable = eventResitory.findData();
        findDataRxLiveData.execute(flowable, true);

    }
}
