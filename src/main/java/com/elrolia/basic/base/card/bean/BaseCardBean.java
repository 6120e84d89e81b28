/*
 * Generic card entry holding a tab id, a payload and string attributes. Equality and hash use only
 * tabId, so List.indexOf and contains treat any two beans of the same tab as one card.
 */
package com.elrolia.basic.base.card.bean;

import java.io.Serializable;
import java.util.Objects;

public class BaseCardBean<T> implements Serializable{
    public int tabId;
    public T data;

    public String name;
    public String num;
    public String sort;
    public String baseUrl;

    // 仅按 tabId 判断相等
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseCardBean)) return false;
        BaseCardBean that = (BaseCardBean) o;
        return tabId == that.tabId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(tabId);
    }

    public class Setting implements Serializable{
        public String desc;
    }
}
