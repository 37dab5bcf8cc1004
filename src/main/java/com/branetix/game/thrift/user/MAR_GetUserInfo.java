/*
 * Holds a Thrift reply made of an integer code, an optional message string and an optional nested
 * MARE_GetUserInfo struct, and reads and writes it through a TProtocol. read fills fields by id
 * until a STOP field and skips unknown ids or unexpected types, while write always emits code and
 * emits message and data only when they are non-null. Whether code is set is tracked in a one-slot
 * boolean array, whereas message and data count as set whenever they are non-null. equals and
 * compareTo both check the fields in the order code, message, data.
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

public class MAR_GetUserInfo implements TBase {
   private int code;
   private String message;
   private MARE_GetUserInfo data;
   private static final int ZERO = 0;
   private static final TStruct STRUCT_DESC = new TStruct("MAR_GetUserInfo");
   /**
    * These ids (1, 2, 3) and wire types must match the cases in read, or fields written here are
    * skipped when read back.
    */
   private static final TField CODE_FIELD_DESC = new TField("code", TType.I32, (short)1);
   private static final TField MESSAGE_FIELD_DESC = new TField("message", TType.STRING, (short)2);
   private static final TField DATA_FIELD_DESC = new TField("data", TType.STRUCT, (short)3);
   // Index 0 tracks whether the primitive code field has been set.
   private boolean[] issetBits = new boolean[1];

   public MAR_GetUserInfo() {
   }

   /**
    * Unlike the no-arg constructor, which leaves code at 0 and unset, this marks code as set.
    */
   private MAR_GetUserInfo(int code, String message, MARE_GetUserInfo data) {
      this();
      this.code = code;
      this.issetBits[0] = true;
      this.message = message;
      this.data = data;
   }

   /**
    * A null argument throws NullPointerException at the first line. The message reference is
    * shared, while data is rebuilt through MARE_GetUserInfo's copy constructor instead of sharing
    * the reference.
    */
   public MAR_GetUserInfo(MAR_GetUserInfo other) {
      System.arraycopy(other.issetBits, 0, this.issetBits, 0, other.issetBits.length);
      this.code = other.code;
      if(other.isSetMessage()) {
         this.message = other.message;
      }

      if(other.isSetData()) {
         this.data = new MARE_GetUserInfo(other.data);
      }

   }

   private void setCode(int code) {
      this.code = code;
      this.issetBits[0] = true;
   }

   public final int getCode() {
      return this.code;
   }

   private void setData(MARE_GetUserInfo data) {
      this.data = data;
   }

   public final MARE_GetUserInfo getData() {
      return this.data;
   }

   private void setMessage(String message) {
      this.message = message;
   }

   public final String getMessage() {
      return this.message;
   }

   private void setCodeIsSet(boolean value) {
      this.issetBits[0] = value;
   }

   /**
    * Passing true does nothing, because message presence is derived only from non-null.
    */
   private void setMessageIsSet(boolean value) {
      if(!value) {
         this.message = null;
      }

   }

   private void setDataIsSet(boolean value) {
      if(!value) {
         this.data = null;
      }

   }

   private MAR_GetUserInfo deepCopy() {
      return new MAR_GetUserInfo(this);
   }

   /**
    * Returns the instance to its no-arg state: code 0 and unset, message and data null.
    */
   private void clear() {
      this.issetBits[0] = false;
      this.code = 0;
      this.message = null;
      this.data = null;
   }

   private void unsetCode() {
      this.issetBits[0] = false;
   }

   private boolean isSetCode() {
      return this.issetBits[0];
   }

   private void unsetMessage() {
      this.message = null;
   }

   private boolean isSetMessage() {
      return this.message != null;
   }

   private void unsetData() {
      this.data = null;
   }

   private boolean isSetData() {
      return this.data != null;
   }

   @Override
   public final void read(TProtocol protocol) throws TException {
      protocol.readStructBegin();

      // Each pass reads one field header. The loop ends only when the STOP marker arrives.
      while(true) {
         TField field = protocol.readFieldBegin();
         if(field.type == TType.STOP) {
            protocol.readStructEnd();
            return;
         }

         switch(field.id) {
         case 1:
            // A field whose id matches but whose type does not is skipped, so the stream stays
            // aligned and code keeps its previous value.
            if(field.type == TType.I32) {
               this.code = protocol.readI32();
               this.issetBits[0] = true;
            } else {
               TProtocolUtil.skip(protocol, field.type);
            }
            break;
         case 2:
            if(field.type == TType.STRING) {
               this.message = protocol.readString();
            } else {
               TProtocolUtil.skip(protocol, field.type);
            }
            break;
         case 3:
            if(field.type == TType.STRUCT) {
               // A new instance is created for each occurrence of field 3, so a repeated field
               // replaces the earlier data.
               this.data = new MARE_GetUserInfo();
               this.data.read(protocol);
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
      // code is written even when its set flag is false, so an unset code goes out as its current
      // value, 0 by default.
      protocol.writeFieldBegin(CODE_FIELD_DESC);
      protocol.writeI32(this.code);
      protocol.writeFieldEnd();
      if(this.message != null) {
         protocol.writeFieldBegin(MESSAGE_FIELD_DESC);
         protocol.writeString(this.message);
         protocol.writeFieldEnd();
      }

      if(this.data != null) {
         protocol.writeFieldBegin(DATA_FIELD_DESC);
         this.data.write(protocol);
         protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
   }

   public String toString() {
      StringBuffer buffer = new StringBuffer("MAR_GetUserInfo(");
      buffer.append("code:");
      buffer.append(this.code);
      buffer.append(", ");
      buffer.append("message:");
      if(this.message == null) {
         buffer.append("null");
      } else {
         buffer.append(this.message);
      }

      buffer.append(", ");
      buffer.append("data:");
      if(this.data == null) {
         buffer.append("null");
      } else {
         buffer.append(this.data);
      }

      buffer.append(")");
      return buffer.toString();
   }

   private static void validate() {
   }

   public boolean equals(Object other) {
      // Delegates to isEqualTo only for non-null instances of this class. Anything else is
      // unequal.
      return other == null?false:(other instanceof MAR_GetUserInfo?this.isEqualTo((MAR_GetUserInfo)other):false);
   }

   public final boolean isEqualTo(MAR_GetUserInfo other) {
      if(other == null) {
         return false;
      } else if(this.code != other.code) {
         return false;
      } else {
         boolean thisHasMessage = this.isSetMessage();
         boolean otherHasMessage = other.isSetMessage();
         // Both null passes. One null and one non-null fails. Both non-null passes only when the
         // strings are equal.
         if((thisHasMessage || otherHasMessage) && !(thisHasMessage && otherHasMessage && this.message.equals(other.message))) {
            return false;
         }

         boolean thisHasData = this.isSetData();
         boolean otherHasData = other.isSetData();
         // Same presence rule as message, but the values are compared with
         // MARE_GetUserInfo.matches.
         if((thisHasData || otherHasData) && !(thisHasData && otherHasData && this.data.matches(other.data))) {
            return false;
         }

         return true;
      }
   }

   /**
    * Every instance gets the same value, so equal objects always share a hash code.
    */
   public int hashCode() {
      return 0;
   }

   @Override
   public final int compareTo(Object other) {
      // Objects of different classes are ordered by class name. A null argument throws
      // NullPointerException here.
      if(!this.getClass().equals(other.getClass())) {
         return this.getClass().getName().compareTo(other.getClass().getName());
      } else {
         MAR_GetUserInfo that = (MAR_GetUserInfo)other;
         // Thrift orders false before true, so an instance with code unset sorts before one with
         // code set.
         int result = TBaseHelper.compareTo(this.issetBits[0], that.issetBits[0]);
         if(result != 0) {
            return result;
         } else {
            // Code values are compared only when both are set. If both are unset, the comparison
            // moves on to message. For example, codes 3 and 7 give a negative result.
            if(this.issetBits[0]) {
               result = TBaseHelper.compareTo(this.code, that.code);
               if(result != 0) {
                  return result;
               }
            }

            result = TBaseHelper.compareTo(this.isSetMessage(), that.isSetMessage());
            if(result != 0) {
               return result;
            } else {
               if(this.isSetMessage()) {
                  result = TBaseHelper.compareTo(this.message, that.message);
                  if(result != 0) {
                     return result;
                  }
               }

               result = TBaseHelper.compareTo(this.isSetData(), that.isSetData());
               if(result != 0) {
                  return result;
               } else {
                  if(this.isSetData()) {
                     // Reached only when both sides have data, so the nested comparison never sees
                     // null.
                     result = this.data.compareTo(that.data);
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
