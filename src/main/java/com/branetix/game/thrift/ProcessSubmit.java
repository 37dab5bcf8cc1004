package com.branetix.game.thrift;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;

/**
 * Serves one "submit" call, passing the header, score data, tag, token and device through to the handler.
 */
final class ProcessSubmit implements MobileScoreApi$Processor$ProcessFunction
{
	final MobileScoreApi$Processor processor;
	
	/**
	 * The byte parameter is never read; it only marks this constructor apart from the private one.
	 */
	ProcessSubmit(final MobileScoreApi$Processor processor, final byte ignored) {
		this(processor);
	}
	
	private ProcessSubmit(final MobileScoreApi$Processor processor) {
		this.processor = processor;
	}
	
	@Override
	public final void process(final int seqId, final TProtocol in, final TProtocol out) throws TException {
		final MobileScoreApi$submit_args args = new MobileScoreApi$submit_args();
		try {
			args.read(in);
		}
		catch (TProtocolException e) {
			in.readMessageEnd();
			// 7 is a protocol error, sent back as message type 3 (exception)
			TApplicationException error = new TApplicationException(TApplicationException.PROTOCOL_ERROR, e.getMessage());
			out.writeMessageBegin(new TMessage("submit", TMessageType.EXCEPTION, seqId));
			error.write(out);
			out.writeMessageEnd();
			out.getTransport().flush();
			return;
		}
		// The input message is finished before the handler runs, matching the error path.
		in.readMessageEnd();
		final MobileScoreApi$submit_result result = new MobileScoreApi$submit_result();
		// The token is handed over as received; this class does not check it.
		result.success = this.processor.handler.submit(args.header, args.data, args.tag, args.token, args.device);
		out.writeMessageBegin(new TMessage("submit", TMessageType.REPLY, seqId));
		result.write(out);
		out.writeMessageEnd();
		out.getTransport().flush();
	}
}
