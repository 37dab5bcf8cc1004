/*
 * Holds the arguments of a getRanking call, which are a header struct plus three ints, and moves
 * them to and from a Thrift protocol stream. Whether the header is present is shown only by a
 * non-null reference. Each int has its own slot in the isset flag array, which the setters, read
 * and the all-args constructor raise and the unset methods clear. read fills fields from whatever
 * ids arrive until a STOP field. write emits the header only when it is non-null and then always
 * writes all three ints. compareTo orders instances field by field in id order.
 */
package com.branetix.game.thrift;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class MobileScoreApi$getRanking_args implements TBase {
   /**
    * Slot positions in the isset flag array: 0, 1 and 2 for rId, tops and arounds, which is why
    * that array has length 3.
    */
   private static final int RID_ISSET_INDEX = 0;
   private static final int TOPS_ISSET_INDEX = 1;
   private static final int AROUNDS_ISSET_INDEX = 2;
   private static final TStruct STRUCT_DESC = new TStruct("getRanking_args");
   /**
    * Wire descriptors give each field a name, a type and an id from 1 to 4; write emits these, and
    * the case labels in read's switch match the same ids.
    */
   private static final TField HEADER_FIELD_DESC = new TField("header", TType.STRUCT, (short)1);
   private static final TField RID_FIELD_DESC = new TField("rId", TType.I32, (short)2);
   private static final TField TOPS_FIELD_DESC = new TField("tops", TType.I32, (short)3);
   private static final TField AROUNDS_FIELD_DESC = new TField("arounds", TType.I32, (short)4);
   ApiHeader header;
   int rId;
   int tops;
   int arounds;
   // Flags recording whether rId, tops and arounds have been assigned.
   private boolean[] __isset_vector = new boolean[3];

   public MobileScoreApi$getRanking_args() {
   }

   /**
    * Marks all three ints as set even when a value is 0, so compareTo treats each of them as
    * present.
    */
   private MobileScoreApi$getRanking_args(ApiHeader header, int rId, int tops, int arounds) {
      this();
      this.header = header;
      this.rId = rId;
      this.setRIdIsSet(true);
      this.tops = tops;
      this.setTopsIsSet(true);
      this.arounds = arounds;
      this.setAroundsIsSet(true);
   }

   private MobileScoreApi$getRanking_args(MobileScoreApi$getRanking_args other) {
      // Copies the flags first so the set state matches other. The header is rebuilt through
      // ApiHeader's copy constructor instead of sharing the reference, and the ints are copied by
      // value.
      System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
      if(other.isSetHeader()) {
         this.header = new ApiHeader(other.header);
      }

      this.rId = other.rId;
      this.tops = other.tops;
      this.arounds = other.arounds;
   }

   private MobileScoreApi$getRanking_args copy() {
      return new MobileScoreApi$getRanking_args(this);
   }

   /**
    * Header presence is its null-ness, so only false has an effect, which is to clear the header;
    * true leaves it unchanged.
    */
   private void setHeaderIsSet(boolean value) {
      if(!value) {
         this.header = null;
      }

   }

   /**
    * Returns the object to its freshly constructed state: a null header, all flags cleared and all
    * ints zeroed.
    */
   private void reset() {
      this.header = null;
      this.setRIdIsSet(false);
      this.rId = 0;
      this.setTopsIsSet(false);
      this.tops = 0;
      this.setAroundsIsSet(false);
      this.arounds = 0;
   }

   private void setRIdIsSet(boolean value) {
      this.__isset_vector[RID_ISSET_INDEX] = value;
   }

   private ApiHeader getHeader() {
      return this.header;
   }

   private void setTopsIsSet(boolean value) {
      this.__isset_vector[TOPS_ISSET_INDEX] = value;
   }

   private void unsetHeader() {
      this.header = null;
   }

   private void setAroundsIsSet(boolean value) {
      this.__isset_vector[AROUNDS_ISSET_INDEX] = value;
   }

   private boolean isSetHeader() {
      return this.header != null;
   }

   /**
    * Two absent headers count as equal, one absent and one present are unequal, and two present
    * headers defer to deepEquals. The ints are then compared by value, without consulting the
    * flags.
    */
   private boolean isEqualTo(MobileScoreApi$getRanking_args other) {
      if(other == null) {
         return false;
      } else {
         boolean thisHasHeader = this.isSetHeader();
         boolean otherHasHeader = other.isSetHeader();
         if((thisHasHeader || otherHasHeader) && (!thisHasHeader || !otherHasHeader || !this.header.deepEquals(other.header))) {
            return false;
         } else {
            return this.rId != other.rId?false:(this.tops != other.tops?false:this.arounds == other.arounds);
         }
      }
   }

   private int getRId() {
      return this.rId;
   }

   private void unsetRId() {
      this.__isset_vector[RID_ISSET_INDEX] = false;
   }

   private boolean isSetRId() {
      return this.__isset_vector[RID_ISSET_INDEX];
   }

   private int getTops() {
      return this.tops;
   }

   private void unsetTops() {
      this.__isset_vector[TOPS_ISSET_INDEX] = false;
   }

   private boolean isSetTops() {
      return this.__isset_vector[TOPS_ISSET_INDEX];
   }

   private int getArounds() {
      return this.arounds;
   }

   private void unsetArounds() {
      this.__isset_vector[AROUNDS_ISSET_INDEX] = false;
   }

   private boolean isSetArounds() {
      return this.__isset_vector[AROUNDS_ISSET_INDEX];
   }

   private static void validate() {}

   /**
    * Objects of different classes are ordered by fully qualified class name. Otherwise each field,
    * in id order, compares presence first through TBaseHelper, where unset sorts before set, and
    * compares the value only when both are set; the first nonzero result wins. Example: both
    * headers null, this rId set to 5, other rId unset: the header step ties, the presence step
    * returns positive, so this sorts after other.
    */
   @Override
   public final int compareTo(Object object) {
      int result;
      if(!this.getClass().equals(object.getClass())) {
         result = this.getClass().getName().compareTo(object.getClass().getName());
         return result;
      } else {
         MobileScoreApi$getRanking_args other = (MobileScoreApi$getRanking_args)object;
         result = TBaseHelper.compareTo(this.isSetHeader(), other.isSetHeader());
         if(result != 0) {
            return result;
         } else {
            if(this.isSetHeader()) {
               result = this.header.compareTo(other.header);
               if(result != 0) {
                  return result;
               }
            }

            result = TBaseHelper.compareTo(this.__isset_vector[RID_ISSET_INDEX], other.__isset_vector[RID_ISSET_INDEX]);
            if(result != 0) {
               return result;
            } else {
               // Reached only when both flags are equal, so checking this side alone decides for
               // both.
               if(this.__isset_vector[RID_ISSET_INDEX]) {
                  result = TBaseHelper.compareTo(this.rId, other.rId);
                  if(result != 0) {
                     return result;
                  }
               }

               result = TBaseHelper.compareTo(this.__isset_vector[TOPS_ISSET_INDEX], other.__isset_vector[TOPS_ISSET_INDEX]);
               if(result != 0) {
                  return result;
               } else {
                  if(this.__isset_vector[TOPS_ISSET_INDEX]) {
                     result = TBaseHelper.compareTo(this.tops, other.tops);
                     if(result != 0) {
                        return result;
                     }
                  }

                  result = TBaseHelper.compareTo(this.__isset_vector[AROUNDS_ISSET_INDEX], other.__isset_vector[AROUNDS_ISSET_INDEX]);
                  if(result != 0) {
                     return result;
                  } else {
                     if(this.__isset_vector[AROUNDS_ISSET_INDEX]) {
                        result = TBaseHelper.compareTo(this.arounds, other.arounds);
                        if(result != 0) {
                           return result;
                        }
                     }

                     return 0;
                  }
               }
            }
         }
      }
   }

   /**
    * Raising the flag means compareTo will compare rId by value from now on.
    */
   public final void setRId(int rId) {
      this.rId = rId;
      this.setRIdIsSet(true);
   }

   /**
    * There is no flag to update: passing null makes the header absent.
    */
   public final void setHeader(ApiHeader header) {
      this.header = header;
   }

   @Override
   public final void read(TProtocol protocol) throws TException {
      // Loops field by field until STOP. Ids 1 to 4 with the expected type fill their field; an
      // unknown id or a mismatched type is skipped, so the rest of the stream still parses.
      protocol.readStructBegin();

      while(true) {
         TField field = protocol.readFieldBegin();
         if(field.type == TType.STOP) {
            protocol.readStructEnd();
            return;
         }

         switch(field.id) {
         case 1:
            if(field.type == TType.STRUCT) {
               // A fresh ApiHeader replaces any earlier one before the nested struct is read into
               // it.
               this.header = new ApiHeader();
               this.header.read(protocol);
            } else {
               TProtocolUtil.skip(protocol, field.type);
            }
            break;
         case 2:
            if(field.type == TType.I32) {
               this.rId = protocol.readI32();
               this.setRIdIsSet(true);
            } else {
               TProtocolUtil.skip(protocol, field.type);
            }
            break;
         case 3:
            if(field.type == TType.I32) {
               this.tops = protocol.readI32();
               this.setTopsIsSet(true);
            } else {
               TProtocolUtil.skip(protocol, field.type);
            }
            break;
         case 4:
            if(field.type == TType.I32) {
               this.arounds = protocol.readI32();
               this.setAroundsIsSet(true);
            } else {
               TProtocolUtil.skip(protocol, field.type);
            }
            break;
         default:
            TProtocolUtil.skip(protocol, field.type);
         }

         // Each field, whether read or skipped, is closed before the next readFieldBegin.
         protocol.readFieldEnd();
      }
   }

   public final void setTops(int tops) {
      this.tops = tops;
      this.setTopsIsSet(true);
   }

   @Override
   public final void write(TProtocol protocol) throws TException {
      protocol.writeStructBegin(STRUCT_DESC);
      // The header is optional on the wire; when it is null it is omitted, and read then leaves it
      // null.
      if(this.header != null) {
         protocol.writeFieldBegin(HEADER_FIELD_DESC);
         this.header.write(protocol);
         protocol.writeFieldEnd();
      }

      // The three ints are written every time whatever their flags, so an unset int goes out as
      // its stored value, which is 0 after construction or reset.
      protocol.writeFieldBegin(RID_FIELD_DESC);
      protocol.writeI32(this.rId);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin(TOPS_FIELD_DESC);
      protocol.writeI32(this.tops);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin(AROUNDS_FIELD_DESC);
      protocol.writeI32(this.arounds);
      protocol.writeFieldEnd();
      // STOP marks the end of the fields; read's loop exits when it sees it.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
   }

   public final void setArounds(int arounds) {
      this.arounds = arounds;
      this.setAroundsIsSet(true);
   }

   @Override
   public boolean equals(Object object) {
      // Null and other types give false; objects of the same type go to isEqualTo.
      return object == null?false:(object instanceof MobileScoreApi$getRanking_args?this.isEqualTo((MobileScoreApi$getRanking_args)object):false);
   }

   @Override
   public int hashCode() {
      // Returns a constant hash, so equal instances always hash alike.
      return 0;
   }

   @Override
   public String toString() {
      // The ints are printed whatever their flags; the header uses its own toString.
      StringBuffer buffer = new StringBuffer("getRanking_args(");
      buffer.append("header:");
      if(this.header == null) {
         buffer.append("null");
      } else {
         buffer.append(this.header);
      }

      buffer.append(", ");
      buffer.append("rId:");
      buffer.append(this.rId);
      buffer.append(", ");
      buffer.append("tops:");
      buffer.append(this.tops);
      buffer.append(", ");
      buffer.append("arounds:");
      buffer.append(this.arounds);
      buffer.append(")");
      return buffer.toString();
   }
}
