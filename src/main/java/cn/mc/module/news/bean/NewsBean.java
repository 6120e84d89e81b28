package cn.mc.module.news.bean;

/**
 * Answer of the news list request: code 0 on success, the page in result.
 */
public class NewsBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }
}
