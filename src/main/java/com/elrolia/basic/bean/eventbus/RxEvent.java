/*
 * Groups the message classes that screens post on EventBus; each nested class is one message type,
 * matched by its class, and the empty ones are bare signals with no data. The others carry results
 * between screens, such as reminder sound and channels, repeat rules, icons, picked strings,
 * location, purchase result, shorthand items and weather city changes. All fields are public and
 * mutable, the constructors copy values as given with no checks, and receivers read the fields
 * directly.
 */
package com.elrolia.basic.bean.eventbus;

import com.elrolia.basic.table.TabShortHand;

/**
 * The EventBus messages the screens post to each other.
 */
public class RxEvent {

    public static class LoginSuccess {
    }

    public static class LoginExit {
    }

    public static class bindPhone {
    }

    public static class finishActivty {
    }

    public static class ClearRed {
    }

    public static class FestivalModify {
    }

    public static class LogCount {
    }

    public static class RefreshMewMessage {
    }

    public static class RemindSetEvent {
    }

    public static class ThemeDialogtoMain {
    }

    public static class HomeAllEvent {
    }

    /** Reload one home card; tabId names the card, num the headline count (card 12). */
    public static class HomeByIdEvent {
        public String tabId;
        public String num;

        /**
         * Leaves num null; only the two-argument form carries a count.
         */
        public HomeByIdEvent(String tabId) {
            this.tabId = tabId;
        }

        public HomeByIdEvent(String tabId, String num) {
            this.tabId = tabId;
            this.num = num;
        }
    }

    /** Reload the event lists; type is the list tab (0 important, 1 birthday, 2 medicine). */
    public static class EventList {
        /**
         * Not range-checked, so a sender may pass any int.
         */
        public int type;

        public EventList(int type) {
            this.type = type;
        }
    }

    /** Chosen reminder sound: cVoice its shown name, eVoice its file name. */
    public static class RxVoice {
        public String cVoice;
        public String eVoice;

        public RxVoice(String cVoice, String eVoice) {
            this.cVoice = cVoice;
            this.eVoice = eVoice;
        }
    }

    /** Other reminder channels, each 1 on and 0 off. */
    public static class MoreRemind {
        /**
         * Channel flags are ints, not booleans; the constructor copies them and rxVoice unchecked,
         * so a null voice passes through.
         */
        public int weixin;
        public int sms;
        public int phone;
        public int app;
        public RxVoice rxVoice;

        public MoreRemind(int weixin, int sms, int phone, int app, RxVoice rxVoice) {
            this.weixin = weixin;
            this.sms = sms;
            this.phone = phone;
            this.app = app;
            this.rxVoice = rxVoice;
        }
    }

    /** Advance reminders: strPerRemind the shown text, strPerResult the codes joined by ",". */
    public static class PerRemind {
        public String strPerRemind;
        /**
         * The two strings are independent, and nothing here keeps the shown text and the codes in
         * step.
         */
        public String strPerResult;

        public PerRemind(String strPerRemind, String strPerResult) {
            this.strPerRemind = strPerRemind;
            this.strPerResult = strPerResult;
        }
    }

    /**
     * Holds the same four rule fields as EventCustom (repetitiveModeType, frequency, per and
     * times), plus the string strRepeat.
     */
    public static class RepeatEvent {
        public int repetitiveModeType;
        public int frequency;
        public int per;
        public String times;
        public String strRepeat;

        public RepeatEvent(int repetitiveModeType, int frequency, int per, String times, String strRepeat) {
            this.repetitiveModeType = repetitiveModeType;
            this.frequency = frequency;
            this.per = per;
            this.times = times;
            this.strRepeat = strRepeat;
        }
    }

    /**
     * Adds strSelectResult and an int lunar to those four rule fields; the two classes share no
     * type, so a receiver must handle each one separately.
     */
    public static class EventCustom {
        public String strSelectResult;
        public int repetitiveModeType;
        public int frequency;
        public int per;
        public String times;
        public int lunar;

        public EventCustom(String strSelectResult, int repetitiveModeType, int frequency, int per, String times, int lunar) {
            this.strSelectResult = strSelectResult;
            this.repetitiveModeType = repetitiveModeType;
            this.frequency = frequency;
            this.per = per;
            this.times = times;
            this.lunar = lunar;
        }
    }

    /** Chosen event icon: a drawable id or an image path, its name, and the event type. */
    public static class EventIcon {
        /**
         * Both forms arrive as one String, so a receiver must tell a numeric id from a path on its
         * own.
         */
        public String resource;
        public String resourceName;
        public int type;

