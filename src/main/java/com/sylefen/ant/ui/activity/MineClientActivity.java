/*
 * Shows the user's client list with a letter side bar, a search box and an add button. A tap
 * either opens a client's detail screen or, when the screen was started with a "type" extra,
 * returns the chosen client's fields as the activity result. A local table reached through
 * ContactInjfoDao caches clients: its row count gates the first network fetch, presenter callbacks
 * write fetched lists into it, and the search button queries it with a like match. Typing sends
 * searches to the presenter instead, and results are drawn as SearchClientItemView rows in
 * linearResult, which replaces the recycler view while shown. Picks from items, events and the
 * handler all produce the same eight result extras.
 */
package com.sylefen.ant.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.adapter.MineClientAdapter;
import com.sylefen.ant.ui.mvp.presenter.ContactListPresenter;
import com.sylefen.ant.ui.mvp.view.ClientListView;
import com.sylefen.ant.ui.mvp.model.Client;
import com.sylefen.ant.ui.widget.SearchClientItemView;
import com.sylefen.ant.ui.widget.sql.client.ContactInjfoDao;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.SideBar;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineClientActivity extends BaseRecyclerActivity implements TextWatcher, ClientListView {

    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.edit_search)
    TextField editSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.layout_home_pager_bar)
    FrameLayout layoutHomePagerBar;
    @BindView(R.id.search_result)
    SearchClientItemView sreachResult;
    @BindView(R.id.linear_result)
    LinearLayout linearResult;
    @BindView(R.id.include)
    View include;
    @BindView(R.id.linearout2)
    LinearLayout linearout2;
    private ContactInjfoDao contactDao;
    private String searchText;
    /**
     * Row count of the local table, read in initThings and again after a client is added, and
     * handed to the presenter as the request params.
     */
    private int clientCount;
    /**
     * Non-null only when the launching intent carries a "type" extra. It switches taps from
     * opening details to returning a result.
     */
    private  String  type;

    private String pendingText = new String();

    List<Client> clients = new ArrayList<>();
    MineClientAdapter adapter;

    /**
     * The retry view appears only when there is no network and nothing is cached. With a cache but
     * no network, fetchContacts is still called.
     */
    public void loadClients() {
        if (!NetworkUtils.isNetworkAvailable(this) && clientCount <= 0) {
            showEmptyView();
        } else {
            include.setVisibility(View.GONE);
            ((ContactListPresenter) presenter).fetchContacts();
        }
    }


    @Override
    public void showClientTotal(int total) {
        try {
            // The argument goes straight to removeItem. If the adapter is then empty, the local
            // table is wiped too, so the cache matches the list. Any exception from either step is
            // only logged.
            adapter.removeItem(total);
            if (adapter.getData() != null && adapter.getData().size() == 0) {
                contactDao.deleteData();
            }
        } catch (Exception e) {
            Log.e("MineClientActivity", "showClientTotal failed", e);
        }
    }

    @Override
    public void showClient(Client client, int idx) {
        // With type set, the client's fields go back as the result and the screen closes;
        // otherwise the detail screen opens for that kehu_id.
        if(type !=null){
            setResult(RESULT_OK, new Intent().putExtras(
                    new BundleBuilder()
                            .putString("kehu_id",client.kehu_id)
                            .putString("username",client.getName())
                            .putString("mobile",client.mobile)
                            .putString("province_id",client.province_id)
                            .putString("province_name",client.province_name)
                            .putString("city_id",client.city_id)
                            .putString("city_name",client.city_name)
                            .putString("address",client.address)
                            .getBundle()));
            finish();
        }else{
            ActivityUtils.startActivity(getContext(), MineClientInfoActivity.class,
                    new BundleBuilder().putString("kehu_id", client.kehu_id).getBundle());
        }


    }

    @Override
    public void showClients(ArrayList<Client> clients) {
        // Java picks this overload when the argument's static type is ArrayList, since that is the
        // most specific declared type. The List overload below handles all other lists.
        contactDao.inertOrUpdateDateBatch(clients);
        linearout2.setVisibility(View.GONE);
    }

    @Override
    public void showClients(List<Client> results) {

        // A null list only clears old rows and leaves visibility as it was. Any list, even an
        // empty one, is kept in clients, hides the recycler view and redraws every row.
        if (results == null) {
            linearResult.removeAllViews();
            return;
        } else {
            clients = results;
        }
        iRecyclerView.setVisibility(View.GONE);
        linearResult.setVisibility(View.VISIBLE);
        linearResult.removeAllViews();
        for (Client result : results) {
            SearchClientItemView searchClientItemView = new SearchClientItemView(getContext());
            linearResult.addView(searchClientItemView);
            searchClientItemView.setData(result, type);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void showEmptyView() {
        include.setVisibility(View.VISIBLE);
        // The listener is set again on each call; setOnClickListener replaces the earlier one, so
        // handlers don't stack.
        Button button = (Button) include.findViewById(R.id.button_again);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                include.setVisibility(View.GONE);
                loadClients();
            }
        });
    }


    @Override
    protected void onPageReset() {
        super.onPageReset();
    }

    @Override
    public void appendClients(ArrayList<Client> clients) {
        // Replaces the whole table: old rows are deleted before the new batch is written.
        contactDao.deleteData();
        contactDao.inertOrUpdateDateBatch(clients);
    }

    @Override
    public Object getRequestParams() {
        // Autoboxed to Integer for the presenter.
        return clientCount;
    }


    @Override
    public BasePresenter createPresenter() {
        return createClientPresenter();
    }

    public ContactListPresenter createClientPresenter() {
        return new ContactListPresenter();
    }

    @Override
    public ActivityDelegate getAdapter() {
        return createAdapter();
    }

    public BaseRecyclerAdapter createAdapter() {
        // presenter must already exist here, since it is cast and handed to the adapter.
        adapter = new MineClientAdapter(getContext(), (ContactListPresenter) presenter);
        return adapter;
    }

    @Override
    public void refreshClients() {
        // Empties the local cache and shows linearout2 again. A later showClients(ArrayList) or a
        // returned added client hides it.
        contactDao.deleteData();
        linearout2.setVisibility(View.VISIBLE);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_client;
    }

    @Override
    public void initListeners() {
        sidebar.setOnSelectedListener((index, letter) -> {
            // Letter jumps happen only with more than 10 loaded clients, and the first client
            // whose first pinyin equals the letter wins. For example, a match at index 0 scrolls
            // to position 2.
            if (adapter.getData() != null && adapter.getData().size() > 10) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (((Client) adapter.getData().get(i)).getFirstPinyin().equals(letter)) {
                        // The list's rows come after its two header rows.
                        iRecyclerView.smoothScrollToPosition(i + 2);
                        break;
                    }
                }
            }
        });
        // Request code 1234 ties this launch to the branch in onActivityResult.
        _TitleBar.getImgRight().setOnClickListener(v -> ActivityUtils.startActivityForResult((Activity) getContext(), AddClientActivity.class, 1234));
        editSearch.addTextChangedListener(this);
        tvSearch.setOnClickListener(v -> {
            linearResult.removeAllViews();
            // The search button reads the local table directly, unlike typing, which asks the
            // presenter. Blank input after trimming only shows a toast, after the old rows were
            // already cleared.
            String clients_name = editSearch.getText().toString().trim();
            if (TextUtils.isEmpty(clients_name)) {
                Toast.makeText(this, getString(R.string.incomplete_filling), Toast.LENGTH_SHORT).show();
                return;
            }
            List<HashMap<String, String>> data = contactDao.queryByLike(clients_name);
            iRecyclerView.setVisibility(View.GONE);
            linearResult.setVisibility(View.VISIBLE);
            for (HashMap<String, String> client : data) {
                SearchClientItemView searchClientItemView = new SearchClientItemView(getContext());
                linearResult.addView(searchClientItemView);
                searchClientItemView.setData(client, type);
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        sidebar.init();
        sidebar.setTipView(tvTip);
        _TitleBar.setView(this);
        // The DAO is created before allNum and loadClients, which rely on the cached count.
        contactDao = new ContactInjfoDao(this);
        Bundle bundle = getIntent().getExtras();
        if(null!=bundle){
            type = bundle.getString("type");
            Log.e("DASdlk","type");
        }

        clientCount = (int) contactDao.allNum();
        loadClients();
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe((eventMessage) -> {
            // Event 71 carries a String array, and indices 0 to 7 are read, so a shorter array
            // throws ArrayIndexOutOfBoundsException. Slots 3 to 6 hold province id, city id,
            // province name and city name in that order, which the mapping below follows. A null
            // array is ignored.
            if (eventMessage.code == 71) {
                String[] strings = (String[]) eventMessage.data;
                if(null!=strings){
                    String kehu_id = strings[0];
                    String user_name = strings[1];
                    String mobile = strings[2];
                    String province_id = strings[3];
                    String prov_name = strings[5];
                    String city_id = strings[4];
                    String city_name = strings[6];
                    String address = strings[7];
                    setResult(RESULT_OK, new Intent().putExtras(
                            new BundleBuilder()
                                    .putString("kehu_id",kehu_id)
                                    .putString("username",user_name)
                                    .putString("mobile",mobile)
                                    .putString("province_id",province_id)
                                    .putString("province_name",prov_name)
                                    .putString("city_id",city_id)
                                    .putString("city_name",city_name)
                                    .putString("address",address)
                                    .getBundle()));
                    finishActivity();
                }
            }
        }));
    }

    int mode=0;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add-client screen refreshes: the count is re-read and
        // the presenter reloads for the view.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            linearout2.setVisibility(View.GONE);
            clientCount = (int) contactDao.allNum();
            ((ContactListPresenter) presenter).fetchContactsForView();
        }
    }

    @Override
    public void onItemClick(int pos, Object obj, View v) {
        // Follows the same result contract as showClient: eight string extras, with username taken
        // from getName().
        if(type !=null){
            Client client  = (Client) obj;
            setResult(RESULT_OK, new Intent().putExtras(
                    new BundleBuilder()
                            .putString("kehu_id",client.kehu_id)
                            .putString("username",client.getName())
                            .putString("mobile",client.mobile)
                            .putString("province_id",client.province_id)
                            .putString("province_name",client.province_name)
                            .putString("city_id",client.city_id)
                            .putString("city_name",client.city_name)
                            .putString("address",client.address)
                            .getBundle()));
            finish();
        }else{
            ActivityUtils.startActivity(getContext(), MineClientInfoActivity.class,
                    new BundleBuilder().putString("kehu_id", ((Client) obj).kehu_id).getBundle());
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every change that leaves non-empty text sends a presenter search. Clearing the box hides
        // all search rows and restores the recycler view.
        searchText = s.toString();
        if (TextUtils.isEmpty(searchText)) {
            sreachResult.setVisibility(View.GONE);
            linearResult.setVisibility(View.GONE);
            linearResult.removeAllViews();
            iRecyclerView.setVisibility(View.VISIBLE);
            return;
        }
        ((ContactListPresenter) presenter).searchContacts(searchText, "1");

    }

    /**
     * Created while the activity is constructed on the main thread, so it handles messages on that
     * thread's looper. A message with what 1 returns the fields held by the sreachResult view and
     * closes the screen; other messages only get the default handling.
     */
    Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                setResult(RESULT_OK, new Intent().putExtras(
                        new BundleBuilder()
                                .putString("kehu_id", sreachResult.kehu_id)
                                .putString("username", sreachResult.name)
                                .putString("mobile", sreachResult.phone)
                                .putString("province_id", sreachResult.province_id)
                                .putString("province_name", sreachResult.province_name)
                                .putString("city_id", sreachResult.city_id)
                                .putString("city_name", sreachResult.city_name)
                                .putString("address", sreachResult.address)
                                .getBundle()));
                finish();
            }
            super.handleMessage(msg);
        }
    };

}
