/*
 * Holds a reply made of an integer code, an optional message and an optional Hashtable from
 * Integer keys to MSRE_Submit records, and moves it to and from a Thrift protocol. read rebuilds
 * the table entry by entry from a map field: an i32 key, then a record filled by its own read.
 * write sends a map header with the entry count and then each key and record. Code presence sits
 * in a one-slot flag array, while message and data are present when non-null. getData hands out
 * the live table, so callers who change it change what write sends.
 */
package com.branetix.game.thrift;

import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.protocol.TStruct;

public class MSR_Submit implements TBase
{
  private static final TStruct STRUCT_DESC = new TStruct("MSR_Submit");

  private static final TField CODE_FIELD_DESC = new TField("code", TType.I32, (short)1);

  private static final TField MESSAGE_FIELD_DESC = new TField("message", TType.STRING, (short)2);

  /**
   * Declares data as a MAP; the key and value types, I32 and STRUCT, are given only when write
   * builds the TMap header.
   */
  private static final TField DATA_FIELD_DESC = new TField("data", TType.MAP, (short)3);

  /**
   * Slot of code's flag in __isset_vector, needed because a primitive int has no null to mark
   * absence.
   */
  private static final int __CODE_ISSET_ID = 0;
  private boolean[] __isset_vector = new boolean[1];
  private int code;
  private String message;
  private Hashtable data;

  /**
   * Sets the code flag, unlike the no-argument constructor, and stores the given Hashtable itself.
   */
  private MSR_Submit(int code, String message, Hashtable data)
  {
    this();
    this.code = code;
    setCodeIsSet(true);
    this.message = message;
    this.data = data;
  }

  /**
   * The flag array is copied first so the code flag matches the source object.
   */
  public MSR_Submit(MSR_Submit other)
  {
    System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);

    this.code = other.code;
    if (other.isSetMessage()) {
      this.message = other.message;
    }

