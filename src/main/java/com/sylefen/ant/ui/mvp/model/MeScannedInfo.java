package com.sylefen.ant.ui.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of scan-to-ship sales orders from the agent back office. A MeScannedLists is
 * serialized whole to hand it to the detail screen.
 */
public class MeScannedInfo {
    public List<MeScannedLists> lists;

    public static class MeScannedLists implements Serializable {
        public String Code;
        public String CreateTime;
        public String toName;
        public String FromName;
        public int Qty;
        public int LBarcodeQty;
        public int SBarcodeQty;
        public List<SalesDetailModelsList> SalesDetailModels;
    }

    public static class SalesDetailModelsList implements Serializable {
        public String Name;
        public String Code;
        public String Type;
        public String Unit;
        public int Qty;
        public int LBarcodeQty;
        public int SBarcodeQty;
    }
}
