package com.hs.bf.web.beans;

import java.io.Serializable;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * 在开启新视窗时, 用来传递 StringID 及 LongID.
 */
public class HWSingleID
        implements Serializable, HttpSessionBindingListener{
    /** 传递的 String ID */
    private String stringID = null;
    /** 传递的 Long ID */
    private int longID = 0;

    /**
     * 默认 Constructor.
     */
    public HWSingleID(){};

    /**
     * Constructor 时设定 id.
     */
    public HWSingleID(String stringID, int longID){
        // Neither value is checked; null and 0 are stored as given.
        this.stringID = stringID;
        this.longID = longID;
    }

    /**
     * get string id.
     */
    public String getStringID(){
        return stringID;
    }

    /**
     * get long id.
     */
    public int getLongID(){
        return longID;
    }

    /**
     * set string id.
     */
    public void setStringID(String s){
        stringID = s;
    }

    /**
     * set long id.
     */
    public void setLongID(int id){
        longID = id;
    }

    /** 当此类别连结到Session时 */
    public void valueBound(HttpSessionBindingEvent evt){
    }

    /** 当此类别从Session移除时 */
    public void valueUnbound(HttpSessionBindingEvent evt){
        // Removal from the session clears only stringID. longID keeps its last value, so getLongID
        // still returns it afterwards.
        dispose();
    }

    /** 当此类别所在Session释放时 */
    public void dispose(){
        stringID = null;
    }
}
