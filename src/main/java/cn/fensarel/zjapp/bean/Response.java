/*
 * Holds one public code string, read and written directly without accessors.
 */
package cn.fensarel.zjapp.bean;

public class Response {

    public String code;

}
