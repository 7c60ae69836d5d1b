package com.hs.frmwk.xml.dom.util;

import com.hs.frmwk.xml.dom.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * Selects elements by a path of element names. "/A/B" starts at the root element, which must be
 * named A, and "B/C" starts at its children.
 */
public class XPathUtil {
	/**
	 * Returns the elements the path reaches, an empty array if none.
	 */
	public static Element[] selectElements(Element root, String path) {
		List current = new ArrayList();
		if (root == null || path == null)
			return new Element[0];
		String[] steps = path.split("/");
		int first = 0;
		if (path.startsWith("/")) {
			if (steps.length < 2 || !steps[1].equals(root.getName()))
				return new Element[0];
			first = 2;
		}
		current.add(root);
		for (int s = first; s < steps.length; s++) {
			List next = new ArrayList();
			for (int i = 0; i < current.size(); i++) {
				Element elem = (Element) current.get(i);
				for (int c = 0; c < elem.getChildCount(); c++) {
					if (steps[s].equals(elem.childAt(c).getName()))
						next.add(elem.childAt(c));
				}
			}
			current = next;
		}
		return (Element[]) current.toArray(new Element[current.size()]);
	}
}
