/*
 * Serializable container that pairs a string tatal with a list of IndexTaskText entries. Each is a
 * public field that also has a getter and a setter.
 */
package com.sylefen.ant.ui.widget.sharepreentity;

import java.io.Serializable;
import java.util.List;

public class IndexObjAllTaskModel implements Serializable {

  public String tatal;
  public List<IndexTaskText> datas;

  public String getTatal() {
    return tatal;
  }

  public void setTatal(String tatal) {
    this.tatal = tatal;
  }

  public List<IndexTaskText> getDatas() {
    return datas;
  }

  public void setDatas(List<IndexTaskText> datas) {
    this.datas = datas;
  }
}
