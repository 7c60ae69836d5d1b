package com.hs.bf.web.beans;

import java.io.FileInputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Properties;

/**
 * 此类是用来生产 HWSession 物件. HWSessionFactory 通常会先设定其属性
 * ( propPath ) 指向一个 PROPERTY 档案, 此档案中会有一个名称为
 * com.hs.bf.web.beans.HWSessionFactory.implClass 的 entry, 用来指定要使用的
 * HWSession 的实体类别, 一旦设定了 propPath, 则可以进一步取得其设定. 或设定其 Properties
 * 若设定的 HWSession 实体类别是一个 com.hs.bf.web.beans.HWSessionJNIImpl
 * 则HWSessionFactory 会进一步检查是否有设定编码形态 (Encoding Type), 若有
 * 则会将其自动设定给产生出来的 HWSessionJNIImpl 实体, 反之, HWSessionFactory 不会有任何动作.<br>
 *
 * 每一个 HWSessionFactory 的 newInstance() 只会生产一个 HWSession 实体, 之后重复传回此实体.
 * @see com.hs.bf.web.beans.HWSession
 * @see com.hs.bf.web.beans.HWSessionJNIImpl
 */
public class HWSessionFactory implements Serializable{
    /** HWSessionFactory Properties档案中指定实体类别的 key */
    public final static String IMPL_CLASS_NAME =
        "com.hs.bf.web.beans.HWSessionFactory.implClass";
    /*
     * 记录预设的 implClass 名称.
     */
    private String defaultImplClassName =
        "com.hs.bf.hwsa.HWSessionTCPImpl";

    /*
     * 建构 HWSession 实体之实体类别.
     */
    private Class implClass = null;

    /*
     * 用来记录跟HWSession实体相关之properties档案路径.
     */
    private String propPath = null;

    /*
     * 用来记录HWSession实体所使用到之properties.
     */
    private Properties properties = null;

    /*
     * 用来记录在呼叫HWSessionJNIImpl 实体时, 所要使用到编码方式.
     */
    private String strEncode = null;

    /*
     * 定义newInstance的传回物件, 也利用来确定每一个HWSessionFactory只允许最多创建
     * 一个HWSession的实体物件.
     */
    private Object implObj = null;
    /**
     * Set once encoding has been applied to implObj, or once the check below has run, so the
     * reflective call happens at most once per factory.
     */
    private boolean setObjClassEncType = false;
    /**
     * 取得 HWSession 物件.
     * @return HWSession object
     */
    public HWSession newInstance(){
        // The first successful call creates the single instance; every later call returns that
        // same object. Without a class from the properties, defaultImplClassName is loaded.
        if(null == implObj){
          try{
            if(implClass == null)
              implClass = Class.forName(defaultImplClassName);
            // The implementation class needs a public no-argument constructor.
            implObj = implClass.newInstance();
            // Encoding is applied only to HWSessionJNIImpl, matched by name, and only when
            // strEncode is non-empty.
            if("com.hs.bf.web.beans.HWSessionJNIImpl".equals(implClass.getName())
              && null != strEncode && !"".equals(strEncode))
            {
              invokeSetEncodingType(implObj, strEncode);
              setObjClassEncType = true;
            }
          }
          catch(Exception e){
            // On failure implObj stays null, so this call returns null and the next call tries
            // again.
            e.printStackTrace();
          }
        }
        else{
          // Covers an encoding set after the instance was built. The flag is set even when nothing
          // was applied, so a later setEncodingType no longer reaches the cached instance.
          if (!setObjClassEncType){
            if("com.hs.bf.web.beans.HWSessionJNIImpl".equals(implObj.getClass().getName())
              && null != strEncode && !"".equals(strEncode))
            {
              invokeSetEncodingType(implObj, strEncode);
              setObjClassEncType = true;
            }
            setObjClassEncType = true;
          }
        }
        return (HWSession)implObj;
    }

    /**
     * 取得 HWSession 物件.
     * @param className 实体类别名称
     * @return HWSession object
     */
    public HWSession newInstance(String className){
        // Unlike newInstance(), this builds a new object on every call and leaves the cached
        // instance untouched; failures return null.
        java.lang.Object newSession = null;

        try{
          Class implClassInstance = Class.forName(className);
          newSession = implClassInstance.newInstance();
          if("com.hs.bf.web.beans.HWSessionJNIImpl".equals(implClassInstance.getName())
	  	&& null != strEncode && !"".equals(strEncode))
            invokeSetEncodingType(newSession, strEncode);
        }
        catch(Exception e){
          e.printStackTrace();
        }
        return (HWSession)newSession;
    }

