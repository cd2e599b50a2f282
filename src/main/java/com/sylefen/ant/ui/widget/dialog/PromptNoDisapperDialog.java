/*
 * Shows one of three prompt layouts about an audio file, chosen by chosetype inside the same
 * layout. "audio_delete" fills the default row. "audio_no" hides it and shows a one-button notice.
 * "audio_close" hides it and shows a yes/no row. Any other value leaves the layout as inflated.
 * Listeners are attached to every button whatever the mode, and the confirming buttons post events
 * carrying type so the subscriber knows which item is meant.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

/**     删除不需点头的提示  删除需点头的提示
 */
public class PromptNoDisapperDialog extends TwoYDialog {
    private TextView tvContent;
    private TextView tvTitle;
    private LinearLayout linear;
    private Button butleft;
    private Button butright;

    /**
     * Passed back unchanged in every posted event.
     */
    private String type;
    /**
     * Must be non-null, because initView calls equals on it.
     */
    private String chosetype;
    /**
     * Group shown only in "audio_no" mode; its single button just closes the dialog.
     */
    private LinearLayout linear3;
    private TextView tvTitleto;
    private Button buttonKonwto;

    /**
     * Group shown only in "audio_close" mode; both of its buttons post an event before closing.
     */
    private LinearLayout linear4;
    private TextView tvTitleto4;
    private Button butleft4;
    private Button butright4;




    public PromptNoDisapperDialog(Context context, String chosetype,String type ) {
        super(context);
        this.type=type;
        this.chosetype=chosetype;
    }

    @Override
    protected void initView(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        linear = (LinearLayout) view.findViewById(R.id.linear);
        butleft = (Button) view.findViewById(R.id.button_no);
        butright = (Button) view.findViewById(R.id.button_delete);

        linear3 = (LinearLayout) view.findViewById(R.id.linear3);
       tvTitleto = (TextView) view.findViewById(R.id.tv_titleto);
          buttonKonwto = (Button) view.findViewById(R.id.button_konw_to);

        linear4=view.findViewById(R.id.linear4);
        tvTitleto4 = (TextView) view.findViewById(R.id.tv_titleto4);
       butleft4 = (Button) view.findViewById(R.id.button_no4);
       butright4 = (Button) view.findViewById(R.id.button_delete4);


        // The default row is hidden in the other two modes so only one button group is visible.
        if (chosetype.equals("audio_delete")){
            tvTitle.setText("温馨提示");
            tvContent.setText("是否删除音频文件");
            butright.setText("确定");
        }else if (chosetype.equals("audio_no")){
            tvTitleto.setText("暂无音频文件");
            // INVISIBLE keeps the content view's space in the layout while hiding it, unlike the
            // GONE used for the row below.
            tvContent.setVisibility(View.INVISIBLE);
            buttonKonwto.setText("确定");
            linear.setVisibility(View.GONE);
            linear3.setVisibility(View.VISIBLE);

        }else if (chosetype.equals("audio_close")){//点击关闭时,如果有录音文件出现是否删除
            tvTitleto4.setText("当前有录音文件，是否删除？");
            butright4.setText("确定");
            linear.setVisibility(View.GONE);
            linear4.setVisibility(View.VISIBLE);

        }
        setListeners();//设置监听器
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_info_hints;
    }

    /**
     * Description:设置监听器
     */
    public void setListeners(){

        butleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        butright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Event 2064 with type means the delete was confirmed.
                RxBus.getInstance().post(new EventMessage(2064,type));
                dismiss();
            }
        });



        buttonKonwto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        butleft4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Event 2065 with type and "1" comes from the left button of the yes/no row. The
                // right button sends "2", so a subscriber must tell the two answers apart by that
                // value.
                RxBus.getInstance().post(new EventMessage(2065,type,"1"));

                dismiss();
            }
        });

        butright4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                RxBus.getInstance().post(new EventMessage(2065,type,"2"));

                dismiss();
            }
        });




    }
}
