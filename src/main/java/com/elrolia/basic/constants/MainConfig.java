/*
 * Collects fully qualified class names of screens, fragments and card views from feature modules
 * as string constants, so code can name those classes without a compile-time dependency on them.
 * Because only the string links a constant to its class, the compiler does not catch a moved or
 * renamed target class here. Each string must match the class's package and name exactly, spelling
 * included.
 */
package com.elrolia.basic.constants;

public class MainConfig {
    public static final String ABOUTUS = "cn.mc.module.personal.ui.AboutUsActivity";
    public static final String ACCOUNT_SAFE = "cn.mc.module.personal.ui.AccountSafeActivity";
    public static final String ADDBIRTHDAYANNIVERSARY = "cn.mc.module.event.ui.birthday.AddBirthdayAnniversaryActivity";
    public static final String BIRTHDAYANNIVERSARYDETAIL = "cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity";
    public static final String BIRTHDAYCARD = "cn.mc.module.event.ui.card.BirthdayCard";
    public static final String BUYSERVICEPACKAGE = "cn.mc.module.event.ui.more.BuyServicePackageActivity";
    public static final String CALENDAR_DETAIL = "cn.mc.module.calendar.ui.CalendarDetailActivity";
    public static final String CALENDAR_INDEX = "cn.mc.module.calendar.ui.CalendarActivity";
    public static final String EVENTIMPORTANT = "cn.mc.module.event.ui.important.ImportantEventEditActivity";
    public static final String FIRSTINACTIVITY = "cn.mc.module.login.ui.FirstInActivity";
    public static final String FRSHORTANDMAIN = "cn.mc.module.memo.ui.FrShortandMain";
    public static final String HELP = "cn.mc.module.personal.ui.HelpActivity";
    /**
     * HOME, PERSONAL and REMIND point at Fragment classes, while most other entries point at
     * Activity classes; the constant names do not mark which kind a value is.
     */
    public static final String HOME = "cn.mc.module.home.ui.HomeFragment";
    public static final String IMPORTANTEVENTDETAIL = "cn.mc.module.event.ui.important.ImportantEventDetailActivity";
    public static final String IMPORTANTEVENTPERREMIND = "cn.mc.module.event.ui.important.ImportantEventPerRemindActivity";
    public static final String LOGIN = "cn.mc.module.login.ui.LoginActivity";
    /**
     * LOGINACTIVITY holds the same string as LOGIN, so either constant reaches the same class;
     * changing one without the other makes them diverge.
     */
    public static final String LOGINACTIVITY = "cn.mc.module.login.ui.LoginActivity";
    public static final String LOGINBYPNANDPSWACTIVITY = "cn.mc.module.login.ui.LoginByPnAndPswActivity";
    /**
     * MAIN sits under cn.mc.mcxt, outside the cn.mc.module tree that the feature entries use.
     */
    public static final String MAIN = "cn.mc.mcxt.main.MainActivity";
    public static final String MEDIACINE = "cn.mc.module.event.ui.mediacine.MediacineAcitvity";
    public static final String MEDIACINECARD = "cn.mc.module.event.ui.card.MediacineCard";
    public static final String MEDICINEEVENT = "cn.mc.module.event.ui.mediacine.TakeMedicineEventActivity";
    public static final String MESSAGELIST = "cn.mc.module.event.ui.message.MessageListActivity";
    public static final String REGISTERANDFORGETACTIVITY = "cn.mc.module.login.ui.RegisterAndForgetActivity";
    public static final String REMINDSET = "cn.mc.module.personal.ui.RemindSetActivity";
    public static final String SETTING = "cn.mc.module.personal.ui.SettingActivity";
    public static final String SHAREBIRTHDAY = "cn.mc.module.event.ui.birthday.ShareBirthdayActivity";
    public static final String SHMAINACTIVITY = "cn.mc.module.memo.ui.ShMainActivity";


    /*天气动态添加类名*/
    public static final String WEATHERCARD = "cn.mc.module.weather.ui.WeatherCardView";
    /**
     * Three different classes share the simple name SettingActivity: SETTING in the personal
     * module, WEATHERSETCARD in weather and FESTIVALSETCARD in festival. Only the package part
     * tells them apart.
     */
    public static final String WEATHERSETCARD = "cn.mc.module.weather.ui.SettingActivity";
    /*天气动态添加类名*/

    public static final String FESTIVALCARD = "cn.mc.module.festival.ui.FestivalCardView";
    public static final String FESTIVALSETCARD = "cn.mc.module.festival.ui.SettingActivity";
    public static final String FESTIVALDETAIL = "cn.mc.module.festival.ui.FestivalDetailActivity";

    public static final String HEADLINECARD = "cn.mc.module.news.ui.HeadLineCardView";
    public static final String NEWSSETCARD = "cn.mc.module.news.ui.NewsSettingActivity";

    /**
     * CARDMANAGER's value begins with com.mc rather than cn.mc, unlike every other entry here.
     */
    public static final String CARDMANAGER = "com.mc.module.customcard.ui.CustomCardActivity";

    public static final String CALENDARCARD = "cn.mc.module.calendar.ui.CalendarCardView";


    public static final String LOTTERYCARD = "cn.mc.module.lottery.ui.LotteryView";
    public static final String LOTTERYSETCARD = "cn.mc.module.lottery.ui.LotterySetActivity";

    public static final String NEWSTOCKCARD = "cn.mc.module.newstock.ui.NewStockView";
    public static final String NEWSTOCKSETCARD = "cn.mc.module.newstock.ui.NewStockSetActivity";

    public static final String PERSONAL = "cn.mc.module.personal.ui.PersonalFragment";

    public static final String PERSONAL_SIGN = "cn.mc.module.personal.ui.PersonalSignActivity";


    /**
     * EVENTCARD lives in the event module's ui.card package, like BIRTHDAYCARD and MEDIACINECARD.
     */
    public static final String EVENTCARD = "cn.mc.module.event.ui.card.ImportantCard";
    public static final String REMIND = "cn.mc.module.event.ui.EventListFragment";
    public static final String USERINFO = "cn.mc.module.personal.ui.UserInfoActivity";
}
