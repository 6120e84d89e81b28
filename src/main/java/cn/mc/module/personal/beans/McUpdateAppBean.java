/*
 * Holds a list of entries, each a flat set of string fields reached through plain getters and
 * setters. The outer class exposes the list as stored, with no copying, so changes through the
 * returned list or through setLists act on the same object. Only getFed_uinfo alters a value on
 * the way out; every other accessor returns or stores its field unchanged.
 */
package cn.mc.module.personal.beans;

import java.io.Serializable;
import java.util.List;

public class McUpdateAppBean implements Serializable{


    /**
     * This is null until setLists is called or a deserializer fills it, and getLists then returns
     * null rather than an empty list.
     */
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * One entry. Its fields come in two parallel groups, one with the fed_ prefix and one without,
     * and each group has its own accessors, so a value set in one group is not visible through the
     * other.
     */
    public static class ListsBean {

        /**
         * Every field is a String with no default, so each getter returns null until the matching
         * setter or a deserializer sets it; nothing here parses or checks values.
         */
        private String fed_id;
        private String fed_pid;
        private String fed_vname;
        private String fed_vnumber;
        private String fed_force_update;
        private String fed_f_app;
        private String fed_appsize;
        private String fed_f_plist;
        private String fed_ps;
        private String fed_uinfo;
        private String fed_utime;
        /**
         * These are the unprefixed counterparts of the fed_ fields above, and they are kept
         * separately; nothing copies values between the two groups.
         */
        private String id;
        private String pid;
        private String vname;
        private String vnumber;
        private String force_update;
        private String f_app;
        private String appsize;
        private String f_plist;
        private String ps;
        private String uinfo;
        private String utime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getVname() {
            return vname;
        }

        public void setVname(String vname) {
            this.vname = vname;
        }

        public String getVnumber() {
            return vnumber;
        }

        public void setVnumber(String vnumber) {
            this.vnumber = vnumber;
        }

        public String getForce_update() {
            return force_update;
        }

        public void setForce_update(String force_update) {
            this.force_update = force_update;
        }

        public String getF_app() {
            return f_app;
        }

        public void setF_app(String f_app) {
            this.f_app = f_app;
        }

        public String getAppsize() {
            return appsize;
        }

        public void setAppsize(String appsize) {
            this.appsize = appsize;
        }

        public String getF_plist() {
            return f_plist;
        }

        public void setF_plist(String f_plist) {
            this.f_plist = f_plist;
        }

        public String getPs() {
            return ps;
        }

        public void setPs(String ps) {
            this.ps = ps;
        }

        public String getUinfo() {
            return uinfo;
        }

        public void setUinfo(String uinfo) {
            this.uinfo = uinfo;
        }

        public String getUtime() {
            return utime;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        /**
         * Accessors for the fed_ group begin here, after those of the unprefixed group.
         */
        public String getFed_id() {
            return fed_id;
        }

        public void setFed_id(String fed_id) {
            this.fed_id = fed_id;
        }

        public String getFed_pid() {
            return fed_pid;
        }

        public void setFed_pid(String fed_pid) {
            this.fed_pid = fed_pid;
        }

        public String getFed_vname() {
            return fed_vname;
        }

        public void setFed_vname(String fed_vname) {
            this.fed_vname = fed_vname;
        }

        public String getFed_vnumber() {
            return fed_vnumber;
        }

        public void setFed_vnumber(String fed_vnumber) {
            this.fed_vnumber = fed_vnumber;
        }

        public String getFed_force_update() {
            return fed_force_update;
        }

        public void setFed_force_update(String fed_force_update) {
            this.fed_force_update = fed_force_update;
        }

        public String getFed_f_app() {
            return fed_f_app;
        }

        public void setFed_f_app(String fed_f_app) {
            this.fed_f_app = fed_f_app;
        }

        public String getFed_appsize() {
            return fed_appsize;
        }

        public void setFed_appsize(String fed_appsize) {
            this.fed_appsize = fed_appsize;
        }

        public String getFed_f_plist() {
            return fed_f_plist;
        }

        public void setFed_f_plist(String fed_f_plist) {
            this.fed_f_plist = fed_f_plist;
        }

        public String getFed_ps() {
            return fed_ps;
        }

        public void setFed_ps(String fed_ps) {
            this.fed_ps = fed_ps;
        }

        public String getFed_uinfo() {
            // Rewrites each <br/> tag as a CR LF pair on every read and leaves the stored field
            // untouched, so a stored "1.fix<br/>2.add" is returned as "1.fix\r\n2.add". Spellings
            // such as <br> or <BR/> are not matched, because String.replace looks for that exact,
            // case-sensitive literal.
            return fed_uinfo.replace("<br/>","\r\n");
        }

        public void setFed_uinfo(String fed_uinfo) {
            // Stores the raw text with its tags; the conversion happens only in the getter, so
            // repeated reads give the same result.
            this.fed_uinfo = fed_uinfo;
        }

        public String getFed_utime() {
            return fed_utime;
        }

        public void setFed_utime(String fed_utime) {
            this.fed_utime = fed_utime;
        }

    }
}
