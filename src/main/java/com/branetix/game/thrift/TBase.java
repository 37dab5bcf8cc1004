package com.branetix.game.thrift;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;

/**
 * What the structs of this package share: each reads and writes itself on a protocol and orders
 * itself against another of its class. libthrift's own TBase asks for more than they hold.
 */
public interface TBase extends Comparable {
    /**
     * Must consume its whole struct through STOP, so the next field on the protocol lines up.
     */
    public void read(TProtocol protocol) throws TException;

    public void write(TProtocol protocol) throws TException;
}
