/*
 * Holds the parsed tab/list answer: a code and message beside a data object with three card lists.
 * NotUseBean and NewTabBean add nothing to UseBean. Every card in any list therefore carries the
 * same id, type, name and introduce fields, read through getters.
 */
package com.mc.module.customcard.bean;

import java.util.List;

/**
 * Answer of tab/list: the cards in use (in their order), the cards not in use, and the new cards.
 */
public class TabListBean {
    public int code;
    public String message;
    /**
     * No code here assigns data or the lists. They hold whatever a deserialiser writes into the
     * private fields, and they are null when it writes nothing.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<UseBean> use;
        private List<NotUseBean> notUse;
        private List<NewTabBean> newTab;

        public List<UseBean> getUse() {
            return use;
        }

        public List<NotUseBean> getNotUse() {
            return notUse;
        }

        public List<NewTabBean> getNewTab() {
            return newTab;
        }

        public static class UseBean {
            private int id;
            private int type;
            private String name;
            private String introduce;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getIntroduce() {
                return introduce;
            }
        }

        public static class NotUseBean extends UseBean {
        }

        public static class NewTabBean extends UseBean {
        }
    }
}
