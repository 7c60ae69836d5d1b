/*
 * Holds one query handle string for an HTTP session; when the session unbinds it, valueUnbound
 * runs dispose to null the handle.
 */
package com.hs.bf.web.beans;

import java.io.Serializable;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * 储存查询 handle 的资料
 */
public class HWQueryHandle
        implements Serializable, HttpSessionBindingListener{
    /** 储存资料 */
    protected String queryHandle = "";

    /**
     * 设定资料
     *
     * @param queryHandle String 欲储存的资料
     */
    public void setQueryHandle(String queryHandle){
        // Stores the value as given, null included, with no check.
        this.queryHandle = queryHandle;
    }

    /**
     * 取得储存的资料
     *
     * @return 取得储存的资料
     */
    public String getQueryHandle(){
        return queryHandle;
    }

    /**
     * 取得储存的资料
     *
     * @return String 取得储存的资料
     */
    public String toString(){
        return queryHandle;
    }

    /** 当此类别连结到Session时 */
    public void valueBound(HttpSessionBindingEvent evt){
    }

    /** 当此类别从Session移除时 */
    public void valueUnbound(HttpSessionBindingEvent evt){
        dispose();
    }

    /** 当此类别所在Session释放时 */
    public void dispose(){
        // After this, getQueryHandle and toString return null rather than the initial empty
        // string, until setQueryHandle stores a new value.
        queryHandle = null;
    }
}
