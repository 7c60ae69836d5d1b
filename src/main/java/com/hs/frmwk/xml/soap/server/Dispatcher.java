/*
 * Contract for the handler that RPCRouter creates reflectively through a public no-argument
 * constructor, passes each parsed RPCMessage to, and whose reply it returns.
 */
package com.hs.frmwk.xml.soap.server;

import com.hs.frmwk.xml.soap.rpc.RPCMessage;

public interface Dispatcher {
	/**
	 * RPCRouter rethrows a DispatchException as a SoapException carrying the same message.
	 */
	public RPCMessage dispatch(RPCMessage inputMessage) throws DispatchException;

	public void initialize() throws DispatchException;
	
	public void initialize(String wsdlPaths, String wsddPaths) throws DispatchException;

	/**
	 * RPCRouter passes its autoStartUrl argument as clientKey and returns the int result
	 * unchanged; the delete and modify calls are forwarded the same way.
	 */
	public int addWSDL(String clientKey, String wsdl);
	public int deleteWSDL(String clientKey, String wsdl);
	public int modifyWSDL(String clientKey, String wsdl);
}
