/*
 * Header for a city list with two RecyclerViews. The recent list loads itself from the local
 * LiteOrm database during construction, and the caller fills the hot list with setHotCityes. Each
 * list has its own CityHeaderAdapterAdapter, and setOnitemClickListener gives both adapters the
 * same listener.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.sectionactivity.City2;
import com.sylefen.ant.ui.adapter.CityHeaderAdapterAdapter;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.ui.adapter.OnItemClickListener;
import com.utils.OrmUtils;

import java.util.ArrayList;

public class CityHeader extends LinearLayout {
    private RecyclerView rvRecently;
    private RecyclerView rvHot;
    private ParentView view;
    private CityHeaderAdapterAdapter cityHeaderAdapterAdapter;
    private CityHeaderAdapterAdapter cityHeaderAdapterAdapter1;

    public CityHeader(Context context) {
        super(context);
        // Each constructor calls super and init itself instead of chaining, so init still runs
        // once per instance.
        init(context,null ,0);
    }

    public CityHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0);
    }

    public CityHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {


        inflate(context, R.layout.header_cityes, this);

        rvRecently = (RecyclerView) findViewById(R.id.rv_recently);
        rvHot = (RecyclerView) findViewById(R.id.rv_hot);

        cityHeaderAdapterAdapter = new CityHeaderAdapterAdapter(context);
        rvHot.setAdapter(cityHeaderAdapterAdapter);

        cityHeaderAdapterAdapter1 = new CityHeaderAdapterAdapter(context);
        rvRecently.setAdapter(cityHeaderAdapterAdapter1);

        // The recent list is filled right away, so the database query runs while the view is being
        // constructed.
        setRvRecentlyCityes();


    }


    /**
     * 最近的四个城市
     */
    private void setRvRecentlyCityes() {
        LiteOrm orm = OrmUtils.getLiteOrm();
        // limit(0, 4) takes up to four rows from offset 0 after ordering by mId descending; with
        // mId 1 to 6 stored, the list holds 6, 5, 4, 3.
        QueryBuilder builder =new QueryBuilder(City2.class)
                .limit(0, 4)
                .appendOrderDescBy("mId");
        ArrayList<City2> cityLista = (ArrayList<City2>) orm.query(builder);

        // On a null or empty result the adapter is left untouched.
        if (cityLista!= null && cityLista.size()>0){
            cityHeaderAdapterAdapter1.setData(cityLista);
        }

    }

    public void setHotCityes(ArrayList<City2> cityes) {
        cityHeaderAdapterAdapter.setData(cityes);
    }

    public void setOnitemClickListener(OnItemClickListener listener){
        cityHeaderAdapterAdapter.setOnItemClickListener(listener);
        cityHeaderAdapterAdapter1.setOnItemClickListener(listener);
    }

    /**
     * The ParentView comes only through this setter; init does not read it from the context.
     */
    public void setView(ParentView view) {
        this.view = view;
    }
}