        public EventIcon(String resource, String resourceName, int type) {
            this.resource = resource;
            this.resourceName = resourceName;
            this.type = type;
        }

        @Override
        public String toString() {
            // For example, resource "12", resourceName "cake" and type 1 give
            // EventIcon{resource='12', resourceName='cake', type=1}.
            return "EventIcon{resource='" + resource + "', resourceName='" + resourceName + "', type=" + type + "}";
        }
    }

    /**
     * Has no constructor, so a sender builds it empty and sets blessText afterwards; until then it
     * is null.
     */
    public static class BlessText {
        public String blessText;
    }

    /**
     * This class and the next four each wrap a single string that the constructor sets once.
     */
    public static class GenderResult {
        public String gender;

        public GenderResult(String gender) {
            this.gender = gender;
        }
    }

    public static class CityResult {
        public String selectCity;

        public CityResult(String selectCity) {
            this.selectCity = selectCity;
        }
    }

    public static class SelectAddressResult {
        public String selectAddress;

        public SelectAddressResult(String selectAddress) {
            this.selectAddress = selectAddress;
        }
    }

    public static class SelectLotteryResult {
        public String selectLottery;

        public SelectLotteryResult(String selectLottery) {
            this.selectLottery = selectLottery;
        }
    }

    public static class SignResult {
        public String sign;

        public SignResult(String sign) {
            this.sign = sign;
        }
    }

    /** The located place (posted by LocationUtils). */
    public static class Lcation {
        /**
         * Coordinates arrive as doubles here, while RequestLocationCityBean keeps them as strings,
         * so a sender must convert between the two.
         */
        public String provide;
        public String city;
        public String name;
        public double latitude;
        public double longitude;

        public Lcation(String provide, String city, String name, double latitude, double longitude) {
            this.provide = provide;
            this.city = city;
            this.name = name;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /** Result of a purchase. */
    public static class PayResult {
        /**
         * isSuccess is the outcome; resultInfo is free text copied as given and may be null.
         */
        public boolean isSuccess;
        public String resultInfo;

        public PayResult(boolean isSuccess, String resultInfo) {
            this.isSuccess = isSuccess;
            this.resultInfo = resultInfo;
        }
    }

    public static class ShSearch {
        public String clientUuid;
        public String keyWorld;

        public ShSearch(String clientUuid, String keyWorld) {
            this.clientUuid = clientUuid;
            this.keyWorld = keyWorld;
        }
    }

    public static class EditShorthand {
        /**
         * The reference passed in is stored, not copied, so a receiver that edits it changes the
         * sender's item; VideoDownLoadStatus below does the same.
         */
        public TabShortHand shorthand;

        public EditShorthand(TabShortHand shorthand) {
            this.shorthand = shorthand;
        }
    }

    public static class VideoDownLoadStatus {
        public TabShortHand shorthand;

        public VideoDownLoadStatus(TabShortHand shorthand) {
            this.shorthand = shorthand;
        }
    }

    /** The city chosen for weather reminders; remindCity tells which reminder ("1" or "2"). */
    public static class NotifyCity {
        public int cityId;
        public String city;
        public boolean isLocation;
        /**
         * A string, not an int: compare it with equals against "1" or "2".
         */
        public String remindCity;

        public NotifyCity(int cityId, String city, boolean isLocation, String remindCity) {
            this.cityId = cityId;
            this.city = city;
            this.isLocation = isLocation;
            this.remindCity = remindCity;
        }
    }

    /** Weather cities changed: type 1 appends currentCityId, 0 and 2 replace the list with cityIds. */
    public static class WeatherAddOrDelCity {
        public String cityIds;
        public String currentCityId;
        public int type;
        public boolean isDelete;

        /**
         * Leaves isDelete false; with type 1, the currentCityId given here, for example "7", is
         * the one appended.
         */
        public WeatherAddOrDelCity(String cityIds, String currentCityId, int type) {
            this.cityIds = cityIds;
            this.currentCityId = currentCityId;
            this.type = type;
        }

        /**
         * Leaves currentCityId null, so it suits the replace types 0 and 2, where cityIds is the
         * whole new list.
         */
        public WeatherAddOrDelCity(String cityIds, int type, boolean isDelete) {
            this.cityIds = cityIds;
            this.type = type;
            this.isDelete = isDelete;
        }
    }

    /**
     * Carries only a city id, as a string like currentCityId in WeatherAddOrDelCity.
     */
    public static class WeatherRefreshCity {
        public String currentCityId;

        public WeatherRefreshCity(String currentCityId) {
            this.currentCityId = currentCityId;
        }
    }
}
