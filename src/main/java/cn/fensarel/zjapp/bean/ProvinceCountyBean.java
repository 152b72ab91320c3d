/*
 * Gson target for a response whose "DS" array holds per-region rows; each row carries a name, a
 * PRE_SUM figure, a region code and an Avg figure, each filled from the JSON key given by its
 * SerializedName rather than the field name.
 */
package cn.fensarel.zjapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProvinceCountyBean {

    @SerializedName("DS")
    private List<DSDTO> dS;

    public List<DSDTO> getDS() {
        return dS;
    }

    public static class DSDTO {
        @SerializedName("V_NAME")
        private String v_NAME;
        @SerializedName("PRE_SUM")
        private float pRE_SUM;
        @SerializedName("RegionCode")
        private String regionCode;
        @SerializedName("Avg")
        private float avg;

        public String getV_NAME() {
            return v_NAME;
        }

        public float getPRE_SUM() {
            return pRE_SUM;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public float getAvg() {
            return avg;
        }
    }
}
