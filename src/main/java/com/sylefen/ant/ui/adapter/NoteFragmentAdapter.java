/*
 * Lists notes in a RecyclerView, one row per Note in data. Each row can open the note edit screen
 * or a delete dialog. RecyclerView's create and bind calls are forwarded to createHolder and
 * bindHolder. addItem normally appends through the base class. After setInsertPosition, the next
 * addItem inserts at that index and then goes back to appending.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.CourseNoteEditActivity;
import com.sylefen.ant.ui.mvp.model.Note;
import com.sylefen.ant.ui.widget.dialog.DeleteHintsDialog;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class NoteFragmentAdapter extends BaseRecyclerAdapter {
    public NoteFragmentAdapter(Context context) {
        super(context);
    }
    /**
     * -1 means append. Any other value is the index used by the next addItem only.
     */
    int insertPosition = -1;

    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_note_fragment, null);
        return new VHolder(view);
    }

    public void bindHolder(ItemViewHolder holder, final int position) {
        if (holder==null)return;
        VHolder hd = (VHolder) holder;
        final Note note= (Note) data.get(position);
        // Null fields clear the text, so a recycled row does not keep the text of the note it showed before.
        if (note.content!=null){
            hd.tvContent.setText(note.content);
        } else {
            hd.tvContent.setText("");
        }
        if (note.cat_name!=null){
            // Example: cat_name "Java" shows as 来自 <<Java>>.
            hd.tvFrom.setText("来自 <<"+note.cat_name+">>");
        } else {
            hd.tvFrom.setText("");
        }
        if (hd.tvTime!=null){
            // addtime is shown as stored, with no formatting.
            hd.tvTime.setText(note.addtime);
        }
        hd.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes type "1" and the bind-time position to the edit screen, along with the
                // note's id, text and category.
                ActivityUtils.startActivity(context, CourseNoteEditActivity.class, new BundleBuilder()
                        .putString("note_id", note.note_id)
                        .putString("content",note.content)
                        .putString("cat_name", note.cat_name)
                        .putString("type","1")
                        .putInt("position",position)
                        .getBundle());
            }
        });
        hd.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets "note" as its kind, plus the note id and row position. The
                // deletion itself is left to the dialog.
                DeleteHintsDialog dialog = new DeleteHintsDialog(getActivity(),"note",note.note_id,position);
                dialog.show();
            }
        });
        hd.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, note, v);
            }
        });
    }
    @Override
    public void addItem(Object obj) {//添加数据

        if (insertPosition == -1) {
            super.addItem(obj);
        } else {
            // Inserts at the saved index, then rebinds from that index on. Each later row's
            // listeners then capture its new position rather than the old one.
            getData().add(insertPosition, obj);
            getAdapter().notifyItemInserted(insertPosition);
            notifyItemRangeChanged(insertPosition, getItemCount());
            // Reset so the next add appends again unless setInsertPosition is called first.
            insertPosition = -1;
        }
    }

    public void setInsertPosition(int insertPosition) {
        this.insertPosition = insertPosition;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    /**
     * Fields are filled by NoteFragmentAdapter$VHolder_ViewBinding through ButterKnife.bind. A
     * failing bind is printed and leaves any unset fields null.
     */
    static class VHolder extends ListViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_from)
        TextView tvFrom;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
