/*
 * Holds fixed, ordered tables of drawable resource ids for three icon pickers and hands them out
 * as maps from category label to id array. It also looks up a zodiac character as either a
 * resource entry name or an id. Each get...View method builds a new LinkedHashMap over the same
 * static arrays, so insertion order fixes the category order and callers receive the arrays
 * themselves rather than copies. The default names and the name lookups return entry names in the
 * same prefix_group_item form as the arrays' ids. The two zodiac lookups stay in step: item nn of
 * group 03 is birthdayRes3 at index nn-1.
 */
package cn.mc.module.event.utils;

import cn.mc.module.event.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class IconUtil {
    
    /**
     * These defaults are not final and each names an entry in a table below: medicineDefault is
     * the first item of medcineRes, eventDefault the first and anniversaryDefault the eighth item
     * of importantRes1.
     */
    public static String medicineDefault = "drugicon_01_01";
    public static String eventDefault = "eventicon_01_01";
    public static String anniversaryDefault = "eventicon_01_08";

    /**
     * Fifteen ids, the only group getMedcineView exposes; array position is the order the caller
     * receives them in.
     */
    private static int[] medcineRes = {R.drawable.drugicon_01_01, R.drawable.drugicon_01_02, R.drawable.drugicon_01_03,
            R.drawable.drugicon_01_04, R.drawable.drugicon_01_05, R.drawable.drugicon_01_06, R.drawable.drugicon_01_07,
            R.drawable.drugicon_01_08, R.drawable.drugicon_01_09, R.drawable.drugicon_01_10, R.drawable.drugicon_01_11,
            R.drawable.drugicon_01_12, R.drawable.drugicon_01_13, R.drawable.drugicon_01_14, R.drawable.drugicon_01_15};
    
    /**
     * Event groups one to nine are each exposed by getImportantView under their own label. Their
     * lengths differ (18, 18, 25, 17, 15, 14, 18, 36, 20), so any indexing must use each array's
     * own length.
     */
    private static int[] importantRes1 = {R.drawable.eventicon_01_01, R.drawable.eventicon_01_02, R.drawable.eventicon_01_03,
            R.drawable.eventicon_01_04, R.drawable.eventicon_01_05, R.drawable.eventicon_01_06, R.drawable.eventicon_01_07,
            R.drawable.eventicon_01_08, R.drawable.eventicon_01_09, R.drawable.eventicon_01_10, R.drawable.eventicon_01_11,
            R.drawable.eventicon_01_12, R.drawable.eventicon_01_13, R.drawable.eventicon_01_14, R.drawable.eventicon_01_15,
            R.drawable.eventicon_01_16, R.drawable.eventicon_01_17, R.drawable.eventicon_01_18};
    
    private static int[] importantRes2 = {R.drawable.eventicon_02_01, R.drawable.eventicon_02_02, R.drawable.eventicon_02_03,
            R.drawable.eventicon_02_04, R.drawable.eventicon_02_05, R.drawable.eventicon_02_06, R.drawable.eventicon_02_07,
            R.drawable.eventicon_02_08, R.drawable.eventicon_02_09, R.drawable.eventicon_02_10, R.drawable.eventicon_02_11,
            R.drawable.eventicon_02_12, R.drawable.eventicon_02_13, R.drawable.eventicon_02_14, R.drawable.eventicon_02_15,
            R.drawable.eventicon_02_16, R.drawable.eventicon_02_17, R.drawable.eventicon_02_18};
    
    private static int[] importantRes3 = {R.drawable.eventicon_03_01, R.drawable.eventicon_03_02, R.drawable.eventicon_03_03,
            R.drawable.eventicon_03_04, R.drawable.eventicon_03_05, R.drawable.eventicon_03_06, R.drawable.eventicon_03_07,
            R.drawable.eventicon_03_08, R.drawable.eventicon_03_09, R.drawable.eventicon_03_10, R.drawable.eventicon_03_11,
            R.drawable.eventicon_03_12, R.drawable.eventicon_03_13, R.drawable.eventicon_03_14, R.drawable.eventicon_03_15,
            R.drawable.eventicon_03_16, R.drawable.eventicon_03_17, R.drawable.eventicon_03_18, R.drawable.eventicon_03_19,
            R.drawable.eventicon_03_20, R.drawable.eventicon_03_21, R.drawable.eventicon_03_22, R.drawable.eventicon_03_23,
            R.drawable.eventicon_03_24, R.drawable.eventicon_03_25};
    
    private static int[] importantRes4 = {R.drawable.eventicon_04_01, R.drawable.eventicon_04_02, R.drawable.eventicon_04_03,
            R.drawable.eventicon_04_04, R.drawable.eventicon_04_05, R.drawable.eventicon_04_06, R.drawable.eventicon_04_07,
            R.drawable.eventicon_04_08, R.drawable.eventicon_04_09, R.drawable.eventicon_04_10, R.drawable.eventicon_04_11,
            R.drawable.eventicon_04_12, R.drawable.eventicon_04_13, R.drawable.eventicon_04_14, R.drawable.eventicon_04_15,
            R.drawable.eventicon_04_16, R.drawable.eventicon_04_17};
    
    private static int[] importantRes5 = {R.drawable.eventicon_05_01, R.drawable.eventicon_05_02, R.drawable.eventicon_05_03,
            R.drawable.eventicon_05_04, R.drawable.eventicon_05_05, R.drawable.eventicon_05_06, R.drawable.eventicon_05_07,
            R.drawable.eventicon_05_08, R.drawable.eventicon_05_09, R.drawable.eventicon_05_10, R.drawable.eventicon_05_11,
            R.drawable.eventicon_05_12, R.drawable.eventicon_05_13, R.drawable.eventicon_05_14, R.drawable.eventicon_05_15};
    
    private static int[] importantRes6 = {R.drawable.eventicon_06_01, R.drawable.eventicon_06_02, R.drawable.eventicon_06_03,
            R.drawable.eventicon_06_04, R.drawable.eventicon_06_05, R.drawable.eventicon_06_06, R.drawable.eventicon_06_07,
            R.drawable.eventicon_06_08, R.drawable.eventicon_06_09, R.drawable.eventicon_06_10, R.drawable.eventicon_06_11,
            R.drawable.eventicon_06_12, R.drawable.eventicon_06_13, R.drawable.eventicon_06_14};
    
    private static int[] importantRes7 = {R.drawable.eventicon_07_01, R.drawable.eventicon_07_02, R.drawable.eventicon_07_03,
            R.drawable.eventicon_07_04, R.drawable.eventicon_07_05, R.drawable.eventicon_07_06, R.drawable.eventicon_07_07,
            R.drawable.eventicon_07_08, R.drawable.eventicon_07_09, R.drawable.eventicon_07_10, R.drawable.eventicon_07_11,
            R.drawable.eventicon_07_12, R.drawable.eventicon_07_13, R.drawable.eventicon_07_14, R.drawable.eventicon_07_15,
            R.drawable.eventicon_07_16, R.drawable.eventicon_07_17, R.drawable.eventicon_07_18};
    
    private static int[] importantRes8 = {R.drawable.eventicon_08_01, R.drawable.eventicon_08_02, R.drawable.eventicon_08_03,
            R.drawable.eventicon_08_04, R.drawable.eventicon_08_05, R.drawable.eventicon_08_06, R.drawable.eventicon_08_07,
            R.drawable.eventicon_08_08, R.drawable.eventicon_08_09, R.drawable.eventicon_08_10, R.drawable.eventicon_08_11,
            R.drawable.eventicon_08_12, R.drawable.eventicon_08_13, R.drawable.eventicon_08_14, R.drawable.eventicon_08_15,
            R.drawable.eventicon_08_16, R.drawable.eventicon_08_17, R.drawable.eventicon_08_18, R.drawable.eventicon_08_19,
            R.drawable.eventicon_08_20, R.drawable.eventicon_08_21, R.drawable.eventicon_08_22, R.drawable.eventicon_08_23,
            R.drawable.eventicon_08_24, R.drawable.eventicon_08_25, R.drawable.eventicon_08_26, R.drawable.eventicon_08_27,
            R.drawable.eventicon_08_28, R.drawable.eventicon_08_29, R.drawable.eventicon_08_30, R.drawable.eventicon_08_31,
            R.drawable.eventicon_08_32, R.drawable.eventicon_08_33, R.drawable.eventicon_08_34, R.drawable.eventicon_08_35,
            R.drawable.eventicon_08_36};

    private static int[] importantRes9 = {R.drawable.eventicon_09_01, R.drawable.eventicon_09_02, R.drawable.eventicon_09_03,
            R.drawable.eventicon_09_04, R.drawable.eventicon_09_05, R.drawable.eventicon_09_06, R.drawable.eventicon_09_07,
            R.drawable.eventicon_09_08, R.drawable.eventicon_09_09, R.drawable.eventicon_09_10, R.drawable.eventicon_09_11,
            R.drawable.eventicon_09_12, R.drawable.eventicon_09_13, R.drawable.eventicon_09_14, R.drawable.eventicon_09_15,
            R.drawable.eventicon_09_16, R.drawable.eventicon_09_17, R.drawable.eventicon_09_18, R.drawable.eventicon_09_19,
            R.drawable.eventicon_09_20};

    /**
     * This is the only public array here, so code outside the class can read or index it directly.
     * getBirthdayRes1Name builds the entry names for its five items.
     */
    public static int[] birthdayRes1 = {R.drawable.headoflifestar_01_01, R.drawable.headoflifestar_01_02,
            R.drawable.headoflifestar_01_03, R.drawable.headoflifestar_01_04, R.drawable.headoflifestar_01_05};

    /**
     * Twenty-eight ids, exposed only through getBirthdayView as its second group.
     */
    private static int[] birthdayRes2 = {R.drawable.headoflifestar_02_01, R.drawable.headoflifestar_02_02,
            R.drawable.headoflifestar_02_03, R.drawable.headoflifestar_02_04, R.drawable.headoflifestar_02_05,
            R.drawable.headoflifestar_02_06, R.drawable.headoflifestar_02_07, R.drawable.headoflifestar_02_08,
            R.drawable.headoflifestar_02_09, R.drawable.headoflifestar_02_10, R.drawable.headoflifestar_02_11,
            R.drawable.headoflifestar_02_12, R.drawable.headoflifestar_02_13, R.drawable.headoflifestar_02_14,
            R.drawable.headoflifestar_02_15, R.drawable.headoflifestar_02_16, R.drawable.headoflifestar_02_17,
            R.drawable.headoflifestar_02_18, R.drawable.headoflifestar_02_19, R.drawable.headoflifestar_02_20,
            R.drawable.headoflifestar_02_21, R.drawable.headoflifestar_02_22, R.drawable.headoflifestar_02_23,
            R.drawable.headoflifestar_02_24, R.drawable.headoflifestar_02_25, R.drawable.headoflifestar_02_26,
            R.drawable.headoflifestar_02_27, R.drawable.headoflifestar_02_28};

    /**
     * getChineseZodiacIconResId returns these twelve ids by fixed index. Reordering the array
     * changes which icon each sign gets and breaks agreement with the names from
     * getChineseZodiacIconResStr.
     */
    private static int[] birthdayRes3 = {R.drawable.headoflifestar_03_01, R.drawable.headoflifestar_03_02,
            R.drawable.headoflifestar_03_03, R.drawable.headoflifestar_03_04, R.drawable.headoflifestar_03_05,
            R.drawable.headoflifestar_03_06, R.drawable.headoflifestar_03_07, R.drawable.headoflifestar_03_08,
            R.drawable.headoflifestar_03_09, R.drawable.headoflifestar_03_10, R.drawable.headoflifestar_03_11,
            R.drawable.headoflifestar_03_12};

    /**
     * Returns a new single-entry map each call: the label 常用图标 (common icons) pointing at the
     * shared medicine array.
     */
    public static Map<String, int[]> getMedcineView() {
        Map<String, int[]> data = new LinkedHashMap<>();
        
        data.put("常用图标", medcineRes);
        
        return data;
    }
    
    /**
     * Builds the nine event categories in insertion order, so 常用图标 is first and 其他 is last when
     * the map is iterated. All nine keys are distinct, so no put overwrites an earlier group.
     */
    public static Map<String, int[]> getImportantView() {
        Map<String, int[]> data = new LinkedHashMap<>();
        
        data.put("常用图标", importantRes1);
        data.put("交通出行", importantRes2);
        data.put("居家生活", importantRes3);
        data.put("社交通讯", importantRes4);
        data.put("商务办公", importantRes5);
        data.put("体育运动", importantRes6);
        data.put("娱乐游戏", importantRes7);
        data.put("字母数字", importantRes8);
        data.put("其他", importantRes9);
        
        return data;
    }

    /**
     * Same pattern for birthday icons: three groups in the order given, each value being the
     * shared static array.
     */
    public static Map<String, int[]> getBirthdayView() {
        Map<String, int[]> data = new LinkedHashMap<>();

        data.put("常用图标", birthdayRes1);
        data.put("人物头像", birthdayRes2);
        data.put("生肖头像", birthdayRes3);

        return data;
    }

    /**
     * Turns a 1-based position into an entry name in birthdayRes1 by zero-padding to two digits:
     * index 3 gives headoflifestar_01_03 (birthdayRes1[2]) and index 12 gives
     * headoflifestar_01_12. Only 1 to 5 name an item present in that array, and the method applies
     * no range check itself.
     */
    public static String getBirthdayRes1Name(int index) {

        return index < 10 ? "headoflifestar_01_0" + index : "headoflifestar_01_" + index;
    }

    /**
     * Maps one zodiac character to an entry name in group 03, in the traditional twelve-animal
     * order from 鼠 at 03_01 to 猪 at 03_12. Any other string yields an empty string, and a null
     * argument makes the string switch throw NullPointerException.
     */
    public static String getChineseZodiacIconResStr(String chineseZodiac){

        switch (chineseZodiac){

            case "鼠":
                return "headoflifestar_03_01";

            case "牛":
                return "headoflifestar_03_02";

            case "虎":
                return "headoflifestar_03_03";

            case "兔":
                return "headoflifestar_03_04";

            case "龙":
                return "headoflifestar_03_05";

            case "蛇":
                return "headoflifestar_03_06";

            case "马":
                return "headoflifestar_03_07";

            case "羊":
                return "headoflifestar_03_08";

            case "猴":
                return "headoflifestar_03_09";

            case "鸡":
                return "headoflifestar_03_10";

            case "狗":
                return "headoflifestar_03_11";

            case "猪":
                return "headoflifestar_03_12";
        }

        return "";
    }

    /**
     * Same mapping as getChineseZodiacIconResStr, but it returns the id from birthdayRes3, with
     * item nn at index nn-1; for example 马 is 03_07, which is index 6. Unmatched input returns 0,
     * a value Android never assigns as a resource id, and null throws NullPointerException.
     */
    public static int getChineseZodiacIconResId(String chineseZodiac){

        switch (chineseZodiac){

            case "鼠":
                return birthdayRes3[0];

            case "牛":
                return birthdayRes3[1];

            case "虎":
                return birthdayRes3[2];

            case "兔":
                return birthdayRes3[3];

            case "龙":
                return birthdayRes3[4];

            case "蛇":
                return birthdayRes3[5];

            case "马":
                return birthdayRes3[6];

            case "羊":
                return birthdayRes3[7];

            case "猴":
                return birthdayRes3[8];

            case "鸡":
                return birthdayRes3[9];

            case "狗":
                return birthdayRes3[10];

            case "猪":
                return birthdayRes3[11];
        }

        return 0;
    }

}
