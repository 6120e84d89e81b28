/*
 * Pairs an event id with a new status value. The fields can be given through the two-argument
 * constructor, through the chained setters or by assigning the public fields directly.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequstBean;

public class ChangeStatusRequest  extends BaseRequstBean {

    public int eventId;
    public int status;

    /**
     * Leaves eventId and status at 0 until they are set.
     */
    public ChangeStatusRequest() {

    }

    public ChangeStatusRequest(int eventId, int status) {
        this.eventId = eventId;
        this.status = status;
    }

    public int getEventId() {
        return eventId;
    }

    public ChangeStatusRequest setEventId(int eventId) {
        this.eventId = eventId;
        return this;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns this, so it chains after setEventId.
     */
    public ChangeStatusRequest setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public String toString() {
        return "ChangeStatusRequest{" +
                "eventId=" + eventId +
                ", status=" + status +
                '}';
    }
}
