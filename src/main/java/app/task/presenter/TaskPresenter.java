/*
 * Drives the task screen: it builds signed request parameters, calls TaskRemoteModel through the
 * inherited model, and sends results to the inherited view. A task list load first shows the raw
 * data, then reorders its list off the main thread and shows the sorted result. Claiming a reward
 * reloads the list with the claimed task pinned first. Recording a watch either reloads the list
 * or notifies the view. Failures are only logged. The model must be a TaskRemoteModel, since every
 * call casts it.
 */
package app.task.presenter;

import com.base.library.base.BaseResponse;
import com.base.library.internet.RxDefaultObserver;
import com.evvedor.songhua.video.task.bean.TaskRewardBean;
import com.evvedor.songhua.video.task.bean.TodayTaskBean;

import app.share.SignUtils;
import app.task.contract.TaskContract;
import app.task.remote.TaskRemoteModel;
import baselib.net.ApiClient;
import baselib.util.DeviceUtils;
import baselib.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务列表 Presenter
 */
public class TaskPresenter extends TaskContract.TaskPresenterBase {

    private static final String TAG = "TaskPresenter";

    public static String getTag() {
        return TAG;
    }

    public void loadTaskList(String targetTaskId) {
        Map<String, Object> params = new HashMap<>();
        params.put("appChannel", "songhuavideo");
        params.put("appVersion", "1.0.1");
        params.put("deviceId", DeviceUtils.getDeviceId());
        params.put("timestamp", System.currentTimeMillis());
        // The sign must be put last, because it covers only the keys already in the map; any
        // parameter added after this line would not be part of the signature.
        params.put("sign", SignUtils.signWithToken(params));

        ((TaskRemoteModel) model).getTodayTasks(ApiClient.toRequestBody(params)).subscribe(
                new RxDefaultObserver<BaseResponse<TodayTaskBean>>() {

                    @Override
                    public void onFailure(String message) {
                        LogUtils.debug(getTag(), "getTaskList  message==>" + message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<TodayTaskBean> response) {
                        LogUtils.debug(getTag(), "getTaskList  response==>" + response.toString());
                        // The view is updated only when the response reports success and carries
                        // data; anything else is only logged.
                        if (response.isSuccess() && null != response.data) {
                            view.showTodayTasks(response.data);
                            // Sorting runs on the same list object the view just received in
                            // showTodayTasks, and sortTaskList clears that list once it has built
                            // the new order.
                            sortTaskList(response.data.getList(), targetTaskId);
                        }
                    }
                });
    }

    /**
     * 调整任务顺序：指定任务置顶，状态为 2 的任务排在最后，其余任务按排序结果排在其前
     */
    public void sortTaskList(List<TodayTaskBean.ListBean> taskList, String targetTaskId) {
        // Sorts in place by the list items' own comparison order on the calling thread, before the
        // reordering moves to the io thread.
        Collections.sort(taskList);
        // index counts the status-2 tasks kept at the tail, so other tasks are inserted at size
        // minus index, just before that block. Example: sorted A(1), B(2), C(0), T(1) with target
        // T gives [A], then [A,B], then [A,C,B], then [T,A,C,B]. A target task goes first even
        // when its status is 2.
        Observable.just(taskList).map(list -> {
            List<TodayTaskBean.ListBean> resultList = new ArrayList<>();
            int index = 0;
            for (TodayTaskBean.ListBean task : list) {
                if (targetTaskId != null && targetTaskId.equals(task.getTaskId())) {
                    resultList.add(0, task);
                } else if (task.getTaskStatus() == 2) {
                    index++;
                    resultList.add(task);
                } else {
                    resultList.add((resultList.size() - index), task);
                }
            }
            // Empties the input list after copying, so callers holding it see it empty; only the
            // returned list keeps the tasks.
            list.clear();
            return resultList;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new RxDefaultObserver<List<TodayTaskBean.ListBean>>() {

                    @Override
                    public void onFailure(String message) {
                        LogUtils.debug(getTag(), "sortTaskList message==>" + message);
                    }

                    @Override
                    public void onSuccess(List<TodayTaskBean.ListBean> response) {
                        // Delivered on the main thread because of observeOn, so the view can
                        // update widgets directly.
                        view.showTaskList(response);
                    }
                });
    }

    public void receiveTaskReward(String taskId) {
        Map<String, Object> params = new HashMap<>();
        params.put("appChannel", "songhuavideo");
        params.put("appVersion", "1.0.1");
        params.put("deviceId", DeviceUtils.getDeviceId());
        params.put("timestamp", System.currentTimeMillis());
        params.put("taskId", taskId);
        params.put("sign", SignUtils.signWithToken(params));

        ((TaskRemoteModel) model).getTaskReward(ApiClient.toRequestBody(params)).subscribe(
                new RxDefaultObserver<BaseResponse<TaskRewardBean>>() {

                    @Override
                    public void onFailure(String message) {
                        LogUtils.debug(getTag(), "getTaskReward message===>" + message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<TaskRewardBean> response) {
                        if (response.isSuccess() && null != response.data) {
                            view.showTaskReward(response.data);
                            // Reloads with the claimed task's id, so the sort pins that task to
                            // the top.
                            loadTaskList(taskId);
                        }
                        LogUtils.debug(getTag(), "getTaskReward response===>" + response.toString());
                    }
                });
    }

    /**
     * 记录视频观看
     * isRefresh 是否同时刷新任务列表
     */
    public void recordWatchVideo(int watchNum, boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("appChannel", "songhuavideo");
        params.put("appVersion", "1.0.1");
        params.put("deviceId", DeviceUtils.getDeviceId());
        params.put("timestamp", System.currentTimeMillis());
        params.put("watchNum", watchNum);
        params.put("sign", SignUtils.signWithToken(params));

        ((TaskRemoteModel) model).recordWatchVideo(ApiClient.toRequestBody(params)).subscribe(
                new RxDefaultObserver<BaseResponse>() {

                    @Override
                    public void onFailure(String message) {
                        LogUtils.debug(getTag(), "recordWatchVideo message===>" + message);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // A successful response with data either refreshes the list or signals the
                        // view; an unsuccessful response still refreshes when isRefresh is true,
                        // but never calls onWatchRecorded.
                        if (response.isSuccess() && null != response.data) {
                            if (isRefresh) {
                                loadTaskList(null);
                            } else {
                                view.onWatchRecorded();
                            }
                        } else if (isRefresh) {
                            loadTaskList(null);
                        }
                        LogUtils.debug(getTag(), "recordWatchVideo response===>" + response.toString());
                    }
                });
    }
}
