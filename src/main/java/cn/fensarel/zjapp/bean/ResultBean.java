/*
 * Holds Code, Message and RequestId, and toString joins them with "&" and appends a constant POST
 * key suffix.
 */
package cn.fensarel.zjapp.bean;

public class ResultBean {
    public String Code;
    public String Message;
    public String RequestId;

    @Override
    public String toString() {
        return "Message=" + Message + "&Code=" + Code + "&RequestId=" + RequestId + "POST&key=" + "YOUR_SIGN_KEY";
    }
}
