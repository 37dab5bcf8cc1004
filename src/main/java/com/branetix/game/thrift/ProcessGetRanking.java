/*
 * Serves one getRanking call by decoding the header, rId, tops and arounds, passing them to the
 * processor's handler and writing its returned value back as a reply with the incoming sequence
 * id; an argument struct that fails to decode produces an exception reply instead, without calling
 * the handler.
 */
package com.branetix.game.thrift;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;

final class ProcessGetRanking implements MobileScoreApi$Processor$ProcessFunction
{
	final MobileScoreApi$Processor processor;
	
	ProcessGetRanking(final MobileScoreApi$Processor processor, final byte ignored) {
		this(processor);
	}
	
	private ProcessGetRanking(final MobileScoreApi$Processor processor) {
		this.processor = processor;
	}
	
	@Override
	public final void process(final int seqId, final TProtocol in, final TProtocol out) throws TException {
		final MobileScoreApi$getRanking_args args = new MobileScoreApi$getRanking_args();
		try {
			args.read(in);
		}
		catch (TProtocolException e) {
			// The message end is read even on failure, so the input sits past this request before
			// the error reply is written.
			in.readMessageEnd();
			// 7 is a protocol error, sent back as message type 3 (exception)
			TApplicationException error = new TApplicationException(TApplicationException.PROTOCOL_ERROR, e.getMessage());
			out.writeMessageBegin(new TMessage("getRanking", TMessageType.EXCEPTION, seqId));
			error.write(out);
			out.writeMessageEnd();
			out.getTransport().flush();
			return;
		}
		// An exception thrown by the handler leaves this method before any reply is written.
		in.readMessageEnd();
		final MobileScoreApi$getRanking_result result = new MobileScoreApi$getRanking_result();
		// Tops and arounds are passed to the handler as read; nothing here checks their range.
		result.success = this.processor.handler.getRanking(args.header, args.rId, args.tops, args.arounds);
		out.writeMessageBegin(new TMessage("getRanking", TMessageType.REPLY, seqId));
		result.write(out);
		out.writeMessageEnd();
		out.getTransport().flush();
	}
}
