/*
 * Connects SplashActivity to SplashResitory through two RxLiveData holders created in the
 * constructor: one carries the splash-image config, the other the device-registration result. Each
 * request method builds a JSON body, gets the repository's Flowable and passes it to the matching
 * holder's execute. The activity observes the data and error states of these holders.
 */
package cn.mc.mcxt.splash.viewmodel;

import cn.mc.mcxt.splash.bean.SplashBean;
import cn.mc.mcxt.splash.repository.SplashResitory;
import cn.mc.mcxt.splash.request.RequestBannerBean;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.RegisterResultBean;
import com.elrolia.basic.utils.RxLiveData;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class SplashViewModel extends AppViewModel{

    private SplashResitory mResitory;

    public RxLiveData<BaseResultBean<SplashBean>> mHomeDataBeanRxLiveData;
    public RxLiveData<RegisterResultBean> BaseResultBeanRxLiveData;

    @Inject
    public SplashViewModel(SplashResitory resitory) {
        mResitory = resitory;
        mHomeDataBeanRxLiveData = createRxLiveData();
        BaseResultBeanRxLiveData=createRxLiveData();
    }

    //获取首页数据
    public void getIndexData(RequestBannerBean click) {
        // The request bean is serialized with toJson2 before it reaches the repository.
        mHomeDataBeanRxLiveData.execute(mResitory.getIndex(click.toJson2()), true);
    }
    public void registDevices(String idfa,int times) {
        // The registration body is the JSON of a newly created base request bean.
        Flowable<RegisterResultBean> flowable = mResitory.registerDevice(new BaseRequstBean().toJson());

        BaseResultBeanRxLiveData.execute(flowable, true);
    }
}
