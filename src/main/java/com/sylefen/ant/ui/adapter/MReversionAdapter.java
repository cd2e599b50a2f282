/*
 * Shows a list of notice messages, casting each entry of data to MsgBroadcast. createItemHolder
 * inflates a row, and VHolder binds its views. bindItemHolder fills in the title and time, shows
 * an unread marker, strips HTML from the message body with stripHtml, and hands the plain text to
 * the NewsTextView along with the row position and the shared displayStates map. Tapping the
 * details link, the text or the row container marks an unread notice as read through the
 * presenter, then opens either an in-app route or a web view. Tapping the item view instead
 * forwards to onItemClickListener. The two RecyclerView overrides only delegate to these methods.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MsgBroadcast;
import com.sylefen.ant.ui.mvp.presenter.NoticePresenter;
import com.sylefen.ant.ui.widget.NewsTextView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.RouterUtil;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.utils.WebviewActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MReversionAdapter extends BaseRecyclerAdapter {

   /**
    * The lazy [\s\S]*? spans line breaks but stops at the nearest closing tag, so text between two
    * script blocks survives.
    */
   private String scriptPattern = "<script[^>]*?>[\\s\\S]*?<\\/script>";
   private String stylePattern = "<style[^>]*?>[\\s\\S]*?<\\/style>";
   private String tagPattern = "<[^>]+>";
   /**
    * The \s* alternative matches any run of whitespace, so every space is removed, including those
    * between words: "a b" becomes "ab".
    */
   private String whitespacePattern = "\\s*|\t|\r|\n";
   /**
    * Matches one named entity of 1 to 10 letters, such as &nbsp; or &amp;. Numeric entities like
    * &#160; do not match.
    */
   String entityPattern = "\\&[a-zA-Z]{1,10};";

    public MReversionAdapter(Context context, NoticePresenter p) {
        super(context);
        presenter = p;
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mreversion, null);
        return new VHolder(view);
    }
    /**
     * Set by the constructor. The click handlers in bindItemHolder call it to report a notice as
     * read.
     */
    NoticePresenter presenter;

    // Removes scripts, styles, tags, whitespace and HTML entities from the content
    public String stripHtml(String content) {
        // Scripts and styles are removed first, because the tag pass alone would drop only their
        // tags and leave the code inside as text. content must be non-null. Example:
        // "<p>a&nbsp;b</p>" becomes "a&nbsp;b" after the tag pass and "ab" after the entity pass.
        Pattern pScript = Pattern.compile(scriptPattern, Pattern.CASE_INSENSITIVE);
        Matcher mScript = pScript.matcher(content);
        content = mScript.replaceAll("");
        Pattern pStyle = Pattern.compile(stylePattern, Pattern.CASE_INSENSITIVE);
        Matcher mStyle = pStyle.matcher(content);
        content = mStyle.replaceAll("");
        Pattern pTag = Pattern.compile(tagPattern, Pattern.CASE_INSENSITIVE);
        Matcher mTag = pTag.matcher(content);
        content = mTag.replaceAll("");
        Pattern pTemp = Pattern.compile(whitespacePattern, Pattern.CASE_INSENSITIVE);
        Matcher mTemp = pTemp.matcher(content);
        content = mTemp.replaceAll("");

        Pattern pTemp2 = Pattern.compile(entityPattern, Pattern.CASE_INSENSITIVE);
        Matcher mTemp2 = pTemp2.matcher(content);
        content = mTemp2.replaceAll("");

        return content.trim();
    }

    /**
     * One map shared by all rows and passed, with each row's position, to choseDisplay. This
     * adapter never reads or writes it itself.
     */
    SparseArray<Integer> displayStates = new SparseArray<>();

    public void bindItemHolder(final ItemViewHolder itemHolder, final int position) {
        if (itemHolder != null) {
            final VHolder viewHolder = (VHolder) itemHolder;
            final MsgBroadcast model = (MsgBroadcast) data.get(position);
            // is_read must be non-null, and only "0" counts as unread. INVISIBLE rather than GONE
            // keeps the marker's space, so the row layout does not shift once the notice is read.
            if (model.is_read.equals("0")) {
                viewHolder.hiddenTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.hiddenTv.setVisibility(View.INVISIBLE);
            }
            viewHolder.tvTitle.setText(model.msg_title);
            viewHolder.tvTime.setText(model.msg_time);
            // The details link is shown only when android_url is set, and only then does it get a
            // listener.
            if (TextUtils.isEmpty(model.android_url)) {
                viewHolder.tvDetails.setVisibility(View.GONE);
            } else {
                viewHolder.tvDetails.setVisibility(View.VISIBLE);
                viewHolder.tvDetails.setOnClickListener(v -> {
                    // The marker is hidden at once, before the presenter has answered.
                    if (model.is_read.equals("0")) {
                        viewHolder.hiddenTv.setVisibility(View.INVISIBLE);
                        presenter.loadNoticeContent(model.msg_id);
                    }
                    if (!TextUtils.isEmpty(model.android_url)) {
                        RouterUtil.openRoute(getContext(), model.android_url);
                    } else {
                        ActivityUtils.startActivity(getContext(), WebviewActivity.class, new BundleBuilder()
                                .putString("from", model.url)
                                .putString("title", model.msg_title)
                                .getBundle());
                    }
                });
            }
            Log.e("----", "ss=: " + model.msg_content);
            String ss = "";
            // Null or empty content skips stripHtml, which needs a non-null string, and the view
            // shows "".
            if (!TextUtils.isEmpty(model.msg_content)) {
                ss = stripHtml(model.msg_content);
            }
            viewHolder.displaytextview.choseDisplay(ss, position, displayStates);
            viewHolder.displaytextview.setOnClickListener(v -> {
                if (model.is_read.equals("0")) {
                    viewHolder.hiddenTv.setVisibility(View.INVISIBLE);
                    presenter.loadNoticeContent(model.msg_id);
                }
                if (!TextUtils.isEmpty(model.android_url)) {
                    RouterUtil.openRoute(getContext(), model.android_url);
                } else {
                    ActivityUtils.startActivity(getContext(), WebviewActivity.class, new BundleBuilder()
                            .putString("from", model.url)
                            .putString("title", model.msg_title)
                            .getBundle());
                }
            });


            // The row container repeats the details-link handling, so a tap anywhere in it behaves
            // the same way.
            viewHolder.linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (model.is_read.equals("0")) {
                        viewHolder.hiddenTv.setVisibility(View.INVISIBLE);
                        presenter.loadNoticeContent(model.msg_id);
                    }
                    if (!TextUtils.isEmpty(model.android_url)) {
                        RouterUtil.openRoute(getContext(), model.android_url);
                    } else {
                        ActivityUtils.startActivity(getContext(), WebviewActivity.class, new BundleBuilder()
                                .putString("from", model.url)
                                .putString("title", model.msg_title)
                                .getBundle());
                    }
                }

            });
            // position is the value captured at bind time, not re-read when the click happens.
            viewHolder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, model, v);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so this cast, and the later cast to VHolder,
        // always hold.
        bindItemHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    static class VHolder extends ListViewHolder {
        @BindView(R.id.linear)
        LinearLayout linear;
        @BindView(R.id.hidden_tv)
        TextView hiddenTv;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_details)
        TextView tvDetails;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.displaytextview)
        NewsTextView displaytextview;

        VHolder(View view) {
            super(view);
            // A failed bind is printed and swallowed, which leaves the fields null, so
            // bindItemHolder would then throw on first use.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
