/*
 * Builds a dynamic proxy for HwSoapPortType that turns each interface method into one Axis Call to
 * the given address. gethwSoapPort ties the address to an InvocationHandler, and invoke passes
 * interface methods to call. call names the operation, declares each argument's XML type and mode,
 * invokes the operation, and copies the returned output parameters back into the StringHolder and
 * IntHolder arguments. xmlType maps Java types to XML types on the way out, and convert shapes the
 * result on the way back.
 */
package com.handysoft.www.action.wsdl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.holders.IntHolder;
import javax.xml.rpc.holders.StringHolder;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.XMLType;

/**
 * An Axis service whose port turns each HwSoapPortType call into one Axis Call to the port's
 * address: the operation named as the method with a capital first letter, plain arguments IN (a
 * char as its code), holder arguments INOUT, and the outputs put back into the holders by name.
 */
public class HwSoapServiceLocator extends Service implements HwSoapService {
	/** The namespace of the workflow operations. */
	public static final String NAMESPACE = "urn:hwSoap";

	public HwSoapPortType gethwSoapPort(final URL portAddress) throws ServiceException {
		return (HwSoapPortType) Proxy.newProxyInstance(HwSoapPortType.class.getClassLoader(), new Class[] { HwSoapPortType.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						// Methods declared by Object, such as toString or hashCode, run on the
						// handler itself and do not become SOAP operations.
						if (method.getDeclaringClass() == Object.class)
							return method.invoke(this, args);
						// A method with no arguments gives a null args array, so an empty array is
						// passed to keep the loops in call working.
						return call(portAddress, method, args == null ? new Object[0] : args);
					}
				});
	}

	Object call(URL portAddress, Method method, Object[] args) throws Exception {
		Call call = (Call) createCall();
		call.setTargetEndpointAddress(portAddress);
		String name = method.getName();
		// Only the first letter is upper-cased, so a method named startProcess becomes the
		// operation {urn:hwSoap}StartProcess.
		call.setOperationName(new QName(NAMESPACE, Character.toUpperCase(name.charAt(0)) + name.substring(1)));
		Class[] types = method.getParameterTypes();
		java.lang.reflect.Parameter[] params = method.getParameters();
		Object[] values = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			if (args[i] instanceof StringHolder) {
				call.addParameter(params[i].getName(), XMLType.XSD_STRING, ParameterMode.INOUT);
				values[i] = ((StringHolder) args[i]).value;
			} else if (args[i] instanceof IntHolder) {
				call.addParameter(params[i].getName(), XMLType.XSD_INT, ParameterMode.INOUT);
				values[i] = new Integer(((IntHolder) args[i]).value);
			} else {
				call.addParameter(params[i].getName(), xmlType(types[i]), ParameterMode.IN);
				// A char goes out as its code, typed xsd:int, so 'A' is sent as 65; other plain
				// values pass unchanged.
				values[i] = types[i] == char.class ? new Integer(((Character) args[i]).charValue()) : args[i];
			}
		}
		// Non-void results are requested as xsd:anyType and shaped afterwards by convert.
		call.setReturnType(method.getReturnType() == void.class ? XMLType.AXIS_VOID : XMLType.XSD_ANYTYPE);
		Object result = call.invoke(values);
		Map outputs = call.getOutputParams();
		for (int i = 0; i < args.length; i++) {
			// Outputs are looked up by the same parameter name with no namespace; a holder whose
			// parameter is missing from the response keeps its value.
			Object out = outputs.get(new QName("", params[i].getName()));
			if (out == null)
				continue;
			// Int outputs are parsed from their trimmed text, so a returned " 7 " sets the holder
			// to 7.
			if (args[i] instanceof StringHolder)
				((StringHolder) args[i]).value = String.valueOf(out);
			else if (args[i] instanceof IntHolder)
				((IntHolder) args[i]).value = Integer.parseInt(String.valueOf(out).trim());
		}
		return convert(result, method.getReturnType());
	}

	/**
	 * char maps to xsd:int to match the char-as-code value that call sends; every type not listed
	 * here, object types included, is declared as xsd:string.
	 */
	static QName xmlType(Class type) {
		if (type == int.class || type == char.class)
			return XMLType.XSD_INT;
		if (type == long.class)
			return XMLType.XSD_LONG;
		if (type == boolean.class)
			return XMLType.XSD_BOOLEAN;
		return XMLType.XSD_STRING;
	}

	/**
	 * An empty or missing number becomes 0, so a null result for a long method gives 0L. A boolean
	 * is true only for "true" in any case or for "1", so "yes" gives false. Any other return type
	 * gets the text of the value, or null.
	 */
	static Object convert(Object value, Class type) {
		if (type == void.class)
			return null;
		String text = value == null ? null : String.valueOf(value).trim();
		if (type == long.class)
			return new Long(text == null || text.length() == 0 ? 0 : Long.parseLong(text));
		if (type == int.class)
			return new Integer(text == null || text.length() == 0 ? 0 : Integer.parseInt(text));
		if (type == boolean.class)
			return Boolean.valueOf("true".equalsIgnoreCase(text) || "1".equals(text));
		return value == null ? null : String.valueOf(value);
	}
}
