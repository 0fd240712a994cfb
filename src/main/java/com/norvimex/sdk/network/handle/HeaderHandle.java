/*
 * Static helpers that read and change a map from header name to value list. Writes never add to a
 * stored list in place: addHeader and setHeader build a fresh ArrayList and put it back, so stored
 * lists may be immutable ones such as Collections.singletonList or Arrays.asList. Reads return
 * null or false when the map is null or empty, while writes call put on the map and so need a
 * mutable, non-null map.
 */
package com.norvimex.sdk.network.handle;

import com.norvimex.sdk.util.CommUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HeaderHandle {
    /**
     * 添加头部元素
     *
     * @param headerField 请求头集合
     * @param name        头名称
     * @param value       头值集合
     */
    public static void addHeader(Map<String, List<String>> headerField, String name, List<String> value) {
        // Appends rather than replaces: with stored ["a"] and value ["b"] the name ends up with
        // ["a", "b"]; an absent name just gets a copy of value.
        List<String> headerValueArr = getHeaderValue(headerField, name);

        if (headerValueArr == null) {
            headerValueArr = new ArrayList<>();
        } else {
            headerValueArr = new ArrayList<>(headerValueArr);
        }

        headerValueArr.addAll(value);
        headerField.put(name, headerValueArr);
    }

    /**
     * 删除指定的头元素
     *
     * @param headerField 请求头集
     * @param name        头名称
     */
    public static void delHeader(Map<String, List<String>> headerField, String name) {
        if (headerField == null || headerField.isEmpty()) {
        } else {
            // Removal goes through the iterator so the key set can shrink during the scan; the
            // match uses equals, so it is exact and case-sensitive.
            for (Iterator<String> it = headerField.keySet().iterator(); it.hasNext(); ) {
                String item = it.next();
                if (CommUtil.null2String(name).equals(item)) {
                    it.remove();
                }
            }
        }
    }

    /**
     * 根据头名称获取对应的头值
     *
     * @param headerField 头集
     * @param name        头名称
     * @return 头值集
     */
    public static List<String> getHeaderValue(Map<String, List<String>> headerField, String name) {
        if (headerField == null || headerField.isEmpty()) {
        } else {
            return headerField.get(name);
        }
        return null;
    }


    /**
     * 判断头名称是否已存在
     *
     * @param headerField 头集
     * @param name        头名称
     * @return 返回名称是否存在
     */
    public static boolean isExist(Map<String, List<String>> headerField, String name) {
        if (headerField == null || headerField.isEmpty()) {
        } else {
            return headerField.containsKey(name);
        }
        return false;
    }

    /**
     * 设置头元素
     *
     * @param headerField 请求头集合
     * @param name        头名称
     * @param value       头值集合
     */
    public static void setHeader(Map<String, List<String>> headerField, String name, List<String> value) {
        List<String> headerValueArr;
        // The stored list is copied and then cleared, so the result is a new list holding only
        // value: stored ["a"] with value ["b"] becomes ["b"].
        if (isExist(headerField, name)) {
            headerValueArr = getHeaderValue(headerField, name);
            headerValueArr = new ArrayList<>(headerValueArr);
            headerValueArr.clear();
        } else {
            headerValueArr = new ArrayList<>();
        }
        headerValueArr.addAll(value);
        headerField.put(name, headerValueArr);
    }

}
