/*
 * Shows system messages in a RecyclerView, one row per NewMsgSystem item in data. RecyclerView's
 * create and bind calls are forwarded to createHolder and bindHolder. bindHolder fills the row,
 * turns the HTML body into plain text through stripHtml, and wires the row's click targets to the
 * MessageListPresenter given to the constructor. Read and delete requests go to the presenter. The
 * adapter itself only switches the unread marker on screen and records the row of the last delete
 * in deletePosition.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.NewMsgSystem;
import com.sylefen.ant.ui.mvp.presenter.MessageListPresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.RouterUtil;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewMsgSystemAdapter extends BaseRecyclerAdapter {
    /**
     * The non-greedy [\s\S]*? stops at the first closing tag. Two script blocks are removed
     * separately, and any text between them stays.
     */
    private String scriptRegex = "<script[^>]*?>[\\s\\S]*?<\\/script>";
    private String styleRegex = "<style[^>]*?>[\\s\\S]*?<\\/style>";
    private String tagRegex ="<[^>]+>";
    /**
     * \s* matches first at every position, so the later alternatives never come into play. Every
     * whitespace run is removed, including spaces between words, so "Hello world" becomes
     * "Helloworld".
     */
    private String whitespaceRegex ="\\s*|\t|\r|\n";
    /**
     * Matches a named entity of 1 to 10 letters, such as &nbsp;. Numeric forms such as &#160; do
     * not match and stay in the text.
     */
    String entityRegex ="\\&[a-zA-Z]{1,10};";
    /**
     * Set by the delete button to the position its row was bound with. It is public and is not
     * read inside this class.
     */
    public int deletePosition;

    public NewMsgSystemAdapter(Context context, MessageListPresenter messageListPresenter) {
        super(context,messageListPresenter);
    }

    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        // Passing null as the parent means the layout_width and layout_height of the layout's root
        // are not applied to the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_msg_system, null);
        return new VHolder(view);
    }

    /**
     * Turns HTML content into plain text. content must not be null, since Pattern.matcher throws
     * on null. Script and style blocks are removed first so their inner text goes with them; the
     * plain tag pass would keep it. Example: "<p>Hi&nbsp;there</p>" becomes "Hi&nbsp;there", then
     * "Hithere".
     */
    public String stripHtml(String content) {
        Pattern p_script = Pattern.compile(scriptRegex, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(content);
        content = m_script.replaceAll(""); //过滤script标签

        Pattern p_style = Pattern.compile(styleRegex, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(content);
        content = m_style.replaceAll(""); //过滤style标签

        Pattern p_html = Pattern.compile(tagRegex, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(content);
        content = m_html.replaceAll(""); //过滤html标签

        Pattern p_white_space = Pattern.compile(whitespaceRegex, Pattern.CASE_INSENSITIVE);
        Matcher m_white_space = p_white_space.matcher(content);
        content = m_white_space.replaceAll(""); //过滤空格回车标签

        // Entities such as &amp; are deleted rather than decoded.
        Pattern p_entity = Pattern.compile(entityRegex, Pattern.CASE_INSENSITIVE);
        Matcher m_entity = p_entity.matcher(content);
        content = m_entity.replaceAll(""); //过滤特殊字符

        return content.trim(); //返回文本字符串
    }

    public void bindHolder(ItemViewHolder holder, final int position) {
        if (holder == null)
            return;
        final VHolder hd = (VHolder) holder;
        // position indexes data directly, so it must lie between 0 and the data size minus one.
        final NewMsgSystem bean = (NewMsgSystem) data.get(position);

        hd.tvTime.setText(bean.msg_time);
        // send_type "9" picks the yijian icon, and any other value, null included, picks the
        // richang icon. Calling equals on the literal keeps a null send_type from throwing.
        if ("9".equals(bean.send_type)) {
            hd.imgType.setImageResource(R.drawable.ic_msg_system_yijian);
        } else {
            hd.imgType.setImageResource(R.drawable.ic_msg_system_richang);
        }

        hd.tvTitle.setText(bean.msg_title);

        // A null msg_content becomes an empty string, because stripHtml cannot take null.
        final String content = stripHtml(bean.msg_content == null ? "" : bean.msg_content);
        hd.tvContent.setText(content);

        // is_read "1" hides the red dot and shows tvRead; anything else, null included, counts as
        // unread. Both branches set both views, because a recycled row keeps whatever visibility
        // it had before.
        if ("1".equals(bean.is_read)){//是否读过
            hd.imgRed.setVisibility(View.GONE);
            hd.tvRead.setVisibility(View.VISIBLE);
        }else {
            hd.imgRed.setVisibility(View.VISIBLE);
            hd.tvRead.setVisibility(View.GONE);
        }
        // A row without android_url does nothing on tap. Otherwise the msg_id is reported to the
        // presenter and the route is opened. The row then shows as read without waiting for any
        // reply.
        hd.lay.setOnClickListener(v -> {//打开链接
            if(TextUtils.isEmpty(bean.android_url))return;
            if (!TextUtils.isEmpty(bean.android_url)) {
                ((MessageListPresenter) presenter).loadNoticeContent(bean.msg_id);
                RouterUtil.openRoute(getActivity(), bean.android_url);
                hd.imgRed.setVisibility(View.GONE);
                hd.tvRead.setVisibility(View.VISIBLE);
            }
        });
        // Marks the message read the same way as a row tap but opens no route, so it also works
        // for messages without a url.
        hd.tvIsRead.setOnClickListener(v -> {//标记已读
                ((MessageListPresenter) presenter).loadNoticeContent(bean.msg_id);
                hd.imgRed.setVisibility(View.GONE);
                hd.tvRead.setVisibility(View.VISIBLE);
        });
        // Only asks the presenter to delete by msg_id; the item stays in data here. position is
        // the value captured when this row was bound.
        hd.tvDelete.setOnClickListener(v -> {//删除
            ((MessageListPresenter) presenter).deleteMessage(bean.msg_id);
            deletePosition = position;

        });

        // Passes the tap on the row to onItemClickListener with the position and item, but only
        // when a listener is set.
        hd.itemView.setOnClickListener(v -> {//整个item
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, bean, v);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders come from createHolder, which returns a VHolder, so the casts here and in
        // bindHolder succeed.
        bindHolder((ItemViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    static class VHolder extends ListViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_red)
        ImageView imgRed;
        @BindView(R.id.tv_read)
        TextView tvRead;
        @BindView(R.id.img_type)
        ImageView imgType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.lay)
        LinearLayout lay;
        @BindView(R.id.tv_is_read)
        TextView tvIsRead;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        VHolder(View view) {
            super(view);
            try {
                // Any exception from binding is printed and swallowed, so the holder is still
                // created. Fields not assigned before the failure stay null.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
