package app.task.contract;

import com.evvedor.songhua.video.task.bean.TaskRewardBean;
import com.evvedor.songhua.video.task.bean.TodayTaskBean;

import baselib.mvp.BaseModel;
import baselib.mvp.BasePresenter;
import baselib.mvp.BaseView;

import java.util.List;

/**
 * 任务列表 Contract
 */
public interface TaskContract {

    /**
     * 任务列表 View
     */
    interface TaskView extends BaseView {

        /**
         * 任务领取后 回调
         */
        void showTaskReward(TaskRewardBean rewardBean);

        /**
         * 记录视频观看 回调
         */
        void onWatchRecorded();

        /**
         * 排序后的任务列表 回调
         */
        void showTaskList(List<TodayTaskBean.ListBean> taskList);

        /**
         * 获取今日任务 结果回调
         */
        void showTodayTasks(TodayTaskBean todayTasks);
    }

    /**
     * 任务列表 Model
     */
    interface TaskModel extends BaseModel {

    }

    /**
     * 任务列表 Presenter
     */
    abstract class TaskPresenterBase extends BasePresenter<TaskView, TaskModel> {

    }
}
