/*
 * Marshals holder objects to bytes and reads them back, both as items of an HNetMarshalArrayList
 * and on their own.
 */
package com.hs.bf.hwsa.hnet;

import static org.junit.Assert.assertEquals;

import com.hs.frmwk.hnet.DefaultHNetMarshalFactory;
import com.hs.frmwk.hnet.HNetMarshalArrayList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

/**
 * The ID holders read back what they write, as items of a list the server sends.
 */
public class HoldersTest {

	@Test
	public void idHoldersReadBackWhatTheyWrite() {
		// The sending list is given no factory, since writing creates no items. The receiving list
		// gets a factory that builds DualIDStrHolder instances to fill.
		HNetMarshalArrayList sent = new HNetMarshalArrayList(null);
		sent.add(new DualIDStrHolder("0000000101", "0000000102"));
		sent.add(new DualIDStrHolder("0000000103", "0000000104"));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		sent.marshal(bytes);

		HNetMarshalArrayList received = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(DualIDStrHolder.class));
		received.unmarshal(new ByteArrayInputStream(bytes.toByteArray()));
		assertEquals("0000000104", ((DualIDStrHolder) received.get(1)).getNewID());

		PrjObjHolder project = new PrjObjHolder("0000001001", 7, "0000001001", 3, "0000001002", 4);
		bytes.reset();
		project.marshal(bytes);
		// A holder made by the no-argument constructor is filled by unmarshal. The fifth and sixth
		// constructor values come back as the folder server ID and the folder ID.
		PrjObjHolder back = new PrjObjHolder();
		back.unmarshal(new ByteArrayInputStream(bytes.toByteArray()));
		assertEquals(4, back.getFldrID());
		assertEquals("0000001002", back.getFldrSvrID());
	}
}
