/*
 * Integer codes shared by the memo module: the state of converting a voice note to text, the kind
 * of file attached to a record, and a record's color tag.
 */
package cn.mc.module.memo.constants;

public class ShConstants {


    public static final int VOICE_CHANGE_NONE = 0;
    public static final int VOICE_CHANGE_CHANGEING = 1;
    public static final int VOICE_CHANGE_SUCCESS = 2;
    public static final int VOICE_CHANGE_FAIL = 3;

    /**
     * fileType values; ShorthandView shows exactly one body layout for each of these four codes.
     */
    public static final int FILE_TYPE_NONE = 0;
    public static final int FILE_TYPE_VOICE = 1;
    public static final int FILE_TYPE_IMAGE = 2;
    public static final int FILE_TYPE_VIDEO = 3;


    /**
     * colorType values; ShorthandView draws a colored shape for red, yellow, blue and green, and a
     * transparent background for white or any other code.
     */
    public static final int COLOR_WHITE = 0;
    public static final int COLOR_RED = 1;
    public static final int COLOR_YELLOW = 2;
    public static final int COLOR_BLUE = 3;
    public static final int COLOR_GREEN = 4;


}
