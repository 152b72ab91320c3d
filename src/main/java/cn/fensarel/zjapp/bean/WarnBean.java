/*
 * Describes a warning setting for a phone number. Data bundles a publishing unit, a Times start
 * and end window, and a Warning with visibility, rain, wind, level and temperature thresholds.
 * setSettingValue turns a Data into a JSON string with Gson when it is called, and only that
 * string is kept alongside phone, not the Data object itself.
 */
package cn.fensarel.zjapp.bean;

import com.google.gson.Gson;

public class WarnBean {

    public static class Warning {
        private String vis;//能见度
        private String rain;
        private String wind;
        private String warningLevel;
        /**
         * Starting at the string "-1" instead of null means these two keys appear in the JSON even
         * when never set, because Gson leaves out null fields by default.
         */
        private String htemp = "-1";//高温
        private String Lowtemp = "-1";//低温

        public void setHtemp(String htemp) {
            this.htemp = htemp;
        }

        public void setLowtemp(String lowtemp) {
            Lowtemp = lowtemp;
        }

        public void setVis(String vis) {
            this.vis = vis;
        }

        public String getHtemp() {
            return htemp;
        }

        public String getLowtemp() {
            return Lowtemp;
        }

        public String getVis() {
            return vis;
        }

        public void setRain(String rain) {
            this.rain = rain;
        }

        public void setWarningLevel(String warningLevel) {
            this.warningLevel = warningLevel;
        }

        public void setWind(String wind) {
            this.wind = wind;
        }

        public String getRain() {
            return rain;
        }

        public String getWarningLevel() {
            return warningLevel;
        }

        public String getWind() {
            return wind;
        }
    }

    public static class Times {
        private String endTime;
        private String startTime;

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }
    }

    public static class Data {
        private String pulishUnit;
        private Times timeSetting;
        private Warning warning;

        public void setPulishUnit(String pulishUnit) {
            this.pulishUnit = pulishUnit;
        }

        public void setTimeSetting(Times timeSetting) {
            this.timeSetting = timeSetting;
        }

        public void setWarning(Warning warning) {
            this.warning = warning;
        }

        public String getPulishUnit() {
            return pulishUnit;
        }

        public Times getTimeSetting() {
            return timeSetting;
        }

        public Warning getWarning() {
            return warning;
        }
    }

    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The JSON is captured at call time, so later changes to data are not reflected until this is
     * called again. For example, a Data whose only content is a Warning with vis "500" yields
     * {"warning":{"vis":"500","htemp":"-1","Lowtemp":"-1"}}.
     */
    public void setSettingValue(Data data) {
        this.settingValue = new Gson().toJson(data);
    }

    /**
     * Returns the stored JSON text, or null if setSettingValue was never called.
     */
    public String getSettingValue() {
        return settingValue;
    }

    private String settingValue;

    public String getPhone() {
        return phone;
    }
}
