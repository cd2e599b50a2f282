/*
 * Lists course notes for the zhuanti id and course id taken from the fragment arguments, loading
 * them through CourseNotePresenter with zhuantiId as the request parameter. RxBus events drive the
 * edits: code 2024 deletes a note, 2025 changes a note's content in place, 2026 adds a note, and
 * 56 changes courseId. The position field links a delete request to refreshAgent, which removes
 * that row once the presenter reports back. The exitNote button opens CourseNoteEditActivity for a
 * result.
 */
package com.sylefen.ant.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.CourseNoteEditActivity;
import com.sylefen.ant.ui.adapter.NoteFragmentAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.Note;
import com.sylefen.ant.ui.mvp.presenter.CourseNotePresenter;
import com.sylefen.ant.ui.mvp.view.AgentView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.shapview.RectButton;

public class NoteFragment extends BaseListFragment implements AgentView {

    private static NoteFragment instance;
    @BindView(R.id.exit_note)
    RectButton exitNote;
    /**
     * Replaced on every getAdapter call, so it always refers to the most recently built adapter.
     */
    private NoteFragmentAdapter adapter12;
    private String zhuantiId = new String();
    private String courseId;
    /**
     * Written by event codes 2024 and 2025. refreshAgent removes the row at whatever index the
     * latest of those events set.
     */
    private int position;

    /**
     * Lazily creates one shared instance. Later calls return that same fragment until it is
     * destroyed.
     */
    public static NoteFragment getInstance() {
        if (instance == null)
            instance = new NoteFragment();
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Without arguments, zhuantiId stays an empty string and courseId stays null.
        Bundle args = getArguments();
        if (args != null) {
            zhuantiId = args.getString("zhuanti_id");
            courseId = args.getString("course_id");
        }
        ((CourseNotePresenter) presenter).refresh();
        // React to note events posted on the app-wide bus, keyed by event code
        addSubscription(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // Code 2024 records the row index and asks the presenter to delete the note with the
            // given id.
            if (eventMessage.code == 2024) {
                String noteId = eventMessage.text;
                position = eventMessage.position;
                ((CourseNotePresenter) presenter).deleteCourseNote(noteId);
            } else if (eventMessage.code == 2025) {
                // Code 2025 replaces the content of the note at the event position and redraws the
                // list. The index must be within the current data.
                String content = eventMessage.text;
                position = eventMessage.position;
                Note note = (Note) adapter12.getData().get(position);
                note.content = content;
                adapter12.notifyDataSetChanged();
            } else if (eventMessage.code == 2026) {
                // Code 2026 inserts the new note at the top directly when the list is empty.
                // Otherwise it resets the page to 1 and reloads everything; with 3 notes shown,
                // for example, the whole list is fetched again.
                if (adapter12.getData().size() == 0) {
                    Note note = (Note) eventMessage.data;
                    adapter12.setInsertPosition(0);
                    adapter12.addItem(note);
                } else {
                    ((CourseNotePresenter) presenter).page = 1;
                    ((CourseNotePresenter) presenter).refresh();
                }
            } else if (eventMessage.code == 56) {
                // Code 56 with text "1" expects data to be a String[] of at least five entries.
                // Only the third one is kept, as courseId for the next edit-screen launch.
                if ("1".equals(eventMessage.text)) {
                    String[] params = (String[]) eventMessage.data;
                    String favorite_id = params[0];
                    String payState = params[1];
                    String course_id = params[2];
                    String name = params[3];
                    String pic = params[4];
                    this.courseId = course_id;
                }
            }

        },Throwable::printStackTrace));
    }

    @Override
    public void bindListeners() {
        exitNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor with zhuantiId, the current courseId, an empty play_time and
                // type "2", using request code 123.
                ActivityUtils.startActivityForResult((Activity) getContext(), CourseNoteEditActivity.class,
                        new BundleBuilder().putString("zhuanti_id", zhuantiId).putString("course_id", courseId)
                                .putString("play_time", "").putString("type", "2").getBundle(), 123);
            }
        });
    }

    @Override
    public Object getRequestParams() {
        return zhuantiId;
    }

    @Override
    public ActivityDelegate provideAdapter() {
        return getAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_note_fragment;
    }

    /**
     * Builds a new adapter on each call and stores it in adapter12 for the event handlers and
     * refreshAgent.
     */
    public BaseRecyclerAdapter getAdapter() {
        adapter12 = new NoteFragmentAdapter(getContext());
        return adapter12;
    }

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public void onItemClick(int position, Object item, View view) {

    }

    public CourseNotePresenter createPresenter() {
        return new CourseNotePresenter();
    }

    /**
     * Removes the row recorded by the last 2024 or 2025 event. If a 2025 event comes between a
     * delete request and this callback, that event's index is the one removed.
     */
    @Override
    public void refreshAgent() {
        adapter12.removeItem(position);
    }
}
