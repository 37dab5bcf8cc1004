/*
 * Holds the reply to a submit call: read fills success only from a struct in field 0 and skips
 * every other field, and write sends success only when it is set, followed by the stop field.
 */
package com.branetix.game.thrift;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Thrift result struct for submit; success in field 0 holds the reply and null means none came.
 */
public class MobileScoreApi$submit_result {
   private static final TStruct STRUCT_DESC = new TStruct("submit_result");
   private static final TField SUCCESS_FIELD_DESC = new TField("success", TType.STRUCT, (short)0);
   MSR_Submit success;

   public MobileScoreApi$submit_result() {
   }

   /**
    * True once read has met a struct in field 0 or success was assigned; a result read from a
    * stream without field 0 stays unset.
    */
   public final boolean isSetSuccess() {
      return this.success != null;
   }

   public final void read(TProtocol protocol) throws TException {
      protocol.readStructBegin();
      while(true) {
         TField field = protocol.readFieldBegin();
         if(field.type == TType.STOP) {
            protocol.readStructEnd();
            return;
         }
         // Any other id, or field 0 carrying a non-struct type, goes to skip and leaves success as
         // it was.
         if(field.id == 0 && field.type == TType.STRUCT) {
            this.success = new MSR_Submit();
            this.success.read(protocol);
         } else {
            TProtocolUtil.skip(protocol, field.type);
         }
         protocol.readFieldEnd();
      }
   }

   public final void write(TProtocol protocol) throws TException {
      protocol.writeStructBegin(STRUCT_DESC);
      if(this.isSetSuccess()) {
         protocol.writeFieldBegin(SUCCESS_FIELD_DESC);
         this.success.write(protocol);
         protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
   }
}
