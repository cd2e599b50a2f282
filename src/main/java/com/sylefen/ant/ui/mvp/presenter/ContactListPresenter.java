/*
 * Builds the client contact list for a ClientListView from a local database and from the server.
 * loadData reads an int extra. When it is positive, loadData asks the server for contacts to
 * append and, if the local table has rows, sorts and shows those rows at once. Otherwise it
 * fetches the full list, which fetchContacts shows and then re-sorts through sortContacts. Sorting
 * puts names whose namekey starts with an ASCII letter first, in PinyinUtil order, followed by all
 * the others in arrival order. Delete and search call the server directly through OkHttpUtils and
 * parse the JSON by hand.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylefen.ant.ui.mvp.model.Client;
import com.sylefen.ant.ui.mvp.view.ClientListView;
import com.sylefen.ant.ui.widget.sql.client.ContactInjfoDao;
import com.tellelia.base.presenter.ListPresenter;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.pinyin.PinyinUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactListPresenter extends ListPresenter<ClientListView> {
    @Override
    public void loadData() {
        // The extra must be an Integer; a null or any other type throws here.
        int size = (int) view.getExtra();
        ContactInjfoDao con = new ContactInjfoDao(view.getContext());
        // A positive size takes the cached path; zero or a negative size goes straight to
        // fetchContacts below.
        if ( size > 0) {
            // Started before the table is read, and its result arrives later and is appended, so
            // the cached list is shown first.
            fetchContactsForView();
            ArrayList<HashMap<String, String>> list = con.queryData();

            if (list.size() > 0) {
                ArrayList<Client> client2 = new ArrayList<>();
                ArrayList<Client> client4 = new ArrayList<>();
                for (HashMap<String, String> map : list) {
                    // Only the first character of namekey decides the group. An empty namekey
                    // throws StringIndexOutOfBoundsException, and a missing key throws
                    // NullPointerException.
                    char first = map.get("namekey").charAt(0);
                    // Only ASCII letters count: namekey "Zhang" goes to client2, while "8" or "#"
                    // go to client4.
                    boolean flag = ((('a' <= first) && (first <= 'z')) || (('A' <= first) && (first <= 'Z')));
                    Client client3 = new Client();
                    client3.setKehu_id(map.get("kehu_id"));
                    client3.setName(map.get("name"));
                    client3.setMobile(map.get("phone"));
                    client3.setNamekey(map.get("namekey"));
                    client3.setProvince_id(map.get("province_id"));
                    client3.setCity_id(map.get("city_id"));
                    client3.setProvince_name(map.get("province_name"));
                    client3.setCity_name(map.get("city_name"));
                    client3.setAddress(map.get("address"));

                    if(flag)
                        client2.add(client3);
                    else
                        client4.add(client3);
                }
                // Only the letter group is sorted; client4 keeps table order and is appended after
                // it. For example, keys "b", "#x", "a" show as a, b, #x.
                PinyinUtil.sortWithPinyin(client2);
                client2.addAll(client4);
                view.showList(client2,true);
                // Returning here skips fetchContacts, so the full server list is loaded only when
                // the table is empty or size is not positive.
                return;
            }
        }
        fetchContacts();
    }

    /**
     * 修改客户信息
     * @param client 客户信息
     * @param index index
     */
    public void updateContact(Client client, int index) {
        // Only forwards to the view; no request is sent.
        view.showClient(client, index);
    }

    /**
     * 删除联系人
     * @param kehu_id 编号
     * @param position 位置
     */
    public void deleteContact(String kehu_id,int position)
    {
        // Sends an asynchronous GET with kehu_id; position is captured for the success callback.
        OkHttpUtils
                .get()
                .url("https://api.app-server.example/User/Kehu/del")
                .addParams("kehu_id", kehu_id)
                .build()
                .execute(new  StringCallback() {

                    // Network errors are ignored, and the view gets no callback.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            String status = obj.getString("status");
                            String info = obj.getString("info");
                            // Status is compared as text. view is checked for null because the
                            // response can arrive after the view detaches.
                            if(status.equals("1")&&view!=null)
                            {
                                ToastUtil.showToast(view.getContext(),info);
                                // Passes the list position back so the view can drop that row.
                                view.showClientTotal(position);
                            }
                            // A status other than "1" or "0" shows nothing.
                            if(status.equals("0")&&view!=null)
                                ToastUtil.showToast(view.getContext(),info);


                        } catch (JSONException e) {
                            // JSON errors, including a missing status or info key, are only
                            // printed.
                            e.printStackTrace();
                        }
                    }
                });
    }
    /*
       联系人查询
   */

    public void searchContacts(String name,String page)
    {
        // Searches with keyword k and page p. An error response gives the view null.
        OkHttpUtils
                .get()
                .url("https://api.app-server.example/User/Kehu/index")
                .addParams("k", name)
                .addParams("p",page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A null view means the view has detached, so the callback does nothing.
                        if(view==null)
                            return;
                        view.showClients(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if(view==null)
                            return;
                        try {
                            JSONObject object = new JSONObject(response);
                            String status = object.getString("status");
                            String datas = object.getString("datas");
                            String total = object.getString("total");
                            // A total of "0" gives the view null, the same as a network error. A
                            // non-numeric total throws NumberFormatException, which is not caught
                            // here.
                            if(!TextUtils.isEmpty(total)&&Integer.parseInt(total) == 0)
                            {
                                if(view!=null)
                                    view.showClients(null);
                            }else if(!TextUtils.isEmpty(response)){
                                Gson gson = new Gson();
                                // Gson turns the datas text into a list of Client.
                                List<Client> client = gson.fromJson(datas, new TypeToken<List<Client>>(){}.getType());
                                if(view!=null)
                                    view.showClients(client);
                            }
                            } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Splits the given list by the first letter of namekey, sorts the letter group in pinyin order
     * and shows it with the others appended after it. Objects are moved into new lists, not out of
     * the input. The same empty-namekey rule as loadData applies.
     */
    public void sortContacts(ArrayList<Client> client) {
        ArrayList<Client> client2 = new ArrayList<>();
        ArrayList<Client> client4 = new ArrayList<>();
        for(Client client1:client){
            char first = client1.namekey.charAt(0);
            boolean flag = ((('a' <= first) && (first <= 'z')) || (('A' <= first) && (first <= 'Z')));
            if(flag)
               client2.add(client1);
            else
               client4.add(client1);
        }
        PinyinUtil.sortWithPinyin(client2);
        client2.addAll(client4);
        // Passes true as showList's second argument, as loadData does.
        view.showList(client2,true);
        
    }

    /**
     * 联系人列表
     */
    public void fetchContacts(){
        // Sends a POST with no parameters to the client index.
        OkHttpUtils.post()
                .url("https://api.app-server.example/User/Kehu/index")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            String datas = object.getString("datas");
                            // Empty datas asks the view to refresh instead of showing an empty
                            // list.
                            if(TextUtils.isEmpty(datas)){
                                if ( view.getContext() != null)
                                    view.refreshClients();
                            }
                            else{
                               Gson gson = new Gson();
                               ArrayList<Client> client = gson.fromJson(datas, new TypeToken<List<Client>>()
                                       {}.getType());
                               // The list is shown as received and then shown again, sorted,
                               // through sortContacts.
                               if (view.getContext() != null){
                                   view.showClients(client);
                                   sortContacts(client);
                               }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
    /**
     * Sends the same request as fetchContacts, but the result is appended to the view instead of
     * replacing it, with no sort. loadData calls this method on the cached path.
     */
    public void fetchContactsForView(){
        OkHttpUtils.post()
                .url("https://api.app-server.example/User/Kehu/index")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            String datas = object.getString("datas");
                            if(TextUtils.isEmpty(datas)){
                                if ( view.getContext() != null) {
                                view.refreshClients();
                                }
                            }
                            else{
                                Gson gson = new Gson();
                                ArrayList<Client> client = gson.fromJson(datas, new TypeToken<List<Client>>()
                                {}.getType());
                                if (view.getContext() != null){
                                    // appendClients adds to what the cached list has already put
                                    // on screen.
                                    view.appendClients(client);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
    /**
     * Public and static, so the array is shared by all instances, and any code can reassign its
     * elements.
     */
    public static String[] presetNames = {"合肥","张家界","宿州","淮北","阜阳",
            "蚌埠","淮南","滁州","马鞍山","芜湖",
            "铜陵","安庆","安阳","黄山","六安",
            "巢湖","池州","宣城","亳州","明光",
            "天长","桐城","宁国","徐州","连云港",
            "宿迁","淮安","盐城","扬州","泰州",
            "南通","镇江","常州","无锡","苏州",
            "江阴","宜兴","邳州","新沂","金坛",
            "溧阳","常熟","张家港","太仓","昆山",
            "吴江","如皋","通州","海门","启东",
            "大丰","东台","高邮","仪征","江都",
            "扬中","句容","丹阳","兴化","姜堰",
            "泰兴","靖江","福州","南平","三明",
            "复兴","高领","共兴","柯家寨","匹克",
            "匹夫","旗舰","启航","如阳","如果",
            "科比","韦德","诺维斯基","麦迪","乔丹",
            "姚明"
    };
}
