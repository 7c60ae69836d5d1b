package com.hs.frmwk.hnet;

/**
 * Makes the items of a received HNetMarshalArrayList: new instances of one HNetMarshal class.
 */
public class DefaultHNetMarshalFactory {
	private Class marshalClass;

	public DefaultHNetMarshalFactory(Class marshalClass) {
		this.marshalClass = marshalClass;
	}

	public HNetMarshal createMarshal() {
		try {
			return (HNetMarshal) marshalClass.newInstance();
		} catch (Exception e) {
			throw new HNetException("Cannot create " + marshalClass.getName(), e);
		}
	}
}
