/*
 * Holds a parent entry and a list of child entries. Each entry is a pair of region and name
 * strings, set once through its constructor and never changed afterwards.
 */
package cn.fensarel.zjapp.bean;

import java.util.List;

public class CityBean {

    /**
     * Kept separately from the data list, and null until setPar is called.
     */
    private Data par;

    public static class Data {
        private String region;
        private String name;

        public Data(String region, String name) {
            this.region = region;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String getRegion() {
            return region;
        }


    }

    private List<Data> data;


    public void setPar(Data par) {
        this.par = par;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public Data getPar() {
        return par;
    }

    public List<Data> getData() {
        return data;
    }


}
