/*
 * Carries the reply of a getNearby call, a single MSR_GetNearby value under field id 0, to and
 * from a Thrift protocol. write emits that field only when success is non-null and always ends
 * with a STOP marker. read scans fields until STOP, fills success from id 0 when it arrives as a
 * struct, and skips everything else. success counts as set only when it is non-null, so equals,
 * compareTo and toString all branch on that test.
 */
package com.branetix.game.thrift;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class MobileScoreApi$getNearby_result implements TBase {
  private static final TStruct STRUCT_DESC = new TStruct("getNearby_result");

  MSR_GetNearby success;
  /**
   * Id 0 is the slot that read matches in its case 0, and no other id is accepted.
   */
  private static final TField SUCCESS_FIELD_DESC = new TField("success",
      TType.STRUCT, (short) 0);

  public MobileScoreApi$getNearby_result() {
  }

  private MobileScoreApi$getNearby_result(MSR_GetNearby success) {
    this();
    this.success = success;
  }

  private MobileScoreApi$getNearby_result deepCopy() {
    return new MobileScoreApi$getNearby_result(this);
  }

  /**
   * Copy constructor used by deepCopy. A set result is rebuilt through MSR_GetNearby's own
   * constructor, and an unset result stays null.
   */
  private MobileScoreApi$getNearby_result(MobileScoreApi$getNearby_result _that) {
    if (_that.isSetSuccess()) {
      this.success = new MSR_GetNearby(_that.success);
    }
  }

  private void clear() {
    this.success = null;
  }

  private void setSuccess(MSR_GetNearby success) {
    this.success = success;

  }

  private MSR_GetNearby getSuccess() {
    return this.success;
  }

  /**
   * Only false has an effect, and it nulls the result. Passing true leaves it unchanged.
   */
  private void setSuccessIsSet(boolean set) {
    if (!set) {
      this.success = null;
    }
  }

  private void clearSuccess() {
    this.success = null;
  }

  // Returns true if field success is set (has been asigned a value) and false otherwise
  public final boolean isSetSuccess() {
    return this.success != null;
  }

  // Reads the struct from the protocol
  @Override
  public final void read(TProtocol iprot) throws TException {
    TField field;
    iprot.readStructBegin();
    // A field 0 that arrives with a type other than STRUCT is skipped rather than rejected. The
    // instance then keeps its previous success value, which is null for a fresh one.
    while ((field = iprot.readFieldBegin()).type != TType.STOP) {
      switch (field.id) {
        case 0:
          if (field.type == TType.STRUCT) {
            this.success = new MSR_GetNearby();
            this.success.read(iprot);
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

    // An unset result produces an empty struct holding only the STOP marker, which read turns back
    // into a null success.
    if (this.isSetSuccess()) {
      oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
      this.success.write(oprot);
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
    if (_that instanceof MobileScoreApi$getNearby_result) {
      return this.equalsTo((MobileScoreApi$getNearby_result) _that);
    }
    return false;
  }

  /**
   * Two null results count as equal and exactly one null as unequal. Only when both are set are
   * the contents compared, with deepEquals.
   */
  private boolean equalsTo(MobileScoreApi$getNearby_result _that) {
    if (_that == null) {
      return false;
    }

    boolean this_present_success = isSetSuccess();
    boolean that_present_success = (_that.isSetSuccess());
    if (this_present_success || that_present_success) {
      if (!(this_present_success && that_present_success)) {
        return false;
      }
      if (!this.success.deepEquals(_that.success)) {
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
    StringBuffer sb = new StringBuffer("getNearby_result(");
    boolean first = true;

    sb.append("success:");
    if (this.success == null) {
      sb.append("null");
    } else {
      sb.append(this.success);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  // Compares by the success field, a set field ordered after an unset one
  @Override
  public final int compareTo(Object _that) {
    // An argument of another class is ordered by class name. A null argument makes getClass()
    // throw NullPointerException.
    if (!getClass().equals(_that.getClass())) {
      return getClass().getName().compareTo(_that.getClass().getName());
    }

    MobileScoreApi$getNearby_result typedOther = (MobileScoreApi$getNearby_result) _that;

    int lastComparison = 0;

    lastComparison = TBaseHelper.compareTo(isSetSuccess(), typedOther.isSetSuccess());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSuccess()) {
      lastComparison = this.success.compareTo(typedOther.success);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  private static void initStatic() {
  }

}
