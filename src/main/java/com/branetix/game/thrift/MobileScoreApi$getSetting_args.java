/*
 * Carries the arguments of a getSetting call, which consist only of an optional ApiHeader at field
 * id 1, and moves them to and from a Thrift protocol. Header presence is its non-null reference,
 * and isSetHeader, write, equality and ordering all rely on that. read keeps the header when id 1
 * arrives as a struct and skips every other field until STOP. write emits the header only when it
 * is non-null.
 */
package com.branetix.game.thrift;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class MobileScoreApi$getSetting_args implements TBase {
   private static final TStruct STRUCT_DESC = new TStruct("getSetting_args");
   private static final TField HEADER_FIELD_DESC = new TField("header", TType.STRUCT, (short)1);
   ApiHeader header;

   public MobileScoreApi$getSetting_args() {
   }

   private MobileScoreApi$getSetting_args(ApiHeader header) {
      this();
      this.header = header;
   }

   /**
    * Rebuilds the header through ApiHeader's copy constructor instead of sharing the reference; a
    * null header stays null.
    */
   private MobileScoreApi$getSetting_args(MobileScoreApi$getSetting_args other) {
      if(other.isSetHeader()) {
         this.header = new ApiHeader(other.header);
      }

   }

   private MobileScoreApi$getSetting_args copy() {
      return new MobileScoreApi$getSetting_args(this);
   }

   /**
    * Only false acts, clearing the header; true leaves it unchanged.
    */
   private void setHeaderIsSet(boolean value) {
      if(!value) {
         this.header = null;
      }

   }

   private void reset() {
      this.header = null;
   }

   /**
    * Both absent is equal and exactly one absent is unequal; when both are present,
    * ApiHeader.deepEquals decides.
    */
   private boolean isEqualTo(MobileScoreApi$getSetting_args other) {
      if(other == null) {
         return false;
      } else {
         boolean thisHasHeader = this.isSetHeader();
         boolean otherHasHeader = other.isSetHeader();
         return thisHasHeader || otherHasHeader?thisHasHeader && otherHasHeader && this.header.deepEquals(other.header):true;
      }
   }

   private ApiHeader getHeader() {
      return this.header;
   }

   private void unsetHeader() {
      this.header = null;
   }

   private boolean isSetHeader() {
      return this.header != null;
   }

   private static void validate() {}

   /**
    * Objects of different classes are ordered by class name. Otherwise an absent header sorts
    * before a present one, and two present headers are ordered by ApiHeader's compareTo.
    */
   @Override
   public final int compareTo(Object object) {
      int result;
      if(!this.getClass().equals(object.getClass())) {
         result = this.getClass().getName().compareTo(object.getClass().getName());
         return result;
      } else {
         MobileScoreApi$getSetting_args other = (MobileScoreApi$getSetting_args)object;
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

            return 0;
         }
      }
   }

   public final void setHeader(ApiHeader header) {
      this.header = header;
   }

   @Override
   public final void read(TProtocol protocol) throws TException {
      protocol.readStructBegin();

      while(true) {
         TField field = protocol.readFieldBegin();
         if(field.type == TType.STOP) {
            protocol.readStructEnd();
            return;
         }

         // Id 1 with the wrong type and any unknown id are skipped, so the reader stays aligned
         // with the stream.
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
         default:
            TProtocolUtil.skip(protocol, field.type);
         }

         protocol.readFieldEnd();
      }
   }

   @Override
   public final void write(TProtocol protocol) throws TException {
      protocol.writeStructBegin(STRUCT_DESC);
      // When the header is null the struct holds only the STOP marker, which read turns back into
      // a null header.
      if(this.header != null) {
         protocol.writeFieldBegin(HEADER_FIELD_DESC);
         this.header.write(protocol);
         protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
   }

   @Override
   public boolean equals(Object object) {
      return object == null?false:(object instanceof MobileScoreApi$getSetting_args?this.isEqualTo((MobileScoreApi$getSetting_args)object):false);
   }

   @Override
   public int hashCode() {
      // Returns a constant hash, so equal instances always hash alike.
      return 0;
   }

   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer("getSetting_args(");
      buffer.append("header:");
      if(this.header == null) {
         buffer.append("null");
      } else {
         buffer.append(this.header);
      }

      buffer.append(")");
      return buffer.toString();
   }
}
