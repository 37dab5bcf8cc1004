/*
 * Holds a reply made of an integer code, an optional message and an optional Vector of
 * MSRE_GetSetting records, and moves it to and from a Thrift protocol. read turns a list field
 * into a new Vector, building each element with its own read. write sends the list header with the
 * element count and then each element. Code presence lives in a one-slot flag array, while message
 * and data count as present when non-null. getData returns the live Vector, so changes a caller
 * makes to it change this object and what write sends.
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

public class MSR_GetSetting implements TBase
{
  private static final TStruct STRUCT_DESC = new TStruct("MSR_GetSetting");

  private static final TField CODE_FIELD_DESC = new TField("code", TType.I32, (short)1);

  private static final TField MESSAGE_FIELD_DESC = new TField("message", TType.STRING, (short)2);

  /**
   * Declares data as a LIST; the element type, STRUCT, is given only when write builds the TList
   * header.
   */
  private static final TField DATA_FIELD_DESC = new TField("data", TType.LIST, (short)3);

  /**
   * Slot of code's flag in __isset_vector; message and data need no slot because null already
   * means absent.
   */
  private static final int __CODE_ISSET_ID = 0;
  private boolean[] __isset_vector = new boolean[1];
  private int code;
  private String message;
  private Vector data;

  /**
   * Marks code as set, unlike the no-argument constructor; the Vector passed in is stored as
   * given, not copied.
   */
  private MSR_GetSetting(int code, String message, Vector data)
  {
    this();
    this.code = code;
    setCodeIsSet(true);
    this.message = message;
    this.data = data;
  }

  /**
   * The flag array is copied before the fields, so the new code flag matches the source.
   */
  public MSR_GetSetting(MSR_GetSetting other)
  {
    System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);

    this.code = other.code;
    if (other.isSetMessage()) {
      this.message = other.message;
    }

    if (other.isSetData()) {
      // Each element is cast to MSRE_GetSetting and rebuilt through its copy constructor, so the
      // copy holds new element objects. Any element of another type throws ClassCastException
      // here.
      Vector __this__data = new Vector();
      for (Enumeration other_element = other.data.elements(); other_element.hasMoreElements(); ) {
        MSRE_GetSetting other_element_element = (MSRE_GetSetting)other_element.nextElement();
        __this__data.addElement(new MSRE_GetSetting(other_element_element));
      }
      this.data = __this__data;
    }
  }

  public MSR_GetSetting()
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
   * Returns 0 both for a null list and for an empty one, so a caller can't tell the two apart by
   * size alone.
   */
  private int getDataSize() {
    return this.data == null ? 0 : this.data.size();
  }

  private Enumeration getDataElements()
  {
    // Returns null, not an empty enumeration, when data is null, so callers must check before
    // calling hasMoreElements.
    return this.data == null ? null : this.data.elements();
  }

  private void addToData(MSRE_GetSetting elem) {
    // Creates the Vector on first add; after one call, data is non-null and isSetData turns true.
    if (this.data == null) {
      this.data = new Vector();
    }
    this.data.addElement(elem);
  }

  public final Vector getData() {
    return this.data;
  }

  private void setData(Vector data) {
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
   * True does nothing here; only false changes state, by dropping the message.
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

  private MSR_GetSetting deepCopy() {
    return new MSR_GetSetting(this);
  }

  /**
   * Resets to the no-argument constructor's state: flag false, code 0, message and list null.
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
    // Different classes are ordered by class name only, so the cast below runs only on a matching
    // class.
    if (!getClass().equals(o.getClass()))
    {
      return getClass().getName().compareTo(o.getClass().getName());
    }

    MSR_GetSetting typedOther = (MSR_GetSetting)o;

    // False sorts before true, so an unset code orders first even if its int value is larger.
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
      // Lists are compared through TBaseHelper, and only when both lists are non-null.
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
        // The type check sends a field 1 of any other type to skip, leaving code and its flag
        // untouched.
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
        if (field.type == TType.LIST) {
          TList list = iprot.readListBegin();
          // The count read from the stream sizes the new Vector. A negative count makes the Vector
          // constructor throw IllegalArgumentException before any element is read.
          this.data = new Vector(list.size);
          for (int index = 0; index < list.size; index++) {
            // Elements are read in stream order and appended, so their index matches their order
            // in the stream.
            MSRE_GetSetting element = new MSRE_GetSetting();
            element.read(iprot);
            this.data.addElement(element);
          }
          // Closes the list; it must come after exactly list.size elements, or the field reads that
          // follow are misaligned.
          iprot.readListEnd();
        }
        else {
          TProtocolUtil.skip(iprot, field.type);
        }break;
      default:
        // Unknown ids are skipped whole, so the following readFieldBegin lands on a field header.
        TProtocolUtil.skip(iprot, field.type);
      }

      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
  }

  public final boolean matches(MSR_GetSetting otherBean)
  {
    if (otherBean == null) return false;
    // Both flags are fixed to true, so code equality ignores the isset flag and compares the ints
    // only.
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
    // Vector.equals compares size and then each pair of elements in order with equals, so the same
    // records in another order don't match.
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
    // Code goes out on every call, even unset, so a reader always gets field 1.
    oprot.writeI32(this.code);
    oprot.writeFieldEnd();
    if (this.message != null) {
      oprot.writeFieldBegin(MESSAGE_FIELD_DESC);
      oprot.writeString(this.message);
      oprot.writeFieldEnd();
    }
    if (this.data != null) {
      oprot.writeFieldBegin(DATA_FIELD_DESC);
      // The header carries the current size; read relies on it to know how many elements to pull
      // before readListEnd.
      TList list = new TList(TType.STRUCT, this.data.size());
      oprot.writeListBegin(list);
      for (Enumeration iterator = this.data.elements(); iterator.hasMoreElements(); ) {
        // Each element is cast before writing, so a non-MSRE_GetSetting put into the live Vector
        // through getData fails here with ClassCastException.
        MSRE_GetSetting element = (MSRE_GetSetting)iterator.nextElement();
        element.write(oprot);
      }
      oprot.writeListEnd();
      oprot.writeFieldEnd();
    }
    // The stop marker ends the reader's field loop.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public boolean equals(Object that) {
    if ((that == null) || (!(that instanceof MSR_GetSetting)))
      return false;
    // Null or a foreign type gives false; any MSR_GetSetting is judged by matches.
    return matches((MSR_GetSetting)that);
  }

  public int hashCode()
  {
    // Every object hashes to 0, so equal objects always share a hash code.
    return 0;
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer("MSR_GetSetting(");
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
      // The Vector prints through its own toString, which shows each element's toString.
      sb.append(this.data);
    }
    sb.append(")");
    return sb.toString();
  }
}
