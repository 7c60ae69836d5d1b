package com.hs.bf.web.xmlrs;

import com.hs.bf.web.beans.HWException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import org.apache.log4j.Logger;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

/**
 * XMLResultSet 인터페이스를 구현한 클래스.
 */
public class XMLResultSetBFImpl implements XMLResultSet, ContentHandler, ErrorHandler, HttpSessionBindingListener {
    /** logger 생성에 쓰이는 XMLResultSetImpl 클래스 */
    static Class xmlResultSetImplClass;

    /** logger */
    static Logger logger = Logger.getLogger(xmlResultSetImplClass == null ?
            xmlResultSetImplClass = classForName("com.hs.bf.web.xmlrs.XMLResultSetImpl") : xmlResultSetImplClass);

    // 내부 static final value들...
    /** DEFAULT SAX 파서 */
    final static String DEFAULT_PARSER_NAME = "org.apache.xerces.parsers.SAXParser";

    /** XML 파싱할 수 없다는 에러 메시지 */
    final static String EX_CANNOT_PARSE_XML = "Cannot parse xml.";

    /** 필드의 인덱스가 유효하지 않다는 에러 메시지 */
    final static String EX_INVALID_FIELD_INDEX = "Invalid field index.";

    /** 레코드 인덱스가 유효하지 않다는 에러 메시지 */
    final static String EX_INVALID_ROW_INDEX = "Invalid row index.";

    /** 필드 이름이 유효하지 않다는 에러 메시지 */
    final static String EX_INVALID_FIELD_NAME = "Invalid field name.";

    /** 필드가 하나도 없다는 에러 메시지 */
    final static String EX_NO_FIELDS = "There is no field.";

    /** 이미 필드가 있다는 에러 메시지 */
    final static String EX_FIELD_ALREADY_EXISTS = "The field already exists.";

    /** serialize 할 수 없다는 에러 메시지 */
    final static String EX_CANNOT_SERIALIZE = "Cannot serialize to xml file.";

    /** 구현 전임을 나타내는 에러 메시지 */
    final static String EX_NOT_IMPLEMENTED_YET = "This method is not implemented yet.";

    /** 미리 정의된 최대 필드 개수 */
    final static int MAX_COLUMNS = 1024;

    //
    // 내부 static final xml 엘리멘트들...
    //
    /** bf:recordset */
    final static String BF_RECORDSET = "bf:recordset";

    /** bf:fields */
    final static String BF_FIELDS = "bf:fields";

    /** bf:field */
    final static String BF_FIELD = "bf:field";

    /** bf:recs */
    final static String BF_RECS = "bf:recs";

    /** bf:rec */
    final static String BF_REC = "bf:rec";

    /** bf:fld */
    final static String BF_FLD = "bf:fld";

    /** name */
    final static String BF_NAME = "name";

    /** xmlns:bf */
    final static String BF_NS = "xmlns:bf=\"http://www.vendor.example/bizflow\"";

    /** count */
    final static String BF_COUNT = "count";

    /** id */
    final static String BF_ID = "id";

    /** type */
    final static String BF_TYPE = "type";

    /** val */
    final static String BF_VAL = "val";

    //
    // 내부 static final 기호들...
    //
    /** < */
    final static String TAG_OPEN = "<";

    /** > */
    final static String TAG_CLOSE = ">";

    /** = */
    final static String EQUAL = "=";

    /** " */
    final static String QUOTE = "\"";

    /** " " */
    final static String SPACE = " ";

    /** / */
    final static String SLASH = "/";

    // 외부 노출 속성...
    /** 인코딩 정보 */
    protected String encoding = "UTF-8";

    /** XML 선언부 */
    protected String xmlDir = "<?xml version=\"1.0\" encoding=\"" + encoding + "\"?>";

    /** 레코드셋, 즉 레코드셋 요소의 name attribute */
    protected String name = "";

    /** 필드 이름 리스트 */
    protected String[] fieldNames = null;

    /** 필드 데이터 타입 리스트 */
    protected String[] fieldDataTypes = null;

    /** 필드 이름을 키로 갖는 테이블 */
    protected Hashtable fieldNameTable = null;

    /** 레코드셋의 모든 레코드 오브젝트를 가지고 있는 리스트 */
    protected ArrayList records = null;

    /** 레코드 개수 */
    protected int recordCount = 0;

    /** 필드 개수 */
    protected int fieldCount = 0;

    /** 현재 레코드, 파싱 중에 필요함 */
    protected Record curRecord = null;

