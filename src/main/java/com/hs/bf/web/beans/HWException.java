/*
 * Exception carrying a numeric result code, a source name and a description. getMessage, and
 * toString through it, report only the code as text, so 19005 becomes "19005".
 */
package com.hs.bf.web.beans;

public class HWException extends Exception {
	
	private int number = -1;
	
	private String source = "";
	
	private String description = "";
	
	public HWException(int Res_no)
	{ 
		this.number	= Res_no; 
		
		this.source = "BizFlow Server";
		
		// Codes of 19000 and above are attributed to "HWSO"; lower codes keep the default server
		// source set just above.
		if(Res_no >= 19000)
			this.source = "HWSO";
		
		this.description = "";
	}	
	public HWException(int Res_no, String strServerName)
	{ 
		// The description stays "" here, from its field initializer.
		this.number	= Res_no; 
		this.source = strServerName;
	}
	
	public HWException(int Res_no, String strServerName, String strDesc)
	{ 
		this.number	 		= Res_no; 
		this.source 		= strServerName;
		this.description 	= strDesc;
		
	}	
	public int getNumber()
	{
		return this.number;
	}
	
	public String getSource()
	{
		return this.source;
	}
	
	public String getDescription()
	{
		return this.description;
	}
	
	
	public  String getMessage()
	{
		StringBuffer msg = null ;
		try{
			msg = new StringBuffer();
			
			msg.append(this.number);
		}catch(Exception e){}

		return msg.toString();
	}
	
	public String toString()	
	{ 
		return getMessage();
	}
}