    if (other.isSetData()) {
      // Each key is cast to Integer and kept as the same key object; each value is cast to
      // MSRE_Submit and rebuilt through its copy constructor. A key or value of any other type
      // throws ClassCastException.
      Hashtable __this__data = new Hashtable();
      for (Enumeration other_element = other.data.keys(); other_element.hasMoreElements(); ) {
        Integer other_element_key = (Integer)other_element.nextElement();
        MSRE_Submit other_element_value = (MSRE_Submit)other.data.get(other_element_key);
        __this__data.put(other_element_key, new MSRE_Submit(other_element_value));
      }
      this.data = __this__data;
    }
  }

  public MSR_Submit()
  {
  }

  public final int getCode() {
    return this.code;
  }

  private void setCode(int code) {
    this.code = code;
    setCodeIsSet(true);
  }

  /**
   * Gives 0 for both a null and an empty table.
   */
  private int getDataSize() {
    return this.data == null ? 0 : this.data.size();
  }

  /**
   * Creates the table on first use. Hashtable rejects null, so a null key or value throws
   * NullPointerException, and a repeated key replaces the earlier value.
   */
  private void putToData(Integer key, MSRE_Submit val) {
    if (this.data == null) {
      this.data = new Hashtable();
    }
    this.data.put(key, val);
  }

  public final Hashtable getData() {
    return this.data;
  }

  private void setData(Hashtable data) {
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
   * True has no effect; message presence is simply its being non-null.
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

  private MSR_Submit deepCopy() {
    return new MSR_Submit(this);
  }

  /**
   * Brings back the no-argument constructor's state: flag false, code 0, message and table null.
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
    // Different classes are ordered by class name so the cast below never meets a foreign type.
    if (!getClass().equals(o.getClass()))
    {
      return getClass().getName().compareTo(o.getClass().getName());
    }

    MSR_Submit typedOther = (MSR_Submit)o;

    // With false before true, an unset code orders first; for example, unset against set gives a
    // negative result.
    lastComparison = TBaseHelper.compareTo(this.__isset_vector[__CODE_ISSET_ID], typedOther.__isset_vector[__CODE_ISSET_ID]);
    if (lastComparison != 0) {
      return lastComparison;
    }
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
      // Tables are compared through TBaseHelper, and only when both are non-null.
      lastComparison = TBaseHelper.compareTo(this.data, typedOther.data);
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
    while (true)
    {
      field = iprot.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }

      switch (field.id)
      {
      case 1:
        // A field 1 of another type is skipped, so code and its flag keep their earlier values.
        if (field.type == TType.I32) {
          this.code = iprot.readI32();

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
        if (field.type == TType.MAP) {
          TMap map = iprot.readMapBegin();
          // The initial capacity is twice the entry count; for map.size 5 the table starts with
          // room for 10. A negative count makes the constructor throw IllegalArgumentException.
          this.data = new Hashtable(2 * map.size);
          for (int index = 0; index < map.size; index++) {
            // Each entry is read as a key and then its value record; this order must match the
            // key-then-value order used in write.
            int key = iprot.readI32();
            MSRE_Submit value = new MSRE_Submit();
            value.read(iprot);
            // A key repeated in the stream overwrites the earlier entry, so the table can end with
            // fewer entries than map.size.
            this.data.put(new Integer(key), value);
          }
          // Closes the map after exactly map.size entries, so the field reads that follow stay
          // aligned.
          iprot.readMapEnd();
        }
        else {
          TProtocolUtil.skip(iprot, field.type);
        }break;
      default:
        // Unknown ids are skipped whole, keeping the next field header aligned.
        TProtocolUtil.skip(iprot, field.type);
      }

      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
  }

  public final boolean matches(MSR_Submit otherBean)
  {
    if (otherBean == null) return false;
    // Both flags are fixed to true, so equality uses the code value and never the isset flag.
    boolean this_present_code = true;
    boolean other_present_code = true;
    if ((this_present_code != other_present_code) || ((this_present_code) && (this.code != otherBean.code)))
    {
      return false;
    }

    boolean this_present_message = isSetMessage();
    boolean other_present_message = otherBean.isSetMessage();
    if (((this_present_message) || (other_present_message)) && ((!this_present_message) || (!other_present_message) || (!this.message.equals(otherBean.message))))
    {
      return false;
    }

    boolean this_present_data = isSetData();
    boolean other_present_data = otherBean.isSetData();
    // Hashtable.equals matches entry sets regardless of order, comparing each value with equals
    // under the same key.
    if (((this_present_data) || (other_present_data)) && ((!this_present_data) || (!other_present_data) || (!this.data.equals(otherBean.data))))
    {
      return false;
    }

    return true;
  }

  // Writes the struct to the protocol; null fields are left out.
  @Override
  public final void write(TProtocol oprot) throws TException {
    oprot.writeStructBegin(STRUCT_DESC);

    oprot.writeFieldBegin(CODE_FIELD_DESC);
    // Code is sent on every write, even when its flag is unset.
    oprot.writeI32(this.code);
    oprot.writeFieldEnd();
    if (this.message != null) {
      oprot.writeFieldBegin(MESSAGE_FIELD_DESC);
      oprot.writeString(this.message);
      oprot.writeFieldEnd();
    }
    if (this.data != null) {
      oprot.writeFieldBegin(DATA_FIELD_DESC);
      // The header count is the table's current size, and read uses it to know how many key and
      // value pairs to expect.
      TMap map = new TMap(TType.I32, TType.STRUCT, this.data.size());
      oprot.writeMapBegin(map);
      // Hashtable enumeration order is unspecified, so two equal tables may be written with their
      // entries in different orders.
      for (Enumeration iterator = this.data.keys(); iterator.hasMoreElements(); ) {
        Integer key = (Integer)iterator.nextElement();
        MSRE_Submit value = (MSRE_Submit)this.data.get(key);
        // The Integer is unboxed to write the key; Hashtable allows no null keys, so a key here is
        // never null.
        oprot.writeI32(key);
        value.write(oprot);
      }
      oprot.writeMapEnd();
      oprot.writeFieldEnd();
    }
    // The stop marker ends the reader's field loop.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public boolean equals(Object that) {
    if ((that == null) || (!(that instanceof MSR_Submit)))
      return false;
    // Null or another type gives false; otherwise matches decides.
    return matches((MSR_Submit)that);
  }

  public int hashCode()
  {
    // All instances hash to 0, keeping hashCode consistent with equals.
    return 0;
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer("MSR_Submit(");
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
      // The table prints through Hashtable's toString, which shows keys and each record's toString
      // in enumeration order.
      sb.append(this.data);
    }
    sb.append(")");
    return sb.toString();
  }
}
