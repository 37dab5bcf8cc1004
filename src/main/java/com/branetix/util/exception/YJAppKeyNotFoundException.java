/*
 * Unchecked exception thrown by YjUtils.getAppKey when the app key meta-data is missing or blank;
 * only the no-argument and message constructors are public.
 */
package com.branetix.util.exception;

public class YJAppKeyNotFoundException extends RuntimeException{

	
	private static final long serialVersionUID = -6910754942900397391L;

	
	public YJAppKeyNotFoundException() {
		super();
	}

	
	public YJAppKeyNotFoundException(String detailMessage) {
		super(detailMessage);
	}
	
	
	private YJAppKeyNotFoundException(String detailMessage,Throwable throwable) {
		super(detailMessage, throwable);
	}

	
	private YJAppKeyNotFoundException(Throwable throwable) {
		super(throwable);
	}
	
	
	
}
