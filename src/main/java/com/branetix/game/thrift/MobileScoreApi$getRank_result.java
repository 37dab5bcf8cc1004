/*
 * Holds the optional MSR_GetRank reply of a getRank call and moves it to and from a Thrift
 * protocol. The result counts as set only when success is non-null, so isSetSuccess, write,
 * equality, ordering and toString all branch on that null check. read fills the field from field
 * id 0 and write emits it under the same id, so one instance's output reads back into another. The
 * copy constructor builds a new MSR_GetRank from the source's value rather than sharing the
 * reference.
 */
package com.branetix.game.thrift;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class MobileScoreApi$getRank_result
  implements TBase
{
  private static final TStruct structDesc = new TStruct("getRank_result");
  /**
   * Field id 0 here must match the case 0 branch in read, or a written value would be skipped on
   * reading.
   */
  private static final TField successFieldDesc = new TField("success", TType.STRUCT, (short)0);
  MSR_GetRank success;

  public MobileScoreApi$getRank_result()
  {
  }

  private MobileScoreApi$getRank_result(MSR_GetRank success) {
    this();
    this.success = success;
  }

  private MobileScoreApi$getRank_result(MobileScoreApi$getRank_result other) {
    if (other.isSetSuccess()) {
      this.success = new MSR_GetRank(other.success);
    }
  }

  private void setSuccess(MSR_GetRank success) {
	  this.success = success;
  }

  /**
   * Passing true changes nothing; only false clears the value, because the set state is just
   * whether success is non-null.
   */
  private void setSuccessIsSet(boolean value) {
    if (!value)
      this.success = null;
  }

  private MobileScoreApi$getRank_result copy()
  {
    return new MobileScoreApi$getRank_result(this);
  }

  private boolean equalsTo(MobileScoreApi$getRank_result other) {
    if (other == null)
      return false;
    // Each side becomes a 0/1 flag: two unset results are equal, exactly one set makes them
    // unequal, and when both are set the answer comes from deepEquals on the values.
    int i = isSetSuccess() ? 1 : 0;
    int j = other.isSetSuccess() ? 1 : 0;
    if (((i != 0) || (j != 0)) && ((i == 0) || (j == 0) || (!this.success.deepEquals(other.success))))
      return false;
    return true;
  }

  private void reset() {
    this.success = null;
  }

  private MSR_GetRank getSuccess() {
    return this.success;
  }

  private void unsetSuccess() {
    this.success = null;
  }

  private static void validate()
  {
  }

  // Orders by class name first, then by whether and how the success value is set.
  public final int compareTo(Object other) {
    // A null argument throws NullPointerException here from other.getClass().
    if (!getClass().equals(other.getClass()))
      return getClass().getName().compareTo(other.getClass().getName());
    MobileScoreApi$getRank_result result = (MobileScoreApi$getRank_result) other;
    // TBaseHelper orders false before true, so an unset result sorts ahead of a set one, and
    // values are compared only when both are set.
    int i = TBaseHelper.compareTo(isSetSuccess(), result.isSetSuccess());
    if (i != 0)
      return i;
    if (isSetSuccess()) {
      i = this.success.compareTo(result.success);
      if (i != 0)
        return i;
    }
    return 0;
  }

  // Reads the struct from the protocol, skipping unknown fields.
  public final void read(TProtocol protocol) throws TException {
    protocol.readStructBegin();
    while (true)
    {
      TField field = protocol.readFieldBegin();
      if (field.type == TType.STOP)
        break;
      switch (field.id)
      {
      case 0:
        // A field 0 of any non-struct type is skipped, which consumes its bytes to keep the stream
        // aligned and leaves success null.
        if (field.type == TType.STRUCT) {
          this.success = new MSR_GetRank();
          this.success.read(protocol);
        } else {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      default:
          // Unknown field ids are skipped whole, so newer senders can add fields without breaking
          // this reader.
          TProtocolUtil.skip(protocol, field.type);
      }
      protocol.readFieldEnd();
    }
    protocol.readStructEnd();
  }

  public final boolean isSetSuccess() {
    return this.success != null;
  }

  // Writes the struct to the protocol.
  public final void write(TProtocol protocol) throws TException {
    protocol.writeStructBegin(structDesc);
    // An unset result writes only the stop marker, which read turns back into an instance with
    // success still null.
    if (isSetSuccess()) {
      protocol.writeFieldBegin(successFieldDesc);
      this.success.write(protocol);
      protocol.writeFieldEnd();
    }
    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }

  public String toString() {
    StringBuffer buffer = new StringBuffer("getRank_result(");
    buffer.append("success:");
    if (this.success == null)
      buffer.append("null");
    else {
      buffer.append(this.success);
    }
    buffer.append(")");
    return buffer.toString();
  }

  public int hashCode()
  {
    // Every instance returns the same hash, so instances that equals treats as equal always agree
    // on it.
    return 0;
  }

  public boolean equals(Object other)
  {
    if ((other == null) || (!(other instanceof MobileScoreApi$getRank_result)))
      return false;
    return equalsTo((MobileScoreApi$getRank_result)other);
  }
}
