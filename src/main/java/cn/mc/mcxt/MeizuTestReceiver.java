package cn.mc.mcxt;

import com.umeng.message.meizu.UmengMeizuPushReceiver;

/**
 * 魅族的消息接收
 */

public class MeizuTestReceiver extends UmengMeizuPushReceiver {
}
