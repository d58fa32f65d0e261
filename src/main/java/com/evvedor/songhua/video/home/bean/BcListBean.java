/*
 * An immutable pair of a name and an amount, both kept as the strings given, with no formatting of
 * its own.
 */
package com.evvedor.songhua.video.home.bean;

/**
 * One barrage line: who withdrew how much.
 */
public class BcListBean {
    private final String name;
    private final String amount;

    public BcListBean(String name, String amount) {
        this.name = name;
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }
}
