/*
 * Lists the tasks of one day of a plan and keeps a cached copy of the plan in step when tasks are
 * checked in or given a reminder time. initThings reads the day's tasks, the plan id and the day
 * from the extras and shows them in an AllDayTaskAdapter. Bus events 2012 and 2014 reload the plan
 * cached in preferences under objId, mark the matching task, save the plan through the
 * TaskSavePresenter and refresh the adapter from the stored day. Event 2014 also posts event 2016
 * with the new clock time.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.AllDayTaskAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.presenter.TaskSavePresenter;
import com.sylefen.ant.ui.mvp.view.ClearView;
import com.sylefen.ant.ui.widget.dialog.CheckInAnimaDialog;
import com.sylefen.ant.ui.widget.sharepreentity.IndexObjAllTaskModel;
import com.sylefen.ant.ui.widget.sharepreentity.IndexTaskText;
import com.sylefen.ant.ui.widget.sharepreentity.TaskBean;
import com.sylefen.ant.ui.widget.sharepreentity.TimeClockEntity;
import com.sylefen.ant.ui.widget.utils.OrmliteSaveUntil;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.io.IOException;
import java.util.ArrayList;

public class AllDayTaskActivity extends BaseRecyclerActivity implements ClearView {

    private ArrayList taskList;
    private boolean taskClicked;
    private IRecyclerView recyclerView;
    private AllDayTaskAdapter adapter;
    private String title;
    private String contentType;
    private String cachedId = new String();

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Key of the cached plan in preferences, and the id handed to the adapter; read from the
     * "objId" extra.
     */
    String objId = "";
    /**
     * The day number as text. It selects the day entry by string comparison and, minus one, serves
     * as a list index.
     */
    String day = "";

    @Override
    public Object getRequestParams() {
        return cachedId;
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return newAdapter();
    }

    public TaskSavePresenter newPresenter() {
        return new TaskSavePresenter();
    }

    @Override
    public void clear() {

    }

    /**
     * Returns null when nothing is cached under objId or the stored string cannot be read back as
     * an IndexObjAllTaskModel. The event handlers stop on null, so a failed read means the event
     * is ignored.
     */
    public IndexObjAllTaskModel loadSceneModel() {
        IndexObjAllTaskModel indexObjAllTaskModel = null;
        String cachedPlan = PreferenceUtil.getString2(objId);
        if (!cachedPlan.equals("")) {
            try {
                indexObjAllTaskModel = (IndexObjAllTaskModel) OrmliteSaveUntil.String2SceneObject(cachedPlan);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return indexObjAllTaskModel;
    }

    public AllDayTaskAdapter newAdapter() {
        adapter = new AllDayTaskAdapter(getContext(), taskClicked, title,objId);
        return adapter;
    }

    @Override
    public void initListeners() {

    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);


        Bundle intent = getIntent().getExtras();
        // Extras used: "TaskAllDay" is the task list shown first, "TaskClicked" is passed to the
        // adapter, "titleValue" becomes the title when present, plus "contentType", "objId" and
        // "day".
        taskList = intent.getParcelableArrayList("TaskAllDay");
        taskClicked = intent.getBoolean("TaskClicked");
        title = intent.getString("titleValue");
        contentType = intent.getString("contentType");
        objId = intent.getString("objId");
        day = intent.getString("day");
        if(title!=null){
            titleBar.getTvTitle().setText(title);
        }

        ((TaskSavePresenter) presenter).loadData();
        titleBar.setView(this);

        recyclerView = (IRecyclerView) findViewById(R.id.iRecyclerView);

        // This adapter, built with contentType, is the one set on the recycler view and updated by
        // the event handlers.
        adapter = new AllDayTaskAdapter(getContext(), taskClicked, contentType, objId);
        adapter.setData(taskList);
        recyclerView.setAdapter(adapter);
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // a task of the current day was checked in
            if (eventMessage.code == 2012) {
                // The check-in animation is shown before the cached plan is looked up, so it
                // appears even when no cached plan exists.
                CheckInAnimaDialog checkInAnimaDialog = new CheckInAnimaDialog(getContext(), 1);
                checkInAnimaDialog.init().show();

               String  task_id = eventMessage.text;
                IndexObjAllTaskModel indexObjAllTaskModel = loadSceneModel();
                if (indexObjAllTaskModel == null || indexObjAllTaskModel.datas == null) {
                    return;
                }
                // Only the first task with a matching id inside this day's entry is changed. The
                // return after saving ends the handler, so at most one save happens per event.
                for (IndexTaskText indexTaskText : indexObjAllTaskModel.datas) {
                    if (indexTaskText.day.equals(day)) {
                        for (TaskBean taskBean : indexTaskText.task) {
                            if (taskBean.task_id.equals(task_id)) {
                                taskBean.setIs_daka(1);
                                ((TaskSavePresenter) presenter).saveTaskModel(indexObjAllTaskModel, objId, getContext());
                                // The refreshed list is taken by position, not from the matched
                                // entry: day "3" reads datas index 2, so stored days must be in
                                // order starting at day 1.
                                IndexTaskText indexTaskText1 = indexObjAllTaskModel.datas.get(Integer.parseInt(day)-1);
                                adapter.setData((ArrayList) indexObjAllTaskModel.datas.get(Integer.parseInt(day)-1).getTask());
                                adapter.setIndexTask(indexTaskText1);
                                adapter.updateIds(indexTaskText1.obj_id,indexTaskText1.day);
                                return;
                            }
                        }
                    }
                }

            // a reminder time was set for a task of the current day
            } else if (eventMessage.code == 2014) {
                // The event's text carries the task id, and its extra carries the new clock time
                // stored as the task's settime.
                String task_id = eventMessage.text;
                String clock_time = eventMessage.extra;
                IndexObjAllTaskModel indexObjAllTaskModel = loadSceneModel();
                if (indexObjAllTaskModel == null || indexObjAllTaskModel.datas == null) {
                    return;
                }
                for (IndexTaskText indexTaskText : indexObjAllTaskModel.datas) {
                    if (indexTaskText.day.equals(day)) {
                        for (TaskBean taskBean : indexTaskText.task) {
                            if (taskBean.task_id.equals(task_id)) {
                                taskBean.setSettime(clock_time);
                                ((TaskSavePresenter) presenter).saveTaskModel(indexObjAllTaskModel, objId, getContext());
                                IndexTaskText indexTaskText1 = indexObjAllTaskModel.datas.get(Integer.parseInt(day)-1);
                                adapter.setData((ArrayList) indexObjAllTaskModel.datas.get(Integer.parseInt(day)-1).getTask());
                                adapter.setIndexTask(indexTaskText1);
                                adapter.updateIds(indexTaskText1.obj_id,indexTaskText1.day);
                                TimeClockEntity timeClockEntity = new TimeClockEntity(objId, day, task_id, clock_time);
                                // After the save and refresh, event 2016 republishes objId, day,
                                // task id and time as a TimeClockEntity for other subscribers.
                                RxBus.getInstance().post(new EventMessage(2016, timeClockEntity));
                                return ;
                            }
                        }
                    }
                }
            }
        }));

    }

    @Override
    public void onItemClick(int position, Object o, View view) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_all_day_task;
    }
}
