package com.tellelia.utils;

import java.util.ArrayList;

public class ListJoiner {

    /**
     * Joins the strings with the separator between them. A null or empty list gives "".
     */
    public static String join(ArrayList<String> list, String separator) {
        if (list != null && list.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String s : list) {
                sb.append(s);
                sb.append(separator);
            }
            String newstr = sb.toString();
            // 去掉末尾的分隔符
            newstr = newstr.substring(0, newstr.length() - String.valueOf(separator).length());
            return newstr;
        }
        return "";
    }
}
