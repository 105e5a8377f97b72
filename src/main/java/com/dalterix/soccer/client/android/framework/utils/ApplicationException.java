package com.dalterix.soccer.client.android.framework.utils;

/**
 * Excecao da aplicacao, opcionalmente com uma mensagem
 */
@SuppressWarnings("serial")
public class ApplicationException extends Exception {
	
	/**
	 * Creates the exception without a message.
	 */
	public ApplicationException() {
	}
	
	public ApplicationException(String message) {
		super(message);
	}
	
}