    /** 현재 필드의 인덱스, 파싱 중에 필요함 */
    protected int curFieldIndex = 0;

    //
    // 내부 구현 클래스들...
    //
    /** 필드 클래스 */
    class Field implements Serializable {
        /** 필드 값 */
        String value = null;

        /** 필드의 Dirty flag */
        char dirty = 'F';
    }

    /** 레코드 클래스 */
    class Record implements Serializable {
        /** Field object를 가지고 있는 리스트 */
        Field[] fields = null;

        /** Dirty flag */
        char dirty = 'N';

        /** ctor */
        public Record() {
        }

        /** ctor */
        public Record(int fieldCount) {
            // Slots start null and are filled one by one through setFieldValue.
            fields = new Field[fieldCount];
        }

        /** copy ctor */
        public Record(Record rec) {
            // System.arraycopy copies references, so the copy shares its Field objects with rec.
            // Replacing a slot in one record leaves the other alone, but changing a Field's value
            // shows in both.
            fields = new Field[rec.fields.length];
            dirty = rec.dirty;
            System.arraycopy(rec.fields, 0, fields, 0, fields.length);
        }

        /** 필드 값을 설정함 */
        public void setFieldValue(int fieldIndex, String value, char dirtyChar) {
            // A record made with the no-arg ctor gets MAX_COLUMNS slots on first use, so
            // fieldIndex must be 0 to 1023. Each call replaces the Field object rather than
            // updating it.
            if (null == fields) {
                fields = new Field[MAX_COLUMNS];
            }
            fields[fieldIndex] = new Field();
            fields[fieldIndex].value = value;
            fields[fieldIndex].dirty = dirtyChar;
        } // end

        /** toString() */
        public String toString() {
            StringBuffer strbuf = new StringBuffer();
            // Stops at the first empty slot. Example: values "a" and "b"
            // give "a", a tab, "b", then a newline.
            for (int ii = 0; ii < fields.length && null != fields[ii]; ++ii) {
                if (ii > 0) {
                    strbuf.append('\t');
                }
                strbuf.append(fields[ii].value);
            }
            strbuf.append('\n');
            return strbuf.toString();
        }
    }
    //
    // end 내부 구현 클래스들...
    //

    private void initialize() {
        name = "";
        fieldNames = null;
        fieldDataTypes = null;

        // Clearing first also empties the old list for anyone still holding it, before a new one
        // replaces it.
        if (null != records) {
            records.clear();
        }
        records = new ArrayList();
        if (null != fieldNameTable) {
            fieldNameTable.clear();
        }
        fieldNameTable = new Hashtable();
        recordCount = 0;
        fieldCount = 0;
        curRecord = null;
        curFieldIndex = 0;
    }

