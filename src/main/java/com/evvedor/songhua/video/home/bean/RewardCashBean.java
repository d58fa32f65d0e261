/*
 * An empty class with no fields or methods.
 */
package com.evvedor.songhua.video.home.bean;

public class RewardCashBean {
}
