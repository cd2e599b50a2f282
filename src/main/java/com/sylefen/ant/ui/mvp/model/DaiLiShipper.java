/*
 * Mirrors a paged shipment response whose lists field holds shipments, each with its product
 * lines. The whole tree implements Serializable, so it can be passed as one serializable extra.
 */
package com.sylefen.ant.ui.mvp.model;

import java.io.Serializable;
import java.util.List;

public class DaiLiShipper implements Serializable{

    public String url;
    public String messages;
    public String total;
    public int page;
    public int count;
    public int id;
    public Object items;
    public List<ListsBean> lists;

    /**
     * Declared as a non-static inner class, so each ListsBean needs an enclosing DaiLiShipper to
     * be created (shipper.new ListsBean()). Serialising a ListsBean also serialises that enclosing
     * instance.
     */
    public class ListsBean implements Serializable{

        public String CreateTime;
        public int SBarcodeQty;
        public int ID;
        public int LBarcodeQty;
        public int Qty;
        public int MBarcodeQty;
        public String FromHeadUrl;
        public String Code;
        public int FromCustomer_ID;
        public String FromName;
        public String toHeadUrl;
        public String toPhone;
        public String FromWeChat;
        public String toWeChat;
        public String WorkDate;
        public String FromPhone;
        public int toCustomer_ID;
        public String toName;
        public List<SalesDetailModelsBean> SalesDetailModels;

        /**
         * This class is also inner, to ListsBean, so it holds a reference to its ListsBean and,
         * through that, to the DaiLiShipper.
         */
        public class SalesDetailModelsBean implements Serializable{

            public String Brand;
            public int SBarcodeQty;
            public String Name;
            public int MBarcodeQty;
            public Object MadeDate;
            public int LBarcodeQty;
            public int Qty;
            public String BatchNo;
            public String Type;
            public String Unit;
            public String Code;
        }
    }
}
