/*
 * Request body carrying the two paging cursors, maxLastTime and maxId, as longs.
 */
package cn.mc.module.memo.bean.request;

import com.elrolia.basic.base.BaseRequstBean;

public class FindShorthandRequest extends BaseRequstBean {

    public long maxLastTime;
    public long maxId;

    public FindShorthandRequest(long maxLastTime,long maxId){
        this.maxLastTime = maxLastTime;
        this.maxId = maxId;
    }
}
