/*
 * Calls the two remote operations, getUserInfo and test, over Thrift protocols. Each public method
 * writes a CALL message with a new sequence id and an argument struct, flushes the transport, then
 * blocks reading the reply from the input protocol. A reply is accepted only if it is not an
 * EXCEPTION message and echoes the id just sent; its result struct is then read and its success
 * value returned, or MISSING_RESULT thrown when it is absent. The seqid field is the only state
 * shared between calls, so one client must carry one call at a time.
 */
package com.branetix.game.thrift.user;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;

public class UserApi$Client implements UserApi$Iface, TServiceClient {
    /**
     * Last sequence id sent, pre-incremented before every CALL, so the first call uses 1. After
     * Integer.MAX_VALUE it wraps to Integer.MIN_VALUE, and the reply check still works because it
     * only tests equality.
     */
    protected int seqid;
    protected TProtocol iprot;
    protected TProtocol oprot;

    /**
     * Uses the one protocol for both directions, so reads and writes share its transport.
     */
    public UserApi$Client(TProtocol prot) {
        this(prot, prot);
    }

    private UserApi$Client(TProtocol iprot, TProtocol oprot) {
        this.iprot = iprot;
        this.oprot = oprot;
    }

    @Override
    public final TProtocol getInputProtocol() {
        return this.iprot;
    }

    @Override
    public final TProtocol getOutputProtocol() {
        return this.oprot;
    }

    @Override
    public final MAR_GetUserInfo getUserInfo(UserApiHeader header, int uId) throws TException {
        try {
            // send start
            oprot.writeMessageBegin(new TMessage("getUserInfo", TMessageType.CALL, ++this.seqid));
            UserApi$getUserInfo_args args = new com.branetix.game.thrift.user.UserApi$getUserInfo_args();
            args.setHeader(header);
            args.setUId(uId);
            args.write(oprot);
            oprot.writeMessageEnd();
            // Flushing pushes the buffered call to the server; without it the read below could
            // wait for a reply to a request that was never sent.
            oprot.getTransport().flush();
            // send end

            // recv start
            TMessage msg = iprot.readMessageBegin();
            // An EXCEPTION reply carries a TApplicationException instead of a result struct, so it
            // is read, the message is closed, and the exception goes to the caller.
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            // The reply must echo the id from the send above; for example, after sending seqid 7,
            // a reply tagged 6 is rejected.
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getUserInfo failed: out of sequence response");
            }
            UserApi$getUserInfo_result result = new UserApi$getUserInfo_result();
            result.read(iprot);
            iprot.readMessageEnd();
            // A result without success, which is what the processor writes when the service
            // returns null, falls through to MISSING_RESULT.
            if (result.isSetSuccess()) {
                return result.success;
            }

            throw new TApplicationException(TApplicationException.MISSING_RESULT, "getUserInfo failed: unknown result");
            // recv end
        } catch (Throwable t) {
            // The TApplicationExceptions thrown inside the try are caught here too and leave
            // unchanged through rethrow, as do transport and protocol exceptions.
            throw rethrow(t);
        }
    }

    /**
     * Follows the same send, check and read sequence as getUserInfo, with an empty argument struct
     * and a String result.
     */
    @Override
    public final String test() throws TException {
        try {
            // send start
            oprot.writeMessageBegin(new TMessage("test", TMessageType.CALL, ++this.seqid));
            UserApi$test_args args = new com.branetix.game.thrift.user.UserApi$test_args();
            args.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            // send end

            // recv start
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "test failed: out of sequence response");
            }
            UserApi$test_result result = new UserApi$test_result();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.isSetSuccess()) {
                return result.success;
            }

            throw new TApplicationException(TApplicationException.MISSING_RESULT, "test failed: unknown result");
            // recv end
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Send half of getUserInfo; it bumps seqid, so recvGetUserInfo must follow before any other
     * send or the id check fails.
     */
    private void sendGetUserInfo(UserApiHeader header, int uId) throws TException {
        oprot.writeMessageBegin(new TMessage("getUserInfo", TMessageType.CALL, ++this.seqid));
        UserApi$getUserInfo_args args = new com.branetix.game.thrift.user.UserApi$getUserInfo_args();
        args.setHeader(header);
        args.setUId(uId);
        args.write(oprot);
        oprot.writeMessageEnd();
        oprot.getTransport().flush();
    }
    
    /**
     * Receive half; it checks the reply against the seqid of the latest send and throws every
     * failure through rethrow, which is why it declares no throws clause.
     */
    private MAR_GetUserInfo recvGetUserInfo() {
        try {
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getUserInfo failed: out of sequence response");
            }
            UserApi$getUserInfo_result result = new UserApi$getUserInfo_result();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.isSetSuccess()) {
                return result.success;
            }

            throw new TApplicationException(TApplicationException.MISSING_RESULT, "getUserInfo failed: unknown result");
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Send half of test, to be paired with recvTest in the same way.
     */
    private void sendTest() throws TException {
        oprot.writeMessageBegin(new TMessage("test", TMessageType.CALL, ++this.seqid));
        UserApi$test_args args = new com.branetix.game.thrift.user.UserApi$test_args();
        args.write(oprot);
        oprot.writeMessageEnd();
        oprot.getTransport().flush();
    }
    
    private String recvTest() {
        try {
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != this.seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "test failed: out of sequence response");
            }
            UserApi$test_result result = new UserApi$test_result();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.isSetSuccess()) {
                return result.success;
            }

            throw new TApplicationException(TApplicationException.MISSING_RESULT, "test failed: unknown result");
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails; the declared RuntimeException
        // return only lets callers write throw rethrow(t) so that the compiler sees the branch
        // end.
        throw (T) thrown;
    }

}
