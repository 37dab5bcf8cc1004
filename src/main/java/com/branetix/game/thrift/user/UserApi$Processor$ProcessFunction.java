/*
 * Handler for one method: it reads that method's arguments, then writes a reply tagged with seqid.
 */
package com.branetix.game.thrift.user;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;

public interface UserApi$Processor$ProcessFunction {  
        public abstract void process(int seqid, TProtocol iprot,  
                        TProtocol oprot) throws TException;  
}
