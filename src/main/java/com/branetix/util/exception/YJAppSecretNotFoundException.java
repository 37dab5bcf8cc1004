/*
 * Unchecked exception thrown by YjUtils.getAppSecret when the app secret meta-data is missing or
 * blank; only the no-argument and message constructors are public.
 */
package com.branetix.util.exception;

public class YJAppSecretNotFoundException extends RuntimeException{

	
	private static final long serialVersionUID = -6910754942900397391L;

	
	public YJAppSecretNotFoundException() {
		super();
	}

	
	public YJAppSecretNotFoundException(String detailMessage) {
		super(detailMessage);
	}
	
	
	private YJAppSecretNotFoundException(String detailMessage,Throwable throwable) {
		super(detailMessage, throwable);
	}

	
	private YJAppSecretNotFoundException(Throwable throwable) {
		super(throwable);
	}
	
	
	
}
