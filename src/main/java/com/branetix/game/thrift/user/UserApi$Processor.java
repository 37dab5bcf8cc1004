/*
 * Serves one incoming call per process invocation. It reads the message header and looks up a
 * handler by method name in processMap. That handler reads the arguments, calls the UserApi$Iface
 * implementation and writes a REPLY with the caller's sequence id. A name not in the map gets an
 * UNKNOWN_METHOD exception reply instead.
 */
package com.branetix.game.thrift.user;

import java.util.Hashtable;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

public class UserApi$Processor implements TProcessor {
    UserApi$Iface iface;
    /**
     * Maps each method name to its handler; it is filled once in the constructor with the two
     * names the client sends.
     */
    protected final Hashtable processMap = new Hashtable();

    public UserApi$Processor(UserApi$Iface iface) {
        this.iface = iface;
        processMap.put("getUserInfo", new GetUserInfoProcessFunction());
        processMap.put("test", new TestProcessFunction());
    }

    @Override
    public final boolean process(TProtocol iprot, TProtocol oprot)
            throws TException {
        TMessage msg = iprot.readMessageBegin();
        UserApi$Processor$ProcessFunction fn = (UserApi$Processor$ProcessFunction) processMap.get(msg.name);
        if (fn == null) {
            // skip the unknown call's arguments and answer with an exception message
            TProtocolUtil.skip(iprot, TType.STRUCT);
            iprot.readMessageEnd();
            TApplicationException x = new TApplicationException(
                    TApplicationException.UNKNOWN_METHOD,
                    "Invalid method name: '" + msg.name + "'");
            // Echoing the name and seqid lets the client match this exception to its call.
            oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION,  msg.seqid));
            x.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            // Returns true in both branches, even after reporting an unknown method.
            return true;
        }
        fn.process(msg.seqid, iprot, oprot);
        return true;
    }

    private class GetUserInfoProcessFunction implements UserApi$Processor$ProcessFunction{
        public void process(int seqid, TProtocol iprot, TProtocol oprot) throws TException{
            UserApi$getUserInfo_args args = new com.branetix.game.thrift.user.UserApi$getUserInfo_args();
            args.read(iprot);
            iprot.readMessageEnd();

            UserApi$getUserInfo_result result = new com.branetix.game.thrift.user.UserApi$getUserInfo_result();
            // An exception from the implementation leaves process before a reply is begun. A null
            // return leaves success unset, so write omits it and the client throws MISSING_RESULT.
            result.success = iface.getUserInfo(args.header, args.uId);
            oprot.writeMessageBegin(new TMessage("getUserInfo", TMessageType.REPLY, seqid));
            result.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
        }

    }

    private class TestProcessFunction implements UserApi$Processor$ProcessFunction{
        public void process(int seqid, TProtocol iprot, TProtocol oprot) throws TException{
            UserApi$test_args args = new com.branetix.game.thrift.user.UserApi$test_args();
            args.read(iprot);
            iprot.readMessageEnd();

            UserApi$test_result result = new com.branetix.game.thrift.user.UserApi$test_result();
            result.success = iface.test();
            oprot.writeMessageBegin(new TMessage("test", TMessageType.REPLY, seqid));
            result.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
        }

    }

}
