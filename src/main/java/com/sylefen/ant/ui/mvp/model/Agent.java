/*
 * Stores agent profiles in the LiteOrm database and passes them between Android components as a
 * Parcelable. Rows are grouped by the type field: saveList stamps a group number on each agent and
 * saves it, getList reads a group back and del removes one. The two image lists are marked
 * @Ignore, so they skip the database but still travel in the parcel. favorite, is_friend and
 * agent_score are not parcelled, so a copy built from a parcel holds their defaults.
 */
package com.sylefen.ant.ui.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.utils.OrmUtils;

import java.util.ArrayList;

@Table("Agent")
public class Agent implements Parcelable {


    /**
     * Primary key assigned by LiteOrm. It is parcelled, so an unparcelled copy keeps its row id.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;

    /**
     * agent_logo :
     * agent_time : 0000-00-00 00:00:00
     * agent_starttime : 2017-01-09 16:04:04
     * age : 1年内
     * sc_id : 1
     * agent_id : 1
     * member_id : 12
     * agent_brand :
     * agent_address :
     * agent_yyzz :
     * agent_phone :
     * agent_mobile :
     * agent_area : 5
     * agent_sale : 3
     * agent_starttime_year : 2017
     * agent_starttime_month : 1
     * agent_age : 4
     * sc_name : 科技
     * agent_name :
     * level :
     */



    public String agent_logo;
    public String agent_time;
    public String agent_starttime;
    public String age;
    public String sc_id;
    public String agent_id;
    public String member_id;
    public String agent_brand;
    public String agent_address;
    public String agent_yyzz;
    public String agent_phone;
    public String agent_mobile;
    public String agent_area;
    public String agent_sale;
    public String agent_starttime_year;
    public String agent_starttime_month;
    public String agent_age;
    public String sc_name;
    public String agent_name;
    public String level;
    @Ignore
    public ArrayList<String > agent_image = new ArrayList<>();
    @Ignore
    public ArrayList<String > agent_image_url = new ArrayList<>();

    public String agent_content = "";

    public String lng = "";
    public String lat = "";


    /**
     * Group key used by del, saveList and getList; it stays 1 unless saveList sets it.
     */
    public int type = 1;
    public int favorite = 0;

    public String  is_friend = "0";

    public String agent_yyzz_url;

    public int agent_score = 0;



    public Agent(){

    }

    /**
     * Removes every stored agent whose type equals t.
     */
    public static void del(int t){
        OrmUtils.getLiteOrm().delete(new WhereBuilder(Agent.class).andEquals("type",t));
    }


    public static void save(Agent agent){
        OrmUtils.getLiteOrm().save(agent);
    }
    /**
     * Saves one agent at a time and does not clear group t first; call del(t) beforehand to
     * replace a group rather than add to it. The caller's agents have their type changed.
     */
    public static void saveList(ArrayList<Agent> agents,int t){
        for (Agent agent : agents) {
            agent.type = t;
            save(agent);
        }
    }
    public static ArrayList<Agent> getList(int t){
        // Returns the rows of group t, e.g. getList(2) yields the agents saved by saveList(list,
        // 2).
        ArrayList<Agent> agents = OrmUtils.getLiteOrm().query(new QueryBuilder(Agent.class).whereEquals("type", t));
        return agents;
    }



    /**
     * Reads the fields in the exact order writeToParcel writes them. A field added to one side
     * must go at the same position in the other, or every later value shifts.
     */
    protected Agent(Parcel in) {
        id = in.readInt();
        agent_id = in.readString();
        agent_name = in.readString();
        agent_logo = in.readString();
        agent_time = in.readString();
        agent_starttime = in.readString();
        age = in.readString();
        sc_id = in.readString();
        member_id = in.readString();
        agent_brand = in.readString();
        agent_address = in.readString();
        agent_yyzz = in.readString();
        agent_phone = in.readString();
        agent_mobile = in.readString();
        agent_area = in.readString();
        agent_sale = in.readString();
        agent_starttime_year = in.readString();
        agent_starttime_month = in.readString();
        agent_age = in.readString();
        agent_yyzz_url = in.readString();
        sc_name = in.readString();

        level = in.readString();
        // A list that was null when written comes back null, not empty.
        agent_image = in.createStringArrayList();
        agent_image_url = in.createStringArrayList();

        agent_content = in.readString();
        lng = in.readString();
        lat = in.readString();
        type = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild agents and arrays of them.
     */
    public static final Creator<Agent> CREATOR = new Creator<Agent>() {
        @Override
        public Agent createFromParcel(Parcel in) {
            return new Agent(in);
        }

        @Override
        public Agent[] newArray(int size) {
            return new Agent[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(agent_id);
        dest.writeString(agent_name);
        dest.writeString(agent_logo);
        dest.writeString(agent_time);
        dest.writeString(agent_starttime);
        dest.writeString(age);
        dest.writeString(sc_id);
        dest.writeString(member_id);
        dest.writeString(agent_brand);
        dest.writeString(agent_address);
        dest.writeString(agent_yyzz);
        dest.writeString(agent_phone);
        dest.writeString(agent_mobile);
        dest.writeString(agent_area);
        dest.writeString(agent_sale);
        dest.writeString(agent_starttime_year);
        dest.writeString(agent_starttime_month);
        dest.writeString(agent_age);
        dest.writeString(agent_yyzz_url);
        dest.writeString(sc_name);

        dest.writeString(level);
        dest.writeStringList(agent_image);
        dest.writeStringList(agent_image_url);

        dest.writeString(agent_content);
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeInt(type);
    }
}
