/*
 * Carries one private event id, which defaults to 0 and is set through a chained setter.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequstBean;

public class EventDetailRequest extends BaseRequstBean {

    private int eventId;

    public int getEventId() {
        return eventId;
    }

    public EventDetailRequest setEventId(int eventId) {
        this.eventId = eventId;
        return this;
    }
}
