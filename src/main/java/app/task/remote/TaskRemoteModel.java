/*
 * Turns a signed request body into one of three task calls on TaskApiService: today's tasks,
 * claiming a reward, or recording video watches. Each method builds the service through ApiClient
 * with the same arguments and applies the same RxTransformer, so threading and response handling
 * are the same for all three; TaskPresenter subscribes to the results.
 */
package app.task.remote;

import com.base.library.base.BaseResponse;
import com.evvedor.songhua.video.task.bean.TaskRewardBean;
import com.evvedor.songhua.video.task.bean.TodayTaskBean;

import app.api.TaskApiService;
import app.task.contract.TaskContract;
import baselib.net.ApiClient;
import baselib.net.RxTransformer;

import io.reactivex.ObservableSource;

import okhttp3.RequestBody;

/**
 * 任务列表 Model
 */
public class TaskRemoteModel implements TaskContract.TaskModel {

    /**
     * 获取任务列表
     */
    public ObservableSource<BaseResponse<TodayTaskBean>> getTodayTasks(RequestBody body) {
        // A new service instance is created on each call instead of being kept in a field.
        return ApiClient.create(3, TaskApiService.class)
                .getTaskList(body).compose(RxTransformer.create());
    }

    /**
     * 领取 任务奖励
     */
    public ObservableSource<BaseResponse<TaskRewardBean>> getTaskReward(RequestBody body) {
        return ApiClient.create(3, TaskApiService.class)
                .getTaskReward(body).compose(RxTransformer.create());
    }

    /**
     * 记录视频观看
     */
    public ObservableSource<BaseResponse> recordWatchVideo(RequestBody body) {
        return ApiClient.create(3, TaskApiService.class)
                .recordWatchVideo(body).compose(RxTransformer.create());
    }
}
