/*
 * Defines the key strings under which values are stored in SharedPreferences. They cover theme
 * settings, the personal-page theme, shorthand and event id counters, first launch and home card
 * management.
 */
package com.elrolia.basic.constants;

public class SpConstants {

    //----------------------------------SharedPreference相关----------------------------------

    /**
     * 系统设置相关使用 key
     */
    public static final String THEME_THEME = "key_theme";
    /**
     * Some theme keys pair a value with a companion key, such as COLOR with COLOR_PROGRESS and
     * TRAN with TRAN_PROGRESS. Changing a key string leaves earlier saved values stored under the
     * old name.
     */
    public static final String THEME_THEME_PIC = "key_theme_pic";
    public static final String THEME_THEME_COLOR = "key_theme_color";
    public static final String THEME_THEME_COLOR_PROGRESS = "key_theme_color_progress";
    public static final String THEME_THEME_TRAN = "key_theme_tran";
    public static final String THEME_THEME_TRAN_PROGRESS = "key_theme_tran_progress";


    /**
     * 个人界面主题背景
     */
    public static final String PERSONALTHEME_THEME = "key_personal_theme";


    /**
     * 记录每一条速记的id
     */
    public static final String SHORTHAND_MAX_ID = "shorthand_max_id";

    public static final String SHORTHAND_LAST_TIME = "shorthand_last_time";

    /**
     * 通过 useId 存储的 key
     */
    public static final String EVENT_START_METHOD = "event_start_method";

    //当前事件表的最大id
    public static final String EVENT_MAX_ID = "event_max_id";

    //第一次启动
    public static final String FIRST_IN = "first_in";

    //Home首页卡片管理
    public static final String HOME_CARD_MANAGER_D = "home_card_manager_d";

    //创建散记成功并且没有去提醒Dialog
    public static final String CREATE_SJ_REMIND = "create_sj_remind";

}
