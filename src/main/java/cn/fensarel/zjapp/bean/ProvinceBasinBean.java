/*
 * Carries a return code and message plus a list of DS rows, each pairing a region code with a
 * float average and a double total, and plain setters and getters fill and read every field.
 */
package cn.fensarel.zjapp.bean;

import java.util.List;

public class ProvinceBasinBean {

    private int returnCode;
    private String returnMessage;
    private List<DS> DS;

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setDS(List<DS> DS) {
        this.DS = DS;
    }

    public List<DS> getDS() {
        return DS;
    }

    /**
     * Declared as a non-static inner class, so creating a row in Java code needs an enclosing
     * ProvinceBasinBean instance, as in bean.new DS().
     */
    public class DS {
        private String RegionCode;
        private float Avg;
        private double Sum;

        public void setRegionCode(String RegionCode) {
            this.RegionCode = RegionCode;
        }

        public String getRegionCode() {
            return RegionCode;
        }

        public void setAvg(float Avg) {
            this.Avg = Avg;
        }

        public float getAvg() {
            return Avg;
        }

        public void setSum(double Sum) {
            this.Sum = Sum;
        }

        public double getSum() {
            return Sum;
        }
    }


}
