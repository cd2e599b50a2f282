/*
 * Shows a list of Catalog items fetched for the "zhuanti_id" argument and reports each tapped item
 * to the hosting TrainCourseNewsActivity. initView reads the arguments and starts the presenter's
 * load. It also subscribes to RxBus code 57, which swaps the course id given to the adapter, and
 * takes the activity's handler. onItemClick copies the tapped Catalog into the public fields,
 * sends message 100 to that handler, and records playback progress on the previously tapped item
 * from the activity's static positions. A half-second lock drops repeated taps.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.TrainCourseNewsActivity;
import com.sylefen.ant.ui.adapter.CatalogFragmentAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.Catalog;
import com.sylefen.ant.ui.mvp.presenter.CoursePresenter3;
import com.sylefen.ant.ui.mvp.view.BroadcastEmptyView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

import java.util.ArrayList;

public class CatalogFragment extends BaseListFragment<CoursePresenter3> implements BroadcastEmptyView {

    /**
     * Set only in createAdapter. The RxBus handler, onItemClick and showBroadcastEmpty all work on
     * the list through this reference, and only showBroadcastEmpty checks it for null.
     */
    private CatalogFragmentAdapter catalogAdapter;
    /**
     * The host activity's public handler, taken in initView. onItemClick sends message 100 on it
     * after the public fields below have been filled from the tapped item.
     */
    private Handler activityHandler;




    /**
     * Replaced by the "zhuanti_id" argument when arguments exist and returned by getParams.
     * Bundle.getString yields null if the key is absent.
     */
    private String zhuantiId = new String();

    /**
     * Course id handed to the adapter. It starts empty, is taken from the "course_id" argument,
     * and is then replaced by the text of each code 57 event.
     */
    private String courseId = "";
    private String cachedValue = "";

    /**
     * Shared by getInstance. onDestroy clears it only while it still points to this object, so a
     * newer instance stored there is kept.
     */
    private static CatalogFragment instance;

    /**
     * Runs the base teardown first, then drops the static reference so the next getInstance call
     * builds a fresh fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
    /**
     * Index of the item tapped before the current one. It stays at -1 until the first accepted
     * tap, so no progress is written on the first tap.
     */
    private int lastPosition = -1;
    /**
     * These public fields are overwritten from the tapped Catalog on every accepted tap, just
     * before message 100 is sent to activityHandler.
     */
    public String affix;
    public String affixType = "";
    public String title;
    public String image;
    public String playTime;
    public String catalogCourseId;

    /**
     * Creates the instance on the first call and keeps it in the static field until it is
     * destroyed. Later calls return that same object.
     */
    public static CatalogFragment getInstance() {
        if (instance == null) {
            instance = new CatalogFragment();
        }
        return instance;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Stays null when the fragment came from getInstance without setArguments; then zhuantiId
        // and courseId keep their empty defaults.
        Bundle bundle = getArguments();
        if (bundle != null) {
            zhuantiId = bundle.getString("zhuanti_id");
            courseId = bundle.getString("course_id");

        }
        // Called after the arguments are read, so getParams returns the argument value by the time
        // loading starts.
        presenter.loadData();


        RxBus rxBus = RxBus.getInstance();
        // event 57 marks the chosen course
        addSubscription(rxBus.toObservable(EventMessage.class).subscribe(eventMessage -> {
            // The event text becomes the new courseId, and the whole list is redrawn. This relies
            // on catalogAdapter having been created before an event arrives.
            if (eventMessage.code == 57) {
                String rr = eventMessage.text;
                courseId = rr;
                catalogAdapter.setCourseId(courseId);
                catalogAdapter.notifyDataSetChanged();
            }
        }, Throwable::printStackTrace));
        // Throws ClassCastException unless the host activity is a TrainCourseNewsActivity.
        activityHandler = ((TrainCourseNewsActivity) getActivity()).handler;


        // Swipe-to-refresh and nested scrolling are switched off, so this list cannot be refreshed
        // by pulling.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        refreshLayout.setEnabled(false);
        refreshLayout.setRefreshing(false);
        refreshLayout.setNestedScrollingEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_catalog_fragment;
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Set on an accepted tap and cleared by message 1 on messageHandler 500 ms later. For example,
     * taps at 0 ms and 300 ms run only the first, while a tap at 600 ms runs again.
     */
    boolean clickLocked = false;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. Its only
     * job is to clear clickLocked when message 1 arrives.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                clickLocked = false;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onItemClick(int position, Object data, View view) {
        if (!clickLocked) {
            clickLocked = true;
            messageHandler.sendEmptyMessageDelayed(1, 500);



            RxBus rxBus = RxBus.getInstance();
            // Code 62 with text "1" goes out on the bus before any of the tapped item's fields are
            // read.
            rxBus.post(new EventMessage(62, "1"));


            // data must be a Catalog; any other type throws ClassCastException here.
            Catalog catalog = (Catalog) data;
            affixType = catalog.affix_type;
            affix = catalog.affix;
            catalogCourseId = catalog.course_id;
            image = catalog.image;
            playTime = catalog.play_time;
            title = catalog.title;

            // Sent only after the six public fields hold the tapped item's values.
            activityHandler.sendEmptyMessage(100);



            // The tapped item is marked read and shows its icon, and the adapter is told to
            // highlight its course id.
            catalog.isShowIcon = true;
            catalog.is_read = 1;

            catalogAdapter.setCourseId(catalog.course_id);
            catalogAdapter.notifyDataSetChanged();

            // Saves the previous item's progress from the activity's static positions, which are
            // in milliseconds. Example: videoPosition 90000 and alltime "300" give playseconds 90,
            // then 90*100/300 = 30, so play_vs is "30%". With an empty alltime, play_vs is "90%".
            // A non-numeric alltime throws NumberFormatException, and "0" throws
            // ArithmeticException.
            if(lastPosition != -1) {
                ArrayList list = catalogAdapter.getData();
                // Skips the update when the list has become shorter than the stored index, for
                // example after a reload.
                if (list.size() > lastPosition) {
                    Catalog catalogOld = (Catalog) list.get(lastPosition);
                    // Type "3" reads videoPosition and type "2" reads currentPosition. A position
                    // of 0 skips the progress update for that item.
                    if ("3".equals(catalogOld.affix_type) && TrainCourseNewsActivity.videoPosition != 0) {
                        catalogOld.isShowIcon = false;
                        int playseconds = TrainCourseNewsActivity.videoPosition / 1000;
                        catalogOld.play_time = String.valueOf(playseconds);

                        String rr = playseconds + "";
                        if (!TextUtils.isEmpty(catalogOld.alltime)) {
                            rr = String.valueOf(playseconds * 100 / Integer.parseInt(catalogOld.alltime));
                        }
                        if(rr.contains("."))
                        {
                            rr = rr.substring(0,rr.lastIndexOf("."));
                        }
                        catalogOld.play_vs = String.valueOf(rr + "%");

                    } else if ("2".equals(catalogOld.affix_type) && TrainCourseNewsActivity.currentPosition != 0) {
                        catalogOld.isShowIcon = false;

                        // For a type "2" previous item, every row's icon is cleared and the list
                        // is redrawn before the tapped item's flag is set again.
                        ArrayList arrayList = catalogAdapter.getData();
                        for(int i= 0 ; i < arrayList.size(); i ++)
                        {
                            Catalog s = (Catalog) arrayList.get(i);
                            s.isShowIcon = false;
                        }
                        catalogAdapter.notifyDataSetChanged();
                        catalog.isShowIcon = true;

                        int playseconds = TrainCourseNewsActivity.currentPosition / 1000;
                        catalogOld.play_time = String.valueOf(playseconds);


                        String rr = playseconds + "";
                        if (!TextUtils.isEmpty(catalogOld.alltime)) {
                            rr = String.valueOf(playseconds * 100 / Integer.parseInt(catalogOld.alltime));
                        }
                        if(rr.contains("."))
                        {
                            rr = rr.substring(0,rr.lastIndexOf("."));
                        }
                        catalogOld.play_vs = String.valueOf(rr + "%");

                    }

                    // Whatever the positions are, a previous item of type "2" or "3" ends without
                    // its icon unless it is the clicked item again.
                    if ("2".equals(catalogOld.affix_type) || "3".equals(catalogOld.affix_type)) {
                        catalogOld.isShowIcon = false;
                    }
                }
            }
            // Whatever branch ran above, the tapped item ends with its icon shown, the list is
            // redrawn once more, and this position becomes the previous one for the next tap.
            catalog.isShowIcon = true;
            catalogAdapter.notifyDataSetChanged();
            lastPosition = position;
        }
    }


    @Override
    public Object getParams() {
        return zhuantiId;
    }

    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    public CoursePresenter3 createPresenter() {
        return new CoursePresenter3();
    }

    @Override
    public ActivityDelegate provideAdapter() {
        return createAdapter();
    }

    /**
     * The adapter is built with the courseId current at creation. Later changes reach it only
     * through setCourseId.
     */
    public BaseRecyclerAdapter createAdapter() {
       catalogAdapter = new CatalogFragmentAdapter(getContext(), courseId);
       return catalogAdapter;
    }

    @Override
    public void showBroadcastEmpty() {
        // Reapplies courseId to the adapter when it exists, without redrawing the list.
        if(catalogAdapter != null)
        {
            catalogAdapter.setCourseId(courseId);
        }
    }
}
