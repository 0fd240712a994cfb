/*
 * Holds one operation's outcome as a numeric code, an arbitrary payload, a success flag and a
 * message. Instances come from me() with Flag false, Code 0 and null Data and Msg. The fluent
 * methods and the set* methods both change this same object and return it, so calls can be chained
 * in any order.
 */
package com.norvimex.sdk.ext;

import com.norvimex.sdk.util.CommUtil;

import java.io.Serializable;

public class ResponseDTO implements Serializable {

    private int Code;
    private Object Data;
    private boolean Flag;
    private String Msg;

    public static ResponseDTO me() {
        return new ResponseDTO();
    }

    public ResponseDTO asFalse() {
        this.Flag = false;
        return this;
    }

    public ResponseDTO asTrue() {
        this.Flag = true;
        return this;
    }

    /**
     * A fresh instance reports an error here, because Flag stays false until asTrue or
     * setFlag(true) is called.
     */
    public boolean beError() {
        return !this.Flag;
    }

    public boolean beOK() {
        return this.Flag;
    }

    public ResponseDTO code(int code) {
        this.Code = code;
        return this;
    }

    public ResponseDTO data(Object data) {
        this.Data = data;
        return this;
    }

    public int getCode() {
        return this.Code;
    }

    public Object getData() {
        return this.Data;
    }

    public String getMsg() {
        return this.Msg;
    }

    public boolean isFlag() {
        return this.Flag;
    }

    public ResponseDTO msg(String msg) {
        this.Msg = msg;
        return this;
    }

    /**
     * Delegates the emptiness test to CommUtil.isEmpty; Msg is null until msg or setMsg assigns
     * it.
     */
    public boolean msgEmpty() {
        return CommUtil.isEmpty(this.Msg);
    }

    public ResponseDTO setCode(int code) {
        this.Code = code;
        return this;
    }

    public ResponseDTO setData(Object data) {
        this.Data = data;
        return this;
    }

    public ResponseDTO setFlag(boolean flag) {
        this.Flag = flag;
        return this;
    }

    public ResponseDTO setMsg(String msg) {
        this.Msg = msg;
        return this;
    }
}
