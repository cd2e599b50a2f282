/*
 * Lets the user pick a place and returns it to the calling screen. Baidu location fixes fill the
 * nearby list with POI names around the device. Typing swaps that list for a search list, which
 * Enter fills through a city POI search and a suggestion search. RxBus events with code 29 or 54
 * store provinceId, provinceName and position and clear check marks on non-matching items, and the
 * title bar's right text returns those values as result extras. The location client stops in
 * onStop and restarts in onRestart, and its listener and search objects are released in onDestroy.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.OrderPresenter3;
import com.sylefen.ant.ui.mvp.view.RechargeView2;
import com.sylefen.ant.ui.mvp.model.MyPosition;
import com.sylefen.ant.ui.widget.NearbyPositionItemView;
import com.sylefen.ant.ui.widget.NearbyPositionView;
import com.sylefen.ant.ui.widget.NearbySearchPositionItemView;
import com.sylefen.ant.ui.widget.NearbySearchPositionView;
import com.sylefen.ant.ui.widget.SearchView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.TitleBar;
import com.utils.BaiduLocation;

import java.util.ArrayList;
import java.util.List;

public class MyPositionActivity extends BaseMvpActivity implements TextWatcher, OnGetSuggestionResultListener, RechargeView2 {
    @BindView(R.id.text_view9)
    TextView textView9;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.image_no)
    ImageView imageNo;
    @BindView(R.id.linear_no)
    LinearLayout linearNo;
    @BindView(R.id.nearby_position)
    NearbyPositionView nearbyPosition;
    @BindView(R.id.linear_my_position)
    LinearLayout linearMyPosition;
    @BindView(R.id.nearby_search_position)
    NearbySearchPositionView nearbySearchPosition;
    @BindView(R.id.linear_search_position)
    LinearLayout linearSearchPosition;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    /**
     * poiSearch and suggestionSearch are created in initThings and destroyed in onDestroy.
     * searchPoi uses both, so it must not reach them before they exist.
     */
    private SuggestionSearch suggestionSearch;

    /**
     * initThings sets this to R.string.linyi, and each location fix replaces it with the fix's
     * city. searchPoi scopes both of its searches to this value.
     */
    private String city = "";
    private PoiSearch poiSearch;
    /**
     * These hold the last selection delivered over RxBus. position stays null until such an event
     * arrives, and while it is null the title bar confirm returns nothing. position[0] is sent as
     * position_x and position[1] as position_y.
     */
    String provinceId = "", provinceName = "";
    private double[] position = null;
    /**
     * Holds the description from the latest location fix; highlightNearbyItem runs its loop only
     * while this is non-null.
     */
    private String locationDescribe = "";
    private LocationListener locationListener = new LocationListener();
    /**
     * Registered on the shared location client in initThings and unregistered in onDestroy. For
     * each non-null fix, it collects the names of the fix's POIs into a list that is local to the
     * call.
     */
    public class LocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.e("dasldka", "locType:" + location.getLocType());
            List<String> poiNames;
            if (location != null) {
                poiNames = new ArrayList<>();
                final List<Poi> poiList = location.getPoiList();
                if (poiList != null && poiList.size() > 0) {
                    for (int j = 0; j < poiList.size(); j++) {
                        poiNames.add(poiList.get(j).getName());
                    }
                }
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_position;
    }

    /**
     * Requests a location through BaiduLocation and installs a callback for each non-null fix. The
     * callback records city and locationDescribe and, when the fix carries POIs, rebuilds poiNames
     * and passes it to the nearby list.
     */
    private void startLocation() {
        BaiduLocation.getLocation(this);
        BaiduLocation.setMyLocationListener(
                (location) -> {
                    if (location != null) {
                        city = location.getCity();
                        double x = location.getLongitude();
                        double y = location.getLatitude();
                        locationDescribe = location.getLocationDescribe();
                        // The coordinates are ordered longitude first and latitude second, e.g.
                        // {118.3, 35.1}.
                        double[] coordinates = new double[]{x, y};
                        List<Poi> poiList = location.getPoiList();
                        // A fix without POIs leaves the nearby list as it was. The null check
                        // guards a callback that runs while the view field is unset.
                        if (poiList != null && poiList.size() != 0) {
                            poiNames = new ArrayList<>();
                            for (int j = 0; j < poiList.size(); j++) {
                                poiNames.add(poiList.get(j).getName());
                            }
                            if (nearbyPosition != null) {
                                nearbyPosition.setData(poiNames, city, coordinates, locationDescribe);
                            }
                        }
                    }
                }
        );
    }

    public OrderPresenter3 createMyPositionPresenter() {
        return new OrderPresenter3();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Holds the names from the most recent fix that carried POIs; each such fix replaces the list
     * rather than adding to it.
     */
    List<String> poiNames;

    /**
     * Stores the current text as keyword for the next Enter search. Empty text shows the nearby
     * list and hides the search list. Any other text clears the old search rows and shows the
     * search list, but no search runs until Enter.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        keyword = s.toString();
        if (TextUtils.isEmpty(keyword)) {
            if (linearMyPosition != null && linearSearchPosition != null && nearbySearchPosition != null) {
                linearMyPosition.setVisibility(View.VISIBLE);
                linearSearchPosition.setVisibility(View.GONE);
            }
        } else {
            nearbySearchPosition.removeAllViews();

            if (linearMyPosition != null && linearSearchPosition != null) {
                linearMyPosition.setVisibility(View.GONE);
                linearSearchPosition.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public BasePresenter createPresenter() {
        return createMyPositionPresenter();
    }

    /**
     * Stays null until the first text change, and while it is null searchPoi returns without
     * searching.
     */
    String keyword;

    /**
     * Collects addresses from every successful POI search. Nothing in this class clears it, so
     * results from earlier keywords remain.
     */
    List<String> addresses = new ArrayList<>();


    @Override
    public void initListeners() {
        searchView.getEdit().addTextChangedListener(this);
        // Tapping linearNo shows imageNo and hides the check mark on every nearby item.
        // provinceId, provinceName and position keep their values.
        linearNo.setOnClickListener(v -> {
            imageNo.setVisibility(View.VISIBLE);
            if (nearbyPosition != null) {
                int children = nearbyPosition.getChildCount();
                for (int i = 0; i < children; i++) {
                    NearbyPositionItemView item = (NearbyPositionItemView) nearbyPosition.getChildAt(i);
                    item.getImageSelectedMy().setVisibility(View.GONE);
                }
            }
        });
        searchView.getEdit().setOnKeyListener(new View.OnKeyListener() {
                                                  @Override
                                                  public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                                                      // Only Enter on key-down hides the soft keyboard and
                                                      // searches with the current keyword, so the key-up
                                                      // event does not search a second time. Returning
                                                      // false lets the edit text handle the key as usual.
                                                      if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                                                          //隐藏输入法
                                                          ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                                          searchPoi();
                                                      }
                                                      return false;
                                                  }
                                              }
        );

        // Returns the stored selection as string extras; for example, position {118.3, 35.1} gives
        // position_x "118.3" and position_y "35.1". Before any selection the tap does nothing. Any
        // exception, such as from a position array with fewer than two entries, is printed and the
        // activity stays open.
        titleBar.getTvRight().setOnClickListener(v -> {
            //确定返回
            try {
                if (provinceId != null && provinceName != null && position != null) {
                    String x = String.valueOf(position[0]);
                    String y = String.valueOf(position[1]);

                    setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder()
                            .putString("province_id", provinceId)
                            .putString("province_name", provinceName)
                            .putString("position_x", x)
                            .putString("position_y", y)
                            .getBundle()));
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        titleBar.getTvRight().setTextColor(Color.parseColor("#a9bcc7"));

        city = getContext().getString(R.string.linyi);
        // The default city gives searches a scope until the first fix replaces it. The searchPoi
        // call below runs before poiSearch is created, and it does nothing only because keyword is
        // still null at that point; setting keyword earlier would make it reach a null poiSearch.
        startLocation();
        //独立搜索
        searchPoi();

        //监听位置的变化
        BaiduLocation.getLocationClient().registerLocationListener(locationListener);
        //开启为位置监听
        BaiduLocation.getLocationClient().start();

        //poi结果监听
        poiSearch = PoiSearch.newInstance();
        // City search results arrive in poiSearchListener, and the listener set below routes
        // suggestions to onGetSuggestionResult.
        poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);

        //poi建议结果监听
        suggestionSearch = com.baidu.mapapi.search.sug.SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(this);

        //界面刷新
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // Codes 29 and 54 are handled the same way. text becomes provinceId, extra becomes
            // provinceName, and data must be a double[] or the cast throws. A position of 2
            // updates the search items and 1 the nearby items; any other value only stores the
            // selection, and an empty name stops right after storing it.
            if (29 == eventMessage.code) {
                provinceId = eventMessage.text;
                provinceName = eventMessage.extra;
                position = (double[]) eventMessage.data;
                if (imageNo != null) {
                    imageNo.setVisibility(View.GONE);
                }
                int i = eventMessage.position;
                if (2 == i) {
                    String title = provinceName;
                    if (TextUtils.isEmpty(title)) {
                        return;
                    }
                    highlightSearchItem(title);
                } else if (1 == i) {
                    String title = provinceName;
                    if (TextUtils.isEmpty(title)) {
                        return;
                    }
                    highlightNearbyItem(title);
                }
            } else if (54 == eventMessage.code) {
                provinceId = eventMessage.text;
                provinceName = eventMessage.extra;
                position = (double[]) eventMessage.data;
                if (imageNo != null) {
                    imageNo.setVisibility(View.GONE);
                }
                int i = eventMessage.position;
                if (2 == i) {
                    String title = provinceName;
                    if (TextUtils.isEmpty(title)) {
                        return;
                    }
                    highlightSearchItem(title);
                } else if (1 == i) {
                    String title = provinceName;
                    if (TextUtils.isEmpty(title)) {
                        return;
                    }
                    highlightNearbyItem(title);

                }
            }
        }));
    }

    /**
     * 取消高亮
     */
    private void highlightSearchItem(String title) {
        // Hides the check mark on every search item whose address differs from title, so only the
        // matching item keeps it. Nothing runs while the search list view is not bound.
        if (nearbySearchPosition != null) {
            int children = nearbySearchPosition.getChildCount();

            for (int i = 0; i < children; i++) {
                NearbySearchPositionItemView item = (NearbySearchPositionItemView) nearbySearchPosition.getChildAt(i);
                String address = item.getAddress();
                // title is non-empty at this point, so an item whose address is null never matches
                // and loses its mark.
                if (title.equals(address)) {
                    continue;
                }
                item.getImageSelectedMy().setVisibility(View.GONE);
            }
        }
    }

    /**
     * 取消高亮
     */
    private void highlightNearbyItem(String title) {
        // The guard tests the activity's locationDescribe field. Inside the loop, a local variable
        // with the same name holds each item's description, and that is what title is compared
        // with.
        if (nearbyPosition != null && locationDescribe != null) {
            int children = nearbyPosition.getChildCount();
            for (int k = 0; k < children; k++) {
                NearbyPositionItemView item = (NearbyPositionItemView) nearbyPosition.getChildAt(k);
                String locationDescribe = item.getLocationDescribe();
                if (title.equals(locationDescribe)) {
                    continue;
                }
                item.getImageSelectedMy().setVisibility(View.GONE);
            }
        }
    }

    OnGetPoiSearchResultListener poiSearchListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // RESULT_NOT_FOUND returns without logging. On NO_ERROR every POI address is appended
            // to addresses, and any other error only reaches the log line.
            if (poiResult != null) {
                if (poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    return;
                }
                //成功
                if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    List<PoiInfo> infos = poiResult.getAllPoi();
                    for (int i = 0; i < infos.size(); i++) {
                        addresses.add(infos.get(i).address);
                    }
                }
                Log.e("DAsald", "OnGetPoiSearchResultListener:" + addresses);
            }

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            // Any unsuccessful detail lookup shows the sorry_find_results toast.
            if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtil.showToast(getContext(), getString(R.string.sorry_find_results));
            }
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            //室内检索结果
        }
    };

    /**
     * Sends a city POI search with up to 30 results per page, plus a suggestion request with the
     * same keyword and city. It returns early when either value is null, as keyword is until the
     * first text change.
     */
    private void searchPoi() {
        if (city == null || keyword == null) {
            return;
        }
        poiSearch.searchInCity(new PoiCitySearchOption()
                .city(city)
                .keyword(keyword)
                .pageCapacity(30));
        if (keyword != null) {
            suggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(keyword).city(city));
        }
    }

    /**
     * Rebuilds the search list from the suggestions and skips entries without a point. Each PtBean
     * is built latitude first, the reverse of the longitude-first array in startLocation. The
     * local addresses list hides the field of the same name, so this method leaves the field
     * untouched.
     */
    @Override
    public void onGetSuggestionResult(SuggestionResult res) {
        if (res == null) {
            return;
        }
        if (res != null) {
            List<MyPosition> addresses = new ArrayList<>();
            List<SuggestionResult.SuggestionInfo> infos = res.getAllSuggestions();
            if (infos != null) {
                for (SuggestionResult.SuggestionInfo info : infos) {
                    if (info.pt == null) {
                        continue;
                    }
                    addresses.add(new MyPosition(info.city, info.district, info.key, new MyPosition.PtBean(info.pt.latitude, info.pt.longitude)));
                }
            }
            Log.e("DAsald", "onGetSuggestionResult:" + addresses);
            nearbySearchPosition.setData(addresses);
        }
    }


    @Override
    protected void onDestroy() {
        // The listener is unregistered and the search objects destroyed before super.onDestroy.
        // The null checks cover the case where initThings never created them.
        if (BaiduLocation.getLocationClient() != null) {
            BaiduLocation.getLocationClient().unRegisterLocationListener(locationListener);
        }
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restarts the client that onStop stopped, so location fixes pause while the activity is
        // stopped and resume when it returns.
        if (BaiduLocation.getLocationClient() != null) {
            BaiduLocation.getLocationClient().start();
        }
    }

    @Override
    protected void onStop() {
        if (BaiduLocation.getLocationClient() != null) {
            BaiduLocation.getLocationClient().stop();
        }
        super.onStop();
    }
}
