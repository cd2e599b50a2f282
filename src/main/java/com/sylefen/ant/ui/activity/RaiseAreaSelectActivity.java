/*
 * Lets the user pick an area by walking an AreaData tree with two lists. The first list starts
 * with CityData's full area list, and tapping an item with children shows them in the second list.
 * Tapping a second-list item with children moves those children into the first list and clears the
 * second. Each tapped district name is appended to selectedPath, and the first tapped item without
 * children ends the page with RESULT_OK, "str" (the path) and "id" (its area id). The select-city
 * button restores the top list.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.adapter.RaiseAreaOneAdapter;
import com.sylefen.ant.ui.adapter.RaiseAreaTwoAdapter;
import com.sylefen.ant.ui.mvp.presenter.BlankPresenterThree;
import com.sylefen.ant.ui.mvp.view.TagView;
import com.sylefen.ant.ui.mvp.model.AreaData;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.utils.CityData;

import java.util.ArrayList;

public class RaiseAreaSelectActivity extends BaseMvpActivity implements TagView{

    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.recycler_one)
    IRecyclerView recyclerOne;
    @BindView(R.id.recycler_two)
    IRecyclerView recyclerTwo;
    @BindView(R.id.btn_select_city)
    Button btnSelectCity;


    private RaiseAreaOneAdapter oneAdapter;
    private RaiseAreaTwoAdapter twoAdapter;
    private ArrayList<AreaData> areaList;
    /**
     * 0 while the first list shows top-level areas, 1 after children were moved into it. At 0, a
     * first-list tap on an item with children restarts selectedPath.
     */
    private int selectedLevel = 0;
    /**
     * District names are joined with no separator: tapping "A", then "B", then "C" gives "ABC".
     */
    private String selectedPath="";
    private String selectedAreaId="";

    @Override
    public void initListeners() {

        btnSelectCity.setOnClickListener(view -> {
            // Only the level and the lists are reset here. selectedPath is emptied on the next
            // first-list tap of an item with children.
            selectedLevel = 0;
            twoAdapter.clear();
            oneAdapter.setItems(areaList);
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
        areaList = CityData.getAreaData(getContext());
        oneAdapter = new RaiseAreaOneAdapter(getContext());
        recyclerOne.setAdapter(oneAdapter);
        twoAdapter = new RaiseAreaTwoAdapter(getContext());
        recyclerTwo.setAdapter(twoAdapter);
        oneAdapter.setItems(areaList);
        oneAdapter.setOnItemClickListener((position, item, v) -> {
            AreaData data = (AreaData) item;
            if (data.getChild()!=null&&data.getChild().size()>0){
                twoAdapter.setData(data.getChild());
                // Example: at level 0, tapping "A" (has children) sets the path to "A" and shows
                // A's children in the second list. Tapping "B" there (has children) gives "AB",
                // level 1, and B's children in the first list. Tapping "C" (no children) returns
                // "ABC" and C's id.
                if (selectedLevel==0){
                    selectedPath = "";
                }
                selectedPath +=data.getDistrict();
            }
            else {
                selectedPath +=data.getDistrict();
                selectedAreaId=data.getArea_id();
                setResult(RESULT_OK,new Intent().putExtras(new BundleBuilder().putString("str",selectedPath).putString("id",selectedAreaId).getBundle()));
                finishActivity();
            }
        });
        twoAdapter.setOnItemClickListener((position, item, v) -> {
            AreaData data = (AreaData) item;
            // Appended before the children check, so both branches include this district.
            selectedPath +=data.getDistrict();
            if (data.getChild()!=null&&data.getChild().size()>0){
                selectedLevel = 1;
                oneAdapter.setItems(data.getChild());
                twoAdapter.clear();

            }else {
                selectedAreaId=data.getArea_id();
                setResult(RESULT_OK,new Intent().putExtras(new BundleBuilder().putString("str",selectedPath).putString("id",selectedAreaId).getBundle()));
                finishActivity();
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_raise_area_select;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public BlankPresenterThree newPresenter() {
        return new BlankPresenterThree();
    }

}
