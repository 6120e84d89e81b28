/*
 * Exposes home card and news requests as separate RxLiveData streams. Each public method passes
 * the matching HomeRepository call to its own stream's execute, so observers of one stream see
 * only the results of that request. The constructor creates every stream, so all of them exist
 * before any request method runs.
 */
package cn.mc.module.home.viewmodel;

import cn.mc.module.home.repository.HomeRepository;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.card.bean.AllCardBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class HomeViewModel extends AppViewModel {

    private HomeRepository homeRepository;
    public RxLiveData<AllCardBean> allCardBeanRxLiveData; //获取卡片信息
    public RxLiveData<AllCardBean> cardBeanRxLiveData; //获取所有卡片信息
    public RxLiveData<BaseResultBean<Object>> cardNewsRxLiveData; //更新消息新闻
    public RxLiveData<AllCardBean> cardBeanRxLiveData1; //根据ID获取卡片信息
    public RxLiveData<AllCardBean> cardEventRxLiveData; //获取卡片信息

    @Inject
    public HomeViewModel(HomeRepository homeRepository) {
        this.homeRepository = homeRepository;
        allCardBeanRxLiveData = createRxLiveData();
        cardBeanRxLiveData = createRxLiveData();
        cardNewsRxLiveData = createRxLiveData();
        cardBeanRxLiveData1 = createRxLiveData();
        cardEventRxLiveData = createRxLiveData();

    }

    public void findCardListData() {
        //获取卡片信息
        allCardBeanRxLiveData.execute(homeRepository.getHomeData(new BaseRequstBean().toJson()),true);

    }

    //获取所有卡片信息
    public void getCardInfoAll() {
        cardBeanRxLiveData.execute(homeRepository.getCardInfoAll(), true);
    }
    //获取所有卡片信息
    public void getCardInfoAllEvent() {
        cardEventRxLiveData.execute(homeRepository.getCardInfoAllEvent(), true);
    }
    //获取卡片信息
    public void getCardInfoById(String tabId) {
        // Splices a tabId string field in front of the JSON's last character. For a body {"a":"b"}
        // of length 9, x is 8, and tabId 5 gives {"a":"b","tabId":"5"}.
        String json = new BaseRequstBean().toJson2();
        StringBuffer stringBuilder = new StringBuffer(json);
        int x = json.length() - 1;
        stringBuilder.insert(x , ",\"tabId\"" + ":" + "\"" + tabId + "\"");
        String cardPost = stringBuilder.toString();
        cardBeanRxLiveData1.execute(homeRepository.getCardInfoById(cardPost), true);
    }

    //更新新闻数据
    public void getNewsHeadLine(int pageSize){
        cardNewsRxLiveData.execute(homeRepository.getIndexNews(pageSize),true);
    }
}
