package com.hs.bf.web.beans;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 输入及输出参数, 每个 Param 提供了一对值，此值有参数名称、参数型别及数值。在转型态时则使用了 java.lang 
 * 型别下的 Class 作为参数型别。在取值的部分藉由 getValue() 取得 byte[], 
 * 或使用 getStringValue() 及 getIntValue() 取得字串型及数值型的值。
 */
public class Param
        implements Serializable{
    /**
     * All dates are written and parsed as yyyy/MM/dd HH:mm:ss in GMT; time 0 gives 1970/01/01
     * 00:00:00.
     */
    private static DateFormat BizFlowTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    /**
     * Static, so setEncodingType affects every Param built or set afterwards; values already
     * stored keep their bytes.
     */
    private static String strEncode = null;
    static{
        BizFlowTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
    }
    /*
     * 设定所要使用到编码方式.
     */
    public static void setEncodingType(String encodingType){
	strEncode = encodingType;
    }
    /*
     * 取得设定所要使用到编码方式.
     */
    private String getEncodingType(){
	return strEncode;
    }
    /**
     * 存放参数名称
     */
    protected String name = "";
    /** 参数值 */
    protected String value = "";
    /** 参数值 (以 byte[] 储存) */
    protected byte[] valueByteArray = null;
    /** 参数型态 */
    protected Class type = null;

    /**
     * 预设建构子
     */
    public Param(){
    }
    /**
     * 此建构子 ( Constructor ) 透过一对参数名称及参数值设定一个参数的内容。
     *
     * @param paramName 参数名称
     * @param value 参数设定值
     */
    public Param(String paramName, byte[] value, Class type){
        this.name = paramName;
        this.valueByteArray = value;
        this.type = type;
    }
    /**
     * 此建构子 ( Constructor ) 透过一对参数名称及参数值设定一个参数的内容。
     *
     * @param paramName 参数名称
     * @param value 参数设定值
     */
    public Param(String paramName, byte[] value){
        this.name = paramName;
        this.valueByteArray = value;
        // A byte array given without a type is tagged as java.io.InputStream.
        type = inputStreamClass == null ? (inputStreamClass = classForName("java.io.InputStream")) : inputStreamClass;
    }
    /**
     * 此建构子 ( Constructor ) 透过一对参数名称及参数值设定一个参数的内容。
     *
     * @param paramName 参数名称
     * @param value 参数字串设定值
     */
    public Param(String paramName, String value){
        this.name = paramName;
        // A null value leaves the bytes null, and getStringValue then returns "".
        if(null == value){
            this.valueByteArray = null;
        }
        else{
            if(getEncodingType() == null){
                // Without an encoding, the platform default charset is used.
                this.valueByteArray = value.getBytes();
            }
            else{
                try {
                    // An unsupported encoding name prints the stack trace and leaves the bytes
                    // null, so the value reads as empty.
                    this.valueByteArray = value.getBytes(getEncodingType());
				} catch (UnsupportedEncodingException ex){
                    ex.printStackTrace();
				}
            }
        }
        type = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
    }
    /**
     * 此建构子 ( Constructor ) 透过一对参数名称及参数值设定一个参数的内容。
     *
     * @param paramName 参数名称
     * @param value 参数数值设定值
     */
    public Param(String paramName, int value) {
        this.name = paramName;
        // Stored as decimal text, e.g. -42 becomes the bytes of "-42".
        this.valueByteArray = (value + "").getBytes();
        type = int.class;
    }
    /**
     * 此建构子 ( Constructor ) 透过一对参数名称及参数值设定一个参数的内容。
     *
     * @param paramName 参数名称
     * @param value 参数布尔值设定值
     */
    public Param(String paramName, boolean value) {
        this.name = paramName;
        // Stored as "TRUE" or "FALSE"; getBooleanValue looks only at the first byte.
        this.valueByteArray = value ? "TRUE".getBytes() : "FALSE".getBytes();
        type = boolean.class;
    }
    /**
     * 此建构子 ( Constructor ) 透过一对参数名称及参数值设定一个参数的内容。
     *
     * @param paramName 参数名称
     * @param value 参数日期时间设定值
     */
    public Param(String paramName, Date value) {
        this.name = paramName;
        synchronized(BizFlowTimeFormat){
            this.valueByteArray = BizFlowTimeFormat.format(value).getBytes();
        }
        type = dateClass == null ? (dateClass = classForName("java.util.Date")) : dateClass;
    }
    /**
     * 此建构子 ( Constructor ) 透过一对参数名称及参数值设定一个参数的内容。
     *
     * @param paramName 参数名称
     * @param value 参数Character设定值
     */
    public Param(String paramName, char value) {
        this.name = paramName;
        this.valueByteArray = (value + "").getBytes();
        type = char.class;
    }
    /**
     * 此方法可以设定一个参数的名称。
     *
     * @param paramName 参数名称
     */
    public void setName(String paramName){
         name = paramName;
    }
    /**
     * 此方法可以取得一个参数的名称。
     *
     * @return 参数名称
     */
    public String getName(){
         return name;
    }
    /**
     * 此方法可以取得该笔参数的型态。
     *
     * @return 参数型态
     */
    public Class getType(){
         return type;
    }
    /**
     * 此方法可以取得该笔参数的设定值。
     *
     * @return 参数值 ( byte[] 型态 )
     */
    public byte[] getValue(){
         return valueByteArray;
    }
    /**
     * 此方法可以取得该笔参数的设定资料 ( 整数、字串、日期时间型态共用 )。
     *
     * @return 参数值 ( String 型态 )
     */
    public String getStringValue(){
        StringBuffer result = new StringBuffer();
        if(null != valueByteArray){
        	try{
                // Bytes are decoded with strEncode when set, else with the platform default charset.
                result.append(getEncodingType() == null ? new String(valueByteArray) : new String(valueByteArray, getEncodingType()));
			}
			catch(Exception e){
			}
		}
        return result.toString();
    }
    /**
     * 此方法可以取得以 setValue(String) 设定的原始字串。
     *
     * @return 参数值 ( String 型态 )
     */
    public String getNormalStringValue(){
        // Only setValue(String) sets this field; the constructors leave it "".
        return value;
    }
    /**
     * 此方法可以取得该笔参数的设定资料, 并以数值 ( int 型态 ) 传回。
     *
     * @return 参数值 ( int 型态 )
     */
    public int getIntValue(){
        int result = 0;
        try{
            // Non-numeric text, null bytes or "TRUE" give -1, which cannot be told apart from a
            // stored -1.
            result = Integer.parseInt(getStringValue());
        }
        catch(NumberFormatException e){
            result = -1;
        }
        catch(Exception e){}
        return result;
    }
    /**
     * 此方法可以取得该笔参数的设定资料, 并以布尔值 ( boolean 型态 ) 传回。
     *
     * @return 参数值 ( boolean 型态 )
     */
    public boolean getBooleanValue(){
    	// Any value starting with T or t is true, e.g. "true" or "TRUE"; null or empty is false.
    	if((null != valueByteArray) && (valueByteArray.length > 0) && ('T' == valueByteArray[0] || 't' == valueByteArray[0])) return true;
    	else return false;
	}
    /**
     * 此方法可以取得该笔参数的设定资料, 并以日期时间值 ( java.util.Date 型态 ) 传回。
     *
     * @return 参数值 ( java.util.Date 型态 )
     */
    public Date getDateValue(){
        Date result = null;
        try{
            // Text not in the GMT yyyy/MM/dd HH:mm:ss form gives null.
            synchronized(BizFlowTimeFormat){
                result = BizFlowTimeFormat.parse(getStringValue());
            }
        }
        catch(Exception e){}
        return result;
    }
    /**
     * 此方法可以设定一个参数的设定资料。
     *
     * @param paramValue 参数值 ( byte[] 型态 )
     */
    public void setValue(byte[] paramValue){
        // The type is left unchanged.
        this.valueByteArray = paramValue;
    }
    /**
     * 此方法可以设定一个参数的设定资料。
     *
     * @param paramValue 参数值 ( String 型态 )
     */
    public void setValue(String paramValue){
        if(getEncodingType() == null){
	    // paramValue must not be null; getBytes would throw.
	    this.valueByteArray = paramValue.getBytes();
	}
	else{
	    try {
	    	this.valueByteArray = paramValue.getBytes(getEncodingType());
	    } catch (UnsupportedEncodingException ex){
	    	this.valueByteArray = null;
	    	ex.printStackTrace();
	    }
	}
	this.value = paramValue;
        type = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
    }
    /**
     * 此方法可以设定一个参数的设定资料。
     *
     * @param paramValue 参数值 ( int 型态 )
     */
    public void setValue(int paramValue){
        this.valueByteArray = (paramValue + "").getBytes();
        type = int.class;
    }
    /**
     * 此方法可以设定一个参数的设定资料。
     *
     * @param paramValue 参数值 ( boolean 型态 )
     */
    public void setValue(boolean paramValue){
        this.valueByteArray = paramValue ? "TRUE".getBytes() : "FALSE".getBytes();
        type = boolean.class;
    }
    /**
     * 此方法可以设定一个参数的设定资料。
     *
     * @param paramValue 参数值 ( java.util.Date 型态 )
     */
    public void setValue(Date paramValue){
        synchronized(BizFlowTimeFormat){
            this.valueByteArray = BizFlowTimeFormat.format(paramValue).getBytes();
        }
        type = dateClass == null ? (dateClass = classForName("java.util.Date")) : dateClass;
    }
    /**
     * 此方法将该笔参数的设定资料送回，透过此方法在做字串相接时，比较方便。
     *
     * @return 参数值
     */
    public String toString(){
        return getStringValue();
    }

    /**
     * Cached on first use; classForName turns ClassNotFoundException into NoClassDefFoundError.
     */
    static Class stringClass; // class java.lang.String
    static Class inputStreamClass; // class java.io.InputStream
    static Class dateClass; // class java.util.Date

    static Class classForName(String s) {
    	try	{
	    return Class.forName(s);
    	}
    	catch(ClassNotFoundException classnotfoundexception)
    	{
    	    throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
