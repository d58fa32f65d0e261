/*
 * An empty class with no fields or methods.
 */
package com.base.library.bean;

public class PrizeBean {
}
