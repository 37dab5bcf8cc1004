/*
 * Holds the arguments of a getNearby call (an ApiHeader, an int rId, longitude and latitude
 * strings, and an int sort) and moves them to and from a Thrift protocol. Callers fill it through
 * the public setters and then call write, which emits each field under the fixed id in its static
 * TField descriptor. read walks incoming fields by id until a STOP marker and fills the same
 * members. The object fields count as set when they are non-null, while the two int fields use the
 * isSetVector flags, which the setters, read, clear and the copy constructor keep in step.
 */
package com.branetix.game.thrift;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class MobileScoreApi$getNearby_args implements TBase {
  private static final TStruct STRUCT_DESC = new TStruct("getNearby_args");

  ApiHeader header;
  /**
   * The ids in these descriptors (1 to 5) must match the case labels in read, because read
   * dispatches on the id alone and skips any id it does not know.
   */
  private static final TField HEADER_FIELD_DESC = new TField("header",
      TType.STRUCT, (short) 1);

  int rId;
  private static final TField RID_FIELD_DESC = new TField("rId",
      TType.I32, (short) 2);

  String longitude;
  private static final TField LONGITUDE_FIELD_DESC = new TField("longitude",
      TType.STRING, (short) 3);

  String latitude;
  private static final TField LATITUDE_FIELD_DESC = new TField("latitude",
      TType.STRING, (short) 4);

  int sort;
  private static final TField SORT_FIELD_DESC = new TField("sort",
      TType.I32, (short) 5);

  /**
   * Presence flags for the two primitive fields, which have no null to mark them unset: index 0 is
   * rId and index 1 is sort. The reference fields need no slot because null already means unset.
   */
  private boolean[] isSetVector = new boolean[2];
  private static final int RID_ISSET_INDEX = 0;
  private static final int SORT_ISSET_INDEX = 1;

  public MobileScoreApi$getNearby_args() {
  }

  /**
   * Builds a fully populated instance. Both int fields are flagged as set even when given 0, so in
   * compareTo a 0 rId counts as present.
   */
  private MobileScoreApi$getNearby_args(ApiHeader header,
      int rId,
      String longitude,
      String latitude,
      int sort) {
    this();
    this.header = header;
    this.rId = rId;
    this.isSetVector[RID_ISSET_INDEX] = true;
    this.longitude = longitude;
    this.latitude = latitude;
    this.sort = sort;
    this.isSetVector[SORT_ISSET_INDEX] = true;
  }

  private MobileScoreApi$getNearby_args deepCopy() {
    return new MobileScoreApi$getNearby_args(this);
  }

  /**
   * Copy constructor used by deepCopy. The flag array is copied first so the int fields keep their
   * set state. The header is rebuilt through ApiHeader's own constructor, while the strings are
   * shared, which is harmless because String is immutable. Fields that are null in the source stay
   * null in the copy.
   */
  private MobileScoreApi$getNearby_args(MobileScoreApi$getNearby_args _that) {
    System.arraycopy(_that.isSetVector, 0, isSetVector, 0,
        _that.isSetVector.length);
    if (_that.isSetHeader()) {
      this.header = new ApiHeader(_that.header);
    }
    this.rId = _that.rId;
    if (_that.isSetLongitude()) {
      this.longitude = _that.longitude;
    }
    if (_that.isSetLatitude()) {
      this.latitude = _that.latitude;
    }
    this.sort = _that.sort;
  }

  /**
   * Returns every field to its unset state: references become null, and the ints become 0 with
   * their flags cleared.
   */
  private void clear() {
    this.header = null;
    rId = 0;
    this.isSetVector[RID_ISSET_INDEX] = false;
    this.longitude = null;
    this.latitude = null;
    sort = 0;
    this.isSetVector[SORT_ISSET_INDEX] = false;
  }

  public final void setHeader(ApiHeader header) {
    this.header = header;

  }

  private ApiHeader getHeader() {
    return this.header;
  }

  /**
   * Only false has an effect here, and it nulls the header. Passing true leaves the field as it
   * is, since a header counts as set only when it holds a non-null value.
   */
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
   * Any value, 0 included, marks rId as set. unsetRId clears only the flag and leaves the stored
   * number untouched.
   */
  public final void setRId(int rId) {
    this.rId = rId;
    this.isSetVector[RID_ISSET_INDEX] = true;

  }

  private int getRId() {
    return this.rId;
  }

  private void setRIdIsSet(boolean set) {
    this.isSetVector[RID_ISSET_INDEX] = set;
  }

  private void unsetRId() {
    this.isSetVector[RID_ISSET_INDEX] = false;
  }

  // Returns true if field rId is set (has been asigned a value) and false otherwise
  private boolean isSetRId() {
    return this.isSetVector[RID_ISSET_INDEX];
  }

  /**
   * Passing null here is the same as calling unsetLongitude, because longitude counts as set only
   * when it is non-null.
   */
  public final void setLongitude(String longitude) {
    this.longitude = longitude;

  }

  private String getLongitude() {
    return this.longitude;
  }

  private void setLongitudeIsSet(boolean set) {
    if (!set) {
      this.longitude = null;
    }
  }

  private void unsetLongitude() {
    this.longitude = null;
  }

  // Returns true if field longitude is set (has been asigned a value) and false otherwise
  private boolean isSetLongitude() {
    return this.longitude != null;
  }

  public final void setLatitude(String latitude) {
    this.latitude = latitude;

  }

  private String getLatitude() {
    return this.latitude;
  }

  private void setLatitudeIsSet(boolean set) {
    if (!set) {
      this.latitude = null;
    }
  }

  private void unsetLatitude() {
    this.latitude = null;
  }

  // Returns true if field latitude is set (has been asigned a value) and false otherwise
  private boolean isSetLatitude() {
    return this.latitude != null;
  }

  public final void setSort(int sort) {
    this.sort = sort;
    this.isSetVector[SORT_ISSET_INDEX] = true;

  }

  private int getSort() {
    return this.sort;
  }

  private void setSortIsSet(boolean set) {
    this.isSetVector[SORT_ISSET_INDEX] = set;
  }

  private void unsetSort() {
    this.isSetVector[SORT_ISSET_INDEX] = false;
  }

  // Returns true if field sort is set (has been asigned a value) and false otherwise
  private boolean isSetSort() {
    return this.isSetVector[SORT_ISSET_INDEX];
  }

  // Reads the struct from the protocol
  @Override
  public final void read(TProtocol iprot) throws TException {
    // Reads fields until the protocol returns one of type STOP. A known id is accepted only when
    // its wire type matches the expected one. A known id with another type, or an unknown id, is
    // skipped with TProtocolUtil.skip so the stream stays aligned. Nothing is cleared first, so
    // fields missing from the input keep the values the instance already had.
    TField field;
    iprot.readStructBegin();
    while ((field = iprot.readFieldBegin()).type != TType.STOP) {
      switch (field.id) {
        case 1:
          if (field.type == TType.STRUCT) {
            // A fresh ApiHeader is made for each header field read, so a repeated id 1 replaces
            // the earlier header instead of merging into it.
            this.header = new ApiHeader();
            this.header.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2:
          if (field.type == TType.I32) {
            this.rId = iprot.readI32();
            // The flag must be set together with the value. Without it, isSetRId and compareTo
            // would treat the received number as absent.
            this.isSetVector[RID_ISSET_INDEX] = true;
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3:
          if (field.type == TType.STRING) {
            this.longitude = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 4:
          if (field.type == TType.STRING) {
            this.latitude = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 5:
          if (field.type == TType.I32) {
            this.sort = iprot.readI32();
            this.isSetVector[SORT_ISSET_INDEX] = true;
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
    // Null reference fields are left out of the output entirely, so a reader sees them as absent.
    if (this.header != null) {
      oprot.writeFieldBegin(HEADER_FIELD_DESC);
      this.header.write(oprot);
      oprot.writeFieldEnd();
    }
    // rId here, and sort below, are written whatever their flags say, so an instance that never
    // had them set sends 0 for each.
    oprot.writeFieldBegin(RID_FIELD_DESC);
    oprot.writeI32(this.rId);
    oprot.writeFieldEnd();
    if (this.longitude != null) {
      oprot.writeFieldBegin(LONGITUDE_FIELD_DESC);
      oprot.writeString(this.longitude);
      oprot.writeFieldEnd();
    }
    if (this.latitude != null) {
      oprot.writeFieldBegin(LATITUDE_FIELD_DESC);
      oprot.writeString(this.latitude);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldBegin(SORT_FIELD_DESC);
    oprot.writeI32(this.sort);
    oprot.writeFieldEnd();
    // The STOP marker ends the struct, and read's loop relies on it to terminate.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public boolean equals(Object _that) {
    if (_that == null) {
      return false;
    }
    if (_that instanceof MobileScoreApi$getNearby_args) {
      return this.equalsTo((MobileScoreApi$getNearby_args) _that);
    }
    return false;
  }

  /**
   * Compares fields in id order. For each reference field, two absent values count as equal,
   * exactly one absent returns false, and two present values have their contents compared. The int
   * fields are treated as always present, so the isSetVector flags play no part here. For example,
   * a new instance equals one that had setRId(0) and setSort(0) called.
   */
  private boolean equalsTo(MobileScoreApi$getNearby_args _that) {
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

    boolean this_present_rId = true;
    boolean that_present_rId = true;
    if (this_present_rId || that_present_rId) {
      if (!(this_present_rId && that_present_rId)) {
        return false;
      }
      if (this.rId != _that.rId) {
        return false;
      }
    }

    boolean this_present_longitude = isSetLongitude();
    boolean that_present_longitude = (_that.isSetLongitude());
    if (this_present_longitude || that_present_longitude) {
      if (!(this_present_longitude && that_present_longitude)) {
        return false;
      }
      if (!this.longitude.equals(_that.longitude)) {
        return false;
      }
    }

    boolean this_present_latitude = isSetLatitude();
    boolean that_present_latitude = (_that.isSetLatitude());
    if (this_present_latitude || that_present_latitude) {
      if (!(this_present_latitude && that_present_latitude)) {
        return false;
      }
      if (!this.latitude.equals(_that.latitude)) {
        return false;
      }
    }

    boolean this_present_sort = true;
    boolean that_present_sort = true;
    if (this_present_sort || that_present_sort) {
      if (!(this_present_sort && that_present_sort)) {
        return false;
      }
      if (this.sort != _that.sort) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Every instance returns 0, so equal instances always share a hash code.
    return 0;
  }

  @Override
  public String toString() {
    // Lists all five fields in id order as name:value pairs. Absent references print as null, and
    // the ints print their raw number whatever their flags say. A new instance gives
    // getNearby_args(header:null, rId:0, longitude:null, latitude:null, sort:0).
    StringBuffer sb = new StringBuffer("getNearby_args(");
    boolean first = true;

    sb.append("header:");
    if (this.header == null) {
      sb.append("null");
    } else {
      sb.append(this.header);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("rId:");
    sb.append(this.rId);
    first = false;
    if (!first) sb.append(", ");
    sb.append("longitude:");
    if (this.longitude == null) {
      sb.append("null");
    } else {
      sb.append(this.longitude);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("latitude:");
    if (this.latitude == null) {
      sb.append("null");
    } else {
      sb.append(this.latitude);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("sort:");
    sb.append(this.sort);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  // Compares field by field, set fields ordered after unset ones
  @Override
  public final int compareTo(Object _that) {
    // An argument of another class is ordered by class name instead of by fields. A null argument
    // makes getClass() throw NullPointerException.
    if (!getClass().equals(_that.getClass())) {
      return getClass().getName().compareTo(_that.getClass().getName());
    }

    MobileScoreApi$getNearby_args typedOther = (MobileScoreApi$getNearby_args) _that;

    int lastComparison = 0;

    // For each field, presence is compared first, and the value only when both sides have it. The
    // first nonzero result decides. Here the int fields go through their isSetVector flags, so an
    // unset rId sorts before a set rId of 0.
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
    lastComparison = TBaseHelper.compareTo(isSetRId(), typedOther.isSetRId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRId()) {
      lastComparison = TBaseHelper.compareTo(this.rId, typedOther.rId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetLongitude(), typedOther.isSetLongitude());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLongitude()) {
      lastComparison = TBaseHelper.compareTo(this.longitude, typedOther.longitude);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetLatitude(), typedOther.isSetLatitude());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLatitude()) {
      lastComparison = TBaseHelper.compareTo(this.latitude, typedOther.latitude);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetSort(), typedOther.isSetSort());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSort()) {
      lastComparison = TBaseHelper.compareTo(this.sort, typedOther.sort);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  private static void initStatic() {
  }

}
