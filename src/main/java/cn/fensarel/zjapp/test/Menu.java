/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package cn.fensarel.zjapp.test;

public class Menu {
}
