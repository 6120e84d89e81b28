/*
 * Holds four text fields and formats them for display. getJs and getXs keep at most the first four
 * space-separated words and insert an HTML line break before the third word. getYi and getJi
 * substitute "无" when the text is blank.
 */
package com.elrolia.basic.bean;

import android.util.Log;

import com.elrolia.basic.utils.StringUtils;

public class HuangLiBean {
    public String js;
    public String xs;
    public String yi;
    public String ji;

    public HuangLiBean(String js, String xs, String yi, String ji) {
        this.js = js;
        this.xs = xs;
        this.yi = yi;
        this.ji = ji;
    }

    /**
     * Example: "a b c d e" splits into 5 words and the loop stops at 4, giving "a b <br>c d " with
     * a trailing space. Two or fewer words return js unchanged, and a null js throws when split is
     * called.
     */
    public String getJs() {
        String s= "";
        String[] split = js.split(" ");
        if(split.length<=2){
            return js;
        }else{
            for(int i = 0; i<(split.length>4?4:split.length); i++){
                if(i == 2){
                    s=s+"<br>";
                }
                s+=split[i]+" ";
            }
        }
        Log.e("getJs",s);
        return s;
    }

    /**
     * Uses the same word limit and line-break rule as getJs, but does not log the result.
     */
    public String getXs() {
        String s= "";
        String[] split = xs.split(" ");
        if(split.length<=2){
            return xs;
        }else{
            for(int i = 0; i<(split.length>4?4:split.length); i++){
                if(i == 2){
                    s=s+"<br>";
                }
                s+=split[i]+" ";
            }
        }
        return s;
    }


    /**
     * Trimming first means a value of only spaces also shows "无", while a non-blank value is
     * returned untrimmed.
     */
    public String getYi() {
        return StringUtils.isEmpty(yi.trim())?"无":yi;
    }

    public String getJi() {
        return StringUtils.isEmpty(ji.trim())?"无":ji;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
