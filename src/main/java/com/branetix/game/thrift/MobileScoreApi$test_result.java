/*
 * Holds the string reply of the test call; read keeps a string found in field 0 and skips all
 * else, and write sends that string only when it is non-null.
 */
package com.branetix.game.thrift;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Thrift result struct for the test call; field 0 is a string and null means absent.
 */
public class MobileScoreApi$test_result {
   private static final TStruct STRUCT_DESC = new TStruct("test_result");
   private static final TField SUCCESS_FIELD_DESC = new TField("success", TType.STRING, (short)0);
   /**
    * Stays null until read finds field 0 with string type or code in this package assigns it.
    */
   String success;

   public MobileScoreApi$test_result() {
   }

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
         // Field 0 with any other wire type is skipped, leaving success null.
         if(field.id == 0 && field.type == TType.STRING) {
            this.success = protocol.readString();
         } else {
            TProtocolUtil.skip(protocol, field.type);
         }
         protocol.readFieldEnd();
      }
   }

   public final void write(TProtocol protocol) throws TException {
      protocol.writeStructBegin(STRUCT_DESC);
      // When success is unset only the stop field goes out, which a reader takes as no reply.
      if(this.isSetSuccess()) {
         protocol.writeFieldBegin(SUCCESS_FIELD_DESC);
         protocol.writeString(this.success);
         protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
   }
}
