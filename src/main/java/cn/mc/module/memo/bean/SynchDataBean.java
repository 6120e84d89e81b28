/*
 * Wraps shorthand records into a sync request body. Each ShorthandBean pairs one record with at
 * most one attached media table. The outer bean starts with a single entry in its list and carries
 * the paging fields maxId, maxLastTime and isLastPage.
 */
package cn.mc.module.memo.bean;

import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.table.TabShortHand;
import com.elrolia.basic.table.TabShortHandImage;
import com.elrolia.basic.table.TabShortHandSound;
import com.elrolia.basic.table.TabShortHandVideo;

import java.util.ArrayList;
import java.util.List;

public class SynchDataBean extends BaseRequstBean {

    public List<ShorthandBean> list = new ArrayList<>();
    public String maxId;
    public String maxLastTime;
    public boolean isLastPage;

    public SynchDataBean(ShorthandBean shorthandBean) {
        list.add(shorthandBean);
    }

    public static class ShorthandBean {
        public TabShortHand shorthandAutotext;
        public TabShortHandSound shorthandSound;
        public TabShortHandImage shorthandImg;
        public TabShortHandVideo shorthandVideo;

        /**
         * The attachment is picked by priority: sound first, then image, then video. Only the
         * first non-null one is copied, so a record holding both a sound and an image sends only
         * the sound.
         */
        public ShorthandBean(TabShortHand sh) {
            this.shorthandAutotext = sh;
            if (sh.soundFile != null) {
                this.shorthandSound = sh.soundFile;
            } else if (sh.imgFile != null) {
                this.shorthandImg = sh.imgFile;
            } else if (sh.videoFile != null) {
                this.shorthandVideo = sh.videoFile;
            }
        }
    }


}
