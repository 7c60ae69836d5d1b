package com.hs.bf.web.xmlrs;

import java.io.Writer;

import org.xml.sax.Attributes;

/**
 * 인터페이스 FWS용 XMLResultSet, XMLResultSet의 자식 클래스.
 */
public class XMLResultSetFWSImpl extends XMLResultSetImpl {
    /** the root Element of this XML Document */
    private String _resultSetRootName = null;

    /** xml namespace */
    private static final String _XMLNS = "xmlns=\"http://www.vendor.example/bizflow/interface\"";

    /**
     * default ctor. The ResultSet Root Name and Record Name (Table Name) is null.
     */
    public XMLResultSetFWSImpl() {
        super();
    }

    /**
     * 해당 스트링의 이름을 루트 이름으로 갖는 XMLResultSet Object를 생성함.
     * @param name RecordSet 이름
     * @param recordName 레코드의 이름을 가리킨다. 레코드의 이름이 null 이면 name 값 그대로 쓴다.
     */
    public XMLResultSetFWSImpl(String name, String recordName) {
        super();

        super.name = name;
        _resultSetRootName = name;

        if (null == recordName) {
            // A null recordName makes records share the root name.
            this.recordName = _resultSetRootName;
        } else {
            this.recordName = recordName;
        }
    } // end

    /**
     * 이 객체(자신)를 xml 문서로 바꿈
     * @param wr
     */
    public void serialize(Writer wr) {
        try {
            // print out the XML declaration first...
            wr.write(xmlDir);

            XMLResultSetImpl.Record rec = null;
            XMLResultSetImpl.Field fld = null;
            int i, j;

            // open the root node
            wr.write("<");
            wr.write(_resultSetRootName);
            wr.write(" ");
            wr.write(_XMLNS);
            wr.write(">");

            for (i = 0; i < recordCount; ++i) {
                rec = (XMLResultSetImpl.Record) records.get(i);
                if (isFilteredRecord(rec)) {
                    // open the start element
                    if (!_resultSetRootName.equals(recordName)) {
                        wr.write("<");
                        wr.write(recordName);
                        // add the dirty flag
                        if ('N' != rec.dirty) {
                            wr.write(" ");
                            wr.write("DIRTY");
                            wr.write("=");
                            wr.write("\"");
                            wr.write(rec.dirty);
                            wr.write("\"");
                        }
                        wr.write(">");
                    }
                    for (j = 0; j < fieldCount; ++j) {
                        fld = rec.fields[j];
                        // open the start element
                        wr.write("<");
                        wr.write(fieldNames[j]);
                        if ('T' == fld.dirty) {
                            wr.write(" ");
                            wr.write("DIRTY");
                            wr.write("=");
                            wr.write("\"");
                            wr.write(fld.dirty);
                            wr.write("\"");
                        }

                        // Null and "" are both written as an empty element, so the output does not
                        // tell them apart.
                        if (null == fld.value || "".equals(fld.value)) {
                            // this is the empty element tag
                            wr.write("/");
                            wr.write(">");
                        } else {
                            wr.write(">");

                            if (existsPCDATAWithCR) {
                                wr.write(encodeXMLStringWithCR(fld.value));
                            } else {
                                wr.write(encodeXMLString(fld.value));
                            }

                            // close the start element
                            wr.write("<");
                            wr.write("/");
                            wr.write(fieldNames[j]);
                            wr.write(">");
                        } // end if~else
                    } // end for j

                    if (!_resultSetRootName.equals(recordName)) {
                        // close the start element
                        wr.write("<");
                        wr.write("/");
                        wr.write(recordName);
                        wr.write(">");
                    }
                } // end if isFilteredRecord
            } // end for i

            // close the root node
            wr.write("<");
            wr.write("/");
            wr.write(_resultSetRootName);
            wr.write(">");

            wr.flush();
        } catch (Exception e) {
            throw new RuntimeException("Cannot serialize to xml file.");
        }
    } // end

