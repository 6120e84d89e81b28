/*
 * Request body holding a single int id, set once in the constructor and never changed.
 */
package cn.mc.module.lottery.beans.request;

import com.elrolia.basic.base.BaseRequstBean;

public class SingleLotteryRequest extends BaseRequstBean {
    private int id;

    public SingleLotteryRequest(int id) {
        this.id = id;
    }
}
