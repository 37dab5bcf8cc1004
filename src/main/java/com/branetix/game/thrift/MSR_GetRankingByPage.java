/*
 * Holds a reply made of an integer code, an optional message and an optional nested
 * MSRE_getRankingByPage record, and moves it to and from a Thrift protocol. read fills the fields
 * by field id, and write sends them in id order. compareTo, matches and equals order and compare
 * the same three fields. Presence of code is kept in a one-slot flag array, while message and data
 * count as present whenever they are non-null. read never resets fields first, so a field absent
 * from the stream keeps whatever value the object already had.
 */
package com.branetix.game.thrift;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class MSR_GetRankingByPage implements TBase
{
  private static final TStruct STRUCT_DESC = new TStruct("MSR_GetRankingByPage");

  /**
   * Each descriptor pairs a field name with its wire type and id; read dispatches on the same ids
   * 1, 2 and 3, so an id changed here must change there too.
   */
  private static final TField CODE_FIELD_DESC = new TField("code", TType.I32, (short)1);

  private static final TField MESSAGE_FIELD_DESC = new TField("message", TType.STRING, (short)2);

  private static final TField DATA_FIELD_DESC = new TField("data", TType.STRUCT, (short)3);

  /**
   * Slot of code's flag in __isset_vector; an int can't be null, so its presence needs this
   * separate flag.
   */
  private static final int __CODE_ISSET_ID = 0;
  private boolean[] __isset_vector = new boolean[1];
  private int code;
  private String message;
  private MSRE_getRankingByPage data;

  /**
   * Unlike the no-argument constructor, this one marks code as set, so compareTo treats the code
   * as present even when it is 0.
   */
  private MSR_GetRankingByPage(int code, String message, MSRE_getRankingByPage data)
  {
    this();
    this.code = code;
    setCodeIsSet(true);
    this.message = message;
    this.data = data;
  }

  /**
   * The flag array is copied first so the new object's code flag agrees with the source. The
   * message String is shared, and data is rebuilt through MSRE_getRankingByPage's copy constructor
   * only when non-null.
   */
  public MSR_GetRankingByPage(MSR_GetRankingByPage other)
  {
    System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);

    this.code = other.code;
    if (other.isSetMessage()) {
      this.message = other.message;
    }

    if (other.isSetData()) {
      this.data = new MSRE_getRankingByPage(other.data);
    }
  }

  public MSR_GetRankingByPage()
  {
  }

  public final int getCode() {
    return this.code;
  }

  private void setCode(int code) {
    this.code = code;
    setCodeIsSet(true);
  }

  public final MSRE_getRankingByPage getData() {
    return this.data;
  }

  private void setData(MSRE_getRankingByPage data) {
    this.data = data;
  }

  public final String getMessage() {
    return this.message;
  }

  private void setMessage(String message) {
    this.message = message;
  }

  private void setCodeIsSet(boolean value) {
    this.__isset_vector[__CODE_ISSET_ID] = value;
  }

  /**
   * Passing true has no effect; message presence is just message being non-null, so only clearing
   * changes it.
   */
  private void setMessageIsSet(boolean value) {
    if (!value) {
      this.message = null;
    }
  }

  private void setDataIsSet(boolean value) {
    if (!value) {
      this.data = null;
    }
  }

  private MSR_GetRankingByPage deepCopy() {
    return new MSR_GetRankingByPage(this);
  }

  /**
   * Leaves the object as the no-argument constructor makes it: code flag false, code 0, message
   * and data null.
   */
  private void clear() {
    setCodeIsSet(false);
    this.code = 0;
    this.message = null;
    this.data = null;
  }

  private void unsetCode()
  {
    this.__isset_vector[__CODE_ISSET_ID] = false;
  }

  private boolean isSetCode()
  {
    return this.__isset_vector[__CODE_ISSET_ID];
  }

  private void unsetMessage() {
    this.message = null;
  }

  private boolean isSetMessage() {
    return this.message != null;
  }

  private void unsetData()
  {
    this.data = null;
  }

  private boolean isSetData() {
    return this.data != null;
  }

  private static void validate()
  {
  }

  // Orders by class name, then field by field: set flag first, then value.
  @Override
  public final int compareTo(Object o)
  {
    int lastComparison = 0;
    // Objects of different classes are ordered by class name alone, which keeps the cast below
    // from failing.
    if (!getClass().equals(o.getClass()))
    {
      return getClass().getName().compareTo(o.getClass().getName());
    }

    MSR_GetRankingByPage typedOther = (MSR_GetRankingByPage)o;

    // Boolean comparison puts false before true, so an object whose code is unset sorts before one
    // whose code is set, whatever the code values.
    lastComparison = TBaseHelper.compareTo(this.__isset_vector[__CODE_ISSET_ID], typedOther.__isset_vector[__CODE_ISSET_ID]);
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only once both flags are known to be equal, so two unset codes count as
    // equal even if the ints differ.
    if (this.__isset_vector[__CODE_ISSET_ID]) {
      lastComparison = TBaseHelper.compareTo(this.code, typedOther.code);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetMessage(), typedOther.isSetMessage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMessage()) {
      lastComparison = TBaseHelper.compareTo(this.message, typedOther.message);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetData(), typedOther.isSetData());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetData()) {
      // Nested records are ordered by MSRE_getRankingByPage's own compareTo, reached only when
      // both sides hold a non-null data.
      lastComparison = this.data.compareTo(typedOther.data);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  // Reads the struct's fields from the protocol, skipping unknown or mistyped ones.
  @Override
  public final void read(TProtocol iprot)
    throws TException
  {
    TField field = null;
    iprot.readStructBegin();
    // Fields may arrive in any order; the loop runs until the STOP marker, and readFieldEnd is not
    // called for that marker.
    while (true)
    {
      field = iprot.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }

      switch (field.id)
      {
      case 1:
        if (field.type == TType.I32) {
          this.code = iprot.readI32();

          // Sets the flag so compareTo sees the code as present after reading; a stream without
          // field 1 leaves the flag as it was.
          setCodeIsSet(true);
        }
        else {
          TProtocolUtil.skip(iprot, field.type);
        }break;
      case 2:
        if (field.type == TType.STRING) {
          this.message = iprot.readString();
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }break;
      case 3:
        if (field.type == TType.STRUCT) {
          // A fresh record is built for each field 3 read, so a repeated field replaces the
          // earlier one instead of merging into it.
          this.data = new MSRE_getRankingByPage();
          this.data.read(iprot);
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }break;
      default:
        // Skipping consumes the whole value of an unknown id, so the next readFieldBegin starts at
        // a field boundary.
        TProtocolUtil.skip(iprot, field.type);
      }

      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
  }

  public final boolean matches(MSR_GetRankingByPage otherBean)
  {
    if (otherBean == null) return false;
    // Both presence flags are fixed to true, so code is always compared by value and its isset
    // flag plays no part in equality.
    boolean this_present_code = true;
    boolean other_present_code = true;
    if ((this_present_code != other_present_code) || ((this_present_code) && (this.code != otherBean.code)))
    {
      return false;
    }

    boolean this_present_message = isSetMessage();
    boolean other_present_message = otherBean.isSetMessage();
    // Two null messages pass; exactly one null, or two non-null messages that differ, return
    // false.
    if (((this_present_message) || (other_present_message)) && ((!this_present_message) || (!other_present_message) || (!this.message.equals(otherBean.message))))
    {
      return false;
    }

    boolean this_present_data = isSetData();
    boolean other_present_data = otherBean.isSetData();
    // Nested records are compared with isSameAs, not equals.
    if (((this_present_data) || (other_present_data)) && ((!this_present_data) || (!other_present_data) || (!this.data.isSameAs(otherBean.data))))
    {
      return false;
    }

    return true;
  }

  // Writes the struct to the protocol; null fields are left out.
  @Override
  public final void write(TProtocol oprot) throws TException {
    oprot.writeStructBegin(STRUCT_DESC);

    // Code is written every time, even when its flag is unset, so after clear a reader receives
    // code 0 marked as present.
    oprot.writeFieldBegin(CODE_FIELD_DESC);
    oprot.writeI32(this.code);
    oprot.writeFieldEnd();
    if (this.message != null) {
      oprot.writeFieldBegin(MESSAGE_FIELD_DESC);
      oprot.writeString(this.message);
      oprot.writeFieldEnd();
    }
    if (this.data != null) {
      oprot.writeFieldBegin(DATA_FIELD_DESC);
      this.data.write(oprot);
      oprot.writeFieldEnd();
    }
    // The stop marker is what ends the reader's field loop in read.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public boolean equals(Object that) {
    if ((that == null) || (!(that instanceof MSR_GetRankingByPage)))
      return false;
    // Null and objects that are not MSR_GetRankingByPage give false; everything else is decided by
    // matches.
    return matches((MSR_GetRankingByPage)that);
  }

  public int hashCode()
  {
    // Every instance hashes to 0, which stays consistent with equals whatever the field values
    // are.
    return 0;
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer("MSR_GetRankingByPage(");
    sb.append("code:");
    sb.append(this.code);
    sb.append(", ");
    sb.append("message:");
    if (this.message == null)
      sb.append("null");
    else {
      sb.append(this.message);
    }
    sb.append(", ");
    sb.append("data:");
    if (this.data == null)
      sb.append("null");
    else {
      sb.append(this.data);
    }
    sb.append(")");
    return sb.toString();
  }
}
