/*
 * Lists shipment-tracking entries for a details screen, one row per KuaidiListBean. setKuaidiList
 * stores a copy of the list and triggers a redraw. getView reuses each row's holder from its tag
 * and fills a 1-based index, the ship name and the ship number behind a fixed label.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.NewDetails;

import java.util.ArrayList;

public class KuaidiAdapter extends BaseAdapter {
    private Context context;

    /**
     * Stays null until setKuaidiList gets a non-null list; getCount reports zero meanwhile.
     */
    private ArrayList<NewDetails.KuaidiListBean> kuaidiList;

    public KuaidiAdapter(Context context) {
        this.context = context;
    }

    public void setKuaidiList(ArrayList<NewDetails.KuaidiListBean> kuaidiList) {
        if (kuaidiList != null) {
            // ArrayList.clone is shallow: later adds or removals on the caller's list don't change
            // the rows, but edits to the beans themselves do. A null argument is ignored and keeps
            // the previous list.
            this.kuaidiList = (ArrayList<NewDetails.KuaidiListBean>) kuaidiList.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        if (kuaidiList == null) {
            return 0;
        }
        return kuaidiList.size();
    }

    @Override
    public Object getItem(int i) {
        // No item or id is exposed; rows are reached only by index inside getView.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.detailslistitem, viewGroup, false);
            view.setTag(new KuaidiHolder(view));
        }

        KuaidiHolder kuaidiHolder = (KuaidiHolder) view.getTag();
        NewDetails.KuaidiListBean item = kuaidiList.get(i);
        // The index is shown 1-based, so position 0 displays "1". Adding the empty string turns
        // the int into text, so the CharSequence overload of setText runs instead of the one
        // taking a resource id.
        kuaidiHolder.indexText.setText(i + 1 + "");
        kuaidiHolder.shipNameText.setText(item.ship_name);
        kuaidiHolder.numberText.setText("快递号：" + item.ship_number);

        return view;
    }

    public class KuaidiHolder {
        private LinearLayout linear;
        private TextView indexText;
        private TextView shipNameText;
        private TextView numberText;
        private TextView unusedText;

        public KuaidiHolder(View view) {
            linear = (LinearLayout) view.findViewById(R.id.linear);
            indexText = (TextView) view.findViewById(R.id.tv1);
            shipNameText = (TextView) view.findViewById(R.id.tv2);
            numberText = (TextView) view.findViewById(R.id.tv3);
            unusedText = (TextView) view.findViewById(R.id.tv4);
        }
    }
}
