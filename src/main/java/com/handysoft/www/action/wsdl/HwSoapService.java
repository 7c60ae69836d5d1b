package com.handysoft.www.action.wsdl;

import java.net.URL;

import javax.xml.rpc.ServiceException;

/**
 * The SOAP router's service: it hands out the workflow port at an address.
 */
public interface HwSoapService extends javax.xml.rpc.Service {
	public HwSoapPortType gethwSoapPort(URL portAddress) throws ServiceException;
}
