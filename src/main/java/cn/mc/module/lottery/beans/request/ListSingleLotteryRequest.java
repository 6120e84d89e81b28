/*
 * Request body that adds one lotteryCategoryId to the fields of BaseRequstBean; the constructor
 * requires the id.
 */
package cn.mc.module.lottery.beans.request;

import com.elrolia.basic.base.BaseRequstBean;

public class ListSingleLotteryRequest extends BaseRequstBean {
    public int getLotteryCategoryId() {
        return lotteryCategoryId;
    }

    public void setLotteryCategoryId(int lotteryCategoryId) {
        this.lotteryCategoryId = lotteryCategoryId;
    }

    private int lotteryCategoryId;

    /**
     * There is no no-argument constructor, so callers must supply the category id.
     */
    public ListSingleLotteryRequest(int lotteryCategoryId) {
        this.lotteryCategoryId = lotteryCategoryId;
    }
}
