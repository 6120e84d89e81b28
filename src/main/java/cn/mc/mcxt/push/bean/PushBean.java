package cn.mc.mcxt.push.bean;

/**
 * Body of a vendor-channel push click: the custom fields sit under "extra".
 */
public class PushBean {

    public Extra extra;

    public static class Extra {
        public String msgType;
        public String msgParam;
    }
}
