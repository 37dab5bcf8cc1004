/*
 * A Thrift struct named ApiHeader with two optional strings: uId as field 1 and accessToken as
 * field 2. A null value means the field is unset. read fills the fields from a protocol, and write
 * emits only the non-null ones followed by a stop marker, so an unset field stays null after a
 * round trip. compareTo, matches and equals all check presence first and then compare values.
 * hashCode returns 0 for every instance.
 */
package com.branetix.game.thrift.user;

import com.branetix.game.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class UserApiHeader implements TBase {

  private static final TStruct STRUCT_DESC = new TStruct("ApiHeader");
  /**
   * These field ids must match the case labels 1 and 2 in read, or written values would be skipped
   * when read back.
   */
  private static final TField UID_FIELD_DESC = new TField("uId", TType.STRING, (short) 1);
  private static final TField ACCESS_TOKEN_FIELD_DESC = new TField("accessToken", TType.STRING,
      (short) 2);

  private String uId;
  private String accessToken;

  public UserApiHeader() {}

  /**
   * Only set fields are copied, and the copy shares the same String references. Unset fields stay
   * null.
   */
  public UserApiHeader(UserApiHeader other) {
    if (other.isSetUId()) {
      this.uId = other.uId;
    }

    if (other.isSetAccessToken()) {
      this.accessToken = other.accessToken;
    }

  }

  private UserApiHeader(String uId, String accessToken) {
    this();
    this.uId = uId;
    this.accessToken = accessToken;
  }

  private UserApiHeader copy() {
    return new UserApiHeader(this);
  }

  /**
   * Presence is just a non-null value, so passing false clears the field and passing true changes
   * nothing.
   */
  private void setUIdIsSet(boolean value) {
    if (!value) {
      this.uId = null;
    }
  }

  private void clear() {
    this.uId = null;
    this.accessToken = null;
  }

  private void setAccessTokenIsSet(boolean value) {
    if (!value) {
      this.accessToken = null;
    }
  }

  private String getUId() {
    return this.uId;
  }

  private void unsetUId() {
    this.uId = null;
  }

  private boolean isSetUId() {
    return this.uId != null;
  }

  private String getAccessToken() {
    return this.accessToken;
  }

  private void unsetAccessToken() {
    this.accessToken = null;
  }

  private boolean isSetAccessToken() {
    return this.accessToken != null;
  }

  private static void validate() {}

  // Orders by class name, then by presence and value of each field.
  @Override
  public final int compareTo(Object other) {
    // Objects of different classes are ordered by class name. other must be non-null, or getClass
    // throws NullPointerException.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    UserApiHeader otherTyped = (UserApiHeader) other;

    // Presence is compared first, and an unset field sorts before a set one. For example, a header
    // with uId null is less than one with uId "a", whatever the access tokens hold.
    lastComparison = TBaseHelper.compareTo(isSetUId(), otherTyped.isSetUId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUId()) {
      lastComparison = TBaseHelper.compareTo(this.uId, otherTyped.uId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetAccessToken(), otherTyped.isSetAccessToken());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAccessToken()) {
      lastComparison = TBaseHelper.compareTo(this.accessToken, otherTyped.accessToken);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public final void setUId(String uId) {
    this.uId = uId;
  }

  // Reads the struct fields from the protocol, skipping unknown ones.
  @Override
  public final void read(TProtocol iprot) throws TException {
    TField field;
    iprot.readStructBegin();
    while (true) {
      field = iprot.readFieldBegin();
      // A STOP field marks the end of the struct on the wire.
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
          // A known id arriving with the wrong type is skipped, which leaves the current field
          // value unchanged.
          if (field.type == TType.STRING) {
            this.uId = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2:
          if (field.type == TType.STRING) {
            this.accessToken = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        default:
          // Unknown field ids are skipped, so data from a newer sender with extra fields still
          // decodes.
          TProtocolUtil.skip(iprot, field.type);
          break;
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
  }

  public final boolean matches(UserApiHeader that) {
    if (that == null) {
      return false;
    }

    boolean this_present_uId = true && this.isSetUId();
    boolean that_present_uId = true && that.isSetUId();
    // Two absent values count as equal. If only one side is present, the headers differ.
    if (this_present_uId || that_present_uId) {
      if (!(this_present_uId && that_present_uId)) {
        return false;
      }
      if (!this.uId.equals(that.uId)) {
        return false;
      }
    }

    boolean this_present_accessToken = true && this.isSetAccessToken();
    boolean that_present_accessToken = true && that.isSetAccessToken();
    if (this_present_accessToken || that_present_accessToken) {
      if (!(this_present_accessToken && that_present_accessToken)) {
        return false;
      }
      if (!this.accessToken.equals(that.accessToken)) {
        return false;
      }
    }

    return true;
  }

  public final void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  // Writes the set fields to the protocol.
  @Override
  public final void write(TProtocol oprot) throws TException {
    oprot.writeStructBegin(STRUCT_DESC);
    // Null fields are left off the wire entirely, so the reader leaves them null.
    if (this.uId != null) {

      oprot.writeFieldBegin(UID_FIELD_DESC);
      oprot.writeString(this.uId);
      oprot.writeFieldEnd();
    }
    if (this.accessToken != null) {

      oprot.writeFieldBegin(ACCESS_TOKEN_FIELD_DESC);
      oprot.writeString(this.accessToken);
      oprot.writeFieldEnd();
    }
    // The stop marker is what ends the loop in read.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public boolean equals(Object that) {
    // equals delegates to matches, so equality follows the same presence-then-value rule.
    if (that == null || !(that instanceof UserApiHeader)) {
      return false;
    }
    return matches((UserApiHeader) that);
  }

  @Override
  public int hashCode() {
    // Every instance returns 0, which stays consistent with equals because equal headers always
    // share this hash.
    return 0;
  }

  @Override
  public String toString() {
    // Unset fields print as the text null, and both values are printed as stored.
    StringBuffer ret = new StringBuffer("ApiHeader(");
    ret.append("uId:");
    if (this.uId == null) {
      ret.append("null");
    } else {
      ret.append(this.uId);
    }
    ret.append(", ");
    ret.append("accessToken:");
    if (this.accessToken == null) {
      ret.append("null");
    } else {
      ret.append(this.accessToken);
    }
    ret.append(")");
    return ret.toString();
  }

}
