/*
 * Converts between the Chinese labels shown for reminder sounds and internal sound keys, and
 * resolves those keys to packaged raw audio resources. c2e turns a label plus a reminder type into
 * a key, e2c turns a key back into a label, and getRawId maps a key to its resource id. The four
 * default fields hold keys that getRawId accepts.
 */
package com.elrolia.basic.utils;

import android.text.TextUtils;

import com.elrolia.basic.R;

public class VoiceUtils {

    /**
     * Default keys per reminder kind; each has a matching case in getRawId. They are public and
     * not final, so any caller can reassign them.
     */
    public static String importantDefaultVoice = "event_girl";
    public static String mediacineDefaultVoice = "medicine_girl";
    public static String birthdayDefaultVoice = "birthday_girl";
    public static String memorialDefaultVoice = "memorial_girl";



    /**
     * Builds a sound key from a label; voice must not be null, since equals is called on it. The
     * type picks the reminder kind: 1 birthday, 2 memorial, 3 medicine, 4 event. For example,
     * c2e("女声", 3) gives "medicine_girl".
     */
    public static String c2e(String voice,int type){
        String str = "";
        String boy = "";
        String girl = "";
        // Gender labels need the type to choose a key. A type outside 1 to 4 leaves boy and girl
        // empty, so the result is "".
        if(voice.equals("男声")||voice.equals("女声")){
            switch (type){
                case 1: boy="birthday_boy";girl="birthday_girl";break;
                case 2: boy="memorial_boy";girl="memorial_girl";break;
                case 3: boy="medicine_boy";girl="medicine_girl";break;
                case 4: boy="event_boy";girl="event_girl";break;
            }
            if(voice.equals("男声")){
                str = boy;
            }else if(voice.equals("女声")) {
                str = girl;
            }
        }else{
            // Tone labels 1 to 22 map to custom1 to custom22 and ignore the type. Any other
            // string, including a key that has already been converted, is returned unchanged.
            switch (voice){
                case "提示音1": str="custom1";break;
                case "提示音2": str="custom2";break;
                case "提示音3": str="custom3";break;
                case "提示音4": str="custom4";break;
                case "提示音5": str="custom5";break;
                case "提示音6": str="custom6";break;
                case "提示音7": str="custom7";break;
                case "提示音8": str="custom8";break;
                case "提示音9": str="custom9";break;
                case "提示音10": str="custom10";break;
                case "提示音11": str="custom11";break;
                case "提示音12": str="custom12";break;
                case "提示音13": str="custom13";break;
                case "提示音14": str="custom14";break;
                case "提示音15": str="custom15";break;
                case "提示音16": str="custom16";break;
                case "提示音17": str="custom17";break;
                case "提示音18": str="custom18";break;
                case "提示音19": str="custom19";break;
                case "提示音20": str="custom20";break;
                case "提示音21": str="custom21";break;
                case "提示音22": str="custom22";break;
                default: str=voice;break;
            }
        }
        return str;
    }


    /**
     * Reverses c2e but drops the reminder kind, so "event_boy", "medicine_boy" and
     * "birthday_boy_y" all become 男声. Null or empty input returns "".
     */
    public static String e2c(String voice){
        if(TextUtils.isEmpty(voice)){
            return "";
        }
        // The "boy" test runs first, so a key containing both "boy" and "girl" is read as 男声.
        if(voice.contains("boy")){
            return "男声";
        }
        if(voice.contains("girl")){
            return "女声";
        }
        // Turns customN back into its tone label; any string not matched here is returned as is.
        switch (voice){
            case "custom1": voice="提示音1";break;
            case "custom2": voice="提示音2";break;
            case "custom3": voice="提示音3";break;
            case "custom4": voice="提示音4";break;
            case "custom5": voice="提示音5";break;
            case "custom6": voice="提示音6";break;
            case "custom7": voice="提示音7";break;
            case "custom8": voice="提示音8";break;
            case "custom9": voice="提示音9";break;
            case "custom10": voice="提示音10";break;
            case "custom11": voice="提示音11";break;
            case "custom12": voice="提示音12";break;
            case "custom13": voice="提示音13";break;
            case "custom14": voice="提示音14";break;
            case "custom15": voice="提示音15";break;
            case "custom16": voice="提示音16";break;
            case "custom17": voice="提示音17";break;
            case "custom18": voice="提示音18";break;
            case "custom19": voice="提示音19";break;
            case "custom20": voice="提示音20";break;
            case "custom21": voice="提示音21";break;
            case "custom22": voice="提示音22";break;
            default: break;
        }

        return voice;
    }

    /**
     * Resolves a key to its raw audio id. A null key throws, because switching on a null String
     * raises NullPointerException. The "_y" variants are only reached by keys built elsewhere,
     * since c2e never produces them, and medicine has no "_y" entry.
     */
    public static int getRawId(String voice) {
        switch (voice) {
            case "birthday_boy":
                return R.raw.birthday_boy;
            case "event_boy":
                return R.raw.event_boy;
            case "event_girl":
                return R.raw.event_girl;
            case "memorial_boy":
                return R.raw.memorial_boy;
            case "memorial_girl":
                return R.raw.memorial_girl;
            case "birthday_girl":
                return R.raw.birthday_girl;
            case "medicine_boy":
                return R.raw.medicine_boy;
            case "medicine_girl":
                return R.raw.medicine_girl;
            case "memorial_boy_y":
                return R.raw.memorial_boy_y;
            case "event_boy_y":
                return R.raw.event_boy_y;
            case "event_girl_y":
                return R.raw.event_girl_y;
            case "birthday_girl_y":
                return R.raw.birthday_girl_y;
            case "birthday_boy_y":
                return R.raw.birthday_boy_y;
            case "memorial_girl_y":
                return R.raw.memorial_girl_y;
            case "custom1":
                return R.raw.custom1;
            case "custom2":
                return R.raw.custom2;
            case "custom3":
                return R.raw.custom3;
            case "custom4":
                return R.raw.custom4;
            case "custom5":
                return R.raw.custom5;
            case "custom6":
                return R.raw.custom6;
            case "custom7":
                return R.raw.custom7;
            case "custom8":
                return R.raw.custom8;
            case "custom9":
                return R.raw.custom9;
            case "custom10":
                return R.raw.custom10;
            case "custom11":
                return R.raw.custom11;
            case "custom12":
                return R.raw.custom12;
            case "custom13":
                return R.raw.custom13;
            case "custom14":
                return R.raw.custom14;
            case "custom15":
                return R.raw.custom15;
            case "custom16":
                return R.raw.custom16;
            case "custom17":
                return R.raw.custom17;
            case "custom18":
                return R.raw.custom18;
            case "custom19":
                return R.raw.custom19;
            case "custom20":
                return R.raw.custom20;
            case "custom21":
                return R.raw.custom21;
            case "custom22":
                return R.raw.custom22;

        }
        // Unknown keys fall through to 0, which is not a valid resource id, so callers can test
        // for 0 before playing the sound.
        return 0;
    }
}
