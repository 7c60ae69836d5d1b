package com.hs.bf.web.beans;

import java.io.Serializable;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * 此类别储存全域的目前使用者 ID 之 Java Bean, <br>
 * 提供 setUserID, getUserID, valueBound, valueUnbound, 当此类别从 Session 中
 * 移除时, 会释放储存的使用者 ID.
 */
public class HWUser
        implements Serializable, HttpSessionBindingListener{
    /** 使用者ID */
    String userID = "";

    /**
     * 设定使用者ID
     *
     * @param s 欲储存的使用者ID
     */
    public void setUserID(String s){
        // No check is made; null is stored as given.
        userID = s;
    }

    /**
     * 取得使用者ID
     *
     * @return 取得使用者ID
     */
    public String getUserID(){
        return userID;
    }

    /**
     * 取得使用者ID
     *
     * @return String 取得使用者ID
     */
    public String toString(){
        return userID;
    }

    /** 当此类别连结到Session时 */
    public void valueBound(HttpSessionBindingEvent evt){
    }

    /** 当此类别从Session移除时 */
    public void valueUnbound(HttpSessionBindingEvent evt){
        // After removal from the session userID is null, so getUserID and toString return null,
        // not the initial empty string.
        dispose();
    }

    /** 当此类别所在Session释放时 */
    public void dispose(){
        userID = null;
    }
}
