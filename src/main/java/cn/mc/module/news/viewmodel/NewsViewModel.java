/*
 * Links the news screen to NewsResitory. Each public method builds a request through the
 * repository and hands the resulting stream to one of three public RxLiveData holders, which other
 * code observes for results. The constructor creates all holders through createRxLiveData, so they
 * exist before any request method runs.
 */
package cn.mc.module.news.viewmodel;

import cn.mc.module.news.bean.NewsBean;
import cn.mc.module.news.bean.NewsSettingBean;
import cn.mc.module.news.repository.NewsResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class NewsViewModel extends AppViewModel {
    private NewsResitory mResitory;

    public RxLiveData<NewsBean> newsBeanRxLiveData;
    public RxLiveData<BaseResultBean> BaseResultBeanRxLiveData;
    public RxLiveData<BaseResultBean<NewsSettingBean>> newsSettingBeansRxLiveData;
    @Inject
    public NewsViewModel(NewsResitory resitory) {
        mResitory = resitory;
        newsBeanRxLiveData = createRxLiveData();
        BaseResultBeanRxLiveData = createRxLiveData();
        newsSettingBeansRxLiveData = createRxLiveData();
    }

    /**
     * Passes all twelve filter arguments to the repository unchanged and in the same order; the
     * result arrives on newsBeanRxLiveData.
     */
    public void news(String signName, String signCode,String title, int newsType, String startDate,String endDate, int sendForce,int bookStatus,int sendPush,int sendMarket,String owner,int critical){
        newsBeanRxLiveData.execute(mResitory.news(signName,signCode,title,newsType,startDate,endDate,sendForce,bookStatus,sendPush,sendMarket,owner,critical),true);
    }

    public void saveSettingInfo(NewsSettingBean newsSettingBean){
        BaseResultBeanRxLiveData.execute(mResitory.todayHeadlineSetSave(newsSettingBean.toJson()),true);
    }

    /**
     * Sends a fresh BaseRequstBean as JSON with no settings filled in; the reply lands in
     * newsSettingBeansRxLiveData.
     */
    public void getSettingInfo(){
        newsSettingBeansRxLiveData.execute(mResitory.todayHeadlineSetGet(new BaseRequstBean().toJson()),true);
    }

}
