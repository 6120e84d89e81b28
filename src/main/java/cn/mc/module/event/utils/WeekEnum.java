/*
 * Seven weekdays numbered 1 for Sunday through 7 for Saturday, each with its single Chinese
 * numeral and the full 星期-prefixed label built in the constructor.
 */
package cn.mc.module.event.utils;

public enum WeekEnum {
    SUNDAY(1,"日"),
    MONDAY(2,"一"),
    TUESDAY(3,"二"),
    WEDNESDAY(4,"三"),
    THURSDAY(5,"四"),
    FRIDAY(6,"五"),
    SATURDAY(7,"六");

    private int index;
    private String chineseText;
    private String fullText;

    WeekEnum(int index, String chineseText) {
        this.index=index;
        this.chineseText = chineseText;
        this.fullText = "星期"+chineseText;
    }

    public int index() {return index;}
    public String chineseText() {return chineseText;}
    public String fullText() {return fullText;}

    /**
     * The lookup uses declaration order through values()[index-1], so it relies on the
     * Sunday-first order; 0, 8 or any other out-of-range number gives null.
     */
    public static WeekEnum get(int index) {
        if(index<1||index>7) {
            return null;
        } else {
            return values()[index - 1];
        }
    }
}
