/*
 * Carries one event id, boxed so that it can be absent.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequstBean;

public class DeleteEventRequest extends BaseRequstBean {
    /**
     * Because this is an Integer, it defaults to null rather than 0, and toString then prints
     * eventId=null.
     */
    public Integer eventId;

    public Integer getEventId() {
        return eventId;
    }

    public DeleteEventRequest setEventId(Integer eventId) {
        this.eventId = eventId;
        return this;
    }

    @Override
    public String toString() {
        return "DeleteEventRequest{" +
                "eventId=" + eventId +
                '}';
    }
}
