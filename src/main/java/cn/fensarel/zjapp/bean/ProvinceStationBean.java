/*
 * Models a station response: a return code and message, row and column counts, and a list of DSDTO
 * rows tied by Gson @SerializedName to the upper- and mixed-case keys of each record. Each row
 * holds the station name and id, precipitation as text, and city, CT and town names, and getPRE
 * turns that text into a number on every read.
 */
package cn.fensarel.zjapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProvinceStationBean {

    private int returnCode;
    private String returnMessage;
    private int rowCount;
    private int colCount;
    /**
     * The JSON key is the upper-case "DS", while the field is dS.
     */
    @SerializedName("DS")
    private List<DSDTO> dS;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int ReturnCode) {
        this.returnCode = ReturnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String ReturnMessage) {
        this.returnMessage = ReturnMessage;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int RowCount) {
        this.rowCount = RowCount;
    }

    public int getColCount() {
        return colCount;
    }

    public void setColCount(int ColCount) {
        this.colCount = ColCount;
    }

    public List<DSDTO> getDS() {
        return dS;
    }

    public void setDS(List<DSDTO> DS) {
        this.dS = DS;
    }


    public static class DSDTO {
        @SerializedName("Station_name")
        private String station_name;
        @SerializedName("PRE")
        private String pRE;
        @SerializedName("Station_Id_C")
        private String station_Id_C;
        @SerializedName("City_NAME")
        private String city_NAME;
        @SerializedName("CT_name")
        private String cT_name;
        /**
         * Gson matches names case-sensitively, so "CT_name" and "CT_NAME" fill two different
         * fields, a record may carry either, and cT_namenew has only a getter.
         */
        @SerializedName("CT_NAME")
        private String cT_namenew;
        @SerializedName("TOWN_NAME")
        private String tOWN_NAME;

        public String getcT_namenew() {
            return cT_namenew;
        }

        public String getTOWN_NAME() {
            return tOWN_NAME;
        }

        public void setTOWN_NAME(String tOWN_NAME) {
            this.tOWN_NAME = tOWN_NAME;
        }

        /**
         * Parses on each call rather than during deserialisation: "12.5" gives 12.5f, a
         * non-numeric string throws NumberFormatException and a null value throws
         * NullPointerException.
         */
        public float getPRE() {
            return Float.parseFloat(pRE);
        }

        /**
         * Stores the raw text without checking it, so a bad value only shows up when getPRE is
         * called.
         */
        public void setPRE(String PRE) {
            this.pRE = PRE;
        }

        public String getStation_name() {
            return station_name;
        }

        public void setStation_name(String Station_name) {
            this.station_name = Station_name;
        }

        public String getStation_Id_C() {
            return station_Id_C;
        }

        public void setStation_Id_C(String Station_Id_C) {
            this.station_Id_C = Station_Id_C;
        }

        public String getCity_NAME() {
            return city_NAME;
        }

        public void setCity_NAME(String City_NAME) {
            this.city_NAME = City_NAME;
        }

        public String getCT_name() {
            return cT_name;
        }

        public void setCT_name(String CT_name) {
            this.cT_name = CT_name;
        }
    }
}
