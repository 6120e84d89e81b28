/*
 * Declares an empty public class with no fields or methods.
 */
package com.elrolia.basic.custome;

public class X {
}
