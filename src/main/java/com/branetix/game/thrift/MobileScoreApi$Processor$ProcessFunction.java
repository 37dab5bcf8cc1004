/*
 * Contract for one method's server step: read args after the header, run it, reply with seqid.
 */
package com.branetix.game.thrift;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;

public interface MobileScoreApi$Processor$ProcessFunction {
      public void process(int seqid, TProtocol iprot, TProtocol oprot) throws TException;
    }
