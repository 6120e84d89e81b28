/*
 * Models the full response of listLotteryInfoSet, which is not wrapped in BaseResultBean, so the
 * code, message and data envelope sits in this bean itself. Data holds a list of lottery
 * categories, each with an id, a display name and a selected flag. Setters return this so they can
 * be chained.
 */
package cn.mc.module.lottery.beans;

import java.io.Serializable;
import java.util.List;

public class SelectLotteryBean implements Serializable {

    /**
     * code : 0
     * message : success
     * data : {"list":[{"isSelected":true,"lotteryCategoryId":1,"name":"广东快乐十分"},{"isSelected":true,"lotteryCategoryId":2,"name":"重庆快乐十分"},{"isSelected":true,"lotteryCategoryId":3,"name":"坚尼斯快乐十分"},{"isSelected":true,"lotteryCategoryId":14,"name":"北京赛车（PK10）"},{"isSelected":true,"lotteryCategoryId":17,"name":"新加坡\u203b北京赛车（PK10）"},{"isSelected":true,"lotteryCategoryId":18,"name":"新加坡\u203b幸运赛车（PK10）"},{"isSelected":true,"lotteryCategoryId":28,"name":"幸运飞艇"},{"isSelected":true,"lotteryCategoryId":35,"name":"PK10牛牛"}]}
     */

    private int code;
    /**
     * The sample pairs code 0 with the message "success"; check the code before reading data.
     */
    private String message;
    /**
     * Null if the response carries no data, so guard before calling getList.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public SelectLotteryBean setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public SelectLotteryBean setMessage(String message) {
        this.message = message;
        return this;
    }

    public DataBean getData() {
        return data;
    }

    public SelectLotteryBean setData(DataBean data) {
        this.data = data;
        return this;
    }

    /**
     * Wraps the category list; getList returns null when the list was never set.
     */
    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public DataBean setList(List<ListBean> list) {
            this.list = list;
            return this;
        }

        /**
         * One selectable lottery category as listed in the response.
         */
        public static class ListBean implements Serializable{
            /**
             * isSelected : true
             * lotteryCategoryId : 1
             * name : 广东快乐十分
             */

            private boolean isSelected;
            /**
             * Same id space as lotteryCategoryId in LotteryResultBean and
             * ListSingleLotteryRequest.
             */
            private int lotteryCategoryId;
            private String name;

            /**
             * Named like a JavaBean boolean getter, so the property reads as selected while the
             * field keeps the name isSelected.
             */
            public boolean isSelected() {
                return isSelected;
            }

            /**
             * Takes the new flag as selected and writes it to the isSelected field.
             */
            public ListBean setSelected(boolean selected) {
                isSelected = selected;
                return this;
            }

            public int getLotteryCategoryId() {
                return lotteryCategoryId;
            }

            public ListBean setLotteryCategoryId(int lotteryCategoryId) {
                this.lotteryCategoryId = lotteryCategoryId;
                return this;
            }

            public String getName() {
                return name;
            }

            public ListBean setName(String name) {
                this.name = name;
                return this;
            }
        }
    }
}
