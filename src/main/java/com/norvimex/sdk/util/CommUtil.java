package com.norvimex.sdk.util;

import android.util.Log;

import java.io.UnsupportedEncodingException;

public class CommUtil {
    /**
     * 将byte数组转换成字符串
     *
     * @param data 二进制数据
     * @return 明文数据
     */
    public static String byte2String(byte[] data) throws UnsupportedEncodingException {
        return byte2String(data, "UTF-8");
    }

    /**
     * 将byte数组转换成字符串
     *
     * @param data    二进制数据
     * @param charset 字符集
     * @return 明文数据
     */
    public static String byte2String(byte[] data, String charset) throws UnsupportedEncodingException {
        if (data != null && data.length > 0) {
            return new String(data, null2String(charset, "UTF-8"));
        }
        return "";
    }

    /**
     * 判断字符串是否为null或者字符串为空
     *
     * @param value 字符串
     * @return 判断结果
     */
    public static boolean isEmpty(String value) {
        return null2String(value).equals("") || null2String(value).trim().length() == 0;
    }

    /**
     * 将对象进行Null处理
     *
     * @param value 要处理的对象
     * @return 处理结果
     */
    public static boolean null2Boolean(Object value) {
        boolean result = false;
        if (value != null && !value.equals("")) {
            try {
                result = Boolean.parseBoolean(value.toString());
            } catch (Exception ex) {
                Log.e("将数据进行Null处理时出错", ex.getMessage());
            }
        }
        return result;
    }

    /**
     * 将字符串进行Null处理
     *
     * @param value 要处理的字符串
     * @return 处理结果
     */
    public static boolean null2Boolean(String value) {
        boolean result = false;
        if (value != null && !value.equals("")) {
            try {
                result = Boolean.parseBoolean(value);
            } catch (Exception ex) {
                Log.e("将数据进行Null处理时出错", ex.getMessage());
            }
        }
        return result;
    }

    /**
     * 将对象进行Null处理
     *
     * @param value 要处理的对象
     * @return 处理结果
     */
    public static double null2Double(Object value) {
        double result = 0.0;
        if (value != null && !value.equals("")) {
            try {
                result = Double.parseDouble(value.toString());
            } catch (Exception ex) {
                Log.e("将数据进行Null处理时出错", ex.getMessage());
            }
        }
        return result;
    }

    /**
     * 将对象进行Null处理
     *
     * @param value 要处理的对象
     * @return 处理结果
     */
    public static float null2Float(Object value) {
        float result = 0;
        if (value != null && !value.equals("")) {
            try {
                result = Float.parseFloat(value.toString());
            } catch (Exception ex) {
                Log.e("将数据进行Null处理时出错", ex.getMessage());
            }
        }
        return result;
    }

    /**
     * 将字符串进行Null处理
     *
     * @param value 要处理的字符串
     * @return 处理结果
     */
    public static float null2Float(String value) {
        float result = 0;
        if (value != null && !value.equals("")) {
            try {
                result = Float.parseFloat(value);
            } catch (Exception ex) {
                Log.e("将数据进行Null处理时出错", ex.getMessage());
            }
        }
        return result;
    }

    /**
     * 将对象进行Null处理
     *
     * @param value 要处理的对象
     * @return 处理结果
     */
    public static int null2Int(Object value) {
        return null2Int(value, 0);
    }

    /**
     * 将对象进行Null处理
     *
     * @param value        要处理的对象
     * @param defaultValue Null时赋给的默认值
     * @return 处理结果
     */
    public static int null2Int(Object value, int defaultValue) {
        int result = defaultValue;
        if (value != null && !value.equals("")) {
            try {
                result = Integer.parseInt(value.toString());
            } catch (Exception ex) {
                Log.e("将数据进行Null处理时出错", ex.getMessage());
            }
        }
        return result;
    }

    /**
     * 将字符串进行Null处理
     *
     * @param value 要处理的字符串
     * @return 处理结果
     */
    public static int null2Int(String value) {
        return null2Int(value, 0);
    }

    /**
     * 将字符串进行Null处理
     *
     * @param value        要处理的字符串
     * @param defaultValue Null时赋给的默认值
     * @return 处理结果
     */
    public static int null2Int(String value, int defaultValue) {
        int result = defaultValue;
        if (value != null && !value.equals("")) {
            try {
                result = Integer.parseInt(value.toString());
            } catch (Exception ex) {
                Log.e("将数据进行Null处理时出错", ex.getMessage());
            }
        }
        return result;
    }

    /**
     * 将对象进行Null处理
     *
     * @param value 要处理的对象
     * @return 处理结果
     */
    public static long null2Long(Object value) {
        long result = 0L;
        if (value != null && !value.equals("")) {
            try {
                result = Long.parseLong(value.toString());
            } catch (Exception ex) {
                Log.e("将数据进行Null处理时出错", ex.getMessage());
            }
        }
        return result;
    }

    /**
     * 将字符串进行Null处理
     *
     * @param value 要处理的字符串
     * @return 处理结果
     */
    public static long null2Long(String value) {
        long result = 0L;
        if (value != null && !value.equals("")) {
            try {
                result = Long.parseLong(value);
            } catch (Exception ex) {
                Log.e("将数据进行Null处理时出错", ex.getMessage());
            }
        }
        return result;
    }

    /**
     * 将对象进行Null处理
     *
     * @param value 要处理的对象
     * @return 处理结果
     */
    public static String null2String(Object value) {
        String result = "";

        if (value != null)
            result = value.toString();

        return result;
    }

    /**
     * 将对象进行Null处理
     *
     * @param value        要处理的对象
     * @param defaultValue Null时赋给的默认值
     * @return 处理结果
     */
    public static String null2String(Object value, String defaultValue) {
        String result = null2String(value);
        if (result.equals("")) result = defaultValue;
        return result;
    }

    /**
     * 将字符串进行Null处理
     *
     * @param value 要处理的字符串
     * @return 处理结果
     */
    public static String null2String(String value) {
        String result = "";

        if (value != null)
            result = value;

        return result;
    }
}
