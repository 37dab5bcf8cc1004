/*
 * Argument struct with no fields for the test call: write sends just the struct markers and a stop
 * field, while read consumes and discards everything up to the stop.
 */
package com.branetix.game.thrift;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Thrift argument struct for the test call, which has no fields.
 */
public class MobileScoreApi$test_args {
   private static final TStruct STRUCT_DESC = new TStruct("test_args");

   public MobileScoreApi$test_args() {
   }

   public final void read(TProtocol protocol) throws TException {
      protocol.readStructBegin();
      while(true) {
         TField field = protocol.readFieldBegin();
         if(field.type == TType.STOP) {
            protocol.readStructEnd();
            return;
         }
         // Any field a peer sends is skipped whole, keeping the stream aligned for the next
         // readFieldBegin.
         TProtocolUtil.skip(protocol, field.type);
         protocol.readFieldEnd();
      }
   }

   public final void write(TProtocol protocol) throws TException {
      protocol.writeStructBegin(STRUCT_DESC);
      protocol.writeFieldStop();
      protocol.writeStructEnd();
   }
}
