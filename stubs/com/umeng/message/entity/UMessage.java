// Stand-in for Umeng push's UMessage: one push message (texts, icon name, extra key/values).
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public String title;
    public String text;
    public String ticker;
    public String icon;
    public Map<String, String> extra;
}