    /**
     * 이름으로 클래스를 로드함. 찾지 못하면 NoClassDefFoundError를 던짐.
     */
    static Class classForName(String clsName) {
        try {
            // Turning the checked exception into an Error lets this run inside the static logger
            // initializer. A missing class stops this class from loading.
            return Class.forName(clsName);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * (Not implemented yet!) 아무 동작도 하지 않음.
     */
    public void merge(XMLResultSet child) {
    } // end

    /**
     * (Not implemented yet!) XMLResultSetBF의 index번째 모든 자식 레코드들을 자신의 레코드셋에 추가시키는 컨테이너 기능임.
     */
    public void merge(XMLResultSet child, int index) {
    } // end

    /**
     * 해당 스트링의 이름을 갖는 프로퍼티의 값을 리턴함
     * 내부적으로 아무런 의미도 없으며 항상 빈 문자열을 리턴함.
     */
    public String getProperty(String propName) {
        return "";
    } // end

    /**
     * 해당 스트링의 이름을 갖는 프로퍼티를 해당 스트링 값으로 설정함
     * 내부적으로 아무런 의미도 없음.
     */
    public void setProperty(String propName, String propStr) {
    } // end

    /**
     * 인코딩 정보를 설정함
     * 내부적으로 아무런 의미도 없음.
     */
    public void setEncodingInfo(boolean isEncodingChanged, String decodingCharsetName, String encodingCharsetName) {
    } // end

    /**
     * XML로 부터 파싱함.
     * [주의] DOM 방식이 아니라 SAX이므로 XML을 중첩하여 파싱하지 못함.
     * @param isrc InputSource
     */
    public void parse(InputSource isrc) throws HWException {
        try {
            // Every collection and counter is reset first, so a reused instance never mixes rows
            // or fields from an earlier document.
            initialize();

            XMLReader parser;
            // The Xerces parser is loaded by name. If it is absent from the class path, the
            // failure surfaces as HWException 18201 like any parse error.
            parser = (XMLReader) Class.forName(DEFAULT_PARSER_NAME).newInstance();
            // This object is both content and error handler and keeps its cursor (curRecord,
            // curFieldIndex) in instance fields, so one instance must not parse two documents at
            // once.
            parser.setContentHandler(this);
            parser.setErrorHandler(this);
            parser.setFeature("http://xml.org/sax/features/validation", false);
            // Namespace processing must stay on. startElement compares local names such as "rec"
            // and "fld", and these arrive without the bf: prefix only when namespaces are
            // processed.
            parser.setFeature("http://xml.org/sax/features/namespaces", true);
            parser.setFeature("http://apache.org/xml/features/validation/schema", false);
            // fatalError only logs and returns. With this feature the parser keeps delivering
            // events after a fatal error, and rows read so far stay in place.
            parser.setFeature("http://apache.org/xml/features/continue-after-fatal-error", true);
            // 외부 엔티티와 외부 DTD를 읽지 않음
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            parser.parse(isrc);
        } catch (Exception e) {
            // The cause is not attached, so look to the log written by error and fatalError for
            // parse details.
            throw new HWException(18201);
        }

    } // end

    /**
     * XML로 부터 파싱함.
     * 단 Reader를 통해서 입력을 받음.
     * [주의] DOM 방식 아니라 SAX이므로 XML을 중첩하여 파싱하지 못함.
     * @param re Reader
     */
    public void parse(Reader re) throws HWException {
        parse(new InputSource(re));
    } // end

    /**
     * XML로 부터 파싱함.
     * 단 InputStream를 통해서 입력을 받음.
     * [주의] DOM 방식 아니라 SAX이므로 XML을 중첩하여 파싱하지 못함.
     * @param in InputStream
     */
    public void parse(InputStream in) throws HWException {
        // Uses the current encoding field: UTF-8 at first, or the charset given to the last
        // parse(InputStream, String) call.
        parse(in, encoding);
    } // end

    /**
     * XML로 부터 파싱함.
     * 단 InputStream를 통해서 입력을 받음.
     * [주의] DOM 방식 아니라 SAX이므로 XML을 중첩하여 파싱하지 못함.
     * @param in InputStream
     * @param encoding Encoding
     */
    public void parse(InputStream in, String encoding) throws HWException {
        try {
            // The bytes are decoded here with the given charset. Because the parser then receives
            // characters, the encoding named in the document's own XML declaration has no effect.
            // An unknown charset name throws and becomes HWException.
            InputStreamReader reader = new InputStreamReader(in, encoding);
            this.encoding = encoding;
            xmlDir = "<?xml version=\"1.0\" encoding=\"" + encoding + "\"?>";
            InputSource inputSource = new InputSource(reader);
            parse(inputSource);
        } catch (Exception e) {
            throw new HWException(18201);
        }
    } // end

    /**
     * 이 객체(자신)를 xml 문서로 바꿈
     * @param out OutputStream
     */
    public void serialize(OutputStream out) {
        try {
            // This writes in the charset held by encoding. Any failure is rethrown as a
            // RuntimeException.
            serialize(new OutputStreamWriter(out, encoding));
        } catch (Exception e) {
            throw new RuntimeException(EX_CANNOT_SERIALIZE);
        }
    } // end

    /**
     * 이 객체(자신)를 xml 문서로 바꿈
     * @param writer Writer
     */
    public void serialize(Writer writer) {
        try {
            // print out the name and the field number...
            writer.write(xmlDir);
            // The name attribute, and the field ids and types below, are escaped for use inside
            // quoted attributes.
            writer.write(TAG_OPEN);
            writer.write(BF_RECORDSET);
            writer.write(SPACE);
            writer.write(BF_NAME);
            writer.write(EQUAL);
            writer.write(QUOTE);
            writer.write(encodeAttrString(name));
            writer.write(QUOTE);
            writer.write(SPACE);
            // Declares the bf prefix on the root so the output parses back with namespace
            // processing on.
            writer.write(BF_NS);
            writer.write(TAG_CLOSE);

            // print out the field names...
            writer.write(TAG_OPEN);
            writer.write(BF_FIELDS);
            writer.write(SPACE);
            writer.write(BF_COUNT);
            writer.write(EQUAL);
            writer.write(QUOTE);
            // Counts come from fieldCount and recordCount rather than from array lengths, since
            // the field arrays are MAX_COLUMNS long after parsing.
            writer.write(Integer.toString(fieldCount));
            writer.write(QUOTE);
            writer.write(SPACE);
            writer.write(BF_NAME);
            writer.write(EQUAL);
            writer.write(QUOTE);
            writer.write(encodeAttrString(name));
            writer.write(QUOTE);
            writer.write(TAG_CLOSE);

            for (int ii = 0; ii != fieldCount; ++ii) {
                writer.write(TAG_OPEN);
                writer.write(BF_FIELD);
                writer.write(SPACE);
                writer.write(BF_ID);
                writer.write(EQUAL);
                writer.write(QUOTE);
                writer.write(encodeAttrString(fieldNames[ii]));
                writer.write(QUOTE);
                writer.write(SPACE);
                writer.write(BF_TYPE);
                writer.write(EQUAL);
                writer.write(QUOTE);
                // A field parsed without a type attribute leaves null here. Writer.write(null)
                // throws, which ends in EX_CANNOT_SERIALIZE.
                writer.write(encodeAttrString(fieldDataTypes[ii]));
                writer.write(QUOTE);
                writer.write(SLASH);
                writer.write(TAG_CLOSE);
            }

            writer.write(TAG_OPEN);
            writer.write(SLASH);
            writer.write(BF_FIELDS);
            writer.write(TAG_CLOSE);

            // print out the field values...
            // 1. open the 'recs' node
            writer.write(TAG_OPEN);
            writer.write(BF_RECS);
            writer.write(SPACE);
            writer.write(BF_COUNT);
            writer.write(EQUAL);
            writer.write(QUOTE);
            writer.write(Integer.toString(recordCount));
            writer.write(QUOTE);
            writer.write(SPACE);
            writer.write(BF_NAME);
            writer.write(EQUAL);
            writer.write(QUOTE);
            writer.write(encodeAttrString(name));
            writer.write(QUOTE);
            writer.write(TAG_CLOSE);

            for (int ii = 0, jj; ii != recordCount; ++ii) {
                // 2. open the 'rec' node
                Record rec = (Record) records.get(ii);
                writer.write(TAG_OPEN);
                writer.write(BF_REC);
                writer.write(TAG_CLOSE);

                // Each record must hold a Field in every slot below fieldCount. A record with
                // fewer fld elements than there are fields throws here.
                for (jj = 0; jj != fieldCount; ++jj) {
                    // 3. serialize to 'fld'
                    Field fld = rec.fields[jj];
                    writer.write(TAG_OPEN);
                    writer.write(BF_FLD);
                    writer.write(SPACE);
                    writer.write(BF_ID);
                    writer.write(EQUAL);
                    writer.write(QUOTE);
                    writer.write(encodeAttrString(fieldNames[jj]));
                    writer.write(QUOTE);
                    writer.write(SPACE);
                    writer.write(BF_VAL);
                    writer.write(EQUAL);
                    writer.write(QUOTE);
                    // &, <, > and double quotes are escaped for the quoted val attribute. A null
                    // value (a fld without val) makes encodeXMLString throw.
                    writer.write(encodeAttrString(fld.value));
                    writer.write(QUOTE);
                    writer.write(SLASH);
                    writer.write(TAG_CLOSE);
                } // end for jj

                // 4. close the 'rec' node
                writer.write(TAG_OPEN);
                writer.write(SLASH);
                writer.write(BF_REC);
                writer.write(TAG_CLOSE);
            } // end for ii

            // 5. close the 'recs' node
            writer.write(TAG_OPEN);
            writer.write(SLASH);
            writer.write(BF_RECS);
            writer.write(TAG_CLOSE);

            // 6. close the 'recordset' node
            writer.write(TAG_OPEN);
            writer.write(SLASH);
            writer.write(BF_RECORDSET);
            writer.write(TAG_CLOSE);

            // Flushing makes an OutputStreamWriter hand its buffered bytes to the stream. The
            // writer is left open for the caller.
            writer.flush();
        } catch (Exception e) {
            // Any I/O or missing-value failure ends here, and text already written stays in the
            // writer.
            throw new RuntimeException(EX_CANNOT_SERIALIZE);
        }
    } // end

    /**
     * 레코드 개수를 리턴함.
     */
    public int getRowCount() {
        return recordCount;
    } // end

    /**
     * 필드 개수를 리턴함.
     */
    public int getFieldCount() {
        return fieldCount;
    } // end

    /**
     * 필드의 이름을 가져온다.
     * @param index 필드 인덱스
     */
    public String getFieldName(int index) {
        // Valid indexes are 0 to fieldCount - 1, even though fieldNames is longer.
        if (index < fieldCount && index >= 0) {
            return fieldNames[index];
        } else {
            throw new RuntimeException(EX_INVALID_FIELD_INDEX);
        }
    } // end

    /**
     * 필드의 이름 배열을 가져온다.
     */
    public String[] getFieldNames() {
        // Returns the internal array itself, so changes to it change this object. It is null
        // before parsing and MAX_COLUMNS long afterwards, with null entries past fieldCount; use
        // getFieldCount for the used length.
        return fieldNames;
    } // end

    /**
     * 해당 레코드와 필드의 값을 리턴함.
     * - 레코드 인덱스 row는 0-based이다
     * - 만일 에러가 발생하면 빈 문자열을 리턴한다.
     * @param row 레코드 인덱스(row index, 0-based)
     * @param field 필드 이름
     * @return 해당 레코드와 필드의 값 리턴
     */
    public String getFieldValueAt(int row, String field) {
        try {
            // An unknown name gives "". A null name makes Hashtable.get throw, which is also
            // caught and gives "".
            Integer index = (Integer) fieldNameTable.get(field);
            if (null == index) {
                return "";
            }
            return getFieldValueAt(row, index.intValue());
        } catch (Exception e) {
        }
        return "";
    } // end

    /**
     * 해당 레코드와 필드의 값을 리턴함.
     * - 레코드 인덱스 row는 0-based이다.
     * - 만일 에러가 발생하면 빈 문자열을 리턴한다.
     * @param row 레코드 인덱스(row index, 0-based)
     * @param field 필드의 위치(index)
     * @return 해당 레코드와 필드의 값 리턴
     */
    public String getFieldValueAt(int row, int field) {
        try {
            String value = null;
            // Checked against fieldCount because the array may be longer. A bad row throws from
            // records.get and also yields "".
            if (field >= fieldCount || field < 0) {
                throw new RuntimeException(EX_INVALID_FIELD_INDEX);
            }
            // This overwrites curRecord, which startElement also uses as its parse cursor.
            curRecord = (Record) records.get(row);
            // Returns null, not "", when the fld had no val attribute. An unset slot throws and
            // yields "".
            value = curRecord.fields[field].value;
            return value;
        } catch (Exception e) {
        }
        return "";
    } // end

    /**
     * 레코드 인덱스(row index, 0-based)와 키를 입력받아서 해당 ExtraInfo를 리턴한다.
     * 현재는 항상 null을 리턴함.
     * @param row 레코드 인덱스(row index, 0-based)
     * @param key 키
     * @return null
     */
    public Object getExtraInfoAt(int row, String key) {
        return null;
    } // end

    /**
     * 레코드 인덱스(row index, 0-based), 필드 이름 및 그 값을 받아서 레코드의 해당 필드에 값을 설정한다.(not implemented yet)
     */
    public void setFieldValueAt(int row, String field, String value) {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    } // end

    /**
     * 레코드 인덱스(row index, 0-based), 필드 인덱스, 값과 marker를 받아서 레코드의 해당 필드에 값을 설정한다.(not implemented yet)
     */
    public void setFieldValueAt(int row, int field, String value, String marker) {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    } // end

    /**
     * 레코드 인덱스(row index, 0-based), 키, 익스트라 정보 객체를 받음.
     * 현재는 아무 동작도 하지 않음.
     * @param row 레코드 인덱스(row index, 0-based)
     * @param key 키
     * @param extraInfo 익스트라 정보 객체
     */
    public void setExtraInfoAt(int row, String key, Object extraInfo) {
    } // end

    /**
     * 레코드 인덱스(row index, 0-based), 필드 이름 및 그 값을 받아서 레코드의 여러 필드에 값을 설정한다.(not implemented yet)
     */
    public void setFieldValuesAt(int row, String fields[], String values[]) {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    } // end

    /**
     * 새로운 레코드를 '맨 끝에'삽입하고, 삽입하는 "위치"를 리턴한다.(not implemented yet)
     * @return 삽입한 레코드 인덱스(0-based index)
     */
    public int add() {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    } // end

    /**
     * 'row'로 부터 레코드를 제거한다.(not implemented yet)
     * @param row 레코드 인덱스(row index, 0-based, 즉 레코드1이면 0, 레코드2이면 1 ...)
     */
    public void remove(int row) {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    } // end

    /**
     * 'row'의 레코드를 제거한다.(not implemented yet)
     *
     * @param row 레코드 인덱스(row index, 0-based, 즉 레코드1이면 0, 레코드2이면 1 ...)
     * @param force 강제 삭제 플랙임.
     */
    public void remove(int row, boolean force) {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    } // end

    /**
     * 현재 RecordSet에서 'D'flag가 붙어있는 실제 레코드를 삭제한다.(not implemented yet)
     */
    public void removeDeleteMarkedItem() {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    } // end

    /**
     * 현재 RecordSet의 필터 플래그 값을 설정함(not implemented yet).
     * @param Flag Dirty flag
     */
    public void setFilter(int Flag) {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    } // end

    /**
     * 현재 RecordSet의 필터 플래그 값을 리턴함(not implemented yet).
     * @return 필터 플랙을 리턴함.
     */
    public int getFilter() {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    } // end

    /**
     * 현재 레코드에 Dirty flag 문자를 리턴함(not implemented yet).
     * @return 레코드의 'Dirty Flag'문자를 리턴
     */
    public char getRowDirty(int row) {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    } // end

    /**
     * 현재 레코드에 Dirty flag를 설정함(not implemented yet).
     * @param row
     * @param flag
     */
    public void setRowDirty(int row, char flag) {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    } // end

    /**
     * 현재 레코드에 해당 필드의 Dirty flag 문자를 리턴함(not implemented yet).
     * @param row
     * @param field
     * @return Dirty Flag (char형)를 리턴
     */
    public char getFieldDirty(int row, String field) {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    } // end

    /**
     * 현재 레코드에 해당 필드의 Dirty flag 문자를 리턴함(not implemented yet).
     *
     * @param row
     * @param field
     * @return Dirty Flag (char형)를 리턴
     */
    public char getFieldDirty(int row, int field) {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    } // end

    /**
     * 해당 레코드의 해당 필드에 Dirty flag를 설정함(not implemented yet).
     * @param row
     * @param field
     * @param flag
     */
    public void setFieldDirty(int row, String field, char flag) {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    } // end

    /**
     * 해당 레코드의 해당 필드에 Dirty flag를 설정함(not implemented yet).
     * @param row
     * @param field
     * @param flag
     */
    public void setFieldDirty(int row, int field, char flag) {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    } // end

    /**
     * 레코드 인덱스를 받아서 해당 row의 노드를 리턴함(not implemented yet).
     *
     * @param row row index는 0-based
     */
    public Object getRowNode(int row) {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    } // end

    /**
     * 해당 스트링의 이름을 갖는 XMLResultSet Object를 생성하는 메소드(not implemented yet).
     * @param name RecordSet 이름
     * @param recordName 레코드의 이름을 가리킨다.
     */
    public void createResultSet(String name, String recordName) {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    } // end

    /**
     * 해당 스트링의 이름을 갖는 필드를 생성하는 메소드(not implemented yet).
     * @param name 필드 이름
     */
    public void addField(String name) {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    }

    /**
     * 해당 스트링의 이름들을 갖는 필드들을 생성하는 메소드(not implemented yet).
     * @param names 필드 이름들
     */
    public void addFields(String[] names) {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    }

    /**
     * 해당 필드와 그 속성을 갖는 필드를 생성하는 메소드(not implemented yet).
     * @param fld 필드 및 속성을 갖는 객체
     */
    public void addField(XMLField fld) {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    }

    /**
     * 해당 필드들과 그 속성을 갖는 필드들을 생성하는 메소드(not implemented yet).
     * @param flds 필드 및 속성을 갖는 객체들
     */
    public void addFields(XMLField[] flds) {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    }

    /**
     * 해당 스트링의 이름을 갖는 필드를 삭제하는 메소드(not implemented yet).
     * @param fld 필드 이름
     */
    public void removeField(String fld) {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    } // end

    /**
     * 해당 필드의 데이터 타입를 설정하는 메소드(not implemented yet).
     * @param field 필드 인덱스
     * @param type 데이터 타입(문자 혹은 숫자)
     */
    public void setFieldDataType(int field, char type) {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    } // end

    /**
     * 해당 이름의 필드의 데이터 타입를 설정하는 메소드(not implemented yet).
     * @param field 필드 이름
     * @param type 데이터 타입(문자 혹은 숫자)
     */
    public void setFieldDataType(String field, char type) {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    } // end

    /**
     * 해당 필드의 데이터 타입을 가져오는 메소드.
     * 타입 문자열이 "n"으로 시작하면 'N', 아니면 'P'를 리턴함.
     * @param field 필드 인덱스
     */
    public char getFieldDataType(int field) {
        // This is a case-sensitive prefix test: "number" gives 'N', while "Number" or "string"
        // give 'P'. A null type or an index outside the array throws, and nothing is caught here.
        if (fieldDataTypes[field].startsWith("n"))
            return 'N';
        else
            return 'P';
    } // end

    /**
     * 해당 이름의 필드의 데이터 타입을 가져오는 메소드.
     * 필드가 없으면 'P'를 리턴함.
     * @param field 필드 이름
     */
    public char getFieldDataType(String field) {
        // Hashtable.get throws on a null name, and that exception is not caught here.
        Integer index = (Integer) fieldNameTable.get(field);
        if (null != index) {
            return getFieldDataType(index.intValue());
        } else
            return 'P';
    } // end

    /**
     * 현재 XMLResultSet을 문자열로 리턴함.
     */
    public String toString() {
        String s = "";
        try {
            // 4 KB is only the starting size. If serialize fails, s stays "" rather than holding
            // partial text.
            StringWriter wr = new StringWriter(1024*4);
            serialize(wr);
            s = wr.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    } // end

    /**
     * 현재 XMLResultSet을 serialize 된 바이트 배열로 리턴함.
     */
    public byte[] toByteArray() {
        byte[] s = null;
        try {
            // If serialize(OutputStream) fails, this returns null. The bytes are encoded in the
            // charset held by encoding.
            ByteArrayOutputStream wr = new ByteArrayOutputStream(1024*4);
            serialize(wr);
            s = wr.toByteArray();
            wr.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    } // end

    /**
     * lookup에 사용될 필드 이름(key)을 설정하는 메소드(not implemented yet).
     *
     * @param key lookup에 사용될 키
     */
    public void setLookupField(String key) {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    }

    /**
     * 현재 키 이름을 가져오는 메소드(not implemented yet).
     */
    public String getLookupFieldName() {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    }

    /**
     * 해당 키 값을 가지고 있는 레코드의 index를 리턴함(not implemented yet).
     *
     * @param key 키 이름
     * @param keyValue 해당 키를 구별하는 값
     */
    public int lookupField(String key, String keyValue) {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    }

    /**
     * 해당 키 값을 가지고 있는 레코드의 해당 필드 값을 리턴함(not implemented yet).
     *
     * @param key 키 이름
     * @param keyValue 해당 키를 구별하는 값
     * @param fieldName 해당 필드 이름을 가지는 값
     */
    public String getLookupFieldValueAt(String key, String keyValue, String fieldName) {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    }

    /**
     * 해당 키 값에 대한 필드 값을 리턴함(not implemented yet).
     *
     * @param key 키 이름
     * @param fieldName 해당 필드 이름을 가지는 값
     */
    public String getFieldValueAt(String key, String fieldName) {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    }

    /**
     * 스트링 값을 인코딩한다('&', '<', '>'만 변환함).
     * @param value 스트링 값
     * @return 인코딩된 스트링 값
     */
    public static String encodeXMLString(String value) {
        // A null value throws NullPointerException. Example: "a<b&c" becomes "a&lt;b&amp;c", and
        // quotes and apostrophes pass through unchanged.
        final StringBuffer strbuf = new StringBuffer(value.length());
        final int len = value.length();
        char c;
        for (int ii = 0; ii < len; ++ii) {
            c = value.charAt(ii);
            switch (c) {
                case '<':
                    strbuf.append("&lt;");
                    break;
                case '>':
                    strbuf.append("&gt;");
                    break;
                case '&':
                    strbuf.append("&amp;");
                    break;
                default:
                    strbuf.append(c);
                    break;
            }
        }
        return strbuf.toString();
    }

    private static String encodeAttrString(String value) {
        return encodeXMLString(value).replace("\"", "&quot;");
    }

    /**
     * 해당 필드 이름을 가지고 있는 필드 위치를 찾아줌.
     * 현재 이 메소드를 지원하지 않음.
     *
     * @param field 찾고자하는 필드
     */
    public int findFieldIndex(String field) {
        throw new RuntimeException(EX_NOT_IMPLEMENTED_YET);
    } // end

    //
    // ContentHandler inplementation methods...
    //
    /**
     * xml 문서 분석을 시작할 때 불린다.
     */
    public void startDocument() {
    } // end

    /**
     * 프로세싱 인스트럭션이 나타났을 때 불린다.
     */
    public void processingInstruction(String target, String data) {
    } // end

    /**
     * 새 태그가 나타났을 때 불린다.
     */
    public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes atts) {
        String value = null;
        // Elements are matched by local name only, in document order, and recordCount is kept
        // equal to records.size().
        if ("rec".equals(localName)) {
            if (null != curRecord) {
                curRecord = null;
            }
            curRecord = new Record();

            records.add(curRecord);
            curFieldIndex = 0;
            ++recordCount;
        } else if ("fld".equals(localName)) {
            atts.getValue("id");
            value = atts.getValue("val");

            // Values are placed by order of appearance within the current rec, so the n-th fld
            // fills column n, whatever its id says. A fld outside any rec finds curRecord null and
            // throws, and a 1025th fld in one record overflows the MAX_COLUMNS array.
            curRecord.setFieldValue(curFieldIndex++, value, 'F');
        } else if ("recordset".equals(localName)) {
            name = atts.getValue("name");
        } else if ("fields".equals(localName)) {
            // Fixed MAX_COLUMNS arrays are allocated before any field is seen, and only the first
            // fieldCount entries are used.
            fieldNames = new String[MAX_COLUMNS];
            fieldDataTypes = new String[MAX_COLUMNS];
        } else if ("field".equals(localName)) {
            String fieldID = atts.getValue("id");
            String dataType = atts.getValue("type");

            // A field element must come after fields, which allocates these arrays. A duplicate id
            // keeps both array entries, while the table points to the later index. More than
            // MAX_COLUMNS fields throws ArrayIndexOutOfBoundsException, which parse turns into
            // HWException.
            fieldNames[fieldCount] = fieldID;
            fieldNameTable.put(fieldID, new Integer(fieldCount));

            fieldDataTypes[fieldCount] = dataType;
            ++fieldCount;
        }
    } // end

    /**
     * 문자 데이터가 나타났을 때 불린다.
     */
    public void characters(char[] text, int start, int length) {
    } // end

    /**
     * 무시 가능한 화이트스페이스가 나타났을 때 불린다.
     */
    public void ignorableWhitespace(char[] ch, int start, int length) {
    } // end

    /**
     * 끝 태그가 나타났을 때 불린다.
     */
    public void endElement(String uri, String localName, String qName) {
    } // end

    /**
     * 모든 xml 문서 분석을 마친 후 불려진다.
     */
    public void endDocument() {
    } // end

    /**
     * 네임스페이스 프리픽스 매핑이 시작될 때 불린다.
     */
    public void startPrefixMapping(String prefix, String uri) {
    } // end

    /**
     * 네임스페이스 프리픽스 매핑이 끝날 때 불린다.
     */
    public void endPrefixMapping(String prefix) {
    } // end

    /**
     * 문서의 로케이터를 넘겨받는다.
     */
    public void setDocumentLocator(Locator locator) {
    } // end

    /**
     * SKIP(무시)된 개체 발견시
     * &amp;#416...
     * &amp;nbsp...
     */
    public void skippedEntity(String name) {
    } // end

    //
    // ErrorHandler inplementation methods...
    //
    public void error(SAXParseException e) {
        // Logged to stderr and log4j without throwing, so parsing continues. Warnings are dropped
        // entirely.
        System.err.println("XMLResultSet Parsing error : " + e.getMessage());
        logger.error(e.getMessage());
    }

    public void fatalError(SAXParseException e) {
        System.err.println("XMLResultSet Parsing error : " + e.getMessage());
        logger.error(e.getMessage());
    }

    public void warning(SAXParseException e) {
    }

    //
    // HttpSessionBindingListener inplementation methods...
    //
    /**
     * 세션에 RSBF 객체를 등록할 때 발생할 이벤트 메소드(UnImplemented yet.)
     */
    public void valueBound(HttpSessionBindingEvent e) {
    } // end

    /**
     * 세션에서 RSBF 객체를 제거할 때 발생할 이벤트 메소드.
     */
    public void valueUnbound(HttpSessionBindingEvent e) {
        // Removing the object from the session releases its data, so later use of the row data
        // fails.
        dispose();
    } // end

    /**
     * 각종 속성들을 NULL로 만들어 리소스를 해방시킴.
     */
    public void dispose() {
        // After this, the fields used by parse and serialize are null and the counts keep their
        // old values. initialize restores the collections on the next parse, but not encoding or
        // xmlDir, which parse(InputStream) and serialize still use.
        encoding = null;
        xmlDir = null;
        name = null;

        fieldNames = null;
        fieldDataTypes = null;
        fieldNameTable = null;
        records = null;
        curRecord = null;
    } // end

    /**
     * 마스터 레코드 인덱스를 리턴함. 항상 -1을 리턴함.
     */
    public int getMasterRecordIndex(int detailRow) {
        return -1;
    } // end
}
