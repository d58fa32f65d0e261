package com.evvedor.songhua.video.mine.bean;

import java.util.List;

/**
 * One reply of the withdrawal history: the records of the page asked for.
 */
public class WithDrawHistoryBean {

    private final List<ListBean> list;

    public WithDrawHistoryBean(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The number of records in this reply.
     */
    public int getCount() {
        return list.size();
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private final String createDate;
        private final String amountYuan;

        public ListBean(String createDate, String amountYuan) {
            this.createDate = createDate;
            this.amountYuan = amountYuan;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getAmountYuan() {
            return amountYuan;
        }
    }
}
