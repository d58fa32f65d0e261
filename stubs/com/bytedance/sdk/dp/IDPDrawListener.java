/*
 * Stand-in for the draw-video content and ad SDK, an outside service that cannot be had here (see
 * README). It starts, hands out a widget whose fragment shows a plain placeholder, and keeps the
 * listener it was given; it plays and reports nothing by itself.
 */
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

/**
 * What the widget reports to the host; each method does nothing until the host overrides it.
 */
public class IDPDrawListener {

    public void onDPClickAuthorName(Map<String, Object> data) {
    }

    public void onDPClickAvatar(Map<String, Object> data) {
    }

    public void onDPClickComment(Map<String, Object> data) {
    }

    public void onDPClickLike(boolean isLike, Map<String, Object> data) {
    }

    public void onDPClickShare(Map<String, Object> data) {
    }

    public void onDPClose() {
    }

    public void onDPListDataChange(Map<String, Object> data) {
    }

    public void onDPPageChange(int position) {
    }

    public void onDPPageChange(int position, Map<String, Object> data) {
    }

    public void onDPPageStateChanged(DPPageState state) {
    }

    public void onDPRefreshFinish() {
    }

    public void onDPReportResult(boolean isSuccess) {
    }

    public void onDPReportResult(boolean isSuccess, Map<String, Object> data) {
    }

    public void onDPRequestFail(int code, String msg, Map<String, Object> maps) {
    }

    public void onDPRequestStart(Map<String, Object> maps) {
    }

    public void onDPRequestSuccess(List<Map<String, Object>> mapList) {
    }

    public void onDPSeekTo(int progress, long duration) {
    }

    public void onDPVideoCompletion(Map<String, Object> data) {
    }

    public void onDPVideoContinue(Map<String, Object> data) {
    }

    public void onDPVideoOver(Map<String, Object> data) {
    }

    public void onDPVideoPause(Map<String, Object> data) {
    }

    public void onDPVideoPlay(Map<String, Object> data) {
    }
}
