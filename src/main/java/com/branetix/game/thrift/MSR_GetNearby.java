/*
 * Holds a Thrift reply made of an integer code, an optional message string and an optional list of
 * MSRE_GetNearby entries, and moves it to and from a TProtocol. read fills fields from the stream
 * by matching field ids and skips any field whose id or wire type is not expected, while write
 * always emits code and emits message and data only when they are non-null. Presence of code lives
 * in the setFields flag, but message and data count as present exactly when they are non-null.
 * compareTo, deepEquals, the copy constructor and toString all follow that split.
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

public class MSR_GetNearby
  implements TBase
{
  /**
   * Index of code's presence flag inside setFields.
   */
  private static final int CODE_ISSET_ID = 0;
  private static final TStruct STRUCT_DESC = new TStruct("MSR_GetNearby");
  private static final TField CODE_FIELD_DESC = new TField("code", TType.I32, (short)1);
  private static final TField MESSAGE_FIELD_DESC = new TField("message", TType.STRING, (short)2);
  private static final TField DATA_FIELD_DESC = new TField("data", TType.LIST, (short)3);
  /**
   * One flag per primitive field: code is an int and cannot be null, so it needs a separate flag
   * to show absence.
   */
  private boolean[] setFields = new boolean[1];
  private int code;
  private String message;
  private Vector data;

  public MSR_GetNearby()
  {
  }

  /**
   * Marks code as set even when the given value is 0; message and data are stored by reference,
   * not copied.
   */
  private MSR_GetNearby(int code, String message, Vector data) {
    this();
    this.code = code;
    this.setFields[CODE_ISSET_ID] = true;
    this.message = message;
    this.data = data;
  }

  /**
   * Copies the presence flag and code and shares the message string, which is immutable. It
   * rebuilds data as a new Vector of per-element copies, so adding to or removing from this list
   * never changes other's list. A null message or data in other stays null here.
   */
  public MSR_GetNearby(MSR_GetNearby other) {
    System.arraycopy(other.setFields, 0, this.setFields, 0, other.setFields.length);
    this.code = other.code;
    if (other.isMessageSet()) this.message = other.message;
    Vector vector;
    Enumeration enumeration;
    if (other.isDataSet()) {
      vector = new Vector();
      for (enumeration = other.data.elements(); enumeration.hasMoreElements(); ) {
        MSRE_GetNearby item = (MSRE_GetNearby)enumeration.nextElement();
        vector.addElement(new MSRE_GetNearby(item));
      }
      this.data = vector;
    }
  }

  private void setCode(int code)
  {
    this.code = code;
    this.setFields[CODE_ISSET_ID] = true;
  }

  /**
   * Creates the Vector on the first add, so data goes from absent to present holding one element.
   */
  private void addData(MSRE_GetNearby item)
  {
    if (this.data == null) this.data = new Vector();
    this.data.addElement(item);
  }

  private void setMessage(String message) {
    this.message = message;
  }

  private void setData(Vector data) {
    this.data = data;
  }

  private void setCodeIsSet(boolean value) {
    this.setFields[CODE_ISSET_ID] = value;
  }

  /**
   * Passing true has no effect; message only becomes present by assigning a non-null value.
   */
  private void setMessageIsSet(boolean value) {
    if (!value) this.message = null;
  }

  /**
   * As with message, only false does anything: it drops the whole list.
   */
  private void setDataIsSet(boolean value)
  {
    if (!value) this.data = null;
  }

  private MSR_GetNearby deepCopy()
  {
    return new MSR_GetNearby(this);
  }

  /**
   * Clears the flag and sets code back to 0 as well, unlike unsetCode.
   */
  private void reset()
  {
    this.setFields[CODE_ISSET_ID] = false;
    this.code = 0;
    this.message = null;
    this.data = null;
  }

  /**
   * Clears only the flag; the stored number stays, and write still sends it because write ignores
   * the flag.
   */
  private void unsetCode() {
    this.setFields[CODE_ISSET_ID] = false;
  }

  private boolean isCodeSet() {
    return this.setFields[CODE_ISSET_ID];
  }

  private void clearMessage() {
    this.message = null;
  }

  private boolean isMessageSet()
  {
    return this.message != null;
  }

  /**
   * Returns 0 both for an absent list and for an empty one.
   */
  private int getDataSize() {
    return this.data == null ? 0 : this.data.size();
  }

  /**
   * Returns null, not an empty enumeration, when data is absent, so callers must check before
   * iterating.
   */
  private Enumeration getDataElements() {
    return this.data == null ? null : this.data.elements();
  }

  private void clearData() {
    this.data = null;
  }

  private boolean isDataSet() {
    return this.data != null;
  }

  private static void validate()
  {
  }

  public final int getCode()
  {
    return this.code;
  }

  @Override
  public final int compareTo(Object obj)
  {
    // Objects of another class are ordered by class name. A null argument throws
    // NullPointerException at obj.getClass().
    if (!getClass().equals(obj.getClass()))
      return getClass().getName().compareTo(obj.getClass().getName());
    MSR_GetNearby other = (MSR_GetNearby)obj;
    // Fields are compared in id order, each first by presence and then by value. TBaseHelper
    // orders false before true, so an unset field sorts before a set one.
    int j = TBaseHelper.compareTo(this.setFields[CODE_ISSET_ID], other.setFields[CODE_ISSET_ID]);
    if (j != 0) return j;
    if (this.setFields[CODE_ISSET_ID]) {
      j = TBaseHelper.compareTo(this.code, other.code);
      if (j != 0) return j;
    }
    j = TBaseHelper.compareTo(isMessageSet(), other.isMessageSet());
    if (j != 0) return j;
    if (isMessageSet()) {
      j = TBaseHelper.compareTo(this.message, other.message);
      if (j != 0) return j;
    }
    j = TBaseHelper.compareTo(isDataSet(), other.isDataSet());
    if (j != 0) return j;
    if (isDataSet()) {
      j = TBaseHelper.compareTo(this.data, other.data);
      if (j != 0) return j;
    }
    return 0;
  }

  @Override
  public final void read(TProtocol protocol)
    throws TException
  {
    protocol.readStructBegin();
    // Loops until the STOP marker, so fields may arrive in any order. Fields missing from the
    // stream keep whatever value the object already had, because nothing is reset first.
    while (true)
    {
      TField field = protocol.readFieldBegin();
      if (field.type == TType.STOP) break;
      int j;
      switch (field.id)
      {
      case 1:
        // A known id with an unexpected wire type is skipped, not rejected, and the field keeps
        // its prior value.
        if (field.type != TType.I32)
          TProtocolUtil.skip(protocol, field.type);
        else {
          this.code = protocol.readI32();
          this.setFields[CODE_ISSET_ID] = true;
        }
        break;
      case 2:
        if (field.type != TType.STRING)
          TProtocolUtil.skip(protocol, field.type);
        else
          this.message = protocol.readString();
        break;
      case 3:
        if (field.type != TType.LIST) {
          TProtocolUtil.skip(protocol, field.type);
        } else {
          TList list = protocol.readListBegin();
          // Presizes the Vector to the announced count: a header of size 3 leads to three
          // MSRE_GetNearby reads in sequence. The new Vector replaces any earlier list.
          this.data = new Vector(list.size);
          for (j = 0; j < list.size; j++) {
            MSRE_GetNearby item = new MSRE_GetNearby();
            item.read(protocol);
            this.data.addElement(item);
          }
          protocol.readListEnd();
        }
        break;
      // Unknown ids are skipped, so a sender that adds extra fields can still be parsed.
      default:
        TProtocolUtil.skip(protocol, field.type);
      }

      protocol.readFieldEnd();
    }

    protocol.readStructEnd();
  }

  public final boolean deepEquals(MSR_GetNearby other)
  {
    if (other == null) return false;
    // code is compared by value only; its presence flag is not consulted here.
    if (this.code != other.code) {
      return false;
    }
    boolean thisSet = isMessageSet();
    boolean otherSet = other.isMessageSet();
    // Absent on both sides counts as equal; absent on one side only makes the objects unequal.
    if ((thisSet) || (otherSet))
    {
      if (!thisSet || !otherSet) return false;
      if (!this.message.equals(other.message))
      {
        return false;
      }
    }
    thisSet = isDataSet();
    otherSet = other.isDataSet();
    if ((thisSet) || (otherSet))
    {
      if (!thisSet || !otherSet) return false;
      // Vector.equals checks the size and then compares elements pairwise in order.
      if (!this.data.equals(other.data))
      {
        return false;
      }
    }

    return true;
  }

  public final String getMessage()
  {
    return this.message;
  }

  @Override
  public final void write(TProtocol protocol)
    throws TException
  {
    protocol.writeStructBegin(STRUCT_DESC);
    // Field 1 is written on every call, even when its presence flag is false, so a receiver always
    // gets code.
    protocol.writeFieldBegin(CODE_FIELD_DESC);
    protocol.writeI32(this.code);
    protocol.writeFieldEnd();
    if (this.message != null) {
      protocol.writeFieldBegin(MESSAGE_FIELD_DESC);
      protocol.writeString(this.message);
      protocol.writeFieldEnd();
    }
    if (this.data != null) {
      protocol.writeFieldBegin(DATA_FIELD_DESC);
      // The list header gives the element type STRUCT and the current size before each element
      // writes itself.
      protocol.writeListBegin(new TList(TType.STRUCT, this.data.size()));
      for (Enumeration enumeration = this.data.elements(); enumeration.hasMoreElements(); ) {
        MSRE_GetNearby item = (MSRE_GetNearby)enumeration.nextElement();
        item.write(protocol);
      }
      protocol.writeListEnd();
      protocol.writeFieldEnd();
    }
    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }

  public final Vector getData() {
    return this.data; }
  @Override
  public boolean equals(Object obj) { if ((obj == null) || (!(obj instanceof MSR_GetNearby))) return false;
    return deepEquals((MSR_GetNearby)obj);
  }

  @Override
  public int hashCode()
  {
    // Every instance returns 0, which stays consistent with equals whatever the field values are.
    return 0;
  }

  @Override
  public String toString()
  {
    StringBuffer buffer = new StringBuffer("MSR_GetNearby(");
    buffer.append("code:");
    buffer.append(this.code);
    buffer.append(", ");
    buffer.append("message:");
    if (this.message == null)
      buffer.append("null");
    else
      buffer.append(this.message);
    buffer.append(", ");
    buffer.append("data:");
    // A null list prints as null, unlike an empty list, which Vector prints as [].
    if (this.data == null)
      buffer.append("null");
    else
      buffer.append(this.data);
    buffer.append(")");
    return buffer.toString();
  }
}
