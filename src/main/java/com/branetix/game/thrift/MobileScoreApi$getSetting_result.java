/*
 * Wraps the outcome of a getSetting call as one optional struct field, success, of type
 * MSR_GetSetting at field id 0, and moves it to and from a Thrift protocol. Presence is whether
 * success is non-null. read fills it from a struct-typed id 0 field, and write emits it only when
 * it is present. Copying, equality and ordering all branch on that presence first.
 */
package com.branetix.game.thrift;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class MobileScoreApi$getSetting_result implements TBase {
   private static final TStruct STRUCT_DESC = new TStruct("getSetting_result");
   private static final TField SUCCESS_FIELD_DESC = new TField("success", TType.STRUCT, (short)0);
   MSR_GetSetting success;

   public MobileScoreApi$getSetting_result() {
   }

   private MobileScoreApi$getSetting_result(MSR_GetSetting success) {
      this();
      this.success = success;
   }

   /**
    * Builds a new MSR_GetSetting from other's value rather than sharing the reference; a null
    * success stays null.
    */
   private MobileScoreApi$getSetting_result(MobileScoreApi$getSetting_result other) {
      if(other.isSetSuccess()) {
         this.success = new MSR_GetSetting(other.success);
      }

   }

   private void setSuccess(MSR_GetSetting success) {
      this.success = success;
   }

   /**
    * Only false acts, clearing success; true leaves it as it is.
    */
   private void setSuccessIsSet(boolean value) {
      if(!value) {
         this.success = null;
      }

   }

   private MobileScoreApi$getSetting_result copy() {
      return new MobileScoreApi$getSetting_result(this);
   }

   /**
    * Both absent is equal and exactly one absent is unequal; when both are present,
    * MSR_GetSetting.matches decides.
    */
   private boolean isEqualTo(MobileScoreApi$getSetting_result other) {
      if(other == null) {
         return false;
      } else {
         boolean thisHasSuccess = this.isSetSuccess();
         boolean otherHasSuccess = other.isSetSuccess();
         return thisHasSuccess || otherHasSuccess?thisHasSuccess && otherHasSuccess && this.success.matches(other.success):true;
      }
   }

   private void reset() {
      this.success = null;
   }

   private MSR_GetSetting getSuccess() {
      return this.success;
   }

   private void unsetSuccess() {
      this.success = null;
   }

   private static void validate() {}

   /**
    * Objects of different classes are ordered by class name. Within this class an absent success
    * sorts before a present one, and two present values are ordered by success's own compareTo.
    */
   @Override
   public final int compareTo(Object object) {
      int result;
      if(!this.getClass().equals(object.getClass())) {
         result = this.getClass().getName().compareTo(object.getClass().getName());
         return result;
      } else {
         MobileScoreApi$getSetting_result other = (MobileScoreApi$getSetting_result)object;
         result = TBaseHelper.compareTo(this.isSetSuccess(), other.isSetSuccess());
         if(result != 0) {
            return result;
         } else {
            if(this.isSetSuccess()) {
               result = this.success.compareTo(other.success);
               if(result != 0) {
                  return result;
               }
            }

            return 0;
         }
      }
   }

   @Override
   public final void read(TProtocol protocol) throws TException {
      protocol.readStructBegin();

      // Reads until STOP, keeping only id 0 when it arrives with struct type; every other field is
      // skipped.
      while(true) {
         TField field = protocol.readFieldBegin();
         if(field.type == TType.STOP) {
            protocol.readStructEnd();
            return;
         }

         switch(field.id) {
         case 0:
            if(field.type == TType.STRUCT) {
               // Replaces any earlier success with a freshly read one.
               this.success = new MSR_GetSetting();
               this.success.read(protocol);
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

   public final boolean isSetSuccess() {
      return this.success != null;
   }

   @Override
   public final void write(TProtocol protocol) throws TException {
      protocol.writeStructBegin(STRUCT_DESC);
      // When success is absent only the STOP marker is written, which read turns back into a null
      // success.
      if(this.isSetSuccess()) {
         protocol.writeFieldBegin(SUCCESS_FIELD_DESC);
         this.success.write(protocol);
         protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
   }

   @Override
   public boolean equals(Object object) {
      return object == null?false:(object instanceof MobileScoreApi$getSetting_result?this.isEqualTo((MobileScoreApi$getSetting_result)object):false);
   }

   @Override
   public int hashCode() {
      return 0;
   }

   @Override
   public String toString() {
      // Prints "null" when success is absent, and otherwise uses success's toString.
      StringBuffer buffer = new StringBuffer("getSetting_result(");
      buffer.append("success:");
      if(this.success == null) {
         buffer.append("null");
      } else {
         buffer.append(this.success);
      }

      buffer.append(")");
      return buffer.toString();
   }
}
