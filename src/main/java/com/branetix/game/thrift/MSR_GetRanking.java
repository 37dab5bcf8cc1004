/*
 * Holds a Thrift reply made of an integer code, an optional message and an optional single nested
 * MSRE_GetRanking struct, and moves it to and from a TProtocol. read fills fields by matching ids
 * and skips anything unexpected, while write always sends code and sends the other two only when
 * they are non-null. Only code has a presence flag in setFields; message and data are present
 * exactly when non-null. Comparing, equality and copying hand the nested struct to its own
 * compareTo, matches and copy constructor.
 */
package com.branetix.game.thrift;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class MSR_GetRanking
  implements TBase
{
  /**
   * Index of code's presence flag inside setFields.
   */
  private static final int CODE_ISSET_ID = 0;
  private static final TStruct STRUCT_DESC = new TStruct("MSR_GetRanking");
  private static final TField CODE_FIELD_DESC = new TField("code", TType.I32, (short)1);
  private static final TField MESSAGE_FIELD_DESC = new TField("message", TType.STRING, (short)2);
  /**
   * Field 3 carries one nested struct, not a collection.
   */
  private static final TField DATA_FIELD_DESC = new TField("data", TType.STRUCT, (short)3);
  private boolean[] setFields = new boolean[1];
  private int code;
  private String message;
  private MSRE_GetRanking data;

  public MSR_GetRanking()
  {
  }

  /**
   * Sets code's flag even for 0 and keeps message and data by reference.
   */
  private MSR_GetRanking(int code, String message, MSRE_GetRanking data) {
    this();
    this.code = code;
    this.setFields[CODE_ISSET_ID] = true;
    this.message = message;
    this.data = data;
  }

  public MSR_GetRanking(MSR_GetRanking other) {
    System.arraycopy(other.setFields, 0, this.setFields, 0, other.setFields.length);
    this.code = other.code;
    if (other.isMessageSet()) this.message = other.message;
    // The nested struct is copied through its own copy constructor, so the copy never shares it
    // with other.
    if (other.isDataSet()) this.data = new MSRE_GetRanking(other.data);
  }

  private MSR_GetRanking deepCopy()
  {
    return new MSR_GetRanking(this);
  }

  private void setCode(int code) {
    this.code = code;
    this.setFields[CODE_ISSET_ID] = true;
  }

  private void setData(MSRE_GetRanking data)
  {
    this.data = data;
  }

  private void setMessage(String message) {
    this.message = message;
  }

  /**
   * Changes only the flag, never the stored number.
   */
  private void setCodeIsSet(boolean value) {
    this.setFields[CODE_ISSET_ID] = value;
  }

  private void reset()
  {
    this.setFields[CODE_ISSET_ID] = false;
    this.code = 0;
    this.message = null;
    this.data = null;
  }

  /**
   * Only false has an effect: it drops the message.
   */
  private void setMessageIsSet(boolean value) {
    if (!value) this.message = null;
  }

  private int getCode()
  {
    return this.code;
  }

  /**
   * Only false has an effect: it drops the nested struct.
   */
  private void setDataIsSet(boolean value) {
    if (!value) this.data = null;
  }

  /**
   * The number stays in place, and write still sends it.
   */
  private void unsetCode() {
    this.setFields[CODE_ISSET_ID] = false;
  }

  private boolean isCodeSet() {
    return this.setFields[CODE_ISSET_ID];
  }

  private String getMessage() {
    return this.message;
  }

  private void clearMessage() {
    this.message = null;
  }

  private boolean isMessageSet() {
    return this.message != null;
  }

  private MSRE_GetRanking getData() {
    return this.data;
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

  @Override
  public final int compareTo(Object obj)
  {
    // Objects of other classes are ordered by class name; a null argument throws
    // NullPointerException at obj.getClass().
    if (!getClass().equals(obj.getClass()))
      return getClass().getName().compareTo(obj.getClass().getName());
    MSR_GetRanking other = (MSR_GetRanking)obj;
    // Compares presence first and then value for each field in id order; unset sorts before set.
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
      // The nested struct's own compareTo decides the order.
      j = this.data.compareTo(other.data);
      if (j != 0) return j;
    }
    return 0;
  }

  @Override
  public final void read(TProtocol protocol)
    throws TException
  {
    protocol.readStructBegin();
    // Stops at STOP; there is no reset first, so fields missing from the stream keep prior values.
    while (true)
    {
      TField field = protocol.readFieldBegin();
      if (field.type == TType.STOP) break;
      switch (field.id)
      {
      case 1:
        // A known id with the wrong wire type is skipped and leaves the field untouched.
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
        if (field.type != TType.STRUCT) {
          TProtocolUtil.skip(protocol, field.type);
        } else {
          // Builds a new instance each time field 3 appears, so a repeated field 3 replaces the
          // earlier struct instead of merging into it.
          this.data = new MSRE_GetRanking();
          this.data.read(protocol);
        }
        break;
      // Unknown ids are skipped, so extra fields from a sender are tolerated.
      default:
        TProtocolUtil.skip(protocol, field.type);
      }

      protocol.readFieldEnd();
    }

    protocol.readStructEnd();
  }

  public final boolean deepEquals(MSR_GetRanking other)
  {
    if (other == null) return false;
    // code is compared by value only; its flag is ignored here.
    if (this.code != other.code) {
      return false;
    }
    boolean thisSet = isMessageSet();
    boolean otherSet = other.isMessageSet();
    // Absent on both sides is equal; absent on one side only is unequal.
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
      // Nested equality is delegated to MSRE_GetRanking.matches.
      if (!this.data.matches(other.data))
      {
        return false;
      }
    }

    return true;
  }

  @Override
  public final void write(TProtocol protocol)
    throws TException
  {
    protocol.writeStructBegin(STRUCT_DESC);
    protocol.writeFieldBegin(CODE_FIELD_DESC);
    // Field 1 is written on every call, even when its flag is false.
    protocol.writeI32(this.code);
    protocol.writeFieldEnd();
    if (this.message != null) {
      protocol.writeFieldBegin(MESSAGE_FIELD_DESC);
      protocol.writeString(this.message);
      protocol.writeFieldEnd();
    }
    if (this.data != null) {
      protocol.writeFieldBegin(DATA_FIELD_DESC);
      // The nested struct writes its own contents between this field's begin and end markers.
      this.data.write(protocol);
      protocol.writeFieldEnd();
    }
    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }

  @Override
  public boolean equals(Object obj) {
    if ((obj == null) || (!(obj instanceof MSR_GetRanking))) return false;
    return deepEquals((MSR_GetRanking)obj);
  }

  @Override
  public int hashCode()
  {
    // Every instance hashes to 0, which remains consistent with equals.
    return 0;
  }

  @Override
  public String toString()
  {
    StringBuffer buffer = new StringBuffer("MSR_GetRanking(");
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
    if (this.data == null)
      buffer.append("null");
    else
      buffer.append(this.data);
    buffer.append(")");
    return buffer.toString();
  }
}
