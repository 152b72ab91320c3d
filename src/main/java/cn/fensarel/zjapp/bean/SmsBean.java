/*
 * Exposes one Message string through a getter, with no setter provided.
 */
package cn.fensarel.zjapp.bean;

public class SmsBean {

    private String Message;

    public String getMessage() {
        return Message;
    }
}
