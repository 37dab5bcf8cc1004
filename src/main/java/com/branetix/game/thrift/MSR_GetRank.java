/*
 * Holds a Thrift reply made of an integer code, an optional message and an optional map from
 * Integer keys to MSRE_RankingItem values, and moves it to and from a TProtocol. read fills fields
 * by id and skips unexpected ids or wire types, while write always sends code and sends message
 * and data only when they are non-null. The setFields flag tracks only code; message and data are
 * present exactly when they are non-null. Copying, comparing and equality all follow that rule,
 * and the map is copied entry by entry rather than shared.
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

public class MSR_GetRank
  implements TBase
{
  /**
   * Index of code's presence flag inside setFields.
   */
  private static final int CODE_ISSET_ID = 0;
  private static final TStruct STRUCT_DESC = new TStruct("MSR_GetRank");
  private static final TField CODE_FIELD_DESC = new TField("code", TType.I32, (short)1);
  private static final TField MESSAGE_FIELD_DESC = new TField("message", TType.STRING, (short)2);
  private static final TField DATA_FIELD_DESC = new TField("data", TType.MAP, (short)3);
  private boolean[] setFields = new boolean[1];
  private int code;
  private String message;
  /**
   * Keys must be Integer and values MSRE_RankingItem, because the copy constructor and write cast
   * to those types.
   */
  private Hashtable data;

  public MSR_GetRank()
  {
  }

  /**
   * Marks code as set even for 0; message and the map are kept by reference.
   */
  private MSR_GetRank(int code, String message, Hashtable data) {
    this();
    this.code = code;
    this.setFields[CODE_ISSET_ID] = true;
    this.message = message;
    this.data = data;
  }

  /**
   * Builds a new Hashtable that reuses the same Integer keys and copies each value through
   * MSRE_RankingItem's copy constructor. Changes to one object's map therefore leave the other's
   * map unchanged.
   */
  public MSR_GetRank(MSR_GetRank other) {
    System.arraycopy(other.setFields, 0, this.setFields, 0, other.setFields.length);
    this.code = other.code;
    if (other.isMessageSet()) this.message = other.message;
    Hashtable hashtable;
    Enumeration enumeration;
    if (other.isDataSet()) {
      hashtable = new Hashtable();
      for (enumeration = other.data.keys(); enumeration.hasMoreElements(); ) {
        Integer key = (Integer)enumeration.nextElement();
        MSRE_RankingItem item = (MSRE_RankingItem)other.data.get(key);
        hashtable.put(key, new MSRE_RankingItem(item));
      }
      this.data = hashtable;
    }
  }

  private void setCode(int code)
  {
    this.code = code;
    this.setFields[CODE_ISSET_ID] = true;
  }

  /**
   * Creates the map on first use; putting an existing key replaces its item.
   */
  private void putData(Integer key, MSRE_RankingItem item)
  {
    if (this.data == null) this.data = new Hashtable();
    this.data.put(key, item);
  }

  private void setMessage(String message) {
    this.message = message;
  }

  private void setData(Hashtable data) {
    this.data = data;
  }

  private void setCodeIsSet(boolean value) {
    this.setFields[CODE_ISSET_ID] = value;
  }

  /**
   * true has no effect; only false does anything, and it drops the message.
   */
  private void setMessageIsSet(boolean value) {
    if (!value) this.message = null;
  }

  /**
   * Same rule as for message: false drops the map, and true does nothing.
   */
  private void setDataIsSet(boolean value)
  {
    if (!value) this.data = null;
  }

  private MSR_GetRank deepCopy()
  {
    return new MSR_GetRank(this);
  }

  private void reset()
  {
    this.setFields[CODE_ISSET_ID] = false;
    this.code = 0;
    this.message = null;
    this.data = null;
  }

  /**
   * Leaves the stored number in place; write sends it regardless of the flag.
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
   * Returns 0 for both an absent map and an empty one.
   */
  private int getDataSize() {
    return this.data == null ? 0 : this.data.size();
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
    // Different classes are ordered by class name; a null argument throws NullPointerException at
    // obj.getClass().
    if (!getClass().equals(obj.getClass()))
      return getClass().getName().compareTo(obj.getClass().getName());
    MSR_GetRank other = (MSR_GetRank)obj;
    // Fields are compared by presence first and then by value, in id order; an unset field sorts
    // before a set one.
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
      // The two maps are compared through TBaseHelper.compareTo.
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
    // Reads until STOP; nothing is cleared beforehand, so fields absent from the stream keep their
    // earlier values.
    while (true)
    {
      TField field = protocol.readFieldBegin();
      if (field.type == TType.STOP) break;
      int j;
      switch (field.id)
      {
      case 1:
        // A mismatched wire type for a known id is skipped, not treated as an error.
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
        if (field.type != TType.MAP) {
          TProtocolUtil.skip(protocol, field.type);
        } else {
          TMap map = protocol.readMapBegin();
          // Sizes the table at twice the entry count: for 10 entries the capacity is 20, and with
          // Hashtable's default 0.75 load factor it holds 15 entries before rehashing, so all 10
          // fit.
          this.data = new Hashtable(map.size * 2);
          for (j = 0; j < map.size; j++) {
            // Each entry is a bare i32 key followed by a nested struct; if the stream repeats a
            // key, only the last item stays.
            int key = protocol.readI32();
            MSRE_RankingItem item = new MSRE_RankingItem();
            item.read(protocol);
            this.data.put(new Integer(key), item);
          }
          protocol.readMapEnd();
        }
        break;
      // Unknown field ids are skipped so extra fields from a sender do not break parsing.
      default:
        TProtocolUtil.skip(protocol, field.type);
      }

      protocol.readFieldEnd();
    }

    protocol.readStructEnd();
  }

  public final boolean deepEquals(MSR_GetRank other)
  {
    if (other == null) return false;
    // Only the code values are compared; the presence flag plays no part in equality.
    if (this.code != other.code) {
      return false;
    }
    boolean thisSet = isMessageSet();
    boolean otherSet = other.isMessageSet();
    // Both absent means equal; present on one side only means unequal.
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
      // Hashtable.equals compares the maps as sets of key to value pairs, regardless of
      // enumeration order.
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
    protocol.writeFieldBegin(CODE_FIELD_DESC);
    // code goes out on every call, whatever its flag says.
    protocol.writeI32(this.code);
    protocol.writeFieldEnd();
    if (this.message != null) {
      protocol.writeFieldBegin(MESSAGE_FIELD_DESC);
      protocol.writeString(this.message);
      protocol.writeFieldEnd();
    }
    if (this.data != null) {
      protocol.writeFieldBegin(DATA_FIELD_DESC);
      // The header states I32 keys, STRUCT values and the entry count before any pair is written.
      protocol.writeMapBegin(new TMap(TType.I32, TType.STRUCT, this.data.size()));
      // Entries go out in the Hashtable's key enumeration order, which is not sorted by key.
      for (Enumeration enumeration = this.data.keys(); enumeration.hasMoreElements(); ) {
        Integer key = (Integer)enumeration.nextElement();
        // The Integer key is unboxed here; Hashtable does not allow null keys, so unboxing cannot
        // hit null.
        protocol.writeI32(key);
        MSRE_RankingItem item = (MSRE_RankingItem)this.data.get(key);
        item.write(protocol);
      }
      protocol.writeMapEnd();
      protocol.writeFieldEnd();
    }
    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }

  public final Hashtable getData() {
    return this.data; }
  @Override
  public boolean equals(Object obj) { if ((obj == null) || (!(obj instanceof MSR_GetRank))) return false;
    return deepEquals((MSR_GetRank)obj);
  }

  @Override
  public int hashCode()
  {
    // Constant 0 for every instance, which keeps equal objects hashing alike.
    return 0;
  }

  @Override
  public String toString()
  {
    StringBuffer buffer = new StringBuffer("MSR_GetRank(");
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
    // A null map prints as null, while an empty one prints as {}.
    if (this.data == null)
      buffer.append("null");
    else
      buffer.append(this.data);
    buffer.append(")");
    return buffer.toString();
  }
}
