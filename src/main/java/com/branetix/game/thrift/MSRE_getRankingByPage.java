/*
 * Wraps one page of ranking entries as a Thrift struct whose only field, id 1, is a list of
 * MSRE_RankingItem structs. read builds a new Vector and fills it by calling each new item's read
 * in turn. write walks the Vector and calls each item's write, so the encoding of each entry
 * belongs wholly to MSRE_RankingItem. A null Vector means the field is absent: write leaves it
 * out, and equals and compareTo treat it as unset.
 */
package com.branetix.game.thrift;

import java.util.Enumeration;
import java.util.Vector;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class MSRE_getRankingByPage
implements TBase {
    private static final TStruct STRUCT_DESC = new TStruct("MSRE_getRankingByPage");
    private static final TField LIST_PAGE_FIELD_DESC = new TField("listPage", TType.LIST, (short) 1);
    /**
     * Raw Vector. read, the copy constructor and addToListPage put only MSRE_RankingItem into it,
     * and write casts every element to that type, so any other element would make write throw
     * ClassCastException.
     */
    private Vector listPage;

    public MSRE_getRankingByPage() {
    }

    private MSRE_getRankingByPage(Vector listPage) {
        this();
        this.listPage = listPage;
    }

    /**
     * Deep copy: each item is duplicated through its own copy constructor into a new Vector, so
     * changes to the copy's items don't reach the source. If the source list is null, the copy's
     * list stays null.
     */
    public MSRE_getRankingByPage(MSRE_getRankingByPage other) {
        if (!other.isSetListPage()) return;
        Vector<MSRE_RankingItem> vector = new Vector<MSRE_RankingItem>();
        Enumeration enumeration = other.listPage.elements();
        while (enumeration.hasMoreElements()) {
            MSRE_RankingItem item = (MSRE_RankingItem) enumeration.nextElement();
            vector.addElement(new MSRE_RankingItem(item));
        }
        this.listPage = vector;
    }

    /**
     * Creates the Vector on the first add, which moves the field from absent to present.
     */
    private void addToListPage(MSRE_RankingItem item) {
        if (this.listPage == null) {
            this.listPage = new Vector();
        }
        this.listPage.addElement(item);
    }

    private static void validate() {
    }

    private MSRE_getRankingByPage copy() {
        return new MSRE_getRankingByPage(this);
    }

    private void clearListPage() {
        this.listPage = null;
    }

    /**
     * An unset list sorts before a set one, and two unset lists tie. When both are set, the
     * ordering is left to TBaseHelper over the two lists.
     */
    @Override
    public int compareTo(Object object) {
        if (!this.getClass().equals(object.getClass())) {
            return this.getClass().getName().compareTo(object.getClass().getName());
        }
        MSRE_getRankingByPage other = (MSRE_getRankingByPage) object;
        int result = TBaseHelper.compareTo(this.isSetListPage(), other.isSetListPage());
        if (result != 0) return result;
        if (!this.isSetListPage()) return 0;
        return TBaseHelper.compareTo(this.listPage, other.listPage);
    }

    /**
     * Vector.equals compares element by element through MSRE_RankingItem.equals, so both length
     * and order must match.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null) return false;
        if (!(object instanceof MSRE_getRankingByPage)) return false;
        return this.isSameAs((MSRE_getRankingByPage) object);
    }

    /**
     * Returns the live Vector. Changes made through it alter this object and what write sends.
     */
    public Vector getListPage() {
        return this.listPage;
    }

    /**
     * Returns null, not an empty enumeration, when the list is absent.
     */
    private Enumeration getListPageIterator() {
        if (this.listPage != null) return this.listPage.elements();
        return null;
    }

    /**
     * An absent list reports 0, the same as an empty one.
     */
    private int getListPageSize() {
        if (this.listPage != null) return this.listPage.size();
        return 0;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public boolean isSameAs(MSRE_getRankingByPage other) {
        if (other == null) return false;
        if (this.isSetListPage() || other.isSetListPage()) {
            if (!this.isSetListPage()) return false;
            if (!other.isSetListPage()) return false;
            if (!this.listPage.equals(other.listPage)) return false;
        }
        return true;
    }

    private boolean isSetListPage() {
        if (this.listPage == null) return false;
        return true;
    }

    /**
     * A field 1 of LIST type replaces listPage with a new Vector sized from the list header, then
     * reads that many items. An empty list on the wire gives an empty Vector, which still counts
     * as set. A negative size makes the Vector constructor throw IllegalArgumentException. At
     * STOP, readStructEnd runs inside the loop before returning.
     */
    @Override
    public void read(TProtocol protocol) throws TException {
        protocol.readStructBegin();
        do {
            TField field;
            if ((field = protocol.readFieldBegin()).type == TType.STOP) {
                protocol.readStructEnd();
                return;
            }
            switch (field.id) {
                default: {
                    TProtocolUtil.skip(protocol, field.type);
                    break;
                }
                case 1: {
                    if (field.type != TType.LIST) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    TList list = protocol.readListBegin();
                    this.listPage = new Vector(list.size);
                    int index = 0;
                    while (index < list.size) {
                        MSRE_RankingItem item = new MSRE_RankingItem();
                        item.read(protocol);
                        this.listPage.addElement(item);
                        ++index;
                    }
                    protocol.readListEnd();
                }
            }
            protocol.readFieldEnd();
        } while (true);
    }

    private void setListPage(Vector listPage) {
        this.listPage = listPage;
    }

    private void setListPageIsSet(boolean value) {
        if (!value) {
            this.listPage = null;
        }
    }

    private void unsetListPage() {
        this.listPage = null;
    }

    /**
     * Writes a list header with the STRUCT element type and the Vector's size, then each item in
     * order. A null list leaves out field 1, whereas an empty Vector writes a zero-length list.
     */
    @Override
    public void write(TProtocol protocol) throws TException {
        // begins the struct
        protocol.writeStructBegin(STRUCT_DESC);
        if (this.listPage != null) {
            protocol.writeFieldBegin(LIST_PAGE_FIELD_DESC);
            protocol.writeListBegin(new TList(TType.STRUCT, this.listPage.size()));
            Enumeration enumeration = this.listPage.elements();
            while (enumeration.hasMoreElements()) {
                ((MSRE_RankingItem) enumeration.nextElement()).write(protocol);
            }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
        }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    /**
     * Vector's own toString prints the elements as [MSRE_RankingItem(...), ...].
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("MSRE_getRankingByPage(");
        buffer.append("listPage:");
        if (this.listPage == null) {
            buffer.append("null");
        } else {
            buffer.append(this.listPage);
        }
        return buffer.append(")").toString();
    }
}