    /**
     * 새 태그가 나타났을 때 불린다.
     */
    public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes atts) {
        String value = null;
        // Everything up to and including the start of the root element is skipped. The root name
        // match here is case-sensitive, like the root and record name comparison in
        // serialize.
        if (!recordNameFound) {
            if (localName.equals(_resultSetRootName)) {
                recordNameFound = true;
            }
            return;
        }

        // Order matters here. fieldNamesSearching is switched on only after this check, so the
        // record element itself is not taken as a field, and each child of the first record adds
        // one field name. Example: <row><a/><b/></row> gives the fields a and b.
        if (fieldNamesSearching) {
            fieldNameTable.put(localName, new Integer(fieldCount));

            fieldNames[fieldCount] = localName;
            ++fieldCount;
        }

        // this is the first occurance of the record node
        if (!allFieldNamesFound && localName.equals(recordName)) {
            fieldNamesSearching = true;
        }

        if (localName.equals(recordName)) {
            recordTagStarted = true;

            // The first record starts before any field name is known, so it is built without a
            // size. Later records get exactly fieldCount slots.
            if (0 != fieldCount) {
                curRecord = new XMLResultSetImpl.Record(fieldCount);
            } else {
                curRecord = new XMLResultSetImpl.Record();
            }
            value = atts.getValue("DIRTY");
            if (null != value && value.length() > 0) {
                // Only the first letter counts: DIRTY="Modified" gives 'M', and any letter other
                // than D, M or A gives 'N'.
                switch (value.charAt(0)) {
                    case 'D': {
                        curRecord.dirty = 'D';
                        break;
                    }
                    case 'M': {
                        curRecord.dirty = 'M';
                        break;
                    }
                    case 'A': {
                        curRecord.dirty = 'A';
                        break;
                    }
                    default: {
                        curRecord.dirty = 'N';
                        break;
                    }
                } // end switch
            } // end if

            fieldIndex = 0;
        } else // a field value comes here!!!
        {
            value = atts.getValue("DIRTY");
            curFieldDirty = 'F';
            // Only a value starting with 'T' marks the field dirty. Anything else, or no attribute
            // at all, gives 'F'.
            if (null != value && value.length() > 0 && value.charAt(0) == 'T') {
                curFieldDirty = 'T';
            }
            // chBuffer is emptied at each field start, and endElement takes its contents as that
            // field's value.
            if (null == chBuffer) {
                chBuffer = new StringBuffer();
            } else {
                chBuffer.delete(0, chBuffer.length());
            }
        }

    } // end

    /**
     * 끝 태그가 나타났을 때 불린다.
     */
    public void endElement(String uri, String localName, String qName) {
        // This runs once, at the end of the first record. It cuts the names array to fieldCount,
        // and every field type defaults to 'P'.
        if (fieldNamesSearching && localName.equals(recordName)) {
            allFieldNamesFound = true;
            fieldNamesSearching = false;

            // truncate the field name array to the field count
            String[] dstStrings = new String[fieldCount];
            System.arraycopy(fieldNames, 0, dstStrings, 0, fieldCount);
            fieldNames = dstStrings;

            fieldTypes = new char[fieldCount];
            for (int kk = 0; kk < fieldCount; ++kk) {
                fieldTypes[kk] = 'P';
            }
        }

        // 루트 엘리멘트의 끝 태그는 무시함.
        if (localName.equals(_resultSetRootName)) {
            return;
        } else if (localName.equals(recordName)) {
            recordTagStarted = false;
            // A copy is stored, and curRecord is cleared before the next record starts.
            records.add(new XMLResultSetImpl.Record(curRecord));
            ++recordCount;

            curRecord = null;
            if (recordCount > 0) {
                // 첫번째 레코드의 필드 배열을 필드 카운트 크기로 줄여 메모리를 절약함
                Field[] dstFields = new Field[fieldCount];
                XMLResultSetImpl.Record firstRec = (XMLResultSetImpl.Record) records.get(0);
                System.arraycopy(firstRec.fields, 0, dstFields, 0, fieldCount);
                firstRec.fields = null;
                firstRec.fields = dstFields;
            }
        } else if (recordTagStarted && fieldIndex < fieldCount) {
            curRecord.setFieldValue(fieldIndex++, chBuffer.toString(), curFieldDirty);
        } // end if
    } // end


}