    /**
     * 设定properties档案路径, 并透过properties档案中的
     * com.hs.bf.web.beans.HWSessionFactory.implClass 来设定
     * HWSession 所须之实体类别.
     */
    public void setPropPath(String path){
     try{
        // properties is replaced before the file is read. If the file or the class cannot be
        // loaded, the catch skips propPath and the encoding read.
        properties = new Properties();
        FileInputStream input = new FileInputStream(path);
        try{
          properties.load(input);
        }
        finally{
          input.close();
        }
        String implClassName = properties.getProperty(IMPL_CLASS_NAME);
        if(null != implClassName && !"".equals(implClassName)){
            // The class is loaded before anything is assigned, so an unloadable name leaves
            // implClass and defaultImplClassName unchanged.
            Class implClass = Class.forName(implClassName);
	    defaultImplClassName = implClassName;
            this.implClass = implClass;
        }
        // propPath is recorded only after the file has been read and any named class has loaded.
        this.propPath = path;

        //读取properties档内 rawDataEncoding 的设定,并设定编码方式
        readEncodingType();
      }
      catch(Exception e){
        e.printStackTrace();
      }
    }

    /**
     * 取得properties档案路径.
     */
    public String getPropPath(){
        return propPath;
    }

    /**
     * 直接设定所需之properties, 用以取得所需之properties之属性值.
     */
    public void setProperties(Properties prop){
	// Reads neither the class nor the encoding; call setImplClass afterwards to take the class
	// from these properties.
	properties = prop;
    }

    /**
     * 依 properties 设定HWSession 之实体类别.
     */
    public void setImplClass(){
      try{
        // With properties still null this throws NullPointerException, which is printed, and
        // nothing changes.
        String implClassName = properties.getProperty(IMPL_CLASS_NAME);
        if(null != implClassName && !"".equals(implClassName)){
          Class implClass = Class.forName(implClassName);
	  defaultImplClassName = implClassName;
          this.implClass = implClass;
        }
      }
      catch(Exception e){
        e.printStackTrace();
      }
    }

    /**
     * 取得所需之 Properties.
     * @return Properties
     */
    public Properties getProperties(){
	return properties;
    }

    /**
     * 读取properties档内 rawDataEncoding 的设定, 为 true 时使用 UTF-8 编码.
     */
    private void readEncodingType(){
      try{
        String strEnc = null;
        // A missing key makes trim throw, so strEncode keeps its old value. Any value other than
        // "true" sets strEncode to null.
        if ((null != getProperties()) && ("true").equalsIgnoreCase((getProperties().getProperty("com.hs.bf.web.locale.rawDataEncoding")).trim())){
          strEnc = "UTF-8";
        }
	setEncodingType(strEnc);
      }
      catch(Exception e){
        e.printStackTrace();
      }
    }

    /**
     * 设定要使用HWSessionJNIImpl实体物件之编码方式.
     */
    public void setEncodingType(String encodingType){
      strEncode = encodingType;
    }

    /**
     * 取得编码方式.
     * @return String
     */
    public String getEncodingType(){
      return strEncode;
    }

    /**
     * 设定 HWSession 之预设实体类别名称.
     */
    public void setDefaultImplClassName(String defaultImplClassName){
      this.defaultImplClassName = defaultImplClassName;
    }

    /**
     * 取得 HWSession 之预设实体类别名称.
     * @return String
     */
    public String getDefaultImplClassName(){
      return defaultImplClassName;
    }

    /*
     * 以反射呼叫实体的 setEncodingType(String).
     */
    protected void invokeSetEncodingType(Object newSession, String encodingType){
      // Every failure is swallowed, including a missing method or an exception thrown inside
      // setEncodingType.
      Object param[]={encodingType}; 
      try{
        Method method = 
          newSession.getClass().getMethod("setEncodingType",
          new Class[] { stringClass == null ?
            (stringClass = classForName("java.lang.String")) : stringClass});
        method.invoke(newSession, param);
      }catch(Exception e){
        // 实体不支援 setEncodingType 时忽略
      }
    }

    /**
     * Cached on first use; classForName turns ClassNotFoundException into NoClassDefFoundError.
     */
    static Class stringClass; // class java.lang.String
    static Class classForName(String s)
    {
      try{return Class.forName(s);}
      catch(ClassNotFoundException classnotfoundexception)
         { throw new NoClassDefFoundError(classnotfoundexception.getMessage()); }
    }
}
