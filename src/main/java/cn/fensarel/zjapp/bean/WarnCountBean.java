/*
 * Gson target: the "DS" key fills a list of rows, each holding one yjstatus string matched by its
 * own field name.
 */
package cn.fensarel.zjapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WarnCountBean {

    @SerializedName("DS")
    private List<DS> dS;

    public List<DS> getDS() {
        return dS;
    }

    public static class DS {
        private String yjstatus;

        public String getYjstatus() {
            return yjstatus;
        }
    }
}
