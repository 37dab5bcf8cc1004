package com.branetix.game.thrift;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class MobileScoreApi$getRankingByPage_args
  implements TBase
{
  private static final TStruct structDesc = new TStruct("getRankingByPage_args");
  /**
   * Field ids 1 to 4 in these descriptors must match the case labels in read for written values to
   * be read back.
   */
  private static final TField headerFieldDesc = new TField("header", TType.STRUCT, (short)1);
  private static final TField rIdFieldDesc = new TField("rId", TType.I32, (short)2);
  private static final TField pageFieldDesc = new TField("page", TType.I32, (short)3);
  private static final TField pageSizeFieldDesc = new TField("pageSize", TType.I32, (short)4);
  ApiHeader header;
  int rId;
  /**
   * The three slot constants 0, 1 and 2 must stay distinct and below the array length of 3, or the
   * flag accessors would share slots or go out of bounds.
   */
  private static final int RID_ISSET_ID = 0;
  int page;
  private static final int PAGE_ISSET_ID = 1;
  int pageSize;
  private static final int PAGE_SIZE_ISSET_ID = 2;
  // Set flags for rId, page and pageSize, in that order.
  private boolean[] __isset_bit_vector = new boolean[3];

  public MobileScoreApi$getRankingByPage_args()
  {
  }

  /**
   * Every int is marked set here, so a 0 passed in counts as set, unlike a default-constructed
   * instance whose ints are 0 but unset.
   */
  private MobileScoreApi$getRankingByPage_args(ApiHeader header, int rId, int page, int pageSize)
  {
    this();
    this.header = header;
    this.rId = rId;
    setRIdIsSet(true);
    this.page = page;
    setPageIsSet(true);
    this.pageSize = pageSize;
    setPageSizeIsSet(true);
  }

  private MobileScoreApi$getRankingByPage_args(MobileScoreApi$getRankingByPage_args other)
  {
    // The flags are copied element by element into this object's own array, so later setter calls
    // on either object leave the other's flags alone.
    System.arraycopy(other.__isset_bit_vector, 0, this.__isset_bit_vector, 0, other.__isset_bit_vector.length);

    if (other.isSetHeader()) {
      // The header is rebuilt through the ApiHeader copy constructor only when present; otherwise
      // it stays null.
      this.header = new ApiHeader(other.header);
    }
    this.rId = other.rId;
    this.page = other.page;
    this.pageSize = other.pageSize;
  }

  private MobileScoreApi$getRankingByPage_args copy() {
    return new MobileScoreApi$getRankingByPage_args(this);
  }

  /**
   * Each int gets both its flag and value reset, which returns the object to the same state as the
   * no-argument constructor.
   */
  private void clear() {
    this.header = null;
    setRIdIsSet(false);
    this.rId = 0;
    setPageIsSet(false);
    this.page = 0;
    setPageSizeIsSet(false);
    this.pageSize = 0;
  }

  private void setHeaderIsSet(boolean value) {
    // Passing true has no effect; the header is set only through setHeader or read.
    if (!value)
      this.header = null;
  }

  private ApiHeader getHeader()
  {
    return this.header;
  }

  public final void setHeader(ApiHeader header) {
    this.header = header;
  }

  private void unsetHeader() {
    this.header = null;
  }

  private boolean isSetHeader() {
    return this.header != null;
  }

  private void setRIdIsSet(boolean value) {
    this.__isset_bit_vector[RID_ISSET_ID] = value;
  }

  private int getRId() {
    return this.rId;
  }

  /**
   * Setting 0 still marks rId as set, since the flag and not the value records presence.
   */
  public final void setRId(int rId) {
    this.rId = rId;
    setRIdIsSet(true);
  }

  private void unsetRId() {
    // Only the flag is cleared; rId keeps its old value, which write still sends.
    this.__isset_bit_vector[RID_ISSET_ID] = false;
  }

  private boolean isSetRId() {
    return this.__isset_bit_vector[RID_ISSET_ID];
  }

  private void setPageIsSet(boolean value) {
    this.__isset_bit_vector[PAGE_ISSET_ID] = value;
  }

  private int getPage() {
    return this.page;
  }

  public final void setPage(int page) {
    this.page = page;
    setPageIsSet(true);
  }

  private void unsetPage() {
    this.__isset_bit_vector[PAGE_ISSET_ID] = false;
  }

  private boolean isSetPage() {
    return this.__isset_bit_vector[PAGE_ISSET_ID];
  }

  private void setPageSizeIsSet(boolean value) {
    this.__isset_bit_vector[PAGE_SIZE_ISSET_ID] = value;
  }

  private int getPageSize() {
    return this.pageSize;
  }

  public final void setPageSize(int pageSize) {
    this.pageSize = pageSize;
    setPageSizeIsSet(true);
  }

  private void unsetPageSize() {
    this.__isset_bit_vector[PAGE_SIZE_ISSET_ID] = false;
  }

  private boolean isSetPageSize() {
    return this.__isset_bit_vector[PAGE_SIZE_ISSET_ID];
  }

  private static void validate()
  {
  }

  private boolean equalsTo(MobileScoreApi$getRankingByPage_args other) {
    if (other == null)
      return false;
    int i = isSetHeader() ? 1 : 0;
    int j = other.isSetHeader() ? 1 : 0;
    // The header follows the same rule as a nullable field: both absent is equal, one absent is
    // unequal, and both present defers to deepEquals.
    if (((i != 0) || (j != 0)) && ((i == 0) || (j == 0) || (!this.header.deepEquals(other.header))))
      return false;
    // The ints are compared by value without their flags, so an unset rId of 0 equals a set rId of
    // 0 here, while compareTo puts the unset one first.
    return (this.rId == other.rId) && (this.page == other.page) && (this.pageSize == other.pageSize);
  }

  // Orders by class name first, then by each field's set flag and value in field order.
  public final int compareTo(Object other)
  {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    MobileScoreApi$getRankingByPage_args args = (MobileScoreApi$getRankingByPage_args) other;

    // Fields are compared in id order, and the first non-zero result decides, so a header
    // difference outranks every int difference.
    int i = TBaseHelper.compareTo(isSetHeader(), args.isSetHeader());
    if (i != 0) {
      return i;
    }

    if (isSetHeader()) {
      i = this.header.compareTo(args.header);
      if (i != 0) {
        return i;
      }
    }

    // For example, if this rId is unset and the other's is set, TBaseHelper returns a negative
    // number and page and pageSize are never examined.
    i = TBaseHelper.compareTo(this.__isset_bit_vector[RID_ISSET_ID], args.__isset_bit_vector[RID_ISSET_ID]);
    if (i != 0) {
      return i;
    }

    // The flags are equal at this point, so checking only this side's flag is enough to know both
    // values are present.
    if (this.__isset_bit_vector[RID_ISSET_ID]) {
      i = TBaseHelper.compareTo(this.rId, args.rId);
      if (i != 0) {
        return i;
      }

    }

    i = TBaseHelper.compareTo(this.__isset_bit_vector[PAGE_ISSET_ID], args.__isset_bit_vector[PAGE_ISSET_ID]);
    if (i != 0) {
      return i;
    }

    if (this.__isset_bit_vector[PAGE_ISSET_ID]) {
      i = TBaseHelper.compareTo(this.page, args.page);
      if (i != 0) {
        return i;
      }

    }

    i = TBaseHelper.compareTo(this.__isset_bit_vector[PAGE_SIZE_ISSET_ID], args.__isset_bit_vector[PAGE_SIZE_ISSET_ID]);
    if (i != 0) {
      return i;
    }

    if (this.__isset_bit_vector[PAGE_SIZE_ISSET_ID]) {
      i = TBaseHelper.compareTo(this.pageSize, args.pageSize);
      if (i != 0) {
        return i;
      }

    }

    return 0;
  }

  // Reads the struct from the protocol, skipping unknown or mistyped fields.
  public final void read(TProtocol protocol) throws TException {
    protocol.readStructBegin();
    while (true) {
      TField field = protocol.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
      case 1:
        // A header with a non-struct type is skipped, leaving header null rather than keeping a
        // partly read value.
        if (field.type == TType.STRUCT) {
          this.header = new ApiHeader();
          this.header.read(protocol);
        } else {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 2:
        if (field.type == TType.I32) {
          this.rId = protocol.readI32();
          // The flag rises only after readI32 returns, so an exception mid-read leaves rId marked
          // unset.
          setRIdIsSet(true);
        } else {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 3:
        if (field.type == TType.I32) {
          this.page = protocol.readI32();
          setPageIsSet(true);
        } else {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 4:
        if (field.type == TType.I32)
        {
          this.pageSize = protocol.readI32();
          setPageSizeIsSet(true);
        } else {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      default:
        TProtocolUtil.skip(protocol, field.type);
      }
      protocol.readFieldEnd();
    }
    protocol.readStructEnd();
  }

  // Writes the struct to the protocol.
  public final void write(TProtocol protocol) throws TException {
    protocol.writeStructBegin(structDesc);
    // The header is omitted when null, so a reader sees no field 1 and keeps its own header null.
    if (this.header != null) {
      protocol.writeFieldBegin(headerFieldDesc);
      this.header.write(protocol);
      protocol.writeFieldEnd();
    }
    // The ints are written regardless of their flags, so an unset int goes out as its current
    // value, which is 0 after construction or clear, and arrives marked set.
    protocol.writeFieldBegin(rIdFieldDesc);
    protocol.writeI32(this.rId);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(pageFieldDesc);
    protocol.writeI32(this.page);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(pageSizeFieldDesc);
    protocol.writeI32(this.pageSize);
    protocol.writeFieldEnd();
    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }

  public String toString() {
    StringBuffer buffer = new StringBuffer("getRankingByPage_args(");
    buffer.append("header:");
    if (this.header == null) {
      buffer.append("null");
    } else {
      buffer.append(this.header);
    }
    buffer.append(", ");
    buffer.append("rId:");
    // The ints print without regard to their flags, so an unset value shows as its stored number.
    buffer.append(this.rId);
    buffer.append(", ");
    buffer.append("page:");
    buffer.append(this.page);
    buffer.append(", ");
    buffer.append("pageSize:");
    buffer.append(this.pageSize);
    buffer.append(")");
    return buffer.toString();
  }

  public int hashCode()
  {
    // Every instance returns the same hash, so instances that equals treats as equal always agree
    // on it.
    return 0;
  }

  public boolean equals(Object other) {
    if ((other == null) || (!(other instanceof MobileScoreApi$getRankingByPage_args))) {
      return false;
    }
    return equalsTo((MobileScoreApi$getRankingByPage_args)other);
  }
}
