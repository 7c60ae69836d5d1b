/*
 * Maps authority names to permission bit masks and tests an int permission set against them. The
 * static block fills one shared Hashtable once, when the class loads, from local bit constants.
 * isAuthorized and getCheckAuthorityValue only read that table, so every instance sees the same
 * masks. Both checks pass only when all bits of the named mask are set in the given value.
 */
package com.hs.bf.web.beans;

import java.io.Serializable;
import java.util.Hashtable;

public class AuthorityChecker implements Serializable {
	protected static Hashtable		authorityTable;
	static {
		authorityTable = new Hashtable();
		int FOLDER_VIEW							= 0x00000001;
		int FOLDER_CONTENTS_VIEW				= 0x00000002;
		int FOLDER_MEMBER_MANAGE	 			= 0x00000004;
		int FOLDER_MODIFY						= 0x00000008; 
		int FOLDER_SUBFOLDER_CREATE	 			= 0x00000010;
		int FOLDER_SUBFOLDER_DELETE	 			= 0x00000020;
		int FOLDER_SUB_FOLDER_MODIFY			= 0x00000040;		
		int ITEM_VIEW							= 0x00000100;
		int ITEM_CREATE							= 0x00000200;
		int ITEM_DELETE							= 0x00000400;
		int ITEM_MODIFY							= 0x00000800;
		int ITEM_INITIATE						= 0x00001000;
		int ITEM_CHANGE_STATE					= 0x00002000;
		int ITEM_RECREATE						= 0x00004000;
		int ITEM_COMPLETE						= 0x00008000;
		int ITEM_FORWARD						= 0x00010000;
		int ITEM_UPDATE_COMMENT	 				= 0x00020000;
		int ITEM_UPDATE_ATTACH		 			= 0x00040000;
		int ITEM_INITIATED_PROCESS				= 0x00080000;
		// Same bit as ITEM_INITIATED_PROCESS, so any value that passes one of these two checks
		// passes the other.
		int ITEM_COMPLETE_BY_USER				= 0x00080000;
		// Same bit as ITEM_RECREATE, so these two names test the same permission.
		int ITEM_READ_VALUE						= 0x00004000;
		
		authorityTable.put("AUTHORITY_FOLDER_VIEW",   							new Integer(FOLDER_VIEW));
		authorityTable.put("AUTHORITY_FOLDER_CONTENTS_VIEW",  					new Integer(FOLDER_CONTENTS_VIEW));
		authorityTable.put("AUTHORITY_FOLDER_MEMBER_MANAGE",  					new Integer(FOLDER_MEMBER_MANAGE));
		authorityTable.put("AUTHORITY_FOLDER_MODIFY",  							new Integer(FOLDER_MODIFY));
		authorityTable.put("AUTHORITY_FOLDER_SUBFOLDER_CREATE",					new Integer(FOLDER_SUBFOLDER_CREATE));
		authorityTable.put("AUTHORITY_FOLDER_SUBFOLDER_DELETE",					new Integer(FOLDER_SUBFOLDER_DELETE));
		authorityTable.put("AUTHORITY_FOLDER_SUB_FOLDER_MODIFY",  				new Integer(FOLDER_SUB_FOLDER_MODIFY));
		authorityTable.put("AUTHORITY_ITEM_VIEW",  								new Integer(ITEM_VIEW));
		authorityTable.put("AUTHORITY_ITEM_CREATE",  							new Integer(ITEM_CREATE));
		authorityTable.put("AUTHORITY_ITEM_DELETE", 	 						new Integer(ITEM_DELETE));
		authorityTable.put("AUTHORITY_ITEM_MODIFY",  							new Integer(ITEM_MODIFY));
		authorityTable.put("AUTHORITY_ITEM_INITIATE",  							new Integer(ITEM_INITIATE));
		authorityTable.put("AUTHORITY_ITEM_CHANGE_STATE",  						new Integer(ITEM_CHANGE_STATE));
		authorityTable.put("AUTHORITY_ITEM_RECREATE",  							new Integer(ITEM_RECREATE));
		authorityTable.put("AUTHORITY_ITEM_COMPLETE",  							new Integer(ITEM_COMPLETE));
		authorityTable.put("AUTHORITY_ITEM_FORWARD",  							new Integer(ITEM_FORWARD));
		authorityTable.put("AUTHORITY_ITEM_UPDATE_COMMENT",  					new Integer(ITEM_UPDATE_COMMENT));
		authorityTable.put("AUTHORITY_ITEM_UPDATE_ATTACH",  					new Integer(ITEM_UPDATE_ATTACH));
		authorityTable.put("AUTHORITY_ITEM_INITIATED_PROCESS",  				new Integer(ITEM_INITIATED_PROCESS));
		authorityTable.put("AUTHORITY_ITEM_COMPLETE_BY_USER",  					new Integer(ITEM_COMPLETE_BY_USER));
		authorityTable.put("AUTHORITY_ITEM_READ_VALUE",  						new Integer(ITEM_READ_VALUE));
	}
	
	/**
	 * Returns false for an unknown name. For example, AUTHORITY_FOLDER_MODIFY maps to 0x08: a
	 * value of 0x0B gives 0x08 & 0x0B = 0x08 and returns true, while 0x03 gives 0 and returns
	 * false.
	 */
	public boolean isAuthorized(String authorityName, int nAuthority)
	{
		boolean bAuthorized = false;
		
        Integer authority = (Integer)authorityTable.get(authorityName);
        
		if(null != authority)
		{
			
			int nAuthorityTarget = authority.intValue();
			if(nAuthorityTarget == (nAuthorityTarget & nAuthority))
			{ 
				bAuthorized = true ;
			}
			
		}	
		return bAuthorized ;
	}
	
	
	
	/**
	 * Same test as isAuthorized, but the value arrives as decimal text and the answer is "1" or
	 * "0". An unknown name, or text that does not parse as an int, throws inside the try and
	 * yields null. Example: AUTHORITY_ITEM_VIEW (0x100) with "768" (0x300) gives 0x100, so the
	 * result is "1".
	 */
	public String getCheckAuthorityValue(String authorityName, String nAuthority)
	{
		String rtValue = null;
		try
		{
	        int mask = ((Integer)authorityTable.get(authorityName)).intValue();
	        rtValue = ((mask & Integer.parseInt(nAuthority)) == mask) ? "1":"0";
		} 
		catch (Exception e)
		{
		}
		return rtValue;
	}
	
}
