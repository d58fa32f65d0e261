package com.base.library.utils;

import java.util.ArrayList;
import java.util.List;

public class PageUtils {
    public static final int PAGE_SIZE = 10;

    /**
     * Page number page (from 1) of all, PAGE_SIZE items long; empty past the last page.
     */
    public static <T> List<T> page(List<T> all, int page) {
        int from = Math.min((page - 1) * PAGE_SIZE, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
    }
}
