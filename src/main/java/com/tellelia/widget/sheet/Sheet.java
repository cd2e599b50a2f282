package com.tellelia.widget.sheet;

/**
 * description：从下方弹出的Sheet的标记接口
 */

public interface Sheet {
}
