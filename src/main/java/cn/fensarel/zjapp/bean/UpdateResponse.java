/*
 * Read-only holder of a code string and a nested Data with version and remark strings; with no
 * renaming annotations, incoming keys must match these field names exactly.
 */
package cn.fensarel.zjapp.bean;

public class UpdateResponse {

    private String code;
    private Data data;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String version;
        private String remark;

        public String getVersion() {
            return version;
        }

        public String getRemark() {
            return remark;
        }
    }
}
