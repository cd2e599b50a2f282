/*
 * Plain holder that ties an obj_id to a jsondata string, plus an int id. Unlike the sibling
 * models, it is not Serializable.
 */
package com.sylefen.ant.ui.widget.sharepreentity;

public class IndexObjAllTaskModelTo {
    public  int id;
    public  String obj_id;
    public  String jsondata;

    public IndexObjAllTaskModelTo(){

    }
    /**
     * Leaves id at its default 0, so a caller that needs a real id must call setId afterwards.
     */
    public IndexObjAllTaskModelTo(String obj_id, String jsondata){
        this.obj_id=obj_id;
        this.jsondata=jsondata;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    public String getObj_id() {
        return obj_id;
    }

    public String getJsondata() {
        return jsondata;
    }

    public void setJsondata(String jsondata) {
        this.jsondata = jsondata;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }
}
