package com.hs.frmwk.hnet;

import java.lang.reflect.Constructor;
import java.util.Arrays;

/**
 * Makes the items of a received HNetMarshalArrayList: new instances of one HNetMarshal class.
 */
public class DefaultHNetMarshalFactory {
	private Class marshalClass;
	private Object[] constructorArgs;

	public DefaultHNetMarshalFactory(Class marshalClass) {
		this(marshalClass, new Object[0]);
	}

	/**
	 * @param constructorArgs the arguments of the constructor each item is made with; a Boolean
	 *            or Integer goes to a boolean or int parameter
	 */
	public DefaultHNetMarshalFactory(Class marshalClass, Object[] constructorArgs) {
		this.marshalClass = marshalClass;
		this.constructorArgs = constructorArgs;
	}

	public HNetMarshal createMarshal() {
		try {
			Constructor[] constructors = marshalClass.getConstructors();
			for (int i = 0; i < constructors.length; i++) {
				if (accepts(constructors[i].getParameterTypes()))
					return (HNetMarshal) constructors[i].newInstance(constructorArgs);
			}
			throw new NoSuchMethodException(marshalClass.getName() + " has no constructor for " + Arrays.asList(constructorArgs));
		} catch (Exception e) {
			throw new HNetException("Cannot create " + marshalClass.getName(), e);
		}
	}

	private boolean accepts(Class[] types) {
		if (types.length != constructorArgs.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			Class type = types[i] == boolean.class ? Boolean.class : types[i] == int.class ? Integer.class : types[i];
			if (!type.isInstance(constructorArgs[i]))
				return false;
		}
		return true;
	}
}
