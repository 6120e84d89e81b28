/*
 * Response holding a numeric code and a single video content result, typed as the NewsContentVideo
 * nested in ResultBean.DataBean.
 */
package cn.mc.module.news.bean;

public class VideoAuthBean {

    private int code;
    private ResultBean.DataBean.NewsContentVideo result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultBean.DataBean.NewsContentVideo getResult() {
        return result;
    }

    public void setResult(ResultBean.DataBean.NewsContentVideo result) {
        this.result = result;
    }


}
