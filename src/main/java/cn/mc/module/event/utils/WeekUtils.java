/*
 * Converts a comma-separated list of weekday numbers, in the same Sunday-is-1 scheme as WeekEnum,
 * into Chinese numerals separated by 、; for example "1,3,7" becomes 日、二、六.
 */
package cn.mc.module.event.utils;

public class WeekUtils {

    /**
     * 将周的数字替换为中文汉字
     * @param week  周数字
     * @return      周汉字
     */
    public static String replaceNumberByStr(String week){
        // Tokens other than 1 to 7 are skipped, including those with surrounding spaces; input
        // order and duplicates are kept.
        String[] weekArr = week.split(",");
        StringBuilder strBuilder = new StringBuilder("");
        String str = "";
        for(int i = 0; i < weekArr.length; i++){
            str = weekArr[i];
            switch (str){
                case "1":
                    strBuilder.append("、").append("日");
                    break;
                case "2":
                    strBuilder.append("、").append("一");
                    break;
                case "3":
                    strBuilder.append("、").append("二");
                    break;
                case "4":
                    strBuilder.append("、").append("三");
                    break;
                case "5":
                    strBuilder.append("、").append("四");
                    break;
                case "6":
                    strBuilder.append("、").append("五");
                    break;
                case "7":
                    strBuilder.append("、").append("六");
                    break;
            }
        }

        // Each appended item starts with 、, so dropping the first character leaves separators only
        // between items.
        return strBuilder.substring(1,strBuilder.length());
    }
}
