package com.hs.bf.web.beans;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * 此类为 BizFlow Web API 专属类别, HWJavaScriptOption 支持 Map 所有接口, 用来存储对
 * JavaScript 函数库的设定值. 使用此类别, 可对 JavaScript 函数库进行部份属性设定,
 */
public class HWJavaScriptOption extends HashMap
        implements Serializable{	
    /**
     * 指定使用window.open()的方式来启动Form
     */
    public static String OPT_WINDOW_OPEN = "window_open";

    /**
     * 指定使用showModalDialog()的方式来启动Form
     */
    public static String VAL_SHOWMODALDIALOG = "showmodaldialog";

    /**
     * 输出时所宣告的 JavaScript option 变数名称.
     */
    String variableName = "_BizFlowJavaScriptOptions";

    /**
     * <p>Print Statement 可以列出任何设定在 HWJavaScriptOption 内的参数 (parameter),
     * 将输出转换成 JavaScript 字串, 写到 variableName 变数中.
     *
     * @return java.lang.String.
     * 以 JavaScript variable 宣告的字串, 没有任何设定时传回空字串.
     */
    public String printStatement(){
        // With no entries the result is an empty string rather than an empty object, so callers
        // can print it unconditionally.
        if(0 == size()) return "";

        int curNum = 1;
        int maxNum = size();
        String curKey = null;
        String curValue = null;
        StringBuffer printBuffer = new StringBuffer(100);

        printBuffer.append("var ")
                .append(variableName)
                .append(" = {");

        Set keySet = keySet();
        // curNum counts entries from 1, so a comma follows every entry but the last; three entries
        // give two commas.
        for(Iterator iter = keySet.iterator(); iter.hasNext(); curNum++){
             curKey = (String)iter.next();
             // Keys and values are cast to String, so any other type stored through the Map
             // interface throws ClassCastException here.
             curValue = (String)get(curKey);

             printBuffer.append(curKey)
                        .append(": \"")
                        .append(curValue)
                        .append("\"");
             
             if(curNum != maxNum) printBuffer.append(",");
        }

        printBuffer.append("};");

        return printBuffer.toString();
    }
}
