/*
 * Holds the arguments of a getRank call, an ApiHeader and a Vector of int rIds boxed as Integer,
 * and moves them to and from a Thrift protocol. Both fields count as set only when they are
 * non-null, so no flag array is needed. read fills the Vector from a Thrift list of i32 values,
 * and write emits it back as one, unboxing each element. The copy constructor, equalsTo and
 * compareTo handle the header first and then the list.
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

public class MobileScoreApi$getRank_args implements TBase {
  private static final TStruct STRUCT_DESC = new TStruct("getRank_args");

  ApiHeader header;
  private static final TField HEADER_FIELD_DESC = new TField("header",
      TType.STRUCT, (short) 1);

  /**
   * Elements must be Integer objects. write and the copy constructor cast each one to Integer and
   * throw ClassCastException on anything else.
   */
  Vector rIds;
  private static final TField RIDS_FIELD_DESC = new TField("rIds",
      TType.LIST, (short) 2);

  public MobileScoreApi$getRank_args() {
  }

  private MobileScoreApi$getRank_args(ApiHeader header, Vector rIds) {
    this();
    this.header = header;
    this.rIds = rIds;
  }

  private MobileScoreApi$getRank_args deepCopy() {
    return new MobileScoreApi$getRank_args(this);
  }

  /**
   * Copy constructor used by deepCopy. The list is rebuilt element by element into a new Vector in
   * the same order, so later changes to either list do not reach the other. The Integer objects
   * themselves are shared, which is harmless since Integer is immutable.
   */
  private MobileScoreApi$getRank_args(MobileScoreApi$getRank_args _that) {
    if (_that.isSetHeader()) {
      this.header = new ApiHeader(_that.header);
    }
    if (_that.isSetRIds()) {
      Vector copiedRIds = new Vector();
      Enumeration elements = _that.rIds.elements();
      while (elements.hasMoreElements()) {
        Integer element = ((Integer) elements.nextElement());
        Integer copy = element;

        copiedRIds.addElement(copy);
      }
      this.rIds = copiedRIds;
    }
  }

  /**
   * Creates the Vector on first use, so adding to an unset list makes it set. For example, calls
   * with 5 and then 7 on a fresh instance leave rIds as [5, 7].
   */
  private void addToRIds(int rId) {
    if (this.rIds == null) {
      this.rIds = new Vector();
    }
    this.rIds.addElement(new Integer(rId));
  }

  private void clear() {
    this.header = null;
    this.rIds = null;
  }

  public final void setHeader(ApiHeader header) {
    this.header = header;

  }

  private ApiHeader getHeader() {
    return this.header;
  }

  private void setHeaderIsSet(boolean set) {
    if (!set) {
      this.header = null;
    }
  }

  private void unsetHeader() {
    this.header = null;
  }

  // Returns true if field header is set (has been asigned a value) and false otherwise
  private boolean isSetHeader() {
    return this.header != null;
  }

  /**
   * Reports 0 both for an unset list and for an empty one, so only isSetRIds can tell the two
   * apart.
   */
  private int getRIdsSize() {
    return rIds == null ? 0 : rIds.size();
  }

  /**
   * Returns null rather than an empty enumeration when the list is unset, so callers must check
   * before iterating.
   */
  private Enumeration rIdsElements() {
    return rIds == null ? null : rIds.elements();
  }

  /**
   * The Vector is stored as given, not copied, so the caller and this instance share it
   * afterwards.
   */
  public final void setRIds(Vector rIds) {
    this.rIds = rIds;

  }

  private Vector getRIds() {
    return this.rIds;
  }

  private void setRIdsIsSet(boolean set) {
    if (!set) {
      this.rIds = null;
    }
  }

  private void unsetRIds() {
    this.rIds = null;
  }

  // Returns true if field rIds is set (has been asigned a value) and false otherwise
  private boolean isSetRIds() {
    return this.rIds != null;
  }

  // Reads the struct from the protocol
  @Override
  public final void read(TProtocol iprot) throws TException {
    TField field;
    iprot.readStructBegin();
    while ((field = iprot.readFieldBegin()).type != TType.STOP) {
      switch (field.id) {
        case 1:
          if (field.type == TType.STRUCT) {
            this.header = new ApiHeader();
            this.header.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2:
          // The list body is read only when the field is typed LIST. Its declared size presizes
          // the Vector and sets how many i32 values are read: a size of 3 reads three ints, and a
          // size of 0 yields an empty but set list.
          if (field.type == TType.LIST) {
            {
              TList list = iprot.readListBegin();
              this.rIds = new Vector(list.size);
              for (int i = 0; i < list.size; ++i) {
                int element;
                element = iprot.readI32();
                this.rIds.addElement(new Integer(element));
              }
              iprot.readListEnd();
            }
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, field.type);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
  }

  // Writes the struct to the protocol
  @Override
  public final void write(TProtocol oprot) throws TException {
    oprot.writeStructBegin(STRUCT_DESC);
    if (this.header != null) {
      oprot.writeFieldBegin(HEADER_FIELD_DESC);
      this.header.write(oprot);
      oprot.writeFieldEnd();
    }
    // A null list is left out. An empty Vector is still written as a LIST field of size 0, which
    // read turns back into an empty set list.
    if (this.rIds != null) {
      oprot.writeFieldBegin(RIDS_FIELD_DESC);
      {
        // The list header declares element type I32 and the current size, which must equal the
        // number of writeI32 calls that follow.
        oprot.writeListBegin(new TList(TType.I32, this.rIds.size()));
        for (Enumeration elements = this.rIds.elements(); elements.hasMoreElements(); ) {
          int rId = ((Integer) elements.nextElement()).intValue();
          oprot.writeI32(rId);
        }
        oprot.writeListEnd();
      }
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public boolean equals(Object _that) {
    if (_that == null) {
      return false;
    }
    if (_that instanceof MobileScoreApi$getRank_args) {
      return this.equalsTo((MobileScoreApi$getRank_args) _that);
    }
    return false;
  }

  private boolean equalsTo(MobileScoreApi$getRank_args _that) {
    if (_that == null) {
      return false;
    }

    boolean this_present_header = isSetHeader();
    boolean that_present_header = (_that.isSetHeader());
    if (this_present_header || that_present_header) {
      if (!(this_present_header && that_present_header)) {
        return false;
      }
      if (!this.header.deepEquals(_that.header)) {
        return false;
      }
    }

    boolean this_present_rIds = isSetRIds();
    boolean that_present_rIds = (_that.isSetRIds());
    // Two unset lists count as equal. When both are set, Vector.equals compares them element by
    // element in order, so [1, 2] and [2, 1] differ.
    if (this_present_rIds || that_present_rIds) {
      if (!(this_present_rIds && that_present_rIds)) {
        return false;
      }
      if (!this.rIds.equals(_that.rIds)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Constant 0 for every instance, so equal instances always share a hash code.
    return 0;
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("getRank_args(");
    boolean first = true;

    sb.append("header:");
    if (this.header == null) {
      sb.append("null");
    } else {
      sb.append(this.header);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("rIds:");
    if (this.rIds == null) {
      sb.append("null");
    } else {
      sb.append(this.rIds);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  // Compares field by field, set fields ordered after unset ones
  @Override
  public final int compareTo(Object _that) {
    // An argument of another class is ordered by class name. A null argument makes getClass()
    // throw NullPointerException.
    if (!getClass().equals(_that.getClass())) {
      return getClass().getName().compareTo(_that.getClass().getName());
    }

    MobileScoreApi$getRank_args typedOther = (MobileScoreApi$getRank_args) _that;

    int lastComparison = 0;

    lastComparison = TBaseHelper.compareTo(isSetHeader(), typedOther.isSetHeader());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHeader()) {
      lastComparison = this.header.compareTo(typedOther.header);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetRIds(), typedOther.isSetRIds());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRIds()) {
      lastComparison = TBaseHelper.compareTo(this.rIds, typedOther.rIds);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  private static void initStatic() {
  }

}
