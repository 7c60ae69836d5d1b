package com.hs.bf.web.beans;

import java.io.Serializable;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * 储存连结虚拟 Session时, 建立此连线时的参数资讯 ( IP, PORT, 连线格式等), 供除要求伺服
 * 端重新建立虚拟 Session 使用
 */
public class HWSessionInfo
        implements Serializable, HttpSessionBindingListener{
    /** 储存资料 */
    protected StringBuffer sessionInfoBuffer = null;

    /**
     * 取得 Session Info 资料
     *
     * @return 取得储存的资料
     */
    public String getSessionInfo(){
    	// Never returns null; an unset or disposed buffer reads as "".
    	if(null != sessionInfoBuffer) return sessionInfoBuffer.toString();
    	else return "";
    }

    /**
     * 取得 Session Info 资料
     *
     * @return String 取得储存的资料
     */
    public String toString(){
    	return getSessionInfo();
    }

    /**
     * 设定 SessionInfo 资讯
     * @param info String 欲储存的资料
     */
    public void setSessionInfo(String info){
    	// The existing buffer is reused, so its whole content is replaced.
    	if(null == sessionInfoBuffer) sessionInfoBuffer = new StringBuffer(info);
    	else{
    		sessionInfoBuffer.delete(0, sessionInfoBuffer.length());
    		sessionInfoBuffer.append(info);
		}
    }
    
    public void reset(String info){
    	setSessionInfo(info);
	}
	
    /**
     * 由Session Info中, 取得参数的设定值
     * @param paramName String 参数名称
     * @return String 参数设定值
     */
    public String get(String paramName){
    	String paramValue = null;
    	if(null != sessionInfoBuffer){
        	// Keys match case-insensitively, but the value is cut from the original buffer, so its
        	// case is kept. For <S Port="80"/>, get("port") returns 80.
        	StringBuffer findKeyBuffer = new StringBuffer(paramName.toUpperCase());
        	findKeyBuffer.append("=\"");
        	String bigCaseSessionInfo = sessionInfoBuffer.toString().toUpperCase();
        	int keyPos = findKeyPos(bigCaseSessionInfo, findKeyBuffer.toString());
        	if(-1 != keyPos){
            	int findKeyBufferSize = findKeyBuffer.length();
            	// The value runs to the next double quote. Without a closing quote endPos is -1
            	// and substring throws.
            	int endPos = bigCaseSessionInfo.indexOf("\"", keyPos + findKeyBufferSize);
            	paramValue = sessionInfoBuffer.substring(keyPos + findKeyBufferSize, endPos);
			}
		}
    	// null when nothing is stored or the key is absent.
    	return paramValue;
	}

    /** Finds the key only where it starts a whole attribute name. */
    private static int findKeyPos(String bigCaseSessionInfo, String findKey){
    	int pos = bigCaseSessionInfo.indexOf(findKey);
    	while(pos > 0 && !Character.isWhitespace(bigCaseSessionInfo.charAt(pos - 1)))
    		pos = bigCaseSessionInfo.indexOf(findKey, pos + 1);
    	return pos;
    }

    /**
     * 更新或新增 Session Info 中, 参数的设定值
     * @param paramName String 参数名称
     * @param paramValue String 参数设定值
     */
    public void put(String paramName, String paramValue){
    	StringBuffer findKeyBuffer = new StringBuffer(paramName.toUpperCase());
    	findKeyBuffer.append("=\"");
    	// Requires setSessionInfo first; a null buffer throws NullPointerException.
    	String bigCaseSessionInfo = sessionInfoBuffer.toString().toUpperCase();
    	int keyPos = findKeyPos(bigCaseSessionInfo, findKeyBuffer.toString());
    	if(-1 == keyPos){
    		// 如果 paramName 不存在， 则新增此 paramName 的设定值
    		int insertPos = bigCaseSessionInfo.indexOf("/>");
    		if(-1 == insertPos) insertPos = bigCaseSessionInfo.indexOf("></");
    		if(-1 != insertPos){
	    		// Each piece is inserted at the same position, so they are written in reverse. <S
	    		// A="1"/> with put("B","2") becomes <S A="1" B="2"/>.
	    		sessionInfoBuffer.insert(insertPos, '\"');
		    	sessionInfoBuffer.insert(insertPos, paramValue);
				sessionInfoBuffer.insert(insertPos, '\"');
				sessionInfoBuffer.insert(insertPos, '=');
				sessionInfoBuffer.insert(insertPos, paramName);
				sessionInfoBuffer.insert(insertPos, ' ');
			}
		}
		else{
        	// 如果 paramName 已经存在， 则更新此 paramName
        	int findKeyBufferSize = findKeyBuffer.length();
        	int endPos = bigCaseSessionInfo.indexOf("\"", keyPos + findKeyBufferSize);
		    // Only the text between the quotes is replaced; the key keeps its existing spelling
		    // and case.
		    sessionInfoBuffer.delete(keyPos + findKeyBufferSize, endPos);
		    sessionInfoBuffer.insert(keyPos + findKeyBufferSize, paramValue);
		}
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
    	// Afterwards getSessionInfo returns "" and put throws.
    	sessionInfoBuffer = null;
    }
}
